// Stand-in for the obfuscated name of a library's error logger; hands on to AppLog.
package c.b.a.a;

import com.appkit.common.log.AppLog;

public class a_2 {
    public static void z(String message, Exception e) {
        AppLog.error(message, e);
    }
}
