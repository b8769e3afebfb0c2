// Stand-in for the Google Mobile Ads SDK's ad request (AdRequest, its Builder and request data) under obfuscated names.
package c.d.b.b.a;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final b_2 a;

    public f_2(a_2 builder) {
        a = new b_2(builder.extras);
    }

    /** Request builder. */
    public static class a_2 {
        public final Map<Class<?>, Bundle> extras = new HashMap<>();

        /** Adds extras for a mediation adapter. */
        public a_2 a(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }
    }

    /** Request data. */
    public static class b_2 {
        public final Map<Class<?>, Bundle> extras;

        b_2(Map<Class<?>, Bundle> extras) {
            this.extras = extras;
        }

        /** Whether the device is one of the request's test devices: no request here names any. */
        public boolean a(Context context) {
            return false;
        }
    }
}
