// Stand-in for an obfuscated class of the ironSource SDK (not served here): called members only.
package com.ironsource;

/** Makes a loader for a flag. */
public interface N2 {
    L2 a(boolean flag);
}
