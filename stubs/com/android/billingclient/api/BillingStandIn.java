// Test hook of the Play Billing stand-in (no such class in Play Billing). Only a test calls it: registerPurchase
// makes the stand-in store own a product for this process, so the app's purchase flow and purchase query then
// report it as bought and the app's own purchase handling runs. reset() empties the store again.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingStandIn {
  private static final Set<String> OWNED = new LinkedHashSet<>();

  private BillingStandIn() {}

  public static synchronized void registerPurchase(String sku) {
    OWNED.add(sku);
  }

  public static synchronized void reset() {
    OWNED.clear();
  }

  static synchronized Purchase ownedPurchase(String sku) {
    return OWNED.contains(sku) ? purchase(sku) : null;
  }

  static synchronized List<Purchase> ownedPurchases() {
    List<Purchase> purchases = new ArrayList<>();
    for (String sku : OWNED) {
      purchases.add(purchase(sku));
    }
    return purchases;
  }

  private static Purchase purchase(String sku) {
    try {
      return new Purchase(new JSONObject().put("productIds", new JSONArray().put(sku))
          .put("purchaseState", 0).toString(), "");
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
