// Stand-in for the Google Mobile Ads SDK's ad request (AdRequest, its Builder and request data) under obfuscated names.
package c.d.b.b.a;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class f_2 {
    public final b_2 a;

    public f_2(a_2 builder) {
        a = new b_2(builder.extras, builder.testDevices);
    }

    /** Request builder. */
    public static class a_2 {
        public final Map<Class<?>, Bundle> extras = new HashMap<>();
        public final Set<String> testDevices = new HashSet<>();

        /** Adds extras for a mediation adapter. */
        public a_2 a(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        /** Adds a test device by its Android id. */
        public a_2 b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }
    }

    /** Request data. */
    public static class b_2 {
        public final Map<Class<?>, Bundle> extras;
        public final Set<String> testDevices;

        b_2(Map<Class<?>, Bundle> extras, Set<String> testDevices) {
            this.extras = extras;
            this.testDevices = testDevices;
        }

        /** Whether the device is one of the request's test devices. */
        public boolean a(Context context) {
            return testDevices.contains(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
    }
}
