// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

public enum ChildDirectedTag {
    TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
    TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
    TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE
}
