package com.appkit.ads.privacy.consent.form;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.appkit.games.dice.ConsentDialogListener;
import com.symevex.android42.application.J42ApplicationMain_DATA;
import com.symevex.games.j42ceelo01.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.ui.widget.ThemeResources;

/**
 * The consent form: asks for consent where the device's country requires it (the EEA and the UK),
 * stores the answer in the app's settings and reports it through a listener.
 */
public class ConsentHelper {
    public static final String KEY_ANSWER = "consent_answer";

    /** EU, Iceland, Liechtenstein, Norway and the UK. */
    static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB"));

    public boolean consentRequired;

    /**
     * Shows the consent dialog where consent is required and not yet answered, or always when force is
     * set; otherwise reports the stored answer (true where consent is not required) at once.
     */
    public void show(Activity activity, J42ApplicationMain_DATA appData, boolean force, boolean unused,
                     final ConsentDialogListener listener) {
        String country = ThemeResources.getInstance().getLocale(activity).getCountry();
        consentRequired = CONSENT_COUNTRIES.contains(country.toUpperCase(Locale.ROOT));
        activity.invalidateOptionsMenu();

        final SharedPreferences settings = appData.getSettings();
        if (force || (consentRequired && !settings.contains(KEY_ANSWER))) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.app_text_eea_uk_gdpr_policy)
                    .setMessage("May this app and its ad partners use data from this device to personalise ads?")
                    .setCancelable(false)
                    .setPositiveButton("Agree", (dialog, which) -> answer(settings, true, listener))
                    .setNegativeButton("Decline", (dialog, which) -> answer(settings, false, listener))
                    .show();
        } else if (listener != null) {
            listener.onResult(settings.getBoolean(KEY_ANSWER, !consentRequired));
        }
    }

    private static void answer(SharedPreferences settings, boolean agreed, ConsentDialogListener listener) {
        settings.edit().putBoolean(KEY_ANSWER, agreed).apply();
        if (listener != null) {
            listener.onResult(agreed);
        }
    }
}
