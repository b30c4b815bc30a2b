// Stand-in for the BidMachine SDK (not served here): called members only.
package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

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

    public f_2(Context context) {
        super(context);
        this.b = "VastView-" + Integer.toHexString(System.identityHashCode(this));
    }
}
