// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

// SDK features that can be switched on.
public enum p_2 {
    CrashShield,
    ThreadCheck,
    ReferrerForDeepLink,
    ModelRequest
}
