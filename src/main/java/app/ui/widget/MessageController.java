package app.ui.widget;

import android.app.Activity;

/**
 * Holds the activity and the ThemeFactory that message notices are shown with.
 */
public class MessageController {

    public MessageController( Activity activity, ThemeFactory themeFactory ){
        this.activity = activity;
        this.themeFactory = themeFactory;
    }

    public interface BadgeNotifier {
        void showBadge( String text, boolean visible );
    }

    public interface IndicatorTarget {
        void setIndicatorColor( int color );
    }

    /**
     * One message notice; its creator hands in the badge notifier and the colour target.
     */
    public static class MessageRequest {

        public MessageRequest( MessageController outer, BadgeNotifier notifier, IndicatorTarget colorTarget ){
            this.outer = outer;
            this.notifier = notifier;
            this.colorTarget = colorTarget;
        }

        public final MessageController outer;
        public final BadgeNotifier notifier;
        public final IndicatorTarget colorTarget;
    }

    public final ThemeFactory themeFactory;
    public final Activity activity;
}
