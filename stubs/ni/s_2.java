// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package ni;

import java.util.Map;

/** Load and task callbacks: ad loaded or failed, task succeeded or failed, and a network result (G). */
public interface s_2 {
    void onAdFailedToLoad(qk.x_2 error);

    void onAdLoaded(Object ad);

    void onFailure(Throwable error);

    void onSuccess(Object result);

    void G(String url, int status, Throwable error, byte[] body, Map<?, ?> headers);
}
