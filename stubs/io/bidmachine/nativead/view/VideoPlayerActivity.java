// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.nativead.view;

import android.app.Activity;

/** Full-screen player of a native ad's video; the controller and creative are handed over statically. */
public class VideoPlayerActivity extends Activity {
    public static Object f;
    public static Object g;
    public int c;
}
