/*
 * Client-side Binder proxy for the rewarded-ad load callback interface named in the constructor.
 * Each callback obtains a parcel, writes its arguments and sends one transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedAdLoadCallbackProxy extends BinderProxy implements RewardedAdLoadListener {
    public RewardedAdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        Parcel parcel = obtainParcel();
        // Codes 1, 2 and 3 must match the remote stub's numbering. The transactions are not
        // numbered in method order: loaded is 1, failed is 2, response is 3.
        transact(parcel, 1);
    }

    @Override
    public final void onAdResponseReceived(RewardItem rewardItem) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeParcelable(parcel, rewardItem);
        transact(parcel, 3);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeInt(errorCode);
        transact(parcel, 2);
    }
}
