// Stand-in for an obfuscated class of the ironSource SDK (not served here): called members only.
package com.ironsource;

/** A value of the SDK's internal pipeline. */
public class I {
}
