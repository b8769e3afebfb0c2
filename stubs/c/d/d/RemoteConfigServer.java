// Stand-in for Firebase Remote Config's server side: serves the values put in `served` (by a test or
// a setting), or fails while `fail` is set. It answers a fetch later on the main looper.
package c.d.d;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigServer {
    public static final Map<String, Object> served = new HashMap<>();
    public static boolean fail;

    public interface Listener {
        void onFetched(Map<String, Object> values);

        void onFailed(Exception e);
    }

    public static void fetch(final String appId, final Listener listener) {
        final Map<String, Object> values = new HashMap<>(served);
        final boolean failing = fail;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failing) {
                listener.onFailed(new IOException("Remote config fetch failed for " + appId));
            } else {
                listener.onFetched(values);
            }
        });
    }
}
