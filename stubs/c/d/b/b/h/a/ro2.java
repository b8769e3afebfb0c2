// Stand-in for the Google Mobile Ads SDK's settings manager (MobileAdsSettingManager) under its obfuscated name.
package c.d.b.b.h.a;

import android.app.Activity;

import c.d.b.b.a.z.b_2;
import c.d.b.b.a.z.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ro2 {
    private static ro2 instance;

    /** Lock. */
    public final Object b = new Object();
    /** Initializing. */
    public boolean d;
    /** Initialized. */
    public boolean e;
    /** Listeners waiting for initialization. */
    public final List<c_2> a = new ArrayList<>();
    public kn2 c_4;
    public so2 h;

    public static synchronized ro2 e() {
        if (instance == null) {
            instance = new ro2();
        }
        return instance;
    }

    /** Adapter statuses: the SDK's own adapter, READY once initialized. */
    public b_2 a() {
        Map<String, c.d.b.b.a.z.a_2> statuses = new HashMap<>();
        c.d.b.b.a.z.a_2.a_3 state = e ? c.d.b.b.a.z.a_2.a_3.READY : c.d.b.b.a.z.a_2.a_3.NOT_READY;
        statuses.put("com.google.android.gms.ads.MobileAds", new c.d.b.b.a.z.a_2(state, ""));
        return new b_2(statuses);
    }

    /** SDK version. */
    public String b() {
        return "19.8.0";
    }

    /** Connects the remote service. */
    public void d(Activity activity) {
        if (c_4 == null) {
            c_4 = new kn2();
        }
    }

    /** The remote service's status callback. */
    public class a_2 {
        public a_2(Object unused) {
        }
    }
}
