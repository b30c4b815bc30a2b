// Stand-in for an internal helper of the Vungle SDK (not served here): called members only.
package com.vungle.ads.internal.util;

/** A log entry an SDK error report is attached to. */
public final class s_2 {
}
