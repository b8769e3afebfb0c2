/*
 * Robolectric tests of the banner builders J42Builder_AdGoogle, J42Builder_AdUnity and
 * J42Builder_AdHouse, each placing an ad in MainActivity's 320x50 container. setUp resets fields
 * of ro2, builds the activity and idles three seconds so that the activity's own placement has
 * loaded. load runs initAndLoad, calls requestAd from its success callback, then idles one second.
 * assertSlot checks that the slot holds exactly one visible child of a given type with a given
 * text. Outcomes are also checked by counting J42-tagged log lines that contain a code.
 */
package com.symevex.android19.helper.publish.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import c.d.b.b.a.i_2;
import c.d.b.b.a.z.a_2;
import c.d.b.b.a.z.b_2;
import c.d.b.b.h.a.ro2;

import com.symevex.games.j42ceelo01.MainActivity;
import com.unity3d.services.banners.BannerView;

import lib.app.android.ads.config.AdPlacement;
import lib.app.android.ads.config.AdSettings;
import lib.app.android.ads.config.network.AdOwner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdBuildersTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup slot;
    private final J42Builder_AdCommon.AdEventReporter reporter = new J42Builder_AdCommon.AdEventReporter();

    @Before
    public void setUp() {
        // The Google SDK stand-in's manager is process-wide: start every test uninitialized.
        ro2 manager = ro2.e();
        manager.d = false;
        manager.e = false;
        manager.a.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        slot = (ViewGroup) activity.viewHolder.appIncludeAdContainer320x50;
        // Three seconds lets the activity's own placement finish before a test looks at the slot.
        idle(3);
    }

    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private AdPlacement placement(String adUnitId, String gameId) {
        return new AdPlacement(slot, AdSettings.BannerSize.BANNER_320x50, adUnitId, gameId);
    }

    private void load(J42Builder_AdCommon builder, AdPlacement placement, boolean[] ok) {
        // ok records that the success callback ran. The request is made only from there, so a
        // failed init leaves ok false and sends no request.
        builder.initAndLoad(activity, placement, reporter, () -> {
            ok[0] = true;
            builder.requestAd(activity, placement, reporter);
        });
        idle(1);
    }

    /**
     * Counts log items, not occurrences, so a line containing the code twice counts once.
     */
    private static int logs(String code) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("J42")) {
            n += item.msg.contains(code) ? 1 : 0;
        }
        return n;
    }

    private static String text(View view) {
        // A banner or fallback may wrap its text in a ViewGroup; in that case its first child is
        // read as the text.
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(0))).getText().toString();
    }

    private void assertSlot(Class<?> type, String text) {
        // Exactly one child, so a new ad must replace the previous one rather than be added beside
        // it.
        assertEquals(1, slot.getChildCount());
        assertTrue(type.isInstance(slot.getChildAt(0)));
        assertEquals(text, text(slot.getChildAt(0)));
        assertEquals(View.VISIBLE, slot.getVisibility());
    }

    @Test
    public void appPlacementShowsGoogleBanner() {
        // With no extra setup, the activity's own placement shows an i_2 view with the test ad
        // text and logs one load event.
        assertSlot(i_2.class, "Test ad j42ceelo01-banner-320x50");
        assertEquals(1, logs("J42AG0198 ON_AD_LOAD"));
    }

    @Test
    public void failedGoogleLoadShowsFallbackAndRequestsAgainAfter30s() {
        // An empty ad unit id makes the load fail. The callback still fires, the slot shows the
        // "Ad" fallback and one load failure is logged.
        J42Builder_AdGoogle google = new J42Builder_AdGoogle(activity, new AdOwner(), placement("", null));
        boolean[] ok = {false};
        load(google, placement("", null), ok);
        assertTrue(ok[0]);
        assertSlot(TextView.class, "Ad");
        assertEquals(1, logs("J42AG0186 ON_AD_LOAD_FAIL"));
        // The failure happened during load's one-second idle. After 28 more seconds there is still
        // no retry, and two more seconds give a second failure line, so the retry falls about 30 s
        // after the failure.
        idle(28);
        assertEquals(1, logs("J42AG0186"));
        idle(2);
        assertEquals(2, logs("J42AG0186"));
        assertSlot(TextView.class, "Ad");
        // an init that reports no READY adapter passes FALSE 500 ms later and reports the SDK error
        Object[] result = {null};
        new AdapterStatusListener(google, placement("", null), activity, r -> result[0] = r, reporter)
                .a(new b_2(Collections.singletonMap("x", new a_2(a_2.a_3.NOT_READY, ""))));
        // 499 ms is just short of the delay, so nothing has been passed to the callback yet.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
        assertNull(result[0]);
        idle(1);
        assertEquals(Boolean.FALSE, result[0]);
        assertEquals(1, logs("J42AG0073 ON_AD_SDK_ERROR"));
    }

    @Test
    public void unityBuilderShowsBannerOrFallback() {
        boolean[] ok = {false};
        // A non-empty placement id and game id give a BannerView carrying the test ad text.
        load(new J42Builder_AdUnity(activity, new AdOwner(), placement("unity-320x50", "g1")), placement("unity-320x50", "g1"), ok);
        assertSlot(BannerView.class, "Test ad unity-320x50");
        // the banner fails to load
        load(new J42Builder_AdUnity(activity, new AdOwner(), placement("", "g1")), placement("", "g1"), ok);
        // The empty placement id puts the fallback in place of the earlier banner and logs one
        // ON_AD_ERROR.
        assertSlot(TextView.class, "Ad");
        assertEquals(1, logs("J42AU0195 ON_AD_ERROR"));
        // the SDK fails to initialize: no banner view, no request
        ok[0] = false;
        // An empty game id makes SDK init fail, so the success callback never runs and ok stays
        // false.
        load(new J42Builder_AdUnity(activity, new AdOwner(), placement("unity-320x50", "")), placement("unity-320x50", ""), ok);
        assertSlot(TextView.class, "Ad");
        assertEquals(1, logs("J42AU0073 ON_AD_SDK_ERROR"));
        assertFalse(ok[0]);
    }

    @Test
    public void houseBuilderShowsFallback() {
        boolean[] ok = {false};
        // The house builder reports success and shows the "Ad" fallback text.
        load(new J42Builder_AdHouse(activity, new AdOwner(), placement("house", null)), placement("house", null), ok);
        assertTrue(ok[0]);
        assertSlot(TextView.class, "Ad");
    }

    @Test
    public void lifecycleReachesAdAndAfterDestroyRequestReportsMissingInsertionPoint() {
        AdPlacement placement = placement("g-320x50", null);
        J42Builder_AdGoogle google = new J42Builder_AdGoogle(activity, new AdOwner(), placement);
        // The Unity builder is never loaded; it is used only for the requestAd after destroy.
        J42Builder_AdUnity unity = new J42Builder_AdUnity(activity, new AdOwner(), placement("u", "g1"));
        load(google, placement, new boolean[1]);
        assertSlot(i_2.class, "Test ad g-320x50");
        // Pausing, resuming and destroying the activity must each reach the loaded ad view's
        // state.
        controller.pause();
        assertEquals("paused", google.adView.c_4.h.state);
        controller.resume();
        assertEquals("resumed", google.adView.c_4.h.state);
        controller.pause().stop().destroy();
        assertEquals("destroyed", google.adView.c_4.h.state);
        // After destroy, each builder logs its own insertion-point-null error exactly once, and
        // neither call throws.
        google.requestAd(activity, placement, reporter);
        unity.requestAd(activity, placement, reporter);
        assertEquals(1, logs("J42AG0313E: Insertion point is null."));
        assertEquals(1, logs("J42AU0356E: Insertion point is null."));
    }
}
