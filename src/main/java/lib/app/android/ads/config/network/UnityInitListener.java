/*
 * Listener given to Unity Ads initialization that turns its two outcomes into one ResultCallback
 * call. On completion it passes TRUE. On failure it first logs through the AdEventReporter with
 * code J42AU0073 and ON_AD_SDK_ERROR, then passes FALSE. Placement, reporter and activity are kept
 * only for that error report.
 */
package lib.app.android.ads.config.network;

import android.app.Activity;

import com.symevex.android19.helper.publish.impl.J42Builder_AdCommon;
import com.symevex.android19.helper.publish.impl.J42Builder_AdUnity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import lib.app.android.ads.config.AdPlacement;

import support.base.ResultCallback;

/**
 * Passes the Unity Ads init result to the callback: TRUE on completion; on failure the error is
 * reported and FALSE is passed.
 */
public class UnityInitListener implements IUnityAdsInitializationListener {
    public final AdPlacement placement;
    public final ResultCallback callback;
    public final J42Builder_AdCommon.AdEventReporter reporter;
    public final Activity activity;

    public UnityInitListener(J42Builder_AdUnity owner, AdPlacement placement, ResultCallback callback, J42Builder_AdCommon.AdEventReporter reporter, Activity activity) {
        this.placement = placement;
        this.callback = callback;
        this.reporter = reporter;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete() {
        // On success nothing is logged here; the callback alone gets the result.
        callback.apply(Boolean.TRUE);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The error and message are joined as "error: message", and reportError logs them with the
        // code, event and placement through AppLog.error.
        reporter.reportError(activity, "J42AU0073", placement, J42Builder_AdCommon.AdEventReporter.AdEvent.ON_AD_SDK_ERROR, error + ": " + message);
        // The report comes before the callback, so the log line is written even if the callback
        // throws.
        callback.apply(Boolean.FALSE);
    }
}
