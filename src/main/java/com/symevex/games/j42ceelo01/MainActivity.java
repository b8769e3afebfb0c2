/*
 * Runs a two-sided landscape dice game and sets up the screen's theming, options menu, consent
 * dialog, remote config and banner. Each roll button throws the three enabled dice of one side:
 * the left-named button throws side 0 and the other button throws side 1. onCreate binds the
 * layout, themes it, fills the per-die arrays and builds one spin animator per die.
 * onReflectiveClick_ROLL then writes values into currentValues and diceValues, scores them and
 * starts the spins, whose update and end callbacks repaint the faces. All 2x4 arrays are indexed
 * [side][slot], and slotEnabled decides which slots take part; onPostCreate later creates the
 * consent helper that the privacy menu paths read.
 */
package com.symevex.games.j42ceelo01;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appkit.ads.privacy.consent.form.ConsentHelper;
import com.appkit.common.ads.display.InterstitialAds;
import com.appkit.common.config.RemoteConfigListener;
import com.appkit.common.config.RemoteConfigLoader;
import com.appkit.common.config.RemoteConfigWaiter;
import com.appkit.common.log.AppLog;
import com.appkit.common.menu.MenuEntry;
import com.appkit.common.menu.SubMenuEntry;
import com.appkit.common.ui.ClickTracker;
import com.appkit.common.ui.FlagImageSetter;
import com.appkit.common.ui.MenuBuilder;
import com.appkit.common.ui.PermissionDialog;
import app.ui.widget.ThemeResources;
import app.ui.widget.ViewSpinAnimator;
import com.appkit.common.util.HandlerUtil;
import com.appkit.common.util.LocaleFlagTask;
import com.appkit.common.util.OrientationGuard;
import com.appkit.common.util.PlayServices;
import com.appkit.common.util.SoundPlayer;
import com.appkit.common.util.ThemeColors;
import com.appkit.core.activity.AppDataLocator;
import com.appkit.core.activity.AppSettingsAction;
import com.appkit.core.activity.ColorPickerAction;
import com.appkit.core.activity.CrashFatalAction;
import com.appkit.core.activity.CrashNonFatalAction;
import com.appkit.core.activity.DeveloperPageAction;
import com.appkit.core.activity.DeviceInfoAction;
import com.appkit.core.activity.FeedbackAction;
import com.appkit.core.activity.FullScreenAction;
import com.appkit.core.activity.GoogleSettingsAction;
import com.appkit.core.activity.MenuActivity;
import com.appkit.core.activity.RatingAction;
import com.appkit.core.activity.SoundSettingsAction;
import com.appkit.core.activity.ThemedActivity;
import com.appkit.core.activity.TtsSettingsAction;
import com.appkit.core.activity.VersionCheckCallback;
import com.appkit.games.dice.ConsentDialogListener;
import com.appkit.games.dice.ConsentResultCallback;
import app.ads.GateAwaitRunnable;
import app.ads.ResultUiRunnable;
import com.appkit.games.dice.databinding.ActivityMainDiceLandBinding;
import com.appkit.games.dice.databinding.InsertPanelBinding;

import com.symevex.android19.helper.publish.impl.J42Builder_AdCommon;
import com.symevex.android19.helper.publish.impl.J42Builder_AdGoogle;
import com.symevex.android42.activity.J42Data_Activity;
import com.symevex.android42.application.J42ApplicationMain_DATA;

import lib.app.android.ads.config.AdPlacement;
import lib.app.android.ads.config.AdSettings;
import lib.app.android.ads.config.network.AdOwner;

import support.base.AppException;
import support.base.ResultCallback;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Activity whose game state lives in parallel arrays indexed [side][slot], with two sides of four
 * slots each. Values 0 to 5 stand for faces one to six, and in currentValues -1 marks a slot that
 * is not in play.
 */
public class MainActivity extends MenuActivity {
    public static final int INITIAL_STATE = 0;
    public Activity activity;
    public Random rollRandom;
    public Random animRandom;
    public MenuBuilder menuHelper;
    public MenuEntry soundOffItem;
    public MenuEntry soundAllItem;
    public MenuEntry soundMidItem;
    public ConsentHelper dialogHelper;
    public ActivityMainDiceLandBinding viewHolder;
    public ApplicationMain_DATA appData;
    /**
     * Marks which slots take part on each side. Side 0 uses slots 0 to 2 and side 1 uses slots 0,
     * 1 and 3, so each side has exactly three dice, and the scoring in onReflectiveClick_ROLL
     * depends on that count.
     */
    public final boolean[][] slotEnabled = { {true, true, true, false },{true, true, false, true} };
    /**
     * Holds the raw value from the last roll for every slot, disabled ones included. The delayed
     * runnable in onCreate copies it into currentValues and draws it.
     */
    public final int[][] diceValues;
    /**
     * True while the die at that slot index spins. It is indexed by slot only, so one flag covers
     * the die at the same index on both sides. It starts true and each spin's end action clears
     * it.
     */
    public final boolean[] slotBusy;
    /**
     * Holds the resource ids of the eight die images, filled in onCreate in the same order as
     * diceImages.
     */
    public final int[][] viewIds;
    public final ImageView[][] diceImages;
    /**
     * Row 0 maps a value to its face drawable: entries 0 to 5 hold faces one to six, and entry 6
     * holds the blank face used for disabled slots.
     */
    public final int[][] faceDrawableIds;
    /**
     * For each die, the earliest System.currentTimeMillis() at which the spin update callback may
     * swap in another random face.
     */
    public final long[][] nextUpdateTimes;
    /**
     * Holds the values drawn once the spins settle. After a roll, the rolled side has 0 to 5 in
     * enabled slots and -1 in disabled ones.
     */
    public final int[][] currentValues;
    /**
     * One spin animator per die, built in onCreate. Its listener repaints that die with random
     * faces while it spins.
     */
    public final ViewSpinAnimator[][] animators;
    // minimum time between face changes while a die spins, in ms
    public long updateIntervalMs;
    /**
     * Sets the order in which a side's slots start spinning. With the identity order, slot 0
     * starts first and each later enabled slot starts 100 ms after the one before it.
     */
    public int[][] rollOrder;
    public ViewGroup toolbarGroup;
    /**
     * Counts spins that have started but not yet finished. It rises once per started spin and
     * falls in that spin's end action.
     */
    public int pendingAnimations;
    public int[][] rollPatterns;
    /**
     * Counts rolls and wraps back to 0 on reaching rollPatterns.length, so between rolls it stays
     * within 0 to 4.
     */
    public int rollCount;
    public MenuBuilder.Config menuConfig;

    /**
     * Allocates the per-die arrays; the views and animators are filled in onCreate, not here.
     * slotBusy starts all true, so a spin's update callback can repaint before any end action has
     * run.
     */
    public MainActivity() {
        super(true, 40, false, false, false);
        diceValues = new int[2][4];
        slotBusy = new boolean[] {true,true,true,true,true,true,true,true};
        viewIds = new int[2][4];
        diceImages = new ImageView[2][4];
        faceDrawableIds = new int[1][7];
        nextUpdateTimes = new long[2][4];
        currentValues = new int[2][4];
        animators = new ViewSpinAnimator[2][4];
        updateIntervalMs = 250L;
        rollOrder = new int[][] { {0,1,2,3},{0,1,2,3} };
        toolbarGroup = null;
        new ViewSpinAnimator(this, 0, null, null, null, null, null, null);
        pendingAnimations = 0;
        rollPatterns = new int[][] { {3,3,3,0},{3,4,5,0},{1,2,0,0},{1,2,4,0},{4,2,4,0} };
        rollCount = 0;
        menuConfig = new MenuBuilder.Config();
    }

