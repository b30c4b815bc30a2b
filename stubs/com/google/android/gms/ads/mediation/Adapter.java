// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation;

/** A mediation adapter of the current API. */
public abstract class Adapter {
}
