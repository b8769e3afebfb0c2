/*
 * Robolectric tests of the dice game screen in MainActivity: the start-up faces, a roll with its
 * scoring, spin and turn change, the sound menu, and the scoring rules. Rolls are made predictable
 * by replacing rollRandom with Fixed, which returns listed values, and animRandom with a constant.
 * The Choreographer is paused and idle advances the clock in 5 ms steps, so animations run on
 * simulated time one frame at a time. Every MediaPlayer created is recorded in players. reset
 * restores the SoundPlayer flags, its sound list and ThemeColors after each test and also before
 * setup.
 */
package com.symevex.games.j42ceelo01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appkit.common.util.SoundPlayer;
import com.appkit.common.util.ThemeColors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<MediaPlayer> players = new ArrayList<>();
    private MainActivity a;

    /** Gives rollRandom's draws from the list, four per roll (one per slot). */
    static class Fixed extends Random {
        /**
         * Returned in order with the bound ignored, so each value must already lie in 0..bound-1.
         * A roll past the end of the array throws ArrayIndexOutOfBoundsException.
         */
        final int[] values;
        int next;

        Fixed(int... values) {
            this.values = values;
        }

        @Override
        public int nextInt(int bound) {
            return values[next++];
        }
    }

    @Before
    public void setUp() {
        // Also called first, so that sound flags or theme colours left by another test class
        // cannot affect this activity's setup.
        reset();
        // frames do not advance the clock themselves, so the spins take their real time
        ShadowChoreographer.setPaused(true);
        // every data source plays for 1 s, so MediaPlayer.create succeeds; players are counted
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each created player is appended, so comparing the count before and after a roll shows
        // whether a sound was created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void reset() {
        SoundPlayer.allSoundsOn = true;
        SoundPlayer.effectsOn = true;
        SoundPlayer.sounds.clear();
        ThemeColors.reset();
    }

    /** Advances the clock in steps of 5 ms, so that each step runs at most one frame. */
    private static void idle(long ms) {
        for (; ms > 0; ms -= 5) {
            // The last step is shorter when ms is not a multiple of 5; for example, 1499 ms ends
            // with a 4 ms step.
            ShadowLooper.idleMainLooper(Math.min(ms, 5), TimeUnit.MILLISECONDS);
        }
    }

    private ImageView die(int side, int slot) {
        return a.diceImages[side][slot];
    }

    private TextView status(int side) {
        // Each side has its own included layout, and its status text is found by id within that
        // layout's root view.
        return (side == 0 ? a.viewHolder.insert01Left : a.viewHolder.insert01Right).rootView
                .findViewById(R.id.status);
    }

    private String cube(String side, int die, int value) {
        return a.getString(R.string.app_text_cube_value, side, die, value);
    }

    private void assertFace(ImageView view, int resId, String description) {
        Drawable face = view.getDrawable();
        assertEquals(resId, shadowOf(face).getCreatedFromResId());
        // Each face carries a PorterDuffColorFilter, and its content description gives the side,
        // die number and value.
        assertTrue(face.getColorFilter() instanceof PorterDuffColorFilter);
        assertEquals(description, view.getContentDescription().toString());
    }

    @Test
    public void startShowsTheDiceScreen() {
        assertNull(a.viewHolder.appImageFlag.getDrawable());
        // After 600 ms the faces are set but the flag image is still empty; it appears only after
        // 100 ms more.
        idle(600);
        for (int slot = 0; slot != 3; slot++) {
            assertFace(die(0, slot), R.drawable.dice_01_128x126, cube("Left", slot + 1, 1));
        }
        // Each side has one disabled slot showing face 0: slot 3 on the left, slot 2 on the right.
        assertFace(die(0, 3), R.drawable.dice_00_128x126, cube("Left", 4, 0));
        assertFace(die(1, 0), R.drawable.dice_01_128x126, cube("Right", 1, 1));
        assertFace(die(1, 1), R.drawable.dice_01_128x126, cube("Right", 2, 1));
        assertFace(die(1, 3), R.drawable.dice_01_128x126, cube("Right", 3, 1));
        assertFace(die(1, 2), R.drawable.dice_00_128x126, cube("Right", 3, 0));
        // The second image on each side is hidden, and only the left button is enabled, so the
        // left side starts.
        assertEquals(View.GONE, a.viewHolder.imageLeft2.getVisibility());
        assertEquals(View.GONE, a.viewHolder.imageRight2.getVisibility());
        assertTrue(a.viewHolder.generateRandomLeftButton.isEnabled());
        assertFalse(a.viewHolder.generateRandomButton.isEnabled());
        assertEquals(Locale.getDefault().getDisplayLanguage(), a.viewHolder.appLanguage.getText().toString());
        assertEquals("v40.21.04.25-R", a.viewHolder.appVersion.getText().toString());
        idle(100);
        Drawable flag = a.viewHolder.appImageFlag.getDrawable();
        assertNotNull(flag);
        assertEquals(R.drawable.flag_placeholder, shadowOf(flag).getCreatedFromResId());
        assertNotNull(a.getSupportActionBar());
        Menu menu = a.viewHolder.myToolbar.getMenu();
        // findItem must return the very object held by soundAllItem, not just an item with the
        // same id.
        assertTrue(menu.findItem(a.soundAllItem.menuItem.getItemId()) == a.soundAllItem.menuItem);
        assertTrue(menu.findItem(a.menuConfig.colorItem.menuItem.getItemId()).isVisible());
    }

    @Test
    public void rollLeftScoresSpinsAndPassesTurn() {
        idle(600);
        ShadowLog.clear();
        // slots 0..3: 4, 2, 4 (slot 3 disabled, draws 6): a pair of 4s, point 2
        a.rollRandom = new Fixed(3, 1, 3, 5);
        Button left = a.viewHolder.generateRandomLeftButton, right = a.viewHolder.generateRandomButton;
        // Every spin frame draws index 5, so faces shown mid-spin are 6s.
        a.animRandom = new Random() {
            @Override
            public int nextInt(int bound) {
                return 5;
            }
        };
        assertTrue(left.performClick());
        // The spin starts at the click: die 0 is at alpha 0.05 and die 2 at scaleY 0.8 before the
        // clock moves.
        assertEquals(0.05f, die(0, 0).getAlpha(), 0f);
        assertEquals(0.8f, die(0, 2).getScaleY(), 0f);
        assertFalse(left.isEnabled());
        assertFalse(right.isEnabled());
        // An interim message padded with blank lines stays until the result appears 1500 ms after
        // the click.
        assertEquals("\nNice Roll\n\n", status(0).getText().toString());
        // At 1499 ms the right button is still off. The next millisecond brings the score and
        // hands the turn to the right.
        idle(1499);
        assertFalse(right.isEnabled());
        idle(1);
        assertEquals("Point 2", status(0).getText().toString());
        assertEquals("Point 2", a.viewHolder.infoLeft.getText().toString());
        assertTrue(right.isEnabled());
        assertFalse(left.isEnabled());
        assertEquals("", status(1).getText().toString());
        idle(1000); // mid-spin: the spin listener shows the faces animRandom gives
        assertEquals(R.drawable.dice_06_128x126, shadowOf(die(0, 2).getDrawable()).getCreatedFromResId());
        assertTrue(die(0, 2).getRotation() > 0f);
        // By 4000 ms after the click every animation is done: pendingAnimations is 0, and each die
        // sits at 360 degrees with full alpha and scale, showing its rolled face.
        idle(1500);
        assertEquals(0, a.pendingAnimations);
        int[] faces = {R.drawable.dice_04_128x126, R.drawable.dice_02_128x126, R.drawable.dice_04_128x126};
        for (int slot = 0; slot != 3; slot++) {
            assertFace(die(0, slot), faces[slot], cube("Left", slot + 1, slot == 1 ? 2 : 4));
            assertEquals(360f, die(0, slot).getRotation(), 0f);
            assertEquals(1f, die(0, slot).getAlpha(), 0f);
            assertEquals(1f, die(0, slot).getScaleX(), 0f);
        }
        assertFace(die(0, 3), R.drawable.dice_00_128x126, cube("Left", 4, 0));
        assertFace(die(1, 0), R.drawable.dice_01_128x126, cube("Right", 1, 1));
        boolean logged = false;
        // The roll click is logged under tag J42 with the code CLK_ROLL.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("J42")) {
            logged |= item.msg.contains("CLK_ROLL");
        }
        assertTrue(logged);
    }

    @Test
    public void soundMenuCyclesModesAndGatesTheRollSound() {
        idle(600);
        Menu menu = a.viewHolder.myToolbar.getMenu();
        MenuItem[] entries = {a.soundAllItem.menuItem, a.soundMidItem.menuItem, a.soundOffItem.menuItem};
        boolean[][] flags = {{true, true}, {false, true}, {false, false}}; // All, Mid, Off
        // Four steps cycle All, Mid, Off and back to All, so the wrap from Off is checked as well.
        for (int step = 0; step != 4; step++) {
            int mode = step % 3;
            assertEquals(flags[mode][0], SoundPlayer.allSoundsOn);
            assertEquals(flags[mode][1], SoundPlayer.effectsOn);
            for (int i = 0; i != 3; i++) {
                // Only the entry for the current mode is visible.
                assertEquals(i == mode, entries[i].isVisible());
            }
            int before = players.size();
            a.onReflectiveClick_ROLL(a.viewHolder.generateRandomLeftButton);
            idle(50);
            // In All and Mid a roll creates one player, and in Off none. The one-second clip is
            // STARTED after 50 ms and reaches END 1100 ms later.
            assertEquals(mode == 2 ? before : before + 1, players.size());
            if (mode != 2) {
                MediaPlayer player = players.get(before);
                assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
                idle(1100);
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            }
            // 3000 ms more lets the roll finish before the mode changes.
            idle(3000);
            // Choosing the visible entry moves to the next mode, which the next step checks.
            menu.performIdentifierAction(entries[mode].getItemId(), 0);
        }
    }

    @Test
    public void scoringRulesAndTurn() {
        idle(600);
        Button left = a.viewHolder.generateRandomLeftButton, right = a.viewHolder.generateRandomButton;
        // left side: slots 0, 1, 2 (slot 3 disabled); values are zero-based draws
        a.rollRandom = new Fixed(
                2, 2, 2, 0, // Triple 3
                5, 3, 4, 5, // 4-5-6 in any order
                1, 2, 0, 1, // 1-2-3 in any order
                0, 4, 4, 4, // odd die first: pair of 5s, point 1
                4, 1, 4, 0, // pair around the odd die: point 2
                0, 2, 4, 4); // all differ: no score
        // The outcomes follow the order of the draws above. The turn passes only on a score; after
        // No score the left side keeps the turn.
        String[] outcomes = {"Triple 3", "4-5-6", "1-2-3", "Point 1", "Point 2", "No score"};
        for (String outcome : outcomes) {
            a.onReflectiveClick_ROLL(left);
            // The result shows 1500 ms after the click, and 2500 ms more lets the spin end before
            // the next roll.
            idle(1500);
            assertEquals(outcome, status(0).getText().toString());
            assertEquals(outcome, a.viewHolder.infoLeft.getText().toString());
            boolean scored = !outcome.equals("No score");
            assertEquals(scored, right.isEnabled());
            assertEquals(!scored, left.isEnabled());
            idle(2500);
        }
        // right side: slots 0, 1, 3 (slot 2 disabled, its 2 is not counted): a pair of 2s, point 5
        a.rollRandom = new Fixed(1, 1, 1, 4);
        // The left status keeps its last No score while the right side scores and the turn returns
        // to the left.
        a.onReflectiveClick_ROLL(right);
        idle(1500);
        assertEquals("Point 5", status(1).getText().toString());
        assertEquals("Point 5", a.viewHolder.infoRight.getText().toString());
        assertEquals("No score", status(0).getText().toString());
        assertTrue(left.isEnabled());
        assertFalse(right.isEnabled());
        idle(2500);
        // After the spin, right slot 3 shows the 5 and disabled slot 2 still shows face 0.
        assertFace(die(1, 3), R.drawable.dice_05_128x126, cube("Right", 3, 5));
        assertFace(die(1, 2), R.drawable.dice_00_128x126, cube("Right", 3, 0));
        // right side no score (1, 4, 6; slot 2 would make a pair): the right side rolls again
        a.rollRandom = new Fixed(0, 3, 0, 5);
        // No score keeps the turn with the side that rolled: right stays enabled and left
        // disabled.
        a.onReflectiveClick_ROLL(right);
        idle(1500);
        assertEquals("No score", status(1).getText().toString());
        assertTrue(right.isEnabled());
        assertFalse(left.isEnabled());
    }
}
