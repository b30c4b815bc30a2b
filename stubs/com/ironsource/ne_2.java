// Stand-in for an obfuscated ironSource SDK class (not served here): called members only.
package com.ironsource;

/** An ad unit's load settings. */
public class ne_2 {
}
