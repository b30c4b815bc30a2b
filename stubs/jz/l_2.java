// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package jz;

/** Which cues of a sample a parser outputs. */
public class l_2 {
}
