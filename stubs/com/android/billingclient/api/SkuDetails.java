// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails: a product read from its JSON form,
// as the library does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  private final JSONObject parsedJson;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    parsedJson = new JSONObject(jsonSkuDetails);
  }

  public String getSku() {
    return parsedJson.optString("productId");
  }

  public String getPrice() {
    return parsedJson.optString("price");
  }
}
