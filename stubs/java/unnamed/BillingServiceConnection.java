// Stand-in for Play Billing's connection to the Play Store billing service. The stand-in store is
// in-process and connected from the start, so this is only used if the app binds a real service.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b;

public final class BillingServiceConnection implements ServiceConnection {
    public final PlayBillingClient client;
    public final BillingSetupListener listener;

    public BillingServiceConnection(PlayBillingClient client, BillingSetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.connectionState = 2;
        listener.onSetupFinished(b.k);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The listener is not told here, unlike Play Billing, which calls
        // onBillingServiceDisconnected.
        client.connectionState = 0;
    }
}
