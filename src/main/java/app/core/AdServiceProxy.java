/*
 * A client-side binder proxy that writes a dg0 request and an se3 callback binder into a Parcel
 * under the interface token b_4. It sends them as transaction code 8, and any exception the remote
 * side wrote into the reply is raised again here.
 */
package app.core;

import ads_mobile_sdk.dg0;
import ads_mobile_sdk.ko_2;
import ads_mobile_sdk.se3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdServiceProxy extends ko_2 implements RemoteAdService {
    public AdServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    public final void sendEvent(dg0 request, se3 callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b_4);
        int flags = ConstantsHolder.DEFAULT_FLAGS;
        // The 1 before the request is the usual AIDL marker that a non-null parcelable follows.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback == null ? null : callback);
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(8, data, reply, 0);
            // readException rethrows an exception the remote side recorded, so a remote failure
            // surfaces as a throw from sendEvent.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
