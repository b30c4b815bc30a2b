/*
 * Listens for a system broadcast. Only when the action reports that this app's package was
 * replaced does it call the application object's onFrameworkReady with the receiving context and
 * true; any other action stops after the debug log.
 */
package com.welvelix.framework.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core3.BaseApplication;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;

public class MyPackageReplacedReceiver extends BroadcastReceiver {
    public static final AppLogger2 LOG = new AppLogger2("MyPackageReplacedReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        LOG.debug("MyPackageReplacedReceiver onReceive ");
        if (!"android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction())) {
            return;
        }
        ((BaseApplication) AppContext.appDelegate).onFrameworkReady(context, true);
    }
}
