/*
 * Robolectric tests of MainActivity start-up: the consent dialog and privacy-policy menu entry,
 * which depend on the locale, and the version check against a served remote config value. start
 * builds a fresh activity and idles two seconds so that dialogs posted during start-up appear.
 * shownDialog returns the latest dialog only while it is still showing. The @After hook clears the
 * served values, the failure flag and RemoteConfigLoader.values, so each test fetches afresh.
 */
package com.appkit.ads.privacy.consent.form;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.MenuItem;

import com.appkit.common.config.RemoteConfigLoader;
import com.symevex.games.j42ceelo01.MainActivity;
import com.symevex.games.j42ceelo01.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import c.d.d.RemoteConfigServer;

/** Issue 6: the consent step and the privacy entry; the version check through remote config. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @After
    public void reset() {
        RemoteConfigServer.served.clear();
        RemoteConfigServer.fail = false;
        RemoteConfigLoader.values = null;
    }

    private static MainActivity start() {
        // Reset before building, so getLatestDialog sees only dialogs opened by this start.
        ShadowAlertDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A dismissed dialog counts as none, so tests can assert that nothing is on screen.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click runs whatever the button's handler posted, such as storing the
        // answer.
        ShadowLooper.idleMainLooper();
    }

    private static boolean inMenu(MainActivity activity, MenuItem item) {
        // Looks the item up by id, so an item removed from the toolbar menu reads as absent even
        // though its MenuItem object is still held.
        return activity.toolbar.getMenu().findItem(item.getItemId()) != null;
    }

    private static void installPlayServices() {
        // Makes the shadow package manager report the services package as installed. Both version
        // tests call this before starting the activity.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /**
     * The German locale makes consent required: the dialog opens with the EEA/UK policy title, and
     * the privacy entry stays in the menu and enabled.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void consentRequiredIsAskedOnceAndThePrivacyEntryReopensIt() {
        MainActivity activity = start();
        assertTrue(activity.dialogHelper.consentRequired);
        AlertDialog consent = shownDialog();
        assertEquals(activity.getString(R.string.app_text_eea_uk_gdpr_policy),
                shadowOf(consent).getTitle().toString());
        MenuItem privacy = activity.menuConfig.privacyPolicyItem.menuItem;
        assertTrue(inMenu(activity, privacy));
        assertTrue(privacy.isEnabled());
        click(consent, DialogInterface.BUTTON_POSITIVE);
        assertFalse(consent.isShowing());
        // The positive button stores true under KEY_ANSWER in the app settings.
        assertTrue(activity.appData.getSettings().getBoolean(ConsentHelper.KEY_ANSWER, false));

        ShadowAlertDialog.reset();
        // Choosing the privacy entry reopens the dialog. The negative button then stores false,
        // which is read with a default of true so that a missing key would fail.
        activity.onOptionsItemSelected(activity.menuConfig.privacyPolicyItem.menuItem);
        AlertDialog again = shownDialog();
        assertNotNull(again);
        click(again, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.appData.getSettings().getBoolean(ConsentHelper.KEY_ANSWER, true));

        // A second start with an answer already saved shows no dialog but keeps the privacy entry.
        MainActivity second = start();
        assertNotNull(second.dialogHelper);
        assertNull(shownDialog());
        assertTrue(inMenu(second, second.menuConfig.privacyPolicyItem.menuItem));
    }

    /**
     * In the US locale consent is not required: no dialog appears, the privacy entry is removed
     * and no answer key is written.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void consentNotRequiredRemovesThePrivacyEntry() {
        MainActivity activity = start();
        assertFalse(activity.dialogHelper.consentRequired);
        assertNull(shownDialog());
        assertFalse(inMenu(activity, activity.menuConfig.privacyPolicyItem.menuItem));
        assertFalse(activity.appData.getSettings().contains(ConsentHelper.KEY_ANSWER));
    }

    @Test
    public void newerRemoteVersionOffersTheUpdateThenRunsTheConsentStep() {
        installPlayServices();
        // CURRENT_VERSION is served as 41 here and 40 in the next test. Only 41 brings up an
        // update dialog titled with the launcher name, and the consent helper is still created.
        RemoteConfigServer.served.put("CURRENT_VERSION", 41L);
        MainActivity activity = start();
        AlertDialog update = shownDialog();
        assertNotNull(update);
        assertEquals(activity.getString(R.string.app_name_launcher),
                shadowOf(update).getTitle().toString());
        assertNotNull(activity.dialogHelper);
        click(update, DialogInterface.BUTTON_POSITIVE);
        // The positive button starts an ACTION_VIEW intent whose data ends with "id=" followed by
        // this package name.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void sameVersionOrRemoteFailureShowsNoUpdateAndRunsTheConsentStep() {
        installPlayServices();
        RemoteConfigServer.served.put("CURRENT_VERSION", 40L);
        MainActivity activity = start();
        assertNull(shownDialog());
        assertNotNull(activity.dialogHelper);

        // With fail set the fetch errors. The log is cleared first, so the error-level J42 line
        // that is checked comes from this start alone, and dialogHelper is still set up.
        RemoteConfigServer.fail = true;
        ShadowLog.clear();
        activity = start();
        assertNull(shownDialog());
        assertNotNull(activity.dialogHelper);
        assertTrue(ShadowLog.getLogsForTag("J42").stream().anyMatch(l -> l.type == Log.ERROR
                && l.msg.contains("Remote config fetch failed")));
    }
}
