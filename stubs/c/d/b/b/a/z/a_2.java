// Stand-in for the Google Mobile Ads SDK's adapter status (AdapterStatus) under its obfuscated name.
package c.d.b.b.a.z;

public class a_2 {
    public enum a_3 { NOT_READY, READY }

    public final a_3 state;
    public final String description;

    public a_2(a_3 state, String description) {
        this.state = state;
        this.description = description;
    }

    public a_3 a() {
        return state;
    }
}
