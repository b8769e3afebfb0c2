/*
 * Serves a placement with the fallback view only, without an ad network. initAndLoad runs initSdk,
 * whose callback always leads to showAd. showAd waits for the UI scheduler, makes the placement's
 * container the insertion point, shows the fallback and then runs callbackOk.
 */
package com.symevex.android19.helper.publish.impl;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.app.android.ads.config.AdPlacement;
import lib.app.android.ads.config.network.AdOwner;
import lib.app.base.ui.UiScheduler;
import lib.log.core.android.Logger;

import support.base.ResultCallback;

public class J42Builder_AdHouse extends J42Builder_AdCommon implements LifecycleObserver {

    public <T extends Activity & LifecycleOwner> J42Builder_AdHouse(T activity, AdOwner owner, AdPlacement host) {
        super(activity, owner, host);
    }
    
    @Override
    public void initAndLoad(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final Runnable callbackOk) {
        // The Boolean passed to the callback is ignored here, so showAd runs on every call.
        initSdk(host, new ResultCallback() {
            public Object apply(Object arg) {
                showAd(activity, host, reporter, callbackOk);
                return null;
            }
        });
    }
    
    public void showAd(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final Runnable callbackOk) {
        // Retries every 100 ms until the UI scheduler is ready, so the fallback is never shown
        // before then.
        if (UiScheduler.isReady()) {
            try {
                if (host.container != null) {
                    host.container.removeAllViews();
                    insertionPoint = host.container;
                }
                showFallback(activity, host, reporter);
                callbackOk.run();
            } catch (Exception ex) {
                Logger.error("J42DI0495E:", ex);
            }
        } else {
            UiScheduler.postDelayed(activity, 100L, new Runnable() {
                @Override
                public void run() {  
                    showAd(activity, host, reporter, callbackOk);
                }
            });    
        }
    }
    
    @Override
    public void requestAd(Activity activity, AdPlacement host, AdEventReporter reporter) {
        // Nothing to request.
    }
    
    /**
     * Both branches pass false to the callback; only the first call changes initialized, from
     * false to true.
     */
    public void initSdk(final AdPlacement host, final ResultCallback callback) {
        if (initialized == true) {
            // Bypassed
            callback.apply(false);
        } else {
            initialized = true;
            callback.apply(false);
        }
    }

    
}
