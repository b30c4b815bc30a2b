// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's deferred ad steps that the callers post under this name.
package com.applovin.impl;

import app.lifecycle.AppLogger2;

/**
 * A deferred ad step: 18 reports the paid value of a shown app-open ad, 25 loads an ad unit for a
 * load callback. No ad network is reached here: the steps are logged, and a load never completes.
 */
public final class h9_2 implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("AdSteps");

    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public h9_2(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        LOG.debug("==> ad step " + kind + ", unit: " + b);
    }
}
