// Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in SDK has no ad server, so every
// load ends in noFill().
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
  /** The error every load of the stand-in SDK reports: the ad request succeeded but had no ad. */
  public static LoadAdError noFill() {
    return new LoadAdError();
  }
}
