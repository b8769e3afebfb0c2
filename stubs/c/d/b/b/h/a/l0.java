// Stand-in for the Google Mobile Ads SDK's flag definitions under its obfuscated name.
package c.d.b.b.h.a;

import android.app.Activity;

public class l0 {
    /** Whether the SDK's initialization functionality is on. */
    public static final b0<Boolean> a3 = new b0<>("gads:init:init_functionality:enabled", Boolean.TRUE);

    /** Loads the flags for the context; the stand-in's flags keep their defaults. */
    public static void a(Activity activity) {
    }
}
