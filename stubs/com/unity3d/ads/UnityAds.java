// Stand-in for Unity Ads' entry point: initialization completes for a non-empty game id and fails otherwise.
package com.unity3d.ads;

import android.app.Activity;
import android.text.TextUtils;

public class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT }

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean perPlacementLoad, IUnityAdsInitializationListener listener) {
        if (TextUtils.isEmpty(gameId)) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Missing game id.");
        } else {
            listener.onInitializationComplete();
        }
    }
}
