/*
 * Waits for one status report, records whether any entry in its map is READY, then posts an
 * InitResultRunnable on the activity 500 ms later. That runnable reads the flag when it runs, not
 * when it is posted, and answers the stored callback.
 */
package com.symevex.android19.helper.publish.impl;

import android.app.Activity;

import c.d.b.b.a.z.a_2;
import c.d.b.b.a.z.b_2;
import c.d.b.b.a.z.c_2;

import lib.app.android.ads.config.AdPlacement;
import lib.app.base.ui.UiScheduler;

import support.base.ResultCallback;

import java.util.Map;

public class AdapterStatusListener implements c_2 {

    public final AdPlacement placement;
    public final Activity activity;
    public final ResultCallback callback;
    public final J42Builder_AdCommon.AdEventReporter reporter;
    public boolean hasReadyAdapter;

    public AdapterStatusListener(J42Builder_AdGoogle owner, AdPlacement host, Activity activity, ResultCallback callback, J42Builder_AdCommon.AdEventReporter reporter) {
        this.placement = host;
        this.activity = activity;
        this.callback = callback;
        this.reporter = reporter;
        this.hasReadyAdapter = false;
    }


    @Override
    public void a(b_2 status) {
        // Lorsqu'au moins un des adapters a une initialisation
        // ok, des ads seront chargees.
        hasReadyAdapter = false;
        Map<String, a_2> adapterStatusMap = status.a();
        if (adapterStatusMap != null) {
            for (Map.Entry<String, a_2> adapterStatusEntry : adapterStatusMap.entrySet()) {
                a_2 adapterStatus = adapterStatusEntry.getValue();
                // Stops at the first READY entry. With entries {first: not ready, second: READY}
                // the loop runs twice and the flag ends true; a null or all-not-ready map leaves
                // it false.
                if (adapterStatus.a() == a_2.a_3.READY) {
                    hasReadyAdapter = true;
                    break;
                }
            }
        }
        UiScheduler.postDelayed(activity, 500L, new InitResultRunnable(this));
    }
}
