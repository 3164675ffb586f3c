// Stand-in for Play Billing's com.android.billingclient.api.SkuDetailsParams: the product ids to query. The
// stand-in store lists every queried id whatever its type, so setType keeps nothing.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
  final List<String> skus;

  private SkuDetailsParams(List<String> skus) {
    this.skus = skus;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private List<String> skus = new ArrayList<>();

    public Builder setSkusList(List<String> skusList) {
      skus = new ArrayList<>(skusList);
      return this;
    }

    public Builder setType(String skuType) {
      return this;
    }

    public SkuDetailsParams build() {
      return new SkuDetailsParams(skus);
    }
  }
}
