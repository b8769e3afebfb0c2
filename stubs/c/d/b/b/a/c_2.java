// Stand-in for the Google Mobile Ads SDK's ad listener (AdListener) under its obfuscated name.
package c.d.b.b.a;

public abstract class c_2 {
    /** Load failed. */
    public void k(o error) {
    }

    /** Loaded. */
    public void w() {
    }

    /** Closed. */
    public void e() {
    }

    /** Clicked. */
    public void o() {
    }

    /** Impression (visible). */
    public void s() {
    }

    /** Opened. */
    public void y() {
    }
}
