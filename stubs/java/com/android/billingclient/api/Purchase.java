// Stand-in for Play Billing's Purchase: the purchase JSON and its signature.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    /** Signature of the purchase JSON. */
    public final String b;
    /** The purchase JSON. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** Purchase token. */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** Product ids of the purchase ("productIds", or the single "productId"). */
    public ArrayList<String> b() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }
}
