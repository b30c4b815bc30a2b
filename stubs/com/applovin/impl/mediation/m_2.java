// Stand-in for the AppLovin SDK (not served here): called members only. This class carries the
// app's deferred ad steps that the callers post under this name.
package com.applovin.impl.mediation;

import app.lifecycle.AppLogger2;

import banner.BannerListener;

/**
 * A deferred ad step. Kind 6 loads an Admob banner into its container; the Admob SDK is not
 * reachable here, so the banner listener hears the failure the provider already handles. The
 * paid-value steps (5, 8, and the native one without a kind) follow a shown ad and are logged.
 */
public final class m_2 implements Runnable {
    public static final AppLogger2 LOG = new AppLogger2("AdSteps");

    public final Object[] args;
    public final int kind;

    public m_2(Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
        this.args = new Object[] {a, b, c, d, e, f};
        this.kind = kind;
    }

    public m_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.args = new Object[] {a, b, c, d, e, f, g};
        this.kind = -1;
    }

    @Override
    public void run() {
        if (kind == 6) {
            LOG.debug("==> load Admob banner, unit: " + args[5] + ": no ad network, load failed");
            BannerListener.notifyFailed();
            return;
        }
        LOG.debug("==> paid event, kind: " + kind);
    }
}
