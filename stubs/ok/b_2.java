// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package ok;

/** Hears the full-screen events of an app-open ad. */
public interface b_2 {
    /** The ad was dismissed. */
    void b();

    /** The ad failed to show. */
    void f(qk.t_2 error);

    /** The ad showed its full-screen content. */
    void i();

    /** The ad earned a paid value. */
    void j(qk.m_2 adValue);

    void onAdClicked();

    void onAdImpression();
}
