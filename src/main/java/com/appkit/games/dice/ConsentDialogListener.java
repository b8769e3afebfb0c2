/*
 * Bridges the consent form's yes or no answer to ConsentResultCallback, adding whether consent was
 * required as read from the ConsentHelper.
 */
package com.appkit.games.dice;

import com.appkit.ads.privacy.consent.form.ConsentHelper;

/**
 * Hands the consent form's answer on to a ConsentResultCallback.
 */
public class ConsentDialogListener {
    private final ConsentHelper helper;
    private final ConsentResultCallback callback;

    public ConsentDialogListener(ConsentHelper helper, ConsentResultCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    public void onResult(boolean agreed) {
        // consentRequired is read when the answer arrives, not at construction, so the helper's
        // value at that moment is what is passed on.
        callback.onResult(helper.consentRequired, agreed);
    }
}
