// Stand-in for Play Billing's com.android.billingclient.api.SkuDetails: a product read from its JSON form,
// as the library does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  private final String originalJson;
  private final JSONObject parsedJson;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    originalJson = jsonSkuDetails;
    parsedJson = new JSONObject(jsonSkuDetails);
  }

  public String getSku() {
    return parsedJson.optString("productId");
  }

  public String getType() {
    return parsedJson.optString("type");
  }

  public String getPrice() {
    return parsedJson.optString("price");
  }

  public String getTitle() {
    return parsedJson.optString("title");
  }

  public String getSubscriptionPeriod() {
    return parsedJson.optString("subscriptionPeriod");
  }

  public String getOriginalJson() {
    return originalJson;
  }
}
