// Stand-in for the Google Mobile Ads SDK (not served here): called members only.
package com.google.android.gms.ads;

/** Settings for ad requests; the child-directed tag is unspecified (-1) unless set. */
public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;

    private final int tagForChildDirectedTreatment = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }
}
