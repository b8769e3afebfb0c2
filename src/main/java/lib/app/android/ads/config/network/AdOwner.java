package lib.app.android.ads.config.network;

/**
 * The app that owns the ad placements; the builders take it when they are created.
 */
public class AdOwner {
}
