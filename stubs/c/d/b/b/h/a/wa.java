// Stand-in for the Google Mobile Ads SDK's mediation initializer under its obfuscated name.
package c.d.b.b.h.a;

import android.app.Activity;

public class wa {
    public static wa b;

    /** Prepares mediation for the context; the stand-in has no adapters to prepare. */
    public void a(Activity activity, String appId) {
    }
}
