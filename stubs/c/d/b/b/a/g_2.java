// Stand-in for the Google Mobile Ads SDK's ad size (AdSize) under an obfuscated name.
package c.d.b.b.a;

public class g_2 {
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
