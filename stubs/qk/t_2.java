// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package qk;

/** An error reported while showing a full-screen ad. */
public class t_2 extends AdErrorInfo {
    public t_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
