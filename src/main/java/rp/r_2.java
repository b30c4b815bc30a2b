package rp;

import android.os.Bundle;

/** The facts of one ad event, as AdEventInfo, with the extras as a Bundle. */
public class r_2 extends AdEventInfo {
    public r_2(String adUnitId, String scene, Bundle extras) {
        super(adUnitId, scene, extras);
    }
}
