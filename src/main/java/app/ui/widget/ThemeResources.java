/*
 * A process-wide singleton over the application context: init stores it, and getInstance returns
 * null until init has run.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

/**
 * The application's resources, reachable from anywhere once the application has started.
 */
public class ThemeResources {
    private static ThemeResources instance;
    public final Context context;

    private ThemeResources(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context rather than the one passed in, so an activity is not held; a
     * second call replaces the instance.
     */
    public static void init(Context context) {
        instance = new ThemeResources(context.getApplicationContext());
    }

    public static ThemeResources getInstance() {
        return instance;
    }

    public Drawable loadDrawable(int resId) {
        return context.getDrawable(resId);
    }

    /**
     * Reads the passed context's configuration, not the stored one, and returns its first locale.
     */
    public Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }
}
