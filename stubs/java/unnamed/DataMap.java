// Stand-in for the data map of Firebase Cloud Messaging's RemoteMessage: the message's string
// extras, without "from" and the "google." / "gcm." keys.
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class DataMap {
    private final HashMap<String, String> values = new HashMap<>();
    public final int size;

    public DataMap(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Unlike Firebase's getData, keys "message_type" and "collapse_key" stay in this map.
            if (value instanceof String && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                values.put(key, (String) value);
            }
        }
        size = values.size();
    }

    public String getOrDefault(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
