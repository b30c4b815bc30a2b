// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.mediation.Adapter;

/** A mediation adapter that takes part in real-time bidding. */
public abstract class RtbAdapter extends Adapter {
}
