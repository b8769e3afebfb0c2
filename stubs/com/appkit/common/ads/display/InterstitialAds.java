// Stand-in for the interstitial ad service's entry point; it only logs the request.
package com.appkit.common.ads.display;

import android.app.Activity;
import android.view.ViewGroup;

import com.appkit.common.log.AppLog;

public class InterstitialAds {
    public static void show(Activity activity, long delayMs, long timeoutMs, ViewGroup anchor, Object listener) {
        AppLog.info("InterstitialAds.show " + delayMs + " " + timeoutMs);
    }
}
