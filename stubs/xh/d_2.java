// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package xh;

import android.os.Bundle;

/** Reads a bundled value back from a Bundle. */
public interface d_2 {
    e_2 e(Bundle bundle);
}
