// Stand-in for the Google Mobile Ads SDK's ad manager under its obfuscated name; h is its remote ad.
package c.d.b.b.h.a;

public class mo2 {
    public um2 h;
}
