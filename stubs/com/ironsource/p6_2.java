// Stand-in for an obfuscated class of the ironSource SDK (not served here): called members only.
package com.ironsource;

/** A pipeline step; c() applies it to an input (no result without the SDK). */
public class p6_2 {
    public static B c(p6_2 step, C input, I extra) {
        return null;
    }
}
