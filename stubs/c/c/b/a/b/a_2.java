// Stand-in for the obfuscated name of a library's unchecked exception.
package c.c.b.a.b;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
