// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package rk;

import ads_mobile_sdk.va_2;

/** Hears that SDK initialization completed. */
public interface e_2 {
    void a(va_2 status);
}
