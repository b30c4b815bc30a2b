// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package datasource;

import android.net.Uri;

/** A data spec: the uri to read (a) and the optional cache key (h). */
public class l_2 {
    public final Uri a;
    public final String h;

    public l_2(Uri a, String h) {
        this.a = a;
        this.h = h;
    }
}
