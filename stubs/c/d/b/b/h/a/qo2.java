// Stand-in for the Google Mobile Ads SDK's init-complete callback under its obfuscated name.
package c.d.b.b.h.a;

import android.app.Activity;

public class qo2 implements Runnable {
    public final ro2 manager;
    public final Activity activity;

    public qo2(ro2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        new to2(manager, null).run();
    }
}
