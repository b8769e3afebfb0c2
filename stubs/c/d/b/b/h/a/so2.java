// Stand-in for the Google Mobile Ads SDK's placeholder init status holder under its obfuscated name.
package c.d.b.b.h.a;

public class so2 {
    public final ro2 manager;

    public so2(ro2 manager) {
        this.manager = manager;
    }
}
