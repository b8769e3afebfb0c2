package lib.app.base.ui;

import android.app.Activity;

/**
 * Runs an action on a view, on the UI thread, when the view exists and is of the given class.
 */
public class ViewInvoker {

    public interface Action<T> {
        void execute(T view);
    }

    public static <T> void invoke(Activity activity, Class<T> type, final T view, final Action<T> action) {
        if (type.isInstance(view)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    action.execute(view);
                }
            });
        }
    }
}
