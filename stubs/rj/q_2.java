// Stand-in for an obfuscated library class (not served under this name): called members only.
package rj;

public class q_2 {
}
