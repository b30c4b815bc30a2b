// Stand-in for the Moloco SDK (not served here): called members only.
package r00;

import android.view.View;

import app.media2.g_2;

/** A transition run on an ad view when an ad event happens. */
public interface a_2 {
    void b(View view, g_2 eventType);

    void c(View view, g_2 eventType, Runnable before, Runnable after, boolean flag);
}
