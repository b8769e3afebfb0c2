/*
 * Shows a banner through the Unity Ads SDK in a placement's container, falling back to the common
 * fallback view on failure. initAndLoad starts SDK initialization once, under a class-wide lock,
 * handing a callback to UnityInitListener; a TRUE answer sets initialized and builds the banner
 * through createBannerView, anything else shows the fallback. requestAd then loads into that
 * banner, and the banner's listener moves it into the container on success or shows the fallback
 * on failure. Only destroy is forwarded from the lifecycle; pause and resume do nothing.
 */
package com.symevex.android19.helper.publish.impl;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import lib.app.android.ads.config.AdPlacement;
import lib.app.android.ads.config.AdSettings;
import lib.app.android.ads.config.network.AdNetwork;
import lib.app.android.ads.config.network.AdOwner;
import lib.app.android.ads.config.network.UnityInitListener;
import lib.app.base.error.ErrorReporter;
import lib.app.base.ui.UiScheduler;
import lib.app.base.ui.ViewInvoker;
import lib.log.core.android.Logger;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import support.base.AppException;
import support.base.ResultCallback;

public class J42Builder_AdUnity extends J42Builder_AdCommon implements LifecycleObserver, AdNetwork {

	public BannerView bannerView = null;
	
    public <T extends Activity & LifecycleOwner> J42Builder_AdUnity(T activity, AdOwner owner, AdPlacement host) {
        super(activity, owner, host);
    }

	@Override
	public void requestAd(Activity activity, AdPlacement host, AdEventReporter reporter) {
		try {
			// No insertion point means nowhere to show a banner, so an error is reported and
			// nothing is loaded.
			if (insertionPoint == null) {
				ErrorReporter.report(new AppException("J42AU0356E: Insertion point is null."));
			} else {
				// Reported before the suspended check, so a request event is logged even when no
				// load follows.
				reporter.reportEvent(activity, "J42AU0266", host, AdEventReporter.AdEvent.ON_AD_REQUEST);
				if (suspended == false) {
					prepareRequest();
					// Hands bannerView to ViewInvoker with an action that calls load on it.
					ViewInvoker.invoke(activity,
							BannerView.class,
							bannerView,
							new ViewInvoker.Action<BannerView>() {
								public void execute(BannerView adView) {
									adView.load();
								}
							}
					);
				}
			}
		} catch (Exception ex) {
			Logger.error("J42AG0317E:", ex);
		}
	}
	
	@Override
	public void initAndLoad(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final Runnable callbackOk) {

		try {
			ResultCallback callback = new ResultCallback() {
				public Object apply(Object arg) {
					// The answer must be a Boolean; it sets initialized before the banner is built
					// or the fallback is shown.
					initialized =  ((Boolean)arg).booleanValue();
					if (initialized) {
						createBannerView(activity, host, reporter, callbackOk);
					} else {
                        showFallback(activity, host, reporter);
                    }
					return null;
				}
			};

			// Initialisation asynchrone du SDK Unity.
			synchronized (J42Builder_AdUnity.class) {
				// When already initialized, initialization is not started and the callback built
				// above is not used.
				if(!initialized) {
					UnityAds.initialize(
							activity,
							host.gameId,
                            false,
							false,
							new UnityInitListener(this,
                                    host,
                                    callback,
                                    reporter,
                                    activity
							)
					);
				}
			}

		} catch (Exception ex) {
			Logger.error("J42AU0097E:", ex);
		}
	}

	public void createBannerView(final Activity activity, final AdPlacement host, final AdEventReporter reporter, final Runnable callbackOk) {
		// Reposts itself every 100 ms until the UI scheduler is ready, and callbackOk runs only
		// after the banner exists.
		if (UiScheduler.isReady()) {
			try {
				if (host.container != null) {
					host.container.removeAllViews(); // Retrait des anciens lorsque le container est dedie au composant.
					insertionPoint = host.container;
				}
				BannerView.IListener bannerListener = new BannerView.IListener() {
					
					@Override
					public void onBannerLoaded(BannerView bv) {
						reporter.reportEvent(activity, "J42AU0157", host, AdEventReporter.AdEvent.ON_AD_LOAD);
						
						// On load the fallback is dropped and the container is emptied so the
						// banner is its only child.
						fallbackView=  null;
						insertionPoint = placement.container;
						insertionPoint.removeAllViews();
						insertionPoint.addView(bv);
						Thread.dumpStack();
					}
					
					@Override
					public void onBannerLeftApplication(BannerView bv) {
						reporter.reportEvent(activity, "J42AU0157", host, AdEventReporter.AdEvent.ON_AD_LEFT_APP_UNTY);
					}
					
					@Override
					public void onBannerFailedToLoad(BannerView bv, BannerErrorInfo errorInfo) {
						// Unlike the Google path, a failed load only shows the fallback and
						// schedules no retry.
						reporter.reportError(activity, "J42AU0195", host, AdEventReporter.AdEvent.ON_AD_ERROR, errorInfo);
						showFallback(activity, host, reporter);
					}
					
					@Override
					public void onBannerClick(BannerView bv) {
						reporter.reportEvent(activity, "J42AU0157", host, AdEventReporter.AdEvent.ON_AD_CLICK_UNTY);
					}
				};
				// The banner's width and height come from the placement's size settings.
				AdSettings.BannerSize size = host.size;
				bannerView = new BannerView(activity, adUnitId, new UnityBannerSize(size.width, size.height));
				bannerView.setListener(bannerListener);
				attachAdView(bannerView);
				callbackOk.run();
			} catch (Exception ex) {
				Logger.error("J42AU0215E:", ex);
			}
		} else {
			UiScheduler.postDelayed(activity, 100L, new Runnable() {
				@Override
				public void run() {
					createBannerView(activity, host, reporter, callbackOk);
				}
			});
		}
	}
	

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		anchor = null; // Reset.
		insertionPoint = null; // Reset.
		// Désinscription de l'observateur.
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
		// The banner is destroyed only when one was created; the references are cleared first so
		// nothing is inserted afterwards.
		if (bannerView != null) bannerView.destroy();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
	}
	
}
