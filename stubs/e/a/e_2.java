// Stand-in for the obfuscated name of a library's unchecked exception.
package e.a;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