    @Override
    public J42Data_Activity createActivityData() {
        return new ActivityData();
    }

    @Override
    public String getAppTag() {
        return getString(R.string.app_name_launcher).replace(" ", "");
    }

    /**
     * Hides the second left and right image rows; onCreate calls it before the first roll.
     */
    public final void hideSecondaryImages() {
        this.viewHolder.imageLeft2.setVisibility(View.GONE);
        this.viewHolder.imageRight2.setVisibility(View.GONE);
    }

    public void showInterstitialAd(boolean unused, final Runnable unused2) {
        if (!unused) {
            InterstitialAds.show(this, 0L, 1000L, toolbarGroup, null);
        }
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        // Inflated without a parent. The root is later cast to ConstraintLayout and becomes the
        // content view through ThemedActivity.installContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_main_dice_land, null, false);
        // the first view that cannot be found is reported by its resource name
        int missingId = R.id.appImageFlag;
        ActivityMainDiceLandBinding binding = null;
        // Each lookup runs in turn, and a null result leaves the labelled block at once. That
        // leaves binding null while missingId still holds the id that failed.
        bind:
        {
            ImageView appImageFlag = view.findViewById(R.id.appImageFlag);
            if (appImageFlag == null) break bind;
            missingId = R.id.appIncludeAdContainer320x50;
            View adContainer = view.findViewById(R.id.appIncludeAdContainer320x50);
            if (adContainer == null) break bind;
            missingId = R.id.app_language;
            TextView appLanguage = view.findViewById(R.id.app_language);
            if (appLanguage == null) break bind;
            missingId = R.id.app_version;
            TextView appVersion = view.findViewById(R.id.app_version);
            if (appVersion == null) break bind;
            // The cast applies to the inflated root itself, so a root that is not a
            // ConstraintLayout fails with ClassCastException instead of the missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = R.id.game_surface;
            LinearLayout gameSurface = view.findViewById(R.id.game_surface);
            if (gameSurface == null) break bind;
            missingId = R.id.imageView_POS_0;
            ImageView imagePos0 = view.findViewById(R.id.imageView_POS_0);
            if (imagePos0 == null) break bind;
            missingId = R.id.imageView_POS_1;
            ImageView imagePos1 = view.findViewById(R.id.imageView_POS_1);
            if (imagePos1 == null) break bind;
            missingId = R.id.imageView_POS_2;
            ImageView imagePos2 = view.findViewById(R.id.imageView_POS_2);
            if (imagePos2 == null) break bind;
            missingId = R.id.imageView_POS_3;
            ImageView imagePos3 = view.findViewById(R.id.imageView_POS_3);
            if (imagePos3 == null) break bind;
            missingId = R.id.imageView_POS_4;
            ImageView imagePos4 = view.findViewById(R.id.imageView_POS_4);
            if (imagePos4 == null) break bind;
            missingId = R.id.imageView_POS_5;
            ImageView imagePos5 = view.findViewById(R.id.imageView_POS_5);
            if (imagePos5 == null) break bind;
            missingId = R.id.imageView_POS_6;
            ImageView imagePos6 = view.findViewById(R.id.imageView_POS_6);
            if (imagePos6 == null) break bind;
            missingId = R.id.imageView_POS_7;
            ImageView imagePos7 = view.findViewById(R.id.imageView_POS_7);
            if (imagePos7 == null) break bind;
            missingId = R.id.infoCenter;
            TextView infoCenter = view.findViewById(R.id.infoCenter);
            if (infoCenter == null) break bind;
            missingId = R.id.infoLeft;
            TextView infoLeft = view.findViewById(R.id.infoLeft);
            if (infoLeft == null) break bind;
            missingId = R.id.infoRight;
            TextView infoRight = view.findViewById(R.id.infoRight);
            if (infoRight == null) break bind;
            missingId = R.id.insert_01_left;
            View insertLeftView = view.findViewById(R.id.insert_01_left);
            if (insertLeftView == null) break bind;
            // The included panels are wrapped in InsertPanelBinding. Their inner status views are
            // looked up by id later, when a roll is scored.
            InsertPanelBinding insertLeft = InsertPanelBinding.bind(insertLeftView);
            missingId = R.id.insert_01_right;
            View insertRightView = view.findViewById(R.id.insert_01_right);
            if (insertRightView == null) break bind;
            InsertPanelBinding insertRight = InsertPanelBinding.bind(insertRightView);
            missingId = R.id.j42Button_GenerateRandom;
            Button generateRandom = view.findViewById(R.id.j42Button_GenerateRandom);
            if (generateRandom == null) break bind;
            missingId = R.id.j42Button_GenerateRandomLeft;
            Button generateRandomLeft = view.findViewById(R.id.j42Button_GenerateRandomLeft);
            if (generateRandomLeft == null) break bind;
            missingId = R.id.j42Button_ShakeProgress;
            ProgressBar shakeProgress = view.findViewById(R.id.j42Button_ShakeProgress);
            if (shakeProgress == null) break bind;
            missingId = R.id.j42ceelo_image_left;
            LinearLayout imageLeft = view.findViewById(R.id.j42ceelo_image_left);
            if (imageLeft == null) break bind;
            missingId = R.id.j42ceelo_image_left_2;
            LinearLayout imageLeft2 = view.findViewById(R.id.j42ceelo_image_left_2);
            if (imageLeft2 == null) break bind;
            missingId = R.id.j42ceelo_image_right;
            LinearLayout imageRight = view.findViewById(R.id.j42ceelo_image_right);
            if (imageRight == null) break bind;
            missingId = R.id.j42ceelo_image_right_2;
            LinearLayout imageRight2 = view.findViewById(R.id.j42ceelo_image_right_2);
            if (imageRight2 == null) break bind;
            missingId = R.id.linearLayout2;
            LinearLayout linearLayout2 = view.findViewById(R.id.linearLayout2);
            if (linearLayout2 == null) break bind;
            missingId = R.id.linearLayout3;
            LinearLayout linearLayout3 = view.findViewById(R.id.linearLayout3);
            if (linearLayout3 == null) break bind;
            missingId = R.id.my_toolbar;
            Toolbar toolbar = view.findViewById(R.id.my_toolbar);
            if (toolbar == null) break bind;
            // rootLayout appears twice in the argument list, once as the binding root and once in
            // its own position among the views.
            binding = new ActivityMainDiceLandBinding(rootLayout, appImageFlag,
                    adContainer, appLanguage, appVersion, rootLayout, gameSurface,
                    imagePos0, imagePos1, imagePos2, imagePos3, imagePos4,
                    imagePos5, imagePos6, imagePos7, infoCenter, infoLeft,
                    infoRight, insertLeft, insertRight, generateRandom, generateRandomLeft, shakeProgress,
                    imageLeft, imageLeft2, imageRight, imageRight2,
                    linearLayout2, linearLayout3, toolbar);
        }
        // getResourceName turns the remembered id into its name for the message. For example, a
        // layout without infoLeft throws a message naming R.id.infoLeft.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.viewHolder = binding;

        MenuActivity.MenuSupport support = menuSupport;
        // PROTECT_BOTH is stored as the protection object and then has all three of its flags
        // cleared, so no orientation guard is active for this screen. Any pending guard request is
        // dropped as well.
        OrientationGuard.Protection protection = OrientationGuard.Protection.PROTECT_BOTH;
        support.orientationProtection = protection;
        protection.active = false;
        protection.portrait = false;
        protection.landscape = false;
        OrientationGuard.pending = null;
        // Application-wide data, used again by the menu builder, the consent dialog and the
        // remote-config defaults.
        appData = (ApplicationMain_DATA) AppDataLocator.get(getApplication());
        int orientation = getResources().getConfiguration().orientation;

        ThemedActivity.ActivityHelper themeHelper = activityHelper;
        ConstraintLayout rootView = this.viewHolder.rootView;
        ThemedActivity themedActivity = themeHelper.activity;
        // Both flags are set before the content view is installed, and the install happens even
        // when no app data is found. Only the colour step needs the data.
        themedActivity.themeInitialized = true;
        themedActivity.colorsInitialized = true;
        if (rootView != null) {
            try {
                ThemedActivity.installContentView(themedActivity, rootView);
                J42ApplicationMain_DATA data = themeHelper.appData;
                if (data != null) {
                    int colorIndex = data.getColorIndex(themeHelper.activity);
                    // The shared colour state is reset first and then given this app's colour
                    // index and dark-gradient setting, so apply works from those values.
                    ThemeColors.reset();
                    int previousColorIndex = ThemeColors.colorIndex;
                    ThemeColors.colorIndex = colorIndex;
                    ThemeColors.darkGradient = themeHelper.appData.getColorIsDarkGradient(themeHelper.activity);
                    // Applying colours touches views, so it runs only on the main looper. On any
                    // other thread the problem is reported and the views keep the colours they
                    // have.
                    if (HandlerUtil.isMainLooper()) {
                        ThemeColors.apply(themeHelper.activity, rootView, true, true);
                    } else {
                        AppLog.report(new AppException("J4AM21438E: Not Main Looper"));
                    }
                }
            } catch (Exception e) {
                // A theming failure is reported and onCreate continues without rethrowing.
                AppLog.report(e);
            }
        }

        ThemedActivity.ActivityHelper toolbarHelper = activityHelper;
        // The toolbar is looked up on the activity, which now has the themed content view. A null
        // or non-Toolbar result skips the whole block.
        ViewGroup group = toolbarHelper.activity.findViewById(R.id.my_toolbar);
        if (group != null && group instanceof Toolbar) {
            Toolbar appToolbar = (Toolbar) group;
            // Only the first bind makes this Toolbar the activity's toolbar and hands it to the
            // host. Later binds only add MATCH_PARENT by WRAP_CONTENT layout params when none
            // exist, and the count rises on every bind.
            if (toolbarHelper.toolbarBindCount == 0) {
                ThemedActivity owner = toolbarHelper.activity;
                owner.toolbar = appToolbar;
                owner.getToolbarHost().setToolbar(appToolbar);
                if (group.getLayoutParams() == null) {
                    group.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            } else if (group.getLayoutParams() == null) {
                group.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            toolbarHelper.toolbarBindCount++;
        }
        // Stored even when it is null; showInterstitialAd passes it to InterstitialAds.show.
        toolbarGroup = group;

        ActivityMainDiceLandBinding holder = this.viewHolder;
        // Row 0 gets image positions 0 to 3 and row 1 gets positions 4 to 7, matching the
        // [side][slot] indexing used by every array here.
        diceImages[0][0] = holder.imageViewPos0;
        diceImages[0][1] = holder.imageViewPos1;
        diceImages[0][2] = holder.imageViewPos2;
        diceImages[0][3] = holder.imageViewPos3;
        diceImages[1][0] = holder.imageViewPos4;
        diceImages[1][1] = holder.imageViewPos5;
        diceImages[1][2] = holder.imageViewPos6;
        diceImages[1][3] = holder.imageViewPos7;
        viewIds[0][0] = holder.imageViewPos0.getId();
        viewIds[0][1] = this.viewHolder.imageViewPos1.getId();
        viewIds[0][2] = this.viewHolder.imageViewPos2.getId();
        viewIds[0][3] = this.viewHolder.imageViewPos3.getId();
        viewIds[1][0] = this.viewHolder.imageViewPos4.getId();
        viewIds[1][1] = this.viewHolder.imageViewPos5.getId();
        viewIds[1][2] = this.viewHolder.imageViewPos6.getId();
        viewIds[1][3] = this.viewHolder.imageViewPos7.getId();
        // A value v is drawn as faceDrawableIds[0][v], so value 0 shows the one face and value 5
        // the six face; entry 6 is the blank face.
        faceDrawableIds[0][0] = R.drawable.dice_01_128x126;
        faceDrawableIds[0][1] = R.drawable.dice_02_128x126;
        faceDrawableIds[0][2] = R.drawable.dice_03_128x126;
        faceDrawableIds[0][3] = R.drawable.dice_04_128x126;
        faceDrawableIds[0][4] = R.drawable.dice_05_128x126;
        faceDrawableIds[0][5] = R.drawable.dice_06_128x126;
        faceDrawableIds[0][6] = R.drawable.dice_00_128x126;

        // show the last rolled faces once the layout is up
        HandlerUtil.postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                // Copies each slot's stored value into currentValues so it matches the faces drawn
                // here. On a fresh start diceValues is all zero, so every enabled die shows face
                // one.
                for (int idx = 0; idx != 4; idx++) {
                    currentValues[0][idx] = diceValues[0][idx];
                    currentValues[1][idx] = diceValues[1][idx];
                    for (int side = 0; side != 2; side++) {
                        Drawable face;
                        int value;
                        // A disabled slot gets the blank face and value -1, so its description
                        // reports a face of 0.
                        if (slotEnabled[side][idx]) {
                            value = diceValues[side][idx];
                            face = getResources().getDrawable(faceDrawableIds[0][value]);
                        } else {
                            face = getResources().getDrawable(faceDrawableIds[0][6]);
                            value = -1;
                        }
                        // Each drawable is tinted by multiplying it with the theme's tint colour
                        // before it is shown.
                        face.setColorFilter(new PorterDuffColorFilter(ThemeColors.getTintColor(MainActivity.this),
                                PorterDuff.Mode.MULTIPLY));
                        // The loop variables are copied into finals for the inner Runnable. The
                        // drawable is prepared here, and only the view updates go through
                        // runOnUiThread.
                        final int sideFinal = side;
                        final int idxFinal = idx;
                        final Drawable faceFinal = face;
                        final int valueFinal = value;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                diceImages[sideFinal][idxFinal].setImageDrawable(faceFinal);
                                String prepend = getString(R.string.app_text_left);
                                if (sideFinal == 1) {
                                    prepend = getString(R.string.app_text_right);
                                }
                                // Numbers the dice from one within their side. Side 1 skips its
                                // disabled slot 2, so its slot 3 is numbered 3 instead of 4, and
                                // slots 0, 1 and 3 read as dice 1, 2 and 3.
                                int lrAdjust=1; if (sideFinal == 1 && idxFinal == 3) {lrAdjust=0;}
                                // The description joins the side text, the die number and the
                                // face. For example, side 1, slot 3, value 4 gives the right-side
                                // text, die 3 and face 5.
                                String msg = getString(R.string.app_text_cube_value, prepend, idxFinal+lrAdjust, valueFinal + 1);
                                diceImages[sideFinal][idxFinal].setContentDescription(msg);
                            }
                        });
                    }
                }
            }
        });
        // Two separate generators are used. Faces drawn during spins come from animRandom, so they
        // never advance rollRandom, which picks the scored values.
        animRandom = new Random();
        rollRandom = new Random();
        hideSecondaryImages();
        for (int idx = 0; idx != 4; idx++) {
            for (int side = 0; side != 2; side++) {
                final int sideFinal = side;
                final int idxFinal = idx;
                // Each animator gets its own listener that captures its side and slot. Only the
                // update callback does any work; the start and end callbacks are empty.
                animators[side][idx] = new ViewSpinAnimator(activity, 0, 0.05F, 0.8F, 0.8F, null, null,
                        new ViewSpinAnimator.SpinListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // while spinning, show a random face at most once per update interval
                        if (slotEnabled[sideFinal][idxFinal] && slotBusy[idxFinal]
                                && System.currentTimeMillis() > nextUpdateTimes[sideFinal][idxFinal]) {
                            // nextInt(6) returns 0 to 5, the same range as real values, so any of
                            // the six faces can flash while the die spins.
                            int nextInt = animRandom.nextInt(6);
                            Drawable face = getResources().getDrawable(faceDrawableIds[0][nextInt]);
                            face.setColorFilter(new PorterDuffColorFilter(ThemeColors.getTintColor(MainActivity.this),
                                    PorterDuff.Mode.MULTIPLY));
                            diceImages[sideFinal][idxFinal].setImageDrawable(face);
                            // While the die spins, the description leaves the side text empty and
                            // numbers the die idx+1, without the side-1 adjustment used elsewhere.
                            String msg = getString(R.string.app_text_cube_value, "", idxFinal + 1, nextInt + 1);
                            diceImages[sideFinal][idxFinal].setContentDescription(msg);
                            // Pushes the next allowed swap 250 ms ahead. However often the
                            // animator calls back, this die changes face at most once in each such
                            // window.
                            nextUpdateTimes[sideFinal][idxFinal] = System.currentTimeMillis() + updateIntervalMs;
                        }
                    }

                    @Override
                    public void onSpinStart(ViewSpinAnimator spinAnimator, int id, Animator animator) {}

                    @Override
                    public void onSpinEnd(ViewSpinAnimator spinAnimator, int id, Animator animator) {}
                });
            }
        }
        // Only the left-named button starts enabled, so the first roll throws side 0.
        this.viewHolder.generateRandomLeftButton.setEnabled(true);
        this.viewHolder.generateRandomButton.setEnabled(false);
        // Landscape is requested last, after the views and animators exist.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Handles both roll buttons. It plays the shake sound, throws the three enabled dice of one
     * side, scores them, posts the result display and starts the staggered spins. Both buttons are
     * disabled first and are then passed to ResultUiRunnable as inProgressButton and otherButton.
     */
    public void onReflectiveClick_ROLL(View view) {
        ThemedActivity.ActivityHelper appHelper = activityHelper;
        appHelper.activity.clickTracker.logClick(activity, appHelper.appData, "CLK_ROLL");
        SoundPlayer.Listener callback = new SoundPlayer.Listener() {
        };
        // The sound entry is cached in SoundPlayer.sounds under ROLL_SOUND and created on first
        // use. Its context, resource, completion action and listener are set again on every roll
        // before it plays.
        SoundPlayer.Sound item = SoundPlayer.sounds.get("ROLL_SOUND");
        if (item == null) {item = new SoundPlayer.Sound(); SoundPlayer.sounds.put("ROLL_SOUND", item);}
        item.context = this;
        item.resourceId = R.raw.dice_shake_throw_03;
        item.completionAction = null;
        item.listener = callback;
        item.play(0L, 100, 0);
        int slotIndex = 0;
        // Maps the button to a side. The left-named button gives slotIndex 1 and so rolls side 0;
        // the other button gives slotIndex 0 and rolls side 1.
        if (view.getId() == R.id.j42Button_GenerateRandomLeft) { slotIndex = 1; }
        int slotIndexOpposite = (slotIndex == 0? 1 : 0);
        this.viewHolder.generateRandomLeftButton.setEnabled(false);
        this.viewHolder.generateRandomButton.setEnabled(false);
        final Button inProgressButton;
        final Button otherButton;
        // Pressing the left-named button takes the else branch. That makes generateRandomButton
        // inProgressButton and the pressed button itself otherButton.
        if (slotIndex == 0) {
            inProgressButton = this.viewHolder.generateRandomLeftButton;
            otherButton = this.viewHolder.generateRandomButton;
        }
        else {
            inProgressButton = this.viewHolder.generateRandomButton;
            otherButton = this.viewHolder.generateRandomLeftButton;
        }

        this.viewHolder.generateRandomButton.setEnabled(false);

        rollCount++;
        // cur refers to the rolled side's row of currentValues, so the writes below change what
        // the end-of-spin code draws.
        int[] cur = currentValues[slotIndexOpposite];
        int slot=0; for (; slot != 4; slot++) {
            // Every slot gets a value from 0 to 5, and diceValues keeps it. A disabled slot is
            // then set to -1 in currentValues only, and the scoring below skips it.
            cur[slot] = rollRandom.nextInt(6);
            diceValues[slotIndexOpposite][slot] = cur[slot];
            if (slotEnabled[slotIndexOpposite][slot] == false) {
                cur[slot] = -1;
            }
        }
        // rollPatterns has five rows, so after the fifth roll the counter is back at 0.
        if (rollCount == rollPatterns.length) {
            rollCount=0;
        }

        // score the three enabled dice: triple, 1-2-3, 4-5-6, or a pair whose odd die is the point
        int setRank;
        boolean hasPair;
        boolean isSmall;
        boolean isBig;
        boolean isTrip;
        {
            // rolled collects the enabled values in slot order. Each side must have exactly three
            // enabled slots: a fourth would overflow rolled, and fewer would leave zeros that score
            // as ones.
            int[] rolled = new int[3];
            int idx=0;
            // Collects the enabled values. For side 1 with cur = {2, 5, -1, 2}, this gives rolled
            // = {2, 5, 2}.
            for(int i=0; i != 4; i++) {if (cur[i] != -1) {rolled[idx++] = cur[i];}}
            // For a triple such as {3, 3, 3}, setRank comes from cur[0], which is enabled on both
            // sides, so ResultUiRunnable receives 4.
            if (rolled[0]==rolled[1] && rolled[1]==rolled[2] ) {
                setRank = cur[0];
                hasPair = false;
                isSmall = false;
                isBig = false;
                isTrip = true;
            } else {
                // vs marks which values occur, and the checks below test for the runs 0,1,2 and
                // 3,4,5 (faces 1-2-3 and 4-5-6) in any order. For example, {5, 3, 4} sets isBig.
                boolean[] vs = new boolean[6];
                for (int i= 0; i != 3; i++) { vs[rolled[i]] = true; }
                if(vs[0] && vs[1] && vs[2]) {
                    setRank = cur[0];
                    isSmall = true;
                    hasPair = false;
                    isBig = false;
                } else if(vs[3] && vs[4] && vs[5]) {
                    setRank = cur[0];
                    isSmall = false;
                    isBig = true;
                    hasPair = false;
                } else {
                    // When no two dice match, as with {0, 2, 5}, setRank stays 0 and hasPair stays
                    // false, so ResultUiRunnable receives rank 1 with no pair.
                    setRank = 0;
                    hasPair = false;
                    // Checks the pairs (0,1), (0,2) and (1,2) and stops at the first match.
                    for (int i = 0; i != 2; i++) {
                        int j=i+1;
                        for (; j != 3; j++) {
                            if (rolled[i] == rolled[j]) {
                                setRank = rolled[i];
                                hasPair = true;
                                break;
                            }
                        }
                        if (hasPair) {break;}
                    }
                    // The point is the die that differs from the pair. Example: rolled = {4, 1, 4}
                    // gives a pair of 4 and setRank 1, which is passed on as point 2.
                    if (hasPair) {
                        for(int i=0; i != 3; i++) {
                            if (setRank != rolled[i]) {
                                setRank = rolled[i];
                                break;
                            }
                        }
                    }
                    isSmall = false;
                    isBig = false;
                }
                // Set once here for all three branches that are not a triple.
                isTrip = false;
            }
        }

        {
            // Side 0 reports in the left panel and infoLeft, and side 1 in the right panel and
            // infoRight. Both panels' status views share the id R.id.status, so each is found
            // through its own panel root.
            View leftPanel = this.viewHolder.insert01Left.rootView;
            View rightPanel = this.viewHolder.insert01Right.rootView;
            TextView status = leftPanel.findViewById(R.id.status);
            TextView status2 = rightPanel.findViewById(R.id.status);
            TextView info = this.viewHolder.infoLeft, info2 = this.viewHolder.infoRight;
            if (slotIndexOpposite != 0) {
                status = status2;
                info = info2;
            }
            // The status text changes at once. The scored result goes to ResultUiRunnable, which
            // is posted 1500 ms later and gets the rank as 1+setRank, counting faces from one.
            status.setText("\nNice Roll\n\n");

            Runnable withDelay= new ResultUiRunnable(this, info, hasPair, 1+setRank, status, otherButton, inProgressButton, isSmall, isBig, isTrip);

            HandlerUtil.postDelayed(1500L,withDelay);
        }

        // Base start delay for the spins. Each enabled die adds 100 ms before it starts, so side
        // 0's slots 0, 1 and 2 start at 1100, 1200 and 1300 ms.
        int duration = 1000;
        {int idx=0; for (; idx != 4; idx++) {
            // All eight die images are disabled during the roll, not just those of the rolled
            // side.
            this.diceImages[0][idx].setEnabled(false);
            this.diceImages[1][idx].setEnabled(false);
        }
        }

        {int runIndex=0; for(; runIndex != 4; runIndex++)  {
            // rollOrder maps the run index to a slot. A disabled slot is skipped without adding
            // delay or a pending count.
            final int idxfinal = rollOrder[slotIndexOpposite][runIndex];

            if (!slotEnabled[slotIndexOpposite][idxfinal]) {continue;}
            pendingAnimations++;
            duration+=100;
            // Marking the die busy lets its update callback draw random faces. The rotation reset
            // makes each spin start from 0 degrees.
            slotBusy[idxfinal]=true;
            diceImages[slotIndexOpposite][idxfinal].setRotation(0.0f);
            // Spins the die clockwise for 1800 ms after the computed delay. The first animator in
            // the returned array carries the end action.
            ViewPropertyAnimator[] spins = animators[slotIndexOpposite][idxfinal].spin(
                1800, // duration
                ViewSpinAnimator.SpinDirection.CW, // spinDirection
                duration, // delay
                diceImages[slotIndexOpposite][idxfinal]  // view
            );

            spins[0].withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Clearing slotBusy first means any later update callback leaves the final
                    // face in place.
                    slotBusy[idxfinal]=false;
                     if (slotEnabled[slotIndexOpposite][idxfinal]) {
                        Resources resources = getResources();
                        // The final face comes from currentValues, which was written before the
                        // spin began, so it matches the value that was scored.
                        Drawable face = resources.getDrawable(faceDrawableIds[0][currentValues[slotIndexOpposite][idxfinal]]);
                        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ThemeColors.getTintColor(MainActivity.this), PorterDuff.Mode.MULTIPLY);
                        face.setColorFilter(colorFilter);
                        diceImages[slotIndexOpposite][idxfinal].setImageDrawable(face);

                        String prepend = getString(R.string.app_text_left);

                        if (slotIndexOpposite == 1) {
                            prepend = getString(R.string.app_text_right);
                        }
                        // Uses the same per-side numbering as the restore step in onCreate.
                        int lrAdjust=1; if (slotIndexOpposite == 1 && idxfinal == 3) {lrAdjust=0;}

                        String msg = getString(R.string.app_text_cube_value, prepend, idxfinal+lrAdjust, currentValues[slotIndexOpposite][idxfinal]+1);
                        diceImages[slotIndexOpposite][idxfinal].setContentDescription(msg);
                    }
                    // Runs whether or not the slot is enabled, balancing the increment made when
                    // this spin started.
                    pendingAnimations--;
                }
              });
        }}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the options menu. It sets the feature flags in menuConfig, installs the privacy
        // and init callbacks, then adds the entries through a second MenuBuilder on the same menu.
        // The superclass result is returned even when adding entries fails.
        boolean retValue = super.onCreateOptionsMenu(menu);
        // menuHelper wraps the same menu. The init callback below adds the sound entries through
        // menuHelper, not through the builder it is given.
        menuHelper = new MenuBuilder(this, this.appData, menu);
        menuConfig.showDebugMenu=true;
        menuConfig.showCrashNonFatal=true;
        menuConfig.showCrashFatal=true;
        menuConfig.showColor=true;
        menuConfig.showFullScreen=true;
        menuConfig.showHelp=true;
        menuConfig.showDeveloperMessages=false;
        menuConfig.showFeedback=true;
        menuConfig.showResetHints=true;
        menuConfig.showAppSettings=true;
        menuConfig.showRating=true;
        menuConfig.showDeveloperPage=true;
        // The privacy menu entry calls this with TRUE. It reopens the consent dialog only after
        // onPostCreate has created dialogHelper, and it returns null in every case.
        menuConfig.privacyCallback= new ResultCallback() {
            @Override
            public Object apply(Object requested) {
                if ((Boolean) requested) {
                    MainActivity mainActivity = MainActivity.this;
                    ConsentHelper helper = mainActivity.dialogHelper;
                    if (helper != null) {
                        helper.show(
                                mainActivity,
                                mainActivity.activityHelper.appData,
                                true,
                                false,
                                null
                        );
                    }
                }
                return null;
            }
        };
        menuConfig.showPrivacyPolicy=true;
        menuConfig.initCallback = new MenuBuilder.InitCallback() {
            @Override
            public void onInit(MenuBuilder helper) {
                // All three sound entries are created, but only Sound All stays visible. The
                // selection handler then shows one entry at a time as the cycle moves on.
                soundOffItem = menuHelper.addItem("Sound Off",R.drawable.volume_off_36x36, 0);
                soundAllItem = menuHelper.addItem("Sound All", R.drawable.volume_on_36x36, 0);
                soundMidItem = menuHelper.addItem("Sound Mid", R.drawable.volume_mid_36x36, 0);
                soundMidItem.menuItem.setVisible(false);
                soundOffItem.menuItem.setVisible(false);

                soundOffItem.setHint(793, R.string.app_hint_sound_off_title, R.string.app_hint_sound_off_text);
                soundMidItem.setHint(794, R.string.app_hint_sound_mid_title, R.string.app_hint_sound_mid_text);
                soundAllItem.setHint(795, R.string.app_hint_sound_all_title, R.string.app_hint_sound_all_text);
            }
        };
        MenuActivity.MenuSupport appMenuHelper = menuSupport;
        // requireNonNull sits outside the try, so a missing menu support throws out of this method
        // instead of being logged below.
        Objects.requireNonNull(appMenuHelper);
        try {
            J42ApplicationMain_DATA data = AppDataLocator.get(appMenuHelper.activity.getApplication());
            MenuBuilder builder = new MenuBuilder(appMenuHelper.activity, data, menu);
            MenuBuilder.InitCallback init = menuConfig.initCallback;
            if (init != null) {
                // The init callback runs before the other entries are added, so the sound entries
                // are added to the menu first.
                init.onInit(builder);
            }
            // the debug menu and the crash entries are only offered until fixed points in time
            boolean debugMenuActive = System.currentTimeMillis() < 1619493297454L;
            boolean crashMenuActive = System.currentTimeMillis() < 1619406957454L;
            // The Debug submenu needs both the time check and showDebugMenu. Device Info also
            // depends on showDeviceInfo, which this method leaves at its default.
            if (debugMenuActive && menuConfig.showDebugMenu) {
                if (crashMenuActive) {
                    AppLog.info("*****************************************");
                    AppLog.info("** DEV INFO menu active for 24 hours   **");
                    AppLog.info("*****************************************");
                }
                menuConfig.debugItem = builder.addIconItem("Debug",
                        ThemeResources.getInstance().loadDrawable(R.drawable.ic_bug_report_black_24dp), 0);
                SubMenuEntry debugMenu = builder.addSubMenu(menuConfig.debugItem.menuItem, false);
                if (menuConfig.showDeviceInfo) {
                    menuConfig.deviceInfoItem = builder.addTextSubItem(debugMenu, "Device Info");
                }
                // The crash entries need the earlier of the two cut-offs as well as their own
                // flags, so they can drop out while Debug stays.
                if (crashMenuActive) {
                    AppLog.info("*****************************************");
                    AppLog.info("** CRASH menu active for 2 minutes     **");
                    AppLog.info("*****************************************");
                    if (menuConfig.showCrashNonFatal) {
                        menuConfig.crashNonFatalItem = builder.addTextSubItem(debugMenu, "Crash Non-Fatal");
                    }
                    if (menuConfig.showCrashFatal) {
                        menuConfig.crashFatalItem = builder.addTextSubItem(debugMenu, "Crash Fatal");
                    }
                }
            }
            if (menuConfig.showColor) {
                (menuConfig.colorItem = builder.addItem("Color", R.drawable.rgb_color_gun_64x64_a, 5))
                        .setHint(309, R.string.app_hint_color_set_title, R.string.app_hint_color_set_text);
            }
            if (menuConfig.showFullScreen) {
                (menuConfig.fullScreenItem = builder.addItem("FullScreen", R.drawable.ic_launch_black_24dp, 0))
                        .setHint(310, R.string.app_hint_full_screen_title, R.string.app_hint_full_screen_text);
            }
            // Help is a submenu whose children each depend on one flag. showDeveloperMessages is
            // false here, so the developer-messages branch, latch countdown included, does not
            // run.
            if (menuConfig.showHelp) {
                menuConfig.helpItem = builder.addIconItem("Help",
                        ThemeResources.getInstance().loadDrawable(R.drawable.ic_help_outline_black_24dp), 0);
                SubMenuEntry helpMenu = builder.addSubMenu(menuConfig.helpItem.menuItem, false);
                if (menuConfig.showDeveloperMessages) {
                    (menuConfig.developerMessagesItem = builder.addSubItem(helpMenu, R.string.app_text_developer_messages))
                            .menuItem.setVisible(false);
                    menuConfig.developerMessagesItem.setIcon(appMenuHelper.activity, R.drawable.ic_message_black_24dp);
                    // Counting down the latch releases anything waiting on
                    // developerMessagesThreadGate once the entry exists.
                    appMenuHelper.activity.activityHelper.appData.developerMessagesThreadGate.latch.countDown();
                }
                if (menuConfig.showFeedback) {
                    (menuConfig.feedbackItem = builder.addSubItem(helpMenu, R.string.app_text_feedback))
                            .setIcon(appMenuHelper.activity, R.drawable.ic_email_black_24dp);
                }
                if (menuConfig.showResetHints) {
                    (menuConfig.resetHintsItem = builder.addSubItem(helpMenu, R.string.app_text_reset_hints))
                            .setIcon(appMenuHelper.activity, R.drawable.ic_extension_black_24dp);
                }
                if (menuConfig.showAppSettings) {
                    (menuConfig.appSettingsItem = builder.addSubItem(helpMenu, R.string.app_text_device_app_settings))
                            .setIcon(appMenuHelper.activity, R.drawable.ic_settings_black_24dp);
                }
                if (menuConfig.showRating) {
                    (menuConfig.ratingItem = builder.addSubItem(helpMenu, R.string.app_text_your_rating))
                            .setIcon(appMenuHelper.activity, R.drawable.ic_rate_review_black_24dp);
                }
                if (menuConfig.showDeveloperPage) {
                    (menuConfig.developerPageItem = builder.addSubItem(helpMenu, R.string.app_text_java42_mobile))
                            .setIcon(appMenuHelper.activity, R.drawable.logo_java42_bw_034x034_01);
                }
                // The privacy entry is always added when its flag is set. onPrepareOptionsMenu
                // then removes or disables it according to the consent state.
                if (menuConfig.showPrivacyPolicy) {
                    (menuConfig.privacyPolicyItem = builder.addSubItem(helpMenu, R.string.app_text_eea_uk_gdpr_policy))
                            .setIcon(appMenuHelper.activity, R.drawable.logo_java42_bw_034x034_01);
                }
            }
        } catch (Exception e) {
            // A failure while adding entries is logged, and the menu keeps whatever entries were
            // added before it.
            AppLog.error("J42MO0562E:", e);
        }
        return retValue;
    }

    @Override
    public void onDestroy() {
        // Reports missing app data as a non-fatal error, but always goes on to super.onDestroy.
        ThemedActivity.ActivityHelper appHelper = activityHelper;
        if (appHelper == null || appHelper.appData == null) {
            AppLog.report(new AppException("J42MA0225E: Application data is null."));
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dispatches the item by comparing it with each stored MenuEntry's menuItem; the else-if
        // chain runs at most one action. The sound entries are checked separately afterwards, and
        // the method always returns false after the superclass has seen the item.
        super.onOptionsItemSelected(item);
        MenuActivity.MenuSupport appMenuHelper = menuSupport;
        MenuBuilder.Config returnConfig = this.menuConfig;
        // Read once here for use by the feedback action.
        String appName = strings.get(R.string.app_name);
        PermissionDialog.Style.Buttons buttons = PermissionDialog.Style.Buttons.ENABLE_NOW_LATER;
        // Falls back to the support's config when this activity has none, then stores the chosen
        // one back, so the later branches read the same object.
        if (returnConfig == null) {returnConfig = appMenuHelper.config;}
        appMenuHelper.config = returnConfig;
        MenuEntry caller;
        // The crash and device-info entries are checked first. They stay null unless the Debug
        // submenu was built.
        if ((caller = returnConfig.crashNonFatalItem) != null && item == caller.menuItem) {
            caller.perform(new CrashNonFatalAction(appMenuHelper));
        } else if ((caller = returnConfig.crashFatalItem) != null && item == caller.menuItem) {
            caller.perform(new CrashFatalAction(appMenuHelper));
        } else if ((caller = returnConfig.deviceInfoItem) != null && item == caller.menuItem) {
            caller.perform(new DeviceInfoAction(appMenuHelper));
        } else {
            returnConfig = appMenuHelper.config;
            if ((caller = returnConfig.colorItem) != null && item == caller.menuItem) {
                caller.perform(new ColorPickerAction(appMenuHelper));
            } else if ((caller = returnConfig.fullScreenItem) != null && item == caller.menuItem) {
                caller.perform(new FullScreenAction(appMenuHelper));
            } else if ((caller = returnConfig.resetHintsItem) != null && item == caller.menuItem) {
                // Reset Hints logs the click and re-enables hints at once, without a confirmation
                // dialog.
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_ENABLE_HINTS");
                appMenuHelper.activity.enableHints();
            }
            else if ((caller = returnConfig.appSettingsItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_APP");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_app_device_application_settings_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_app_device_application_settings_permission);
                    AppSettingsAction action = new AppSettingsAction(activity, caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0565",buttons, title, devMsg, action);
                } catch (Exception e) {
                    AppLog.error("J42MO0532E: AppSettings", e);
                }
            } else if ((caller = returnConfig.googleSettingsItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_GOOGLE");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_app_device_application_settings_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_google_application_settings_body);
                    GoogleSettingsAction action = new GoogleSettingsAction(activity, caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0565",buttons, title, devMsg, action);
                } catch (Exception e) {
                    AppLog.error("J42MO0532E: AppSettings", e);
                }
            } else if ((caller = returnConfig.soundSettingsItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_SOUND");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_app_device_sound_settings_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_app_device_sound_settings_permission);
                    SoundSettingsAction action = new SoundSettingsAction(activity, caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0565",buttons, title, devMsg, action);
                } catch (Exception e) {
                    AppLog.error("J42MO0673E: Sound Settings", e);
                }
            } else if ((caller = returnConfig.ttsSettingsItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_TTS");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_app_device_tts_settings_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_device_tts_settings_permission);
                    TtsSettingsAction action = new TtsSettingsAction(activity, caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0565",buttons, title, devMsg, action);
                } catch (Exception e) {
                    AppLog.error("J42MO0730E: TTS Settings", e);
                }
            } else if ((caller = returnConfig.ratingItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_RATING");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_your_rating_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_your_rating_permission);
                    // The store link is built from the package name.
                    String url = "https://play.google.com/store/apps/details?id=" + "com.symevex.games.j42ceelo01";
                    RatingAction rating = new RatingAction(activity, url, caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0319",buttons, title, devMsg, rating);
                } catch (Exception e) {
                    AppLog.error("J42MO0358E: Your Rating", e);
                }
            } else if ((caller = returnConfig.developerPageItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_J42MOBILE");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_java42_mobile_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_java42_mobile_permission);
                    String url = "https://play.google.com/store/apps/developer?id=Example+Studio";
                    DeveloperPageAction developerPage = new DeveloperPageAction(activity, url, caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0378D",buttons, title, devMsg, developerPage);
                } catch (Exception e) {
                    AppLog.error("J42MO0416E: Java42 Mobile", e);
                }
            } else if ((caller = returnConfig.feedbackItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_FEEDBACK");
                MenuActivity activity = appMenuHelper.activity;
                try {
                    String title = activity.strings.get(R.string.j42_feedback_permission_title);
                    String devMsg = activity.strings.get(R.string.app_text_feedback_permission);
                    // The feedback action carries the app name and a fixed version string.
                    FeedbackAction feedback = new FeedbackAction(activity, appName, "v40.21.04.25", caller);
                    ThemeResources.getInstance().loadDrawable(R.drawable.logo_java42_050x050);
                    activity.permissionDialog.show(activity, "J42MO0498",buttons, title, devMsg, feedback);
                } catch (Exception e) {
                    AppLog.error("J42MO0543E: Feedback", e);
                }
            } else if ((caller = returnConfig.developerMessagesItem) != null && item == caller.menuItem) {
                // The Help entry is passed to showDeveloperMessages along with the click.
                MenuEntry helpEntry = returnConfig.helpItem;
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_HELP_DEV_MESSAGES");
                appMenuHelper.activity.showDeveloperMessages(helpEntry);
            } else if ((caller = returnConfig.privacyPolicyItem) != null && item == caller.menuItem) {
                ThemedActivity.ActivityHelper tracking = appMenuHelper.activity.activityHelper;
                tracking.activity.clickTracker.logClick(tracking.activity, tracking.appData, "CLK_EEA_UK_GDPR");
                ResultCallback privacyCallback;
                // Calls the privacy callback set in onCreateOptionsMenu with TRUE, which opens the
                // consent dialog once dialogHelper exists.
                if ((privacyCallback = appMenuHelper.config.privacyCallback) != null) {
                    privacyCallback.apply(Boolean.TRUE);
                }
            }
        }
        // sound items cycle: all -> mid -> off -> all
        if (this.soundAllItem != null && item == this.soundAllItem.menuItem) {
            // Moving from All to Mid keeps effects on and clears allSoundsOn. That change runs
            // inside the Runnable given to soundMidItem.perform.
            this.soundMidItem.perform(new Runnable() {
                @Override
                public void run() {
                    ClickTracker tracker = ClickTracker.getInstance();
                    tracker.logClick(MainActivity.this.activity, MainActivity.this.activityHelper.appData, "CLK_SOUND");
                    SoundPlayer.allSoundsOn = false;
                    SoundPlayer.effectsOn = true;
                    MainActivity.this.soundAllItem.menuItem.setVisible(false);
                    MainActivity.this.soundOffItem.menuItem.setVisible(false);
                    MainActivity.this.soundMidItem.menuItem.setVisible(true);
                }
            });
        } else if (this.soundMidItem != null && item == this.soundMidItem.menuItem) {
            // Moving from Mid to Off clears both sound flags and leaves only the Off entry
            // visible.
            ThemedActivity.ActivityHelper appHelper = activityHelper;
            appHelper.activity.clickTracker.logClick(this.activity, appHelper.appData, "CLK_SOUND");
            SoundPlayer.allSoundsOn = false;
            SoundPlayer.effectsOn = false;
            this.soundAllItem.menuItem.setVisible(false);
            this.soundOffItem.menuItem.setVisible(true);
            this.soundMidItem.menuItem.setVisible(false);
            this.soundOffItem.perform(null);
        }
        else if (this.soundOffItem != null && item == this.soundOffItem.menuItem) {
            // Moving from Off to All sets both sound flags and leaves only the All entry visible.
            ThemedActivity.ActivityHelper appHelper = activityHelper;
            appHelper.activity.clickTracker.logClick(this.activity, appHelper.appData, "CLK_SOUND");
            SoundPlayer.allSoundsOn = true;
            SoundPlayer.effectsOn = true;
            this.soundAllItem.menuItem.setVisible(true);
            this.soundOffItem.menuItem.setVisible(false);
            this.soundMidItem.menuItem.setVisible(false);
            this.soundAllItem.perform(null);
        }
        return false;

    }

    /** Fills the 320x50 placement with a Google banner, or the house fallback when init or load fails. */
    public void loadBanner() {
        // The placement targets the 320x50 container from the binding and uses a fixed placement
        // name.
        final AdPlacement placement = new AdPlacement((ViewGroup) viewHolder.appIncludeAdContainer320x50, AdSettings.BannerSize.BANNER_320x50, "j42ceelo01-banner-320x50", null);
        final J42Builder_AdGoogle builder = new J42Builder_AdGoogle(this, new AdOwner(), placement);
        final J42Builder_AdCommon.AdEventReporter reporter = new J42Builder_AdCommon.AdEventReporter();
        // initAndLoad gets a callback that requests the ad with the same placement and reporter,
        // so the request follows initialisation.
        builder.initAndLoad(this, placement, reporter, () -> builder.requestAd(this, placement, reporter));
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Starts the remote-config version check when Play Services is present, which leads
        // through state to the consent dialog and the banner. It also fills the locale flag, the
        // language label and the version label.
        super.onPostCreate(savedInstanceState);
        Drawable appIcon = getResources().getDrawable(R.mipmap.ic_launcher_foreground);
        ThemedActivity.ActivityHelper appHelper = activityHelper;
        // state is called with FALSE directly when Play Services is missing; otherwise
        // VersionCheckCallback receives it. Only TRUE schedules GateAwaitRunnable after 1000 ms,
        // while the consent dialog and banner follow in both cases.
        ResultCallback state = new ResultCallback() {
            @Override
            public Object apply(Object ready) {
                if ((Boolean) ready) {
                    HandlerUtil.postDelayedOnUi(MainActivity.this, 1000L, new GateAwaitRunnable(this));
                }
                MainActivity mainActivity = MainActivity.this;
                ApplicationMain_DATA data = MainActivity.this.appData;
                ConsentResultCallback resultCallback = new ConsentResultCallback(this);
                // A new ConsentHelper replaces any earlier one in dialogHelper before it is shown,
                // so the menu's privacy paths use the latest helper.
                ConsentHelper consentHelper = new ConsentHelper();
                mainActivity.dialogHelper = consentHelper;
                consentHelper.show(mainActivity, data, false, false, new ConsentDialogListener(consentHelper, resultCallback));
                // The banner starts loading right after the consent dialog is requested.
                loadBanner();
                return null;
            }
        };
        Objects.requireNonNull(appHelper);
        if (PlayServices.isAvailable(this)) {
            Map<String,Object> mapDefaults = appHelper.appData.getRemoteConfigDefaults();
            if (mapDefaults != null) {
                // The defaults map is changed in place before it goes to RemoteConfigLoader. A
                // null map is passed on unchanged.
                mapDefaults.put(J42ApplicationMain_DATA.RemoteConfigKey.CURRENT_VERSION.name(), (long) 40);
            }
            // Uses the same version number, 40, that was stored as the CURRENT_VERSION default
            // just above.
            VersionCheckCallback fbCallback=new VersionCheckCallback(appHelper, 40, appIcon, this, R.string.app_name_launcher, null, state);
            AppLog.debug("J42RC0058E: FB RemoteConfig init");
            // A failure to start remote config is only logged, and the waiter below is still
            // posted.
            try {
                c.d.d.d_2 firebase = c.d.d.d_2.c();
                firebase.a();
                final String firebaseAppId = firebase.c_4.g;
                RemoteConfigLoader.load(this, mapDefaults, new RemoteConfigListener(
                        firebaseAppId,
                        this
                ));
            } catch (Exception e) {AppLog.error("J42RC0120E: FB RC error.", e);}

            // The waiter first runs after 100 ms and gets a lockout end 10000 ms from now. Started
            // at time t, it receives t+10000.
            final long lockoutIntervalEndTime = System.currentTimeMillis() + 10000L;
            final long delayMillis = 100L;
            HandlerUtil.postDelayed(delayMillis, new RemoteConfigWaiter(lockoutIntervalEndTime, fbCallback));
        } else {
            state.apply(Boolean.FALSE);
        }

        ActivityMainDiceLandBinding binding = this.viewHolder;
        ImageView ivFlag = binding.appImageFlag;
        TextView tvApplanguage = binding.appLanguage;
        TextView tvAppversion = binding.appVersion;
        ThemeResources themeResources = ThemeResources.getInstance();
        Objects.requireNonNull(themeResources);
        // Each label is filled only when its view exists, and LocaleFlagTask sets the flag 100 ms
        // later through FlagImageSetter. A locale error is logged, and any label not reached by
        // then keeps its old content.
        try {
            Locale locale = themeResources.getLocale(this);
            String lang = locale.getDisplayLanguage();
            if (ivFlag != null) {
                final FlagImageSetter flagSetter = new FlagImageSetter(themeResources, ivFlag);
                HandlerUtil.postDelayed(100L, new LocaleFlagTask(locale, this, flagSetter));
            }
            if (tvApplanguage != null) {
                tvApplanguage.setText(lang);
            }
            if (tvAppversion != null) {
                tvAppversion.setText("v40.21.04.25-R");
            }
        } catch (Exception e) {AppLog.error("J42HN0328E: Locale id error.", e);}
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ConsentHelper helper = this.dialogHelper;
        if (helper != null) {
            if (!helper.consentRequired) {
                MenuEntry privacyItem = menuConfig.privacyPolicyItem;
                if (privacyItem != null) {
                    menuConfig.helpItem.menuItem.getSubMenu().removeItem(privacyItem.menuItem.getItemId());
                }
            }
            // menuConfig keeps its reference to the entry's MenuItem even after the item is
            // removed from the submenu.
            MenuEntry privacyItem = menuConfig.privacyPolicyItem;
            if (privacyItem != null) {
                boolean consentRequired = this.dialogHelper.consentRequired;
                privacyItem.menuItem.setEnabled(consentRequired);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Keep
    public static class ActivityData extends J42Data_Activity {
        /**
         * A fixed serialVersionUID lets serialized instances keep matching this class while its
         * fields stay compatible.
         */
        private static final long serialVersionUID = 202004120912L;
        /**
         * Three enabled slots per side, with side 0 using slots 0 to 2 and side 1 using slots 0, 1
         * and 3.
         */
        public boolean[][] _isNixiePositionEnabled = {{true, true, true, false}, {true, true, false, true}};
        public int[][] _lastDisplayedValue;

        public ActivityData() {
            // Starts all zero, which maps to face one for every slot.
            _lastDisplayedValue = new int[2][4];
        }

        @Override
        public void app_readExternal(ObjectInput input) {}

        @Override
        public void app_writeExternal(ObjectOutput output) {}

        @Override
        public int getDebugValue() {
            return 0;
        }

        @Override
        public void setDebugValue(int i) {}
    }
}
