/*
 * Answers an AdapterStatusListener's callback. A READY flag gives TRUE; otherwise an SDK error
 * event is reported first and the callback then gets FALSE.
 */
package com.symevex.android19.helper.publish.impl;

public class InitResultRunnable implements Runnable {
    public final AdapterStatusListener owner;

    public InitResultRunnable(AdapterStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.hasReadyAdapter) {
            owner.callback.apply(Boolean.TRUE);
        } else {
            owner.reporter.reportError(owner.activity, "J42AG0073", owner.placement, J42Builder_AdCommon.AdEventReporter.AdEvent.ON_AD_SDK_ERROR,"No ready adapters." );
            owner.callback.apply(Boolean.FALSE);
        }
    }
}
