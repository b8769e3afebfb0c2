// Stand-in for the obfuscated name of a library's marker interface (no members are used).
package e.a;

public interface c_2 {
}
