// Stand-in for the Google Mobile Ads SDK's NativeAd: the members the app and the native template call.
// The stand-in SDK never loads one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract void destroy();

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
