// Stand-in for the Google Mobile Ads SDK's feature flag under its obfuscated name.
package c.d.b.b.h.a;

public class b0<T> {
    public final String key;
    public final T value;

    public b0(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
