// Stand-in for the Google Mobile Ads SDK's initialization status (InitializationStatus) under its obfuscated name.
package c.d.b.b.a.z;

import java.util.Map;

public class b_2 {
    public final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    /** Adapter statuses by adapter class name. */
    public Map<String, a_2> a() {
        return statuses;
    }
}
