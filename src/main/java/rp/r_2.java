package rp;

import android.os.Bundle;

/** The facts of one ad event, as AdEventInfo, with the extras as a Bundle. */
public class r_2 extends AdEventInfo {
    public r_2(String scene, String impressionId, Bundle extras) {
        super(scene, impressionId, extras);
    }
}
