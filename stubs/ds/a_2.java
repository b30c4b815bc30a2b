// Stand-in for the Moloco SDK (not served here): called members only.
package ds;



import java.util.concurrent.TimeUnit;

/** Bid token checks. */
public final class a_2 {
    private a_2() {
    }

    /** Whether the token has expired at the given wall-clock time. */
    public static boolean c(com.moloco.sdk.internal.bidtoken.a_2 token, long currentTimeMillis) {
        return TimeUnit.SECONDS.toMillis(token.a) <= currentTimeMillis;
    }
}
