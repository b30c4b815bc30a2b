package androidx.fragment.app;

import android.os.Bundle;

/**
 * The fragment result listener as the app's listeners implement it: k receives the result bundle
 * and its request key. A FragmentManager delivers results through onFragmentResult.
 */
public interface h1_2 extends FragmentResultListener {
    void k(Bundle bundle, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        k(result, requestKey);
    }
}
