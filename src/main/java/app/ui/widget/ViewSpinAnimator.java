/*
 * Prepares views for a spin and hands each one to a ViewSpinTask on the activity's UI thread.
 * Optional start values for alpha, scale and translation are applied to each non-null view first;
 * a null Float leaves that property as it is. A direction is chosen for each view, and RANDOM
 * draws separately for every view. A SpinListener, when one is given, is bound to this animator
 * and its index so that its callbacks report both.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Random;

/**
 * View slot animator
 */
public class ViewSpinAnimator
{

    public enum SpinDirection {
        CW,
        CCW,
        RANDOM,
        STATIC

    }

    /**
     * Turns animator callbacks into onSpinStart, onSpinEnd and the optional onSpinUpdate, adding
     * the owner and index that the ViewSpinAnimator constructor sets.
     */
    public static abstract class SpinListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener{

        public int index;
        public ViewSpinAnimator owner;

        @Override
        public void onAnimationUpdate(ValueAnimator animation){
            onSpinUpdate(owner, index, animation);
        }

        @Override
        public void onAnimationRepeat(Animator animation){
        }

        @Override
        public void onAnimationStart(Animator animation){
            onSpinStart(owner, index, animation);
        }

        @Override
        public void onAnimationEnd(Animator animation){
            onSpinEnd(owner, index, animation);
        }

        @Override
        public void onAnimationCancel(Animator animation){
        }

        public void onSpinUpdate(ViewSpinAnimator self, int index, Animator animator){}
        public abstract void onSpinStart(ViewSpinAnimator self, int index, Animator animator);
        public abstract void onSpinEnd(ViewSpinAnimator self, int index, Animator animator);

    }

    public Random random = new Random();

    public ViewSpinAnimator(
        Activity activity,
        int index,
        Float alpha,
        Float scaleX,
        Float scaleY,
        Float translationX,
        Float translationY,
        SpinListener listener
    ){
        this.activity = activity;
        this.alpha = alpha;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translationX = translationX;
        this.translationY = translationY;
        this.listener = listener;
        if ( this.listener!=null ) {
            this.listener.owner = this;
            this.listener.index = index;
        }
    }

    /**
     * Spins a single view; the arguments come in a different order from animateViews.
     */
    public ViewPropertyAnimator[] spin( int duration, SpinDirection direction, int delay, View view ){
        return animateViews( delay, direction, duration, view );
    }

    public ViewPropertyAnimator[] animateViews( int baseDelay, SpinDirection direction, long duration, View... views){
        // The result array matches the number of views and is passed to each task together with
        // its index; null views get no task.
        ViewPropertyAnimator[] result = new ViewPropertyAnimator[ views.length ];
        random.nextInt(10);

        for ( int i = 0; i != views.length; ++i ){

            int dir;
            switch (direction){
                case CW:    dir = 1; break;
                case CCW:   dir = -1; break;
                // Draws 0 to 9, so 0 to 4 gives clockwise (1) and 5 to 9 counter-clockwise (-1),
                // with even odds.
                case RANDOM:dir = random.nextInt(10) < 5 ? 1 : -1; break;
                // STATIC falls through to 1, the same as CW.
                default: dir = 1;
            }
            View view = views[i];
            if ( view!=null ) {
                view.clearAnimation();
                if ( alpha!=null ) view.setAlpha( alpha );
                if ( scaleX!=null ) view.setScaleX( scaleX );
                if ( scaleY!=null ) view.setScaleY( scaleY );
                if ( translationX!=null ) view.setTranslationX( translationX );
                if ( translationY!=null )view.setTranslationY( translationY );

                // runOnUiThread runs the task at once when already on the UI thread, and otherwise
                // posts it to that thread.
                activity.runOnUiThread(
                    new ViewSpinTask( this,  view, direction, baseDelay, dir, duration, result, i )
                );
            }
        }
        return result;
    }

    public final Activity activity;
    public final SpinListener listener;
    public final Float alpha;
    public final Float scaleX;
    public final Float scaleY;
    public final Float translationX;
    public final Float translationY;
}
