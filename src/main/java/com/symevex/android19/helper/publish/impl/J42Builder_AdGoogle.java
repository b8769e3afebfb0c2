/*
 * Shows a banner through the Google ads SDK in a placement's container, falling back to the common
 * fallback view when that fails. initAndLoad first runs initSdk, which registers an
 * AdapterStatusListener; that listener's delayed answer sets initialized and either builds the
 * banner view through createAdView or shows the fallback. Later requestAd calls load into that
 * view, and the listener built in createAdView moves the view into the container on success or
 * shows the fallback and retries on failure. Lifecycle callbacks forward pause, resume and destroy
 * to the object the view holds.
 */
package com.symevex.android19.helper.publish.impl;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.d.b.b.a.f_2;
import c.d.b.b.a.i_2;
import c.d.b.b.h.a.b0;
import c.d.b.b.h.a.cb;
import c.d.b.b.h.a.cm2;
import c.d.b.b.h.a.kl;
import c.d.b.b.h.a.kn2;
import c.d.b.b.h.a.l0;
import c.d.b.b.h.a.mo2;
import c.d.b.b.h.a.qo2;
import c.d.b.b.h.a.ro2;
import c.d.b.b.h.a.so2;
import c.d.b.b.h.a.to2;
import c.d.b.b.h.a.um2;
import c.d.b.b.h.a.wa;

import lib.app.android.ads.config.AdPlacement;
import lib.app.android.ads.config.network.AdNetwork;
import lib.app.android.ads.config.network.AdOwner;
import lib.app.base.error.ErrorReporter;
import lib.app.base.ui.UiScheduler;
import lib.log.core.android.Logger;

import com.vungle.mediation.VungleInterstitialAdapter;

import support.base.AppException;
import support.base.ResultCallback;

import java.util.UUID;

public class J42Builder_AdGoogle extends J42Builder_AdCommon implements LifecycleObserver, AdNetwork {

    public i_2 adView = null;			// Vue de pub rattachée au point d'insertion.
    /**
     * Starts at 10000 and goes up by one per requestAd call, so keys run "10000", "10001", and so
     * on.
     */
    public int requestCounter = 10000;

    public <T extends Activity & LifecycleOwner> J42Builder_AdGoogle(T activity, AdOwner owner, AdPlacement host) {
        super(activity, owner, host);
    }
    
