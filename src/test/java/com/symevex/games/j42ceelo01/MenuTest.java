/*
 * Tests MainActivity's options menu under Robolectric in an 800x480 landscape setup. Each test
 * picks a MenuEntry from menuConfig, passes its menuItem to onOptionsItemSelected, and drains the
 * main looper before checking results. ThemeColors keeps static state, so it is reset both before
 * the activity is built and after each test; otherwise a tint picked in one test would carry into
 * the next. Entries that open a dialog go through selectAndGetDialog, which insists on a new,
 * showing dialog. enableNow then presses its positive button and returns the intent the activity
 * started, and ShadowLog entries confirm which button was pressed.
 */
package com.symevex.games.j42ceelo01;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.WindowManager;

import com.appkit.common.menu.MenuEntry;
import com.appkit.common.ui.MenuBuilder;
import com.appkit.common.util.ThemeColors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Issue 5: the options menu entries Color, FullScreen, hints and the Help links, as MainActivity builds them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuTest {
    /**
     * Kept beside the activity so the color test can call recreate and then fetch the rebuilt
     * instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        ThemeColors.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup alone leaves posted tasks queued, so the looper is drained before menuConfig is
        // read.
        idle();
        activity = controller.get();
        // Precondition for every test: a non-null colorItem shows the menu configuration was built
        // during launch.
        assertNotNull("menu built", activity.menuConfig.colorItem);
    }

    @After
    public void resetStatics() {
        ThemeColors.reset();
    }

    private static void idle() {
        // Advances the paused main looper by one second, so tasks posted with delays inside that
        // window run too.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void select(MenuEntry entry) {
        // Calls the activity's handler directly with the entry's MenuItem, without opening the
        // menu UI.
        activity.onOptionsItemSelected(entry.menuItem);
        idle();
    }

    private AlertDialog selectAndGetDialog(MenuEntry entry) {
        // The latest dialog persists across selections, so the new one is compared with the
        // earlier one; without this, a dialog left from a previous selection would pass the check.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        select(entry);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("a new dialog shows", dialog != null && dialog != before && dialog.isShowing());
        return dialog;
    }

    @Test
    public void colorPicksPaletteEntryStoresItAndTintsScreenAndFaces() {
        AlertDialog dialog = selectAndGetDialog(activity.menuConfig.colorItem);
        CharSequence[] items = shadowOf(dialog).getItems();
        assertArrayEquals(ThemeColors.NAMES, items);
        // Index 3 is the fourth palette entry; its color, COLORS[3], is what the screen and stored
        // settings must then show.
        shadowOf(dialog).clickOnItem(3);
        idle();
        int red = ThemeColors.COLORS[3];
        assertEquals(3, activity.appData.getColorIndex(activity));
        assertEquals(red, ThemeColors.getTintColor(activity));
        // The root background must change at once, without waiting for a recreate.
        assertEquals("screen re-tinted at once", red,
                ((ColorDrawable) activity.viewHolder.rootView.getBackground()).getColor());

        // Clearing the static cache before recreate forces the tint to come back from the index
        // stored in appData, which shows that the choice persists.
        ThemeColors.reset();
        controller.recreate();
        idle();
        activity = controller.get();
        assertEquals(3, activity.appData.getColorIndex(activity));
        assertEquals("kept after recreate", red, ThemeColors.getTintColor(activity));
        // Dice faces drawn after the recreate must carry a MULTIPLY filter using the chosen color.
        assertEquals("faces drawn afterwards use the tint",
                new PorterDuffColorFilter(red, PorterDuff.Mode.MULTIPLY),
                activity.diceImages[0][0].getDrawable().getColorFilter());
    }

    @Test
    public void fullScreenToggles() {
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Masking with FLAG_FULLSCREEN ignores the window's other flags; the window starts out not
        // full screen.
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
        select(activity.menuConfig.fullScreenItem);
        assertEquals(flag, activity.getWindow().getAttributes().flags & flag);
        select(activity.menuConfig.fullScreenItem);
        assertEquals(0, activity.getWindow().getAttributes().flags & flag);
    }

    @Test
    public void hintShowsOnceUntilResetHints() {
        // The toast text is the entry's title, a newline, then its description.
        String hint = "Full Screen\nSwitches full screen on and off.";
        select(activity.menuConfig.fullScreenItem);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        select(activity.menuConfig.fullScreenItem);
        // The hint for an entry shows only the first time it is selected, so the count stays at 1.
        assertEquals("not shown the second time", 1, ShadowToast.shownToastCount());

        select(activity.menuConfig.resetHintsItem);
        // Resetting the hints shows no toast of its own; the next Full Screen selection then shows
        // the hint again, bringing the count to 2.
        assertEquals("reset shows no hint itself", 1, ShadowToast.shownToastCount());
        select(activity.menuConfig.fullScreenItem);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
    }

    /** Selects the entry, checks the dialog's texts, presses Enable now and returns the started intent. */
    private Intent enableNow(MenuEntry entry, String title, String message) {
        AlertDialog dialog = selectAndGetDialog(entry);
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // getNextStartedActivity removes the intent it returns, so this check shows the dialog
        // alone starts nothing, and each call of this helper begins with an empty queue.
        assertNull("nothing started before the choice", shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(title + " started an intent", intent);
        return intent;
    }

    @Test
    public void helpLinksAskThenStartTheirIntent() {
        MenuBuilder.Config c = activity.menuConfig;
        // Each help link asks first. The test then checks the action and data of the started
        // intent: a mailto send, the app details settings for this package, and store pages for
        // the app and the developer.
        Intent mail = enableNow(c.feedbackItem, "Feedback", "Write an email to the developer?");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        String subject = mail.getStringExtra(Intent.EXTRA_SUBJECT);
        // The subject must name the game and contain the version text; the subject is also the
        // assertion message, so a failure shows it.
        assertTrue(subject, subject.contains("Cee-Lo Dice") && subject.contains("v40.21.04.25"));

        Intent settings = enableNow(c.appSettingsItem, "App settings", "Open this app's settings on the device?");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        Intent rating = enableNow(c.ratingItem, "Your rating", "Open the store page to rate this game?");
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.symevex.games.j42ceelo01",
                rating.getDataString());

        Intent page = enableNow(c.developerPageItem, "More games", "Open the developer page in the store?");
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        // logged searches every log entry from the test, so this only proves that at least one
        // Enable now choice was logged.
        assertTrue("Enable now is logged", logged("J42MO0378D_NOW"));
    }

    @Test
    public void laterStartsNothing() {
        AlertDialog dialog = selectAndGetDialog(activity.menuConfig.ratingItem);
        // The negative button, Later, must close the dialog without starting anything.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue("Later is logged", logged("J42MO0319_LATER"));
    }

    /**
     * Matches a substring in each ShadowLog message, whatever its tag or level.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
