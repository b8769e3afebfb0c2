/*
 * Holds the views of the landscape dice layout as final fields, all set once through one
 * positional constructor, with no lookups of its own.
 */
package com.appkit.games.dice.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout activity_main_dice_land, bound by the activity.
 */
public class ActivityMainDiceLandBinding {
    /**
     * This is the top ConstraintLayout; constraintLayout below is a separate field of the same
     * type.
     */
    public final ConstraintLayout rootView;
    public final ImageView appImageFlag;
    /**
     * This is held only as View, so code that adds child views to it must cast it to a ViewGroup,
     * as J42Builder_AdCommon needs for its insertion point.
     */
    public final View appIncludeAdContainer320x50;
    public final TextView appLanguage;
    /**
     * This is a TextView, unlike MenuActivity.appVersion, which is an int.
     */
    public final TextView appVersion;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout gameSurface;
    /**
     * The eight slots imageViewPos0 to imageViewPos7 are separate fields, not an array, so code
     * that visits each slot must name all eight.
     */
    public final ImageView imageViewPos0;
    public final ImageView imageViewPos1;
    public final ImageView imageViewPos2;
    public final ImageView imageViewPos3;
    public final ImageView imageViewPos4;
    public final ImageView imageViewPos5;
    public final ImageView imageViewPos6;
    public final ImageView imageViewPos7;
    public final TextView infoCenter;
    public final TextView infoLeft;
    public final TextView infoRight;
    /**
     * Each included panel gets its own InsertPanelBinding, which keeps only the panel's root view,
     * so views inside the panel must be found from that root.
     */
    public final InsertPanelBinding insert01Left;
    public final InsertPanelBinding insert01Right;
    /**
     * The two buttons are separate fields; listeners are not set here, so code outside must attach
     * them.
     */
    public final Button generateRandomButton;
    public final Button generateRandomLeftButton;
    /**
     * The ProgressBar is held as is; its range and progress are set by whoever uses it.
     */
    public final ProgressBar shakeProgress;
    /**
     * Six LinearLayout fields that this class only stores.
     */
    public final LinearLayout imageLeft;
    public final LinearLayout imageLeft2;
    public final LinearLayout imageRight;
    public final LinearLayout imageRight2;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    /**
     * This toolbar can be handed to ThemedActivity.ToolbarHost.setToolbar to become the support
     * action bar.
     */
    public final Toolbar myToolbar;

    /**
     * All 30 parameters are positional and in field order. Swapping two of the same type, such as
     * infoLeft and infoRight or two of the image slots, still compiles but binds the wrong views.
     */
    public ActivityMainDiceLandBinding(ConstraintLayout rootView,
            ImageView appImageFlag,
            View appIncludeAdContainer320x50,
            TextView appLanguage,
            TextView appVersion,
            ConstraintLayout constraintLayout,
            LinearLayout gameSurface,
            ImageView imageViewPos0,
            ImageView imageViewPos1,
            ImageView imageViewPos2,
            ImageView imageViewPos3,
            ImageView imageViewPos4,
            ImageView imageViewPos5,
            ImageView imageViewPos6,
            ImageView imageViewPos7,
            TextView infoCenter,
            TextView infoLeft,
            TextView infoRight,
            InsertPanelBinding insert01Left,
            InsertPanelBinding insert01Right,
            Button generateRandomButton,
            Button generateRandomLeftButton,
            ProgressBar shakeProgress,
            LinearLayout imageLeft,
            LinearLayout imageLeft2,
            LinearLayout imageRight,
            LinearLayout imageRight2,
            LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            Toolbar myToolbar) {
        // Each argument is stored as given, so a null passed in stays null in its field.
        this.rootView = rootView;
        this.appImageFlag = appImageFlag;
        this.appIncludeAdContainer320x50 = appIncludeAdContainer320x50;
        this.appLanguage = appLanguage;
        this.appVersion = appVersion;
        this.constraintLayout = constraintLayout;
        this.gameSurface = gameSurface;
        this.imageViewPos0 = imageViewPos0;
        this.imageViewPos1 = imageViewPos1;
        this.imageViewPos2 = imageViewPos2;
        this.imageViewPos3 = imageViewPos3;
        this.imageViewPos4 = imageViewPos4;
        this.imageViewPos5 = imageViewPos5;
        this.imageViewPos6 = imageViewPos6;
        this.imageViewPos7 = imageViewPos7;
        this.infoCenter = infoCenter;
        this.infoLeft = infoLeft;
        this.infoRight = infoRight;
        this.insert01Left = insert01Left;
        this.insert01Right = insert01Right;
        this.generateRandomButton = generateRandomButton;
        this.generateRandomLeftButton = generateRandomLeftButton;
        this.shakeProgress = shakeProgress;
        this.imageLeft = imageLeft;
        this.imageLeft2 = imageLeft2;
        this.imageRight = imageRight;
        this.imageRight2 = imageRight2;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.myToolbar = myToolbar;
    }
}
