/*
 * Robolectric tests for the app's widget helpers: ViewEffectPlayer's end callback, ThemeFactory
 * rows, BackgroundApplier tinting and the new-message toast. Each test runs in a fresh Activity.
 * setUp and tearDown null the shared ThemeFactory.instance and reset ThemeColors, so a factory or
 * colour index left by one test does not reach the next.
 */
package app.ui.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appkit.common.util.ThemeColors;
import com.symevex.games.j42ceelo01.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared so that no factory left from an earlier test is reused against this test's
        // activity.
        ThemeFactory.instance = null;
    }

    @After
    public void tearDown() {
        ThemeColors.reset();
        ThemeFactory.instance = null;
    }

    @Test
    public void eachEffectEndsWithOneCallback() {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Each effect type gets its own 100 by 100 view attached to the content root, so an effect
        // that needs an attached view can run.
        for (ViewEffectPlayer.EffectType type : ViewEffectPlayer.EffectType.values()) {
            View view = new View(activity);
            root.addView(view, 100, 100);
            // A one-element array lets the lambda count callbacks, since a captured local must be
            // effectively final.
            int[] ends = {0};
            ViewEffectPlayer player = new ViewEffectPlayer(activity, view, target -> ends[0]++);
            for (int play = 1; play <= 3; play++) { // one player, played again after each end
                player.playEffect(type, 2000);
                // Before the clock moves, the count still equals the earlier plays, so playEffect
                // must not call back synchronously.
                assertEquals(type.name(), play - 1, ends[0]);
                // Ten seconds covers the 2000 ms duration. The count must rise by exactly one, so
                // a second callback for the same play fails the next assertion.
                ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
                assertEquals(type.name() + " play " + play, play, ends[0]);
            }
        }
    }

    @Test
    public void rowHasThreeWeightedTexts() {
        LinearLayout row = (LinearLayout) ThemeFactory.getInstance(activity)
                .createRow(activity, "Left", "Center", "Right", Gravity.START, Gravity.END);
        assertEquals(3, row.getChildCount());
        String[] texts = {"Left", "Center", "Right"};
        // The centre text has weight 0 and each side weight 1, so the two sides share the
        // remaining width equally. Gravity is masked so that START and END are compared without
        // their vertical bits.
        float[] weights = {1, 0, 1};
        int[] gravity = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
        for (int i = 0; i < 3; i++) {
            TextView text = (TextView) row.getChildAt(i);
            assertEquals(texts[i], text.getText().toString());
            assertEquals(weights[i], ((LinearLayout.LayoutParams) text.getLayoutParams()).weight, 0);
            assertEquals(gravity[i], text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        }
    }

    @Test
    public void sideTextsAndBackgroundsMayBeMissing() {
        ThemeFactory factory = new ThemeFactory(activity);
        // With both side texts null the row holds only the centre text, so missing sides add no
        // empty views.
        LinearLayout row = (LinearLayout) factory.createRow(activity, null, "C", null, Gravity.START, Gravity.END);
        assertEquals(1, row.getChildCount());
        assertEquals("C", ((TextView) row.getChildAt(0)).getText().toString());

        // Colour index 2 makes the expected tint a MULTIPLY filter of COLORS[2] on the
        // nine-patch's paint.
        ThemeColors.colorIndex = 2;
        View tinted = new View(activity);
        new BackgroundApplier(factory, false, 1, tinted, activity).run();
        assertNotSame(factory.defaultStart, tinted.getBackground());
        assertEquals(new PorterDuffColorFilter(ThemeColors.COLORS[2], PorterDuff.Mode.MULTIPLY),
                ((NinePatchDrawable) tinted.getBackground().getCurrent()).getPaint().getColorFilter());
        // With activeEnd set to null, the applier given true falls back to a plain red
        // ColorDrawable.
        factory.activeEnd = null;
        View bare = new View(activity);
        new BackgroundApplier(factory, true, 2, bare, activity).run();
        assertEquals(Color.RED, ((ColorDrawable) bare.getBackground()).getColor());
    }

    @Test
    public void newMessageShowsBadgeIndicatorAndHint() {
        // The badge callback keeps the text only when asked to show it, so null means hidden. The
        // indicator callback records the colour it is passed.
        String[] badge = {null};
        int[] indicator = {0};
        MessageController controller = new MessageController(activity, ThemeFactory.getInstance(activity));
        new NewMessageToast(new MessageController.MessageRequest(controller,
                (text, visible) -> badge[0] = visible ? text : null, color -> indicator[0] = color)).run();
        assertEquals("1", badge[0]);
        assertEquals(Color.RED, indicator[0]);
        // The expected hint is the string resource formatted with the count "1". Both the toast
        // text and its custom view must show it, and the view must have a background.
        String hint = activity.getString(R.string.app_text_new_message_received, "1");
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(hint, view.getText().toString());
        assertNotNull(view.getBackground());
    }
}
