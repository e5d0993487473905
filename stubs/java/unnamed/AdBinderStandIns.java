// Stand-ins for the Google Mobile Ads binder plumbing that unnamed/AdapterInitCallbackStub,
// AppOpenAdLoadCallbackProxy and RewardedAdLoadCallbackProxy build on: the binder proxy base,
// the parcel writer helpers and the remote callback interfaces.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/** Base of a binder proxy: parcels start with the interface descriptor and go to the remote binder. */
class BinderProxy {
    final IBinder remote;
    final String descriptor;

    BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    final Parcel obtainData() {
        return obtainParcel();
    }

    /** One-way call: sends the parcel with the code, then recycles it. */
    final void sendTransaction(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    final void transact(Parcel data, int code) throws RemoteException {
        sendTransaction(data, code);
    }
}

final class ParcelWriter {
    /** A presence flag (0 or 1), then the value. */
    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    static void writeStrongBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

interface AdapterInitializationCallback {
    void reportStatus(String status) throws RemoteException;
}

interface AppOpenAdLoadCallback {
    void onAdFailedToLoadError(AdErrorParcel error) throws RemoteException;

    void onAppOpenAdLoaded(AppOpenAdHandle ad) throws RemoteException;

    void onAdFailedToLoadCode(int code) throws RemoteException;
}

interface RewardedAdLoadListener {
    void onAdLoaded() throws RemoteException;

    void onAdResponseReceived(RewardItem rewardItem) throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;
}

interface AppOpenAdHandle extends IInterface {}
abstract class AdErrorParcel implements Parcelable {}
abstract class RewardItem implements Parcelable {}
