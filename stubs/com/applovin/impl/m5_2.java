// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl;

/** Where and when an ad view was touched. */
public final class m5_2 {
    public final float x;
    public final float y;
    public final long timeMillis;

    public m5_2(float x, float y, long timeMillis) {
        this.x = x;
        this.y = y;
        this.timeMillis = timeMillis;
    }
}
