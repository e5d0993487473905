/*
 * Receives either a JSONObject result or an error message string.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onResponse(JSONObject response);
    void onFailure(String error);
}
