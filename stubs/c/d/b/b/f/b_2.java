// Stand-in for the Google Mobile Ads SDK's object wrapper (ObjectWrapper) under its obfuscated name.
package c.d.b.b.f;

public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