    @Override
    public void requestAd(Activity activity, AdPlacement host, AdEventReporter reporter) {
        try {
            // Without an insertion point there is nowhere to show an ad, so the error is reported
            // and no request is built.
            if (insertionPoint == null) {
                ErrorReporter.report(new AppException("J42AG0313E: Insertion point is null."));
            } else {
                
                f_2.a_2 builder = new f_2.a_2();
                f_2 request = new f_2(builder);
                
                Bundle bundle = new Bundle();
                bundle.putStringArray("allPlacements", null);
                // Post-increment: the key uses the current value and the counter moves on for the
                // next call.
                bundle.putString("uniqueVungleRequestKey", ""+(requestCounter++));
                if (TextUtils.isEmpty(bundle.getString("uniqueVungleRequestKey", null))) {
                    bundle.putString("uniqueVungleRequestKey", UUID.randomUUID().toString());
                }
                builder.a(VungleInterstitialAdapter.class, bundle);
                
                request.a.a(activity);

                // While suspended, the request is built but never sent and no request event is
                // reported.
                if (suspended == false) {
                    prepareRequest();
                    // adView stays null until createAdView has run, so a requestAd before that
                    // sends nothing.
                    if (adView != null) {
                        adView.a(request);
                        reporter.reportEvent(activity, "J42AG0266", host, AdEventReporter.AdEvent.ON_AD_REQUEST);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure is logged here and not passed to the caller.
            Logger.error("J42AG0317E:", ex);
        }
    }
    
    @Override
    public void initAndLoad(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final Runnable callbackOk) {
        try {
            initSdk(activity, host, reporter, new ResultCallback() {
                public Object apply(Object arg) {
                    // The listener's answer is a Boolean, so the cast holds for that path; a TRUE
                    // answer marks the SDK initialized before the view is built.
                    initialized = ((Boolean)arg).booleanValue();
                    if (initialized) {
                        createAdView(activity, host, reporter, callbackOk);
                    } else {
                        showFallback(activity, host, reporter);
                    }
                    return null;
                }
            });
        } catch (Exception ex) {
            Logger.error("J42AG0097E:", ex);
        }
    }
    
    public void createAdView(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final Runnable callbackOk) {
        // Until the UI scheduler is ready, the method reposts itself every 100 ms with the same
        // arguments, so callbackOk runs only once a view exists.
        if (UiScheduler.isReady()) {
            try {
                // When the placement has its own container, old views are cleared and it becomes
                // the insertion point before any ad arrives.
                if (host.container != null) {
                    host.container.removeAllViews(); // Retrait des anciens lorsque le container est dedie au composant.
                    insertionPoint = host.container;
                }
                c.d.b.b.a.c_2 adListener = new c.d.b.b.a.c_2() {
                    // Load errored
                    public void k(c.d.b.b.a.o errorCode) {
                        reporter.reportError(activity, "J42AG0186", host, AdEventReporter.AdEvent.ON_AD_LOAD_FAIL, errorCode);
                        showFallback(activity, host, reporter);
                        // After a failed load the fallback is shown, and 30 seconds later a fresh
                        // empty request is sent to the same view, so failures keep retrying on
                        // that interval.
                        UiScheduler.postDelayed(activity, 30000L, new Runnable() {
                            @Override
                            public void run() {
                                adView.a(new f_2(new f_2.a_2()));
                            }
                        });
                    }
                    // Load succeeded
                    public void w() {
                        reporter.reportEvent(activity, "J42AG0198", host, AdEventReporter.AdEvent.ON_AD_LOAD);
                        
                        // On success the fallback is dropped and the container is emptied so the
                        // ad view is its only child.
                        fallbackView = null;
                        insertionPoint = placement.container;
                        insertionPoint.removeAllViews();
                        insertionPoint.addView(adView);
                        
                    }
                    // Ad closed
                    public void e() {
                        reporter.reportEvent(activity, "J42AG0231", host, AdEventReporter.AdEvent.ON_AD_CLOSED);
                    }
                    // Ad clicked
                    public void o() {
                        reporter.reportEvent(activity, "J42AG0209", host, AdEventReporter.AdEvent.ON_AD_CLICK_GOOG);
                    }
                    // Ad visible
                    public void s() {
                        // Reads adView when the event fires, so it is the view assigned below, not
                        // its value at the time the listener is created.
                        reporter.reportEvent(activity, "J42AG0220", host, AdEventReporter.AdEvent.ON_AD_VISIBLE, adView.getResponseInfo());
                    }
                    // Ad opened
                    public void y() {
                        reporter.reportEvent(activity, "J42AG0242", host, AdEventReporter.AdEvent.ON_AD_OPENED);
                    }
                };
                // Size, unit id and listener are set before attachAdView and callbackOk, so the
                // caller sees a fully set-up view.
                adView = new i_2(activity);
                adView.setAdSize(host.size.googleSize);
                adView.setAdUnitId(adUnitId);
                adView.setAdListener(adListener);
                attachAdView(adView);
                callbackOk.run();
            } catch (Exception ex) {
                Logger.error("J42AG0215E:", ex);
            }
        } else {
            UiScheduler.postDelayed(activity, 100L, new Runnable() {
                @Override
                public void run() {  createAdView(activity, host, reporter, callbackOk);
                }
            });
        }
    }
    
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    	
        // Cleared first so nothing is inserted after destruction; the remote object is destroyed
        // only when the view and that object both exist.
        anchor = null; // Reset.
        insertionPoint = null; // Reset.
        
        // Désinscription de l'observateur.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        if (adView != null) {
            mo2 adManager = adView.c_4;
            try {
                um2 remoteAd = adManager.h;
                if (remoteAd != null) {
                    remoteAd.destroy();
                }
            } catch (RemoteException ex) {
                // A RemoteException is logged and swallowed; the same pattern is used in onPause
                // and onResume.
                c.d.b.b.c.a_2.X2("#007 Could not call remote method.", ex);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (adView != null) {
            mo2 adManager = adView.c_4;
            try {
                um2 remoteAd = adManager.h;
                if (remoteAd != null) {
                    remoteAd.pause();
                }
            } catch (RemoteException ex) {
                c.d.b.b.c.a_2.X2("#007 Could not call remote method.", ex);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (adView != null) {
            mo2 adManager = adView.c_4;
            try {
                um2 remoteAd = adManager.h;
                if (remoteAd != null) {
                    remoteAd.I();
                }
            } catch (RemoteException ex) {
                c.d.b.b.c.a_2.X2("#007 Could not call remote method.", ex);
            }
        }
    }
    
    
    //
    // SDK
    //
    
    public void initSdk(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final ResultCallback callback) {
        // When already initialized, nothing is registered and the callback is never called, so
        // initAndLoad does not reach createAdView again.
        if (initialized == false) {
            
            AdapterStatusListener statusListener = new AdapterStatusListener(this, host, activity, callback, reporter);
            ro2 manager = ro2.e();
            // All state checks on the shared manager happen under its lock, so only one caller
            // takes the setup branch.
            synchronized (manager.b) {
                // While setup is already in progress the listener is queued with the others and
                // answered later.
                if (manager.d) {
                    ro2.e().a.add(statusListener);
                } else if (manager.e) {
                    // When setup has already finished, the listener is answered at once with the
                    // stored status.
                    statusListener.a(manager.a());
                } else {
                    // The flag is set before the listener is queued and setup starts, so
                    // concurrent callers fall into the queuing branch above.
                    manager.d = true;
                    ro2.e().a.add(statusListener);
                    if (activity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (wa.b == null) {
                            wa.b = new wa();
                        }
                        wa.b.a(activity, null);
                        manager.d(activity);
                        manager.c_4.z1(manager.new a_2(null));
                        manager.c_4.Q2(new cb());
                        manager.c_4.initialize();
                        kn2 service = manager.c_4;
                        qo2 onInit = new qo2(manager, activity);
                        service.V6(null, new c.d.b.b.f.b_2<>(onInit));
                        l0.a(activity);
                        b0<Boolean> flag = l0.a3;
                        // When that flag is off and the value from manager.b() does not end in
                        // "0", a status holder is built and the listener is posted to run through
                        // to2.
                        if (!cm2.j.f.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                            c.d.b.b.c.a_2.e3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            manager.h = new so2(manager);
                            kl.b.post(new to2(manager, statusListener));
                        }
                    } catch (RemoteException ex) {
                        // A RemoteException during setup is logged; the queued listener then gets
                        // no answer from this branch.
                        c.d.b.b.c.a_2.P2("MobileAdsSettingManager initialization failed", ex);
                    }
                }
            }

        }
    }

}
