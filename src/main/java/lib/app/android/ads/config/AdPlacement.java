package lib.app.android.ads.config;

import android.view.ViewGroup;

/**
 * One banner slot: its container, size, and the ids the networks know it by.
 */
public class AdPlacement {
    public final ViewGroup container;
    public final AdSettings.BannerSize size;
    public final String adUnitId;
    public final String gameId;

    public AdPlacement(ViewGroup container, AdSettings.BannerSize size, String adUnitId, String gameId) {
        this.container = container;
        this.size = size;
        this.adUnitId = adUnitId;
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "AdPlacement[" + adUnitId + " " + size.width + "x" + size.height + "]";
    }
}
