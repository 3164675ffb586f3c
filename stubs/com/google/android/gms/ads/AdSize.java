// Stand-in for the Google Mobile Ads SDK's AdSize. The stand-in banner draws no ad, so a size holds
// nothing.
package com.google.android.gms.ads;

public final class AdSize {
  /** 320 x 50 dp. */
  public static final AdSize BANNER = new AdSize();
}
