// Stand-in for an obfuscated library interface (not served under this name): called members only.
package pi;

public interface i_2 {
}
