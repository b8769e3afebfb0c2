/*
 * Plays one-shot scale, spin and wiggle effects on a single view and reports when they finish.
 * Scale effects run as a chain of three ScaleAnimations (start to middle, middle to end, end to
 * final), where each stage's listener starts the next under lock and currentAnimation marks the
 * running stage. Spins and wiggles use property animators instead. Every finished effect reaches
 * the shared endListener, which clears currentAnimation and, when a callback was given, decrements
 * pendingCount and calls the callback once the count reaches 0.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays scale and rotation effects on a view.
 */
public class ViewEffectPlayer {

    public ViewEffectPlayer( Context context, View view, EffectCallback callback ) {
        this.context = context;
        this.view = view;
        // The shared end listener is built here so it can reach the constructor's callback, and it
        // passes this player as the target.
        endListener = new EffectEndListener( this ){
            public void onEffectEnd( ViewEffectPlayer target ){
                // Clearing currentAnimation under the lock lets the next startScale begin, because
                // startScale does nothing while a stage is recorded.
                synchronized( lock ) {
                    ViewEffectPlayer.this.currentAnimation = null;
                }
                if ( callback!=null ) {
                    // pendingCount tracks animations still running: each one started adds 1 and
                    // each end takes 1 away. With four wiggle rotations, the callback runs only
                    // after the fourth one ends. With no callback the count is never lowered.
                    if ( --pendingCount == 0 ) {
                        callback.onEffectEnd( target );
                    }
                }
            }
        };
    }

    public enum EffectType {
        SPRING_BOUNCE,
        SPRING_BOUNCE2,
        ZOOM_IN,
        ZOOMIN_LOW,
        ZOOM_OUT,
        ZOOM_INOUT,
        CLIFF_DROP,
        CLIFF_TOSS,
        ROOF_DROP,
        ROOF_TOSS,
        SPIN_RIGHT,
        SPIN_LEFT,
        SPIN_WIGGLE,
    }

    /**
     * Adapter that routes the end of either an Animator or a view Animation to onEffectEnd with
     * the stored target; its other callbacks do nothing. The no-argument constructor leaves target
     * null.
     */
    public static abstract class EffectEndListener implements EffectCallback, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, Animation.AnimationListener {

        public final ViewEffectPlayer target;

        public EffectEndListener(){
            this.target = null;
        }
        public EffectEndListener( ViewEffectPlayer target ){
            this.target = target;
        }
        @Override
        public void onAnimationUpdate(ValueAnimator animation){
        }
        @Override
        public abstract void onEffectEnd( ViewEffectPlayer target );
        @Override
        public void onAnimationStart(Animator animation){

        }

        @Override
        public void onAnimationEnd(Animator animation){
            onEffectEnd(target);
        }

        @Override
        public void onAnimationCancel(Animator animation){

        }

        @Override
        public void onAnimationRepeat(Animator animation){

        }

        @Override
        public void onAnimationStart(Animation animation){

        }

        @Override
        public void onAnimationEnd(Animation animation){
            onEffectEnd(target);
        }

        @Override
        public void onAnimationRepeat(Animation animation){

        }

    }

    /**
     * Runs the second scale stage when the first ends, carrying the scales, durations and
     * interpolators given to startScale. The durations and interpolators arrays are indexed 0 to
     * 2, one entry per stage, so each must hold at least three entries.
     */
    static class ScaleStepListener implements Animation.AnimationListener {

        final ViewEffectPlayer owner;
        final float midScale;
        final float endScale;
        final Interpolator[] interpolators;
        final double[] durations;
        final float finalScale;
        ScaleStepListener(
            ViewEffectPlayer owner,
            float midScale,
            float endScale,
            Interpolator[] interpolators,
            double[] durations,
            float finalScale
        ){
            this.owner = owner;
            this.midScale = midScale;
            this.endScale = endScale;
            this.interpolators = interpolators;
            this.durations = durations;
            this.finalScale = finalScale;
        }
        @Override
        public void onAnimationStart(Animation animation){

        }

