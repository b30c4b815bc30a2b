// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook.internal;

/** Hears whether a feature is enabled once its settings are known. */
public interface n_2 {
    void i(boolean enabled);
}
