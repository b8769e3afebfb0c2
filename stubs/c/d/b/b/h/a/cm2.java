// Stand-in for the Google Mobile Ads SDK's flag registry under its obfuscated name: j.f.a(flag) reads a flag.
package c.d.b.b.h.a;

public class cm2 {
    public static final cm2 j = new cm2();
    public final a_2 f = new a_2();

    public static class a_2 {
        public <T> T a(b0<T> flag) {
            return flag.value;
        }
    }
}
