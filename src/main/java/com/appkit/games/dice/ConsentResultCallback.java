package com.appkit.games.dice;

import com.appkit.common.log.AppLog;

import support.base.ResultCallback;

/**
 * The end of the consent step: logs the result. The callback it is made with is the one that ran the
 * consent step, so it is not called again.
 */
public class ConsentResultCallback {
    public ConsentResultCallback(ResultCallback consentStep) {
    }

    public void onResult(boolean consentRequired, boolean agreed) {
        AppLog.info("Consent required: " + consentRequired + ", agreed: " + agreed);
    }
}
