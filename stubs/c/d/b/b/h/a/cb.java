// Stand-in for the Google Mobile Ads SDK's mediation adapter creator under its obfuscated name.
package c.d.b.b.h.a;

public class cb {
}
