/*
 * Receives the checksum list that PackageManager reports and forwards it, together with the stored
 * callback, to jg.a.
 */
package app.core;

import ads_mobile_sdk.jg;

import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumListener implements PackageManager.OnChecksumsReadyListener {
    public final z2.j_2 callback;

    public ChecksumListener(z2.j_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChecksumsReady(List list) {
        jg.a(callback, list);
    }
}
