/*
 * Sends adapter-initialization status reports to a remote callback over a binder: each call packs
 * the status string into a parcel from obtainParcel and sends it as transaction code 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdapterInitCallbackStub extends BinderProxy implements AdapterInitializationCallback {
    public AdapterInitCallbackStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }

    @Override
    public final void reportStatus(String status) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(status);
        sendTransaction(parcel, 3);
    }
}
