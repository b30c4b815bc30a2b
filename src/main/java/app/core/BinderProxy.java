/*
 * Binds an IBinder and its interface descriptor to the RemoteInterface type through the superclass
 * constructor.
 */
package app.core;

import ads_mobile_sdk.ko_2;

import android.os.IBinder;

public final class BinderProxy extends ko_2 implements RemoteInterface {
    public BinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
