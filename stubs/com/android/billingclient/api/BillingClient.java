// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (Play Billing is not served here).
// The stand-in store lists every queried product id, takes no payment and so answers UNPAID: a purchase flow
// ends with USER_CANCELED and no purchase, unless a test registered the product with BillingStandIn.
// Results arrive on the main thread, as with the library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
  public interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
  }

  public interface SkuType {
    String SUBS = "subs";
  }

  private final PurchasesUpdatedListener listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
      listener = purchasesUpdatedListener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new BillingClient(listener);
    }
  }

  public void startConnection(BillingClientStateListener stateListener) {
    mainHandler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
  }

  /** The stand-in store keeps no connection to end. */
  public void endConnection() {
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
    List<SkuDetails> listed = new ArrayList<>();
    try {
      for (String sku : params.skus) {
        listed.add(new SkuDetails(new JSONObject().put("productId", sku).put("price", "4.99 USD").toString()));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    mainHandler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), listed));
  }

  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    Purchase owned = BillingStandIn.ownedPurchase(params.skuDetails.getSku());
    mainHandler.post(() -> {
      if (owned != null) {
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(owned));
      } else {
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
      }
    });
    return result(BillingResponseCode.OK);
  }

  public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
    List<Purchase> owned = BillingStandIn.ownedPurchases();
    mainHandler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
  }

  private static BillingResult result(int code) {
    return new BillingResult(code);
  }
}
