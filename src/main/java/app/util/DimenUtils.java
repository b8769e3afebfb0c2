/*
 * Static helpers: a dp-to-pixel conversion from the system display density, and a string map
 * describing the device.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;

/**
 * Dimension conversion and the device's properties.
 */
public class DimenUtils {
    /**
     * Uses the system resources, so no context is needed; the product is rounded, e.g. 3 dp at
     * density 2.625 is 7.875, giving 8 px.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Always fills four keys; extended adds screen as width x height in pixels, density and
     * locale, and only then reads the context.
     */
    public static HashMap<String, String> getDeviceProperties(Context context, boolean extended) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("manufacturer", Build.MANUFACTURER);
        properties.put("model", Build.MODEL);
        properties.put("release", Build.VERSION.RELEASE);
        properties.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        if (extended) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            properties.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
            properties.put("density", String.valueOf(metrics.density));
            properties.put("locale", Locale.getDefault().toString());
        }
        return properties;
    }
}
