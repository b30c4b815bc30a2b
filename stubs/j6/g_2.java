// Stand-in for an obfuscated interface of an outside library (not served here): called members only.
package j6;

import android.view.View;

/** Transforms a pager page for its scroll position. */
public interface g_2 {
    void b(View view, float position);
}
