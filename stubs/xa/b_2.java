// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package xa;

/** The kinds of crash a report is for. */
public enum b_2 {
    NATIVE
}
