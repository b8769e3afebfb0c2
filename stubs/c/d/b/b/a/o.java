// Stand-in for the Google Mobile Ads SDK's load error (LoadAdError) under its obfuscated name.
package c.d.b.b.a;

public class o {
    public final int code;
    public final String message;

    public o(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError " + code + ": " + message;
    }
}
