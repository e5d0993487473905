/*
 * Serializes each app open load callback into a Parcel and sends it over the wrapped IBinder under
 * a fixed interface descriptor. Each method maps to its own transaction code: 1 for a loaded ad, 2
 * for an int error code, and 3 for an error parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the app open ad load callback interface.
 */
public final class AppOpenAdLoadCallbackProxy extends BinderProxy implements AppOpenAdLoadCallback {

    public AppOpenAdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final void onAdFailedToLoadError(AdErrorParcel error) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeParcelable(data, error);
        transact(data, 3);
    }

    @Override
    public final void onAppOpenAdLoaded(AppOpenAdHandle ad) throws RemoteException {
        Parcel data = obtainData();
        // The ad handle travels as a binder reference.
        ParcelWriter.writeStrongBinder(data, ad);
        transact(data, 1);
    }

    @Override
    public final void onAdFailedToLoadCode(int code) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(code);
        transact(data, 2);
    }
}
