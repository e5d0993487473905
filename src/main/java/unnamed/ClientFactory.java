/*
 * Builder that the API definition calls to make its client; it passes the context, looper,
 * settings and both connection listeners straight into a new RemoteApiClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.Client buildClient(Context context, Looper looper, ClientConfig clientSettings, ApiDefinition.Options options, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        // options must be a ClientOptions, or the cast throws ClassCastException.
        return new RemoteApiClient(context, looper, clientSettings, (ClientOptions) options, connectionCallbacks, connectionFailedListener);
    }
}
