// Stand-in for the Google Mobile Ads SDK's logger under its obfuscated name.
package c.d.b.b.c;

import android.util.Log;

public class a_2 {
    public static final String TAG = "Ads";

    public static void X2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void P2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void e3(String message) {
        Log.i(TAG, message);
    }
}
