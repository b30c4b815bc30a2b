// Stand-in for the ByteDance video engine SDK (not served here): called members only.
package com.ss.ttvideoengine;

import android.view.Surface;

public class TTVideoEngineImpl {
    public Surface surface;
    public int lastValue;

    public static void e(TTVideoEngineImpl engine, int value) {
        engine.lastValue = value;
    }

    public static int f(TTVideoEngineImpl engine, Object videoSurface, Surface surface) {
        engine.surface = surface;
        return 0;
    }
}
