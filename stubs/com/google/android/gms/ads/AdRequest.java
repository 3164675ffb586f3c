// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder; AdRequest(builder) is the
// inlined build().
package com.google.android.gms.ads;

public final class AdRequest {
  public AdRequest(Builder builder) {}

  public static final class Builder {
    public Builder() {}
  }
}
