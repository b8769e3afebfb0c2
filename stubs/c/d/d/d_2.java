// Stand-in for the Firebase app (FirebaseApp): the process's default app and its options, whose
// app id here is the application's package name.
package c.d.d;

import app.ui.widget.ThemeResources;

public class d_2 {
    private static d_2 defaultApp;

    public final Options c_4;

    private d_2(String appId) {
        c_4 = new Options(appId);
    }

    /** The default app, made on first use from the application context. */
    public static synchronized d_2 c() {
        if (defaultApp == null) {
            defaultApp = new d_2(ThemeResources.getInstance().context.getPackageName());
        }
        return defaultApp;
    }

    /** Checks that the app is usable; a stand-in app is never deleted. */
    public void a() {
    }

    public static class Options {
        public final String g;

        Options(String appId) {
            g = appId;
        }
    }
}
