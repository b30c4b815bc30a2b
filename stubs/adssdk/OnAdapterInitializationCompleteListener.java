// Stand-in for the Google Mobile Ads next-gen SDK's initialization listener (not served here): called members only.
package adssdk;

public interface OnAdapterInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
