// Stand-in for the Moloco SDK's skip-button callback (an SDK lambda under an AndroidX package; not served here): called members only.
package androidx.lifecycle;

/** Called when a fullscreen ad's skip button appears. */
public interface y0_2 {
    void invoke();
}
