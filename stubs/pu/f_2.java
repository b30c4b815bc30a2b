// Stand-in for an obfuscated ad SDK class (not served here): called members only.
package pu;

/** The request an SDK event belongs to. */
public class f_2 {
}
