// Stand-in for the Pangle mediation adapter of Google Mobile Ads (not served here): called members only.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

/** The Pangle adapter; TAG is its log tag. */
public class PangleMediationAdapter extends RtbAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
