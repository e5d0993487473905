// Stand-in for Firebase Cloud Messaging's RemoteMessage: the message bundle and its data payload.
package unnamed;

import android.os.Bundle;

public final class PushMessage {
    public final Bundle bundle;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public DataMap getData() {
        return new DataMap(bundle);
    }
}
