// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (obfuscated h5.b_2):
// z = onAdLoaded, x = onAdFailedToLoad.
package h5;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
  public void z(a_2 ad) {}

  public void x(LoadAdError error) {}
}
