// Stand-in for the Google Mobile Ads SDK's init listener (OnInitializationCompleteListener) under its obfuscated name.
package c.d.b.b.a.z;

public interface c_2 {
    void a(b_2 status);
}
