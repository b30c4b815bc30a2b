// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import iab.IabError;
import java.util.ArrayList;
import java.util.LinkedList;

/** The VAST player view: its log tag, player, surface and tracked progress positions. */
public class f_2 extends FrameLayout {
    public static Object a;
    public final String b;
    public final ArrayList<View> O = new ArrayList<>();
    public final LinkedList<Object> U = new LinkedList<>();
    public MediaPlayer mediaPlayer;
    public Surface surface;
    /** The request being played and the state it was shown in, passed back with an error. */
    public Object w;
    public Object u;
    /** Progress checks in a row that found the position not moving. */
    public int V;
    /** The highest progress percent reported so far. */
    public float W;
    /** Told of playback progress, when set. */
    public ProgressListener m;

    /** Hears playback progress: percent played, position and duration in seconds. */
    public interface ProgressListener {
        void i(float percent, int positionSeconds, int durationSeconds);
    }

    public f_2(Context context) {
        super(context);
        this.b = "VastView-" + Integer.toHexString(System.identityHashCode(this));
    }

    /** Reports a playback error of the request being played. */
    public void p(IabError error) {
        l(w, u, error);
    }

    /** Reports an error for the request being played: it is logged. */
    public void l(Object request, Object state, IabError error) {
        android.util.Log.w(b, "VAST error for " + request + ": " + error);
    }
}
