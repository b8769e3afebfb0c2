// Stand-in for Unity Ads' banner view: a load with a non-empty placement id shows a plain placeholder
// banner; an empty one fails.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public final String placementId;
    public final UnityBannerSize size;
    public IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Unity, which requests an ad over the network and calls back later, this stub adds a
     * placeholder text view and calls the listener at once.
     */
    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo("Missing placement id."));
            return;
        }
        TextView banner = new TextView(getContext());
        banner.setText("Test ad " + placementId);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.WHITE);
        removeAllViews();
        addView(banner);
        listener.onBannerLoaded(this);
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
