/*
 * Hosted component that reports whether the device has a connected active network, reaching
 * ConnectivityManager through the host's Context; initialization needs no work.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStatusHelper extends HostedComponent {
    public NetworkStatusHelper(ComponentRegistry registry) {
        super(registry);
    }

    @Override public final void onInitialize() {
    }

    public final boolean isNetworkConnected() {
        // The component must be initialized before this is called.
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager)((ComponentHost)host).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException, which the platform throws when the network-state permission is
            // missing, is treated as no active network, so the method returns false.
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }
}
