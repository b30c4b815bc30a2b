// Stand-in for an obfuscated Google Mobile Ads SDK class (not served here): called members only.
package ads_mobile_sdk;

/** A listener that takes one value at a time; the last one is kept. */
public class i03 {
    public qh2 last;

    public void b(qh2 value) {
        last = value;
    }
}
