// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package rj;

import android.os.Build;

/** Platform facts: a is the SDK level of the device. */
public final class w_2 {
    public static final int a = Build.VERSION.SDK_INT;

    private w_2() {
    }
}
