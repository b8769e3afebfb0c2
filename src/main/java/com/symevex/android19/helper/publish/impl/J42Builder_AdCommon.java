package com.symevex.android19.helper.publish.impl;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.appkit.common.log.AppLog;

import lib.app.android.ads.config.AdPlacement;
import lib.app.android.ads.config.network.AdOwner;

/**
 * Base of the banner builders: holds the placement, its insertion point and ad unit id, and puts
 * the ad view or the house fallback into the placement. A builder that is a LifecycleObserver is
 * registered on the activity's lifecycle.
 */
public abstract class J42Builder_AdCommon {

    public AdPlacement placement;
    public String adUnitId;
    public ViewGroup insertionPoint;
    public View anchor;
    public View fallbackView;
    public boolean initialized;
    public boolean suspended;

    public <T extends Activity & LifecycleOwner> J42Builder_AdCommon(T activity, AdOwner owner, AdPlacement placement) {
        this.placement = placement;
        this.insertionPoint = placement.container;
        this.adUnitId = placement.adUnitId;
        if (this instanceof LifecycleObserver) {
            activity.getLifecycle().addObserver((LifecycleObserver) this);
        }
    }

    public abstract void requestAd(Activity activity, AdPlacement host, AdEventReporter reporter);

    public abstract void initAndLoad(Activity activity, AdPlacement host, AdEventReporter reporter, Runnable callbackOk);

    /**
     * Anchors the coming ad to the insertion point and makes it visible.
     */
    public void prepareRequest() {
        anchor = insertionPoint;
        insertionPoint.setVisibility(View.VISIBLE);
    }

    public void attachAdView(View adView) {
        insertionPoint.addView(adView);
    }

    /**
     * Replaces the placement's content with a plain house view.
     */
    public void showFallback(Activity activity, AdPlacement host, AdEventReporter reporter) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        host.container.removeAllViews();
        host.container.addView(view);
        fallbackView = view;
        reporter.reportEvent(activity, "J42AC0070", host, AdEventReporter.AdEvent.ON_AD_VISIBLE, "house fallback");
    }

    /**
     * Logs the builders' ad events and errors with their code, placement and event.
     */
    public static class AdEventReporter {

        public enum AdEvent {
            ON_AD_SDK_ERROR, ON_AD_REQUEST, ON_AD_LOAD, ON_AD_LOAD_FAIL, ON_AD_ERROR, ON_AD_VISIBLE,
            ON_AD_OPENED, ON_AD_CLOSED, ON_AD_CLICK_GOOG, ON_AD_CLICK_UNTY, ON_AD_LEFT_APP_UNTY
        }

        public void reportEvent(Activity activity, String code, AdPlacement placement, AdEvent event) {
            AppLog.info(code + " " + event + " " + placement);
        }

        public void reportEvent(Activity activity, String code, AdPlacement placement, AdEvent event, Object info) {
            AppLog.info(code + " " + event + " " + placement + " " + info);
        }

        public void reportError(Activity activity, String code, AdPlacement placement, AdEvent event, Object error) {
            AppLog.error(code + " " + event + " " + placement + " " + error, null);
        }
    }
}