        @Override
        public void onAnimationEnd(Animation previous){
            // The chain continues only while currentAnimation is still set; once endListener has
            // cleared it, no further stage starts.
            synchronized( owner.lock ) {
                if (owner.currentAnimation != null) {
                    // Scales from midScale to endScale about the pivot that startScale stored in
                    // location, so all three stages share one centre.
                    Animation animation = new ScaleAnimation(
                        midScale, endScale,
                        midScale, endScale,
                        Animation.ABSOLUTE,
                        owner.location[0],
                        Animation.ABSOLUTE,
                        owner.location[1]
                    );
                    // Fill-after holds the view at endScale between the end of this stage and the
                    // start of the next.
                    animation.setFillAfter(true);
                    if ( interpolators[1]!=null ) animation.setInterpolator(interpolators[1]);
                    animation.setDuration((long) durations[1]);
                    animation.setAnimationListener( new ScaleStepEndListener(this) );
                    owner.currentAnimation = animation;
                    owner.view.startAnimation(animation);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation){

        }

        /**
         * Runs the third and last stage, from endScale to finalScale, and hands its end to the
         * player's endListener.
         */
        static class ScaleStepEndListener implements Animation.AnimationListener {
            final ScaleStepListener outer;
            ScaleStepEndListener(ScaleStepListener outer){
                this.outer = outer;
            }
            @Override
            public void onAnimationStart(Animation animation){

            }

            @Override
            public void onAnimationEnd(Animation previous){
                synchronized( outer.owner.lock ) {
                    if (outer.owner.currentAnimation != null) {
                        Animation animation = new ScaleAnimation(
                            outer.endScale, outer.finalScale,
                            outer.endScale, outer.finalScale,
                            Animation.ABSOLUTE,
                            outer.owner.location[0],
                            Animation.ABSOLUTE,
                            outer.owner.location[1]
                        );
                        // Without fill-after the view returns to its untransformed size when this
                        // stage ends, so finalScale shows only while the stage runs.
                        animation.setFillAfter(false);
                        if ( outer.interpolators[2]!=null ) animation.setInterpolator( outer.interpolators[2] );
                        animation.setDuration((long) outer.durations[2]);
                        animation.setAnimationListener( outer.owner.endListener );
                        outer.owner.currentAnimation = animation;
                        outer.owner.view.startAnimation(animation);
                        // Only this last stage counts toward pendingCount, so a three-stage scale
                        // effect adds 1, and endListener removes it when the stage ends.
                        outer.owner.pendingCount++;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation){

            }

        }
    }

    public interface EffectCallback {

        void onEffectEnd( ViewEffectPlayer target );

    }

    /**
     * Queues a rotation of the view to deg degrees for duration ms, starting from whatever
     * rotation the view has at that moment. The rotation counts as pending and reports to
     * endListener. SPIN_WIGGLE plays the queue.
     */
    public void addRotation( int duration, float deg ){
        ObjectAnimator animator = ObjectAnimator.ofFloat( view, "rotation", deg );
        animator.setDuration( duration );
        animators.add( animator );
        ++pendingCount;
        animator.addListener( endListener );
    }

    /**
     * Starts a three-stage scale effect, or ignores the call if a stage is already recorded in
     * currentAnimation. Durations are in ms and are cast to long, which drops the fraction, and a
     * null interpolator entry keeps the animation's default.
     */
    public final void startScale( boolean onscreen, double[] durations, float startScale, float middleScale, float endScale, float finalScale, Interpolator[] interpolators
    ){

        synchronized( lock ) {
            if ( currentAnimation==null ) {
                if ( onscreen ){
                    // With onscreen set, the pivot is the view's centre in screen coordinates;
                    // otherwise it is the view's own pivot point.
                    view.getLocationOnScreen( location );
                    location[0] += view.getWidth() / 2;
                    location[1] += view.getHeight() / 2;
                }
                else {
                    location[0] = (int) view.getPivotX();
                    location[1] = (int) view.getPivotY();
                }
                Animation animation = new ScaleAnimation(
                    startScale,
                    middleScale,
                    startScale,
                    middleScale,
                    Animation.ABSOLUTE, location[0],
                    Animation.ABSOLUTE, location[1]
                );
                animation.setFillAfter(true);
                if ( interpolators[0]!=null )animation.setInterpolator(interpolators[0]);
                animation.setDuration((long) durations[0]);
                animation.setAnimationListener( new ScaleStepListener(
                    ViewEffectPlayer.this,
                    middleScale,
                    endScale,
                    interpolators,
                    durations,
                    finalScale
                ) );
                // Recording the stage here both blocks another startScale and tells
                // ScaleStepListener to continue the chain.
                currentAnimation = animation;
                view.startAnimation( animation );

            }
        }

    }

    /**
     * Picks the stage scales, interpolators and duration fractions for each effect type and starts
     * the effect. For SPRING_BOUNCE with duration 1000, the stages last 332, 337 and 123 ms after
     * the cast to long, and the scale goes from 0.5 to 2.0, then to 1.05, then to 1.0.
     */
    public void playEffect( EffectType effect, long duration ){

        Interpolator bounceInterpolator = new BounceInterpolator();
        Interpolator decelerateInterpolator = new DecelerateInterpolator();
        Interpolator linearInterpolator = new LinearInterpolator();

        Interpolator[] interpolators = new Interpolator[3];
        switch ( effect ){
            case SPRING_BOUNCE:
            {
                // A null first interpolator leaves the first stage on the animation's default.
                interpolators[0] = null;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = linearInterpolator;

                startScale(
                    false,
                    new double[] { duration*.332, duration*.3375, duration*.12305 },
                    .5f, 2.0F, 1.05f, 1.0f,
                    interpolators
                );
            }

            break;

            case SPRING_BOUNCE2:
            {
                interpolators[0] = null;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = linearInterpolator;

                startScale(
                    false,
                    new double[] { duration*.332, duration*.3375, duration*.212305 },
                    1.0f, .5F, 2.0f, 2.0f,
                    interpolators
                );
                break;
            }
            case ZOOM_IN:
            {
                interpolators[0] = null;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.332, duration*.3375, duration*.512305 },
                    0F, 2f, 1.75f, 0F,
                    interpolators
                );
                break;
            }
            case ZOOMIN_LOW:
            {
                interpolators[0] = null;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.332, .03375*duration, duration*.512305 },
                    0F, 1F, 1f, 0F,
                    interpolators
                );
                break;
             }
            case ZOOM_OUT:
            {
                interpolators[0] = linearInterpolator;
                interpolators[1] = linearInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.332, duration*.3375, duration*.3305 },
                    1.5F, 1.5F, 0.75f,
                    0F,
                    interpolators
                );
                break;
            }
            case ZOOM_INOUT:
            {
                interpolators[0] = decelerateInterpolator;
                interpolators[1] = linearInterpolator;
                interpolators[2] = bounceInterpolator;
                startScale(
                    false,
                    new double[] { duration*.2332, duration*.05, duration*.43305 },
                    1.0f, 1.5F, 1.4f,
                    1.0f,
                    interpolators
                );
                break;
            }
            case CLIFF_DROP:
            {
                interpolators[0] = bounceInterpolator;
                interpolators[1] = linearInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.51332, duration*.13375, duration*.51 },
                    1F, .5F, .5F,
                    0.5F,
                    interpolators

                );
                break;
            }
            case CLIFF_TOSS:
            {
                interpolators[0] = linearInterpolator;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.151332, duration*.513375, duration*.51F },
                    1F, 1.5F, .5F,
                    0.5F,
                    interpolators
                );
                break;
            }
            case ROOF_DROP:
            {
                interpolators[0] = bounceInterpolator;
                interpolators[1] = linearInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.51332, duration*.13375, duration*.51F },
                    2F, 1F, 1F,
                    1F,
                    interpolators
                );
                break;
            }
            case ROOF_TOSS:
            {
                interpolators[0] = linearInterpolator;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = linearInterpolator;
                startScale(
                    false,
                    new double[] { duration*.1351332, duration*.513375, duration*.51F },
                    1.5F, 2F, 1F,
                    1F,
                    interpolators
                );
                break;
            }
            case SPIN_RIGHT:
            {
                // Clearing the view's animation and resetting its rotation to 0 makes the spin
                // start from a known angle. The angle is whole seconds of duration times 360,
                // using integer division, so 2500 ms gives 720 degrees and anything under 1000 ms
                // gives 0.
                view.clearAnimation();
                view.setRotation(0f);
                view.animate().rotation( (duration/1000L) * 360 );
                view.animate().setDuration( duration );
                // view.animate() returns the view's single ViewPropertyAnimator, so these calls
                // all configure the same animation.
                view.animate().setListener( endListener );
                view.animate().start();
                // A spin counts as one pending animation.
                ++pendingCount;
                break;
            }
            case SPIN_LEFT:
            {
                // Same as SPIN_RIGHT but turning the other way, for example -720 degrees over 2500
                // ms.
                view.clearAnimation();
                view.setRotation(0f);
                view.animate().rotation( (duration/1000L) * -360 );
                view.animate().setDuration( duration );
                view.animate().setListener( endListener );
                view.animate().start();
                ++pendingCount;

                break;
            }
            case SPIN_WIGGLE:
            {

                Thread.dumpStack();

                // A new set and an empty list for each wiggle, so no earlier wiggle's rotations
                // are played or counted again.
                animators.clear();
                animatorSet = new AnimatorSet();
                // The four rotations go to 25, -50, 50 and then -25 degrees, one second each,
                // played one after another; the duration argument is not used here.
                addRotation( 1000, 25 );
                addRotation( 1000, -50 );
                addRotation( 1000, 50 );
                addRotation( 1000, -25 );
                if (animators.size() > 0) {
                    animatorSet.playSequentially( animators.toArray(new ObjectAnimator[0]) );
                    animatorSet.start();
                }
                if ( animationSet.getAnimations().size()>0 ) {
                    view.startAnimation( animationSet );
                }
                break;
            }
            default:
                // The fallback uses fixed stages of 332, 337 and 123 ms, scaling from 0 through
                // 1.5 and 2 to 1, whatever duration is given.
                interpolators[0] = null;
                interpolators[1] = bounceInterpolator;
                interpolators[2] = decelerateInterpolator;
                startScale(
                    false,
                    new double[] { 332.0, 337.0, 123.0 },
                    0F, 1.5f, 2f, 1F,
                    interpolators
                );
        }

    }


    public AnimatorSet animatorSet = new AnimatorSet();
    public final AnimationSet animationSet = new AnimationSet( true );
    public final List<ObjectAnimator> animators = new ArrayList<>();
    public final Context context;
    public final View view;
    public final EffectEndListener endListener;
    /**
     * The number of animations started but not yet reported to endListener.
     */
    public int pendingCount = 0;
    /**
     * Pivot x and y for the running scale effect, filled in by startScale and read by each later
     * stage.
     */
    public int[] location = new int[2];
    public Animation currentAnimation = null;
    /**
     * Guards currentAnimation across startScale, the stage listeners and endListener.
     */
    public Object lock = new Object();

}
