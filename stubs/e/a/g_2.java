// Stand-in for the obfuscated name of a library's one-argument callback interface.
package e.a;

public interface g_2<R, A> {
    R a(A arg);
}
