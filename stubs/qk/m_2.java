// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package qk;

/** The paid value of an ad impression: its precision and its value in micros of the currency. */
public class m_2 {
    public final b0_2 a;
    public final long b_4;

    public m_2(b0_2 precision, long valueMicros) {
        this.a = precision;
        this.b_4 = valueMicros;
    }
}
