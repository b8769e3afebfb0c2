// Stand-in for the Google Mobile Ads SDK's main-thread handler holder under its obfuscated name.
package c.d.b.b.h.a;

import android.os.Handler;
import android.os.Looper;

public class kl {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
