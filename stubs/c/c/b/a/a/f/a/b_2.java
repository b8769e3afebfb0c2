// Stand-in for the obfuscated name of a library's delayed runner; hands on to HandlerUtil.
package c.c.b.a.a.f.a;

import com.appkit.common.util.HandlerUtil;

public class b_2 {
    public static void a(long delayMs, Runnable runnable) {
        HandlerUtil.postDelayed(delayMs, runnable);
    }
}
