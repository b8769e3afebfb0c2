package app.ui.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Starts one view's spin for a ViewSpinAnimator and stores its animator in result[index].
 */
public class ViewSpinTask implements Runnable {

    public ViewSpinTask( ViewSpinAnimator owner, View view, ViewSpinAnimator.SpinDirection direction, int baseDelay, int dir, long duration, ViewPropertyAnimator[] result, int index ){
        this.owner = owner;
        this.view = view;
        this.direction = direction;
        this.baseDelay = baseDelay;
        this.dir = dir;
        this.duration = duration;
        this.result = result;
        this.index = index;
    }

    @Override
    public void run() {
        // One full turn in dir, none for STATIC; alpha and scale return to 1 from the start that
        // animateViews set. Not started here, so an end action added to the result still applies.
        result[index] = view.animate()
            .rotationBy( direction == ViewSpinAnimator.SpinDirection.STATIC ? 0f : dir * 360f )
            .alpha( 1f )
            .scaleX( 1f )
            .scaleY( 1f )
            .setStartDelay( baseDelay )
            .setDuration( duration )
            .setUpdateListener( owner.listener )
            .setListener( owner.listener );
    }

    public final ViewSpinAnimator owner;
    public final View view;
    public final ViewSpinAnimator.SpinDirection direction;
    public final int baseDelay;
    public final int dir;
    public final long duration;
    public final ViewPropertyAnimator[] result;
    public final int index;
}
