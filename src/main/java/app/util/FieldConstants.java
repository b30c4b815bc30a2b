package app.util;

import math.Triple;

import mediation.MintegralAdapterCallbacks;

/**
 * Shared starting values. point holds three long arrays of 10 zeros (x, y, z) and a fourth as
 * secondary; copies are taken from it, never written back.
 */
public final class FieldConstants {
    public static final MintegralAdapterCallbacks point;

    static {
        Triple triple = new Triple(0);
        triple.x = new long[10];
        triple.y = new long[10];
        triple.z = new long[10];
        point = new MintegralAdapterCallbacks(triple, new long[10]);
    }

    private FieldConstants() {
    }
}
