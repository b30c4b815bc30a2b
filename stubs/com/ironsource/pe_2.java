// Stand-in for an obfuscated ironSource SDK class (not served here): called members only.
package com.ironsource;

/** An ad unit's show settings. */
public class pe_2 {
}
