// Stand-in for Play Billing's com.android.billingclient.api.Purchase: a purchase read from its JSON form.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  public interface PurchaseState {
    int PURCHASED = 1;
  }

  private final JSONObject parsedJson;

  public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
    parsedJson = new JSONObject(jsonPurchaseInfo);
  }

  public ArrayList<String> getSkus() {
    ArrayList<String> skus = new ArrayList<>();
    JSONArray ids = parsedJson.optJSONArray("productIds");
    for (int i = 0; ids != null && i < ids.length(); i++) {
      skus.add(ids.optString(i));
    }
    return skus;
  }

  /** The store keeps 0 for purchased, which the API reports as PURCHASED; any other state as 0 (unspecified). */
  public int getPurchaseState() {
    return parsedJson.optInt("purchaseState", 1) == 0 ? PurchaseState.PURCHASED : 0;
  }
}
