// Stand-in for an obfuscated class of the ironSource SDK (not served here): called members only.
package com.ironsource;

/** A step that maps an input with extra data to a result. */
public interface E {
    B a(C input, I extra);
}
