// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** Whether requests are treated as child-directed. */
public enum ChildDirectedTag {
    TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED, TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
}
