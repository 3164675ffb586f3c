// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (given the name p5.b_2):
// z = onAdLoaded, x = onAdFailedToLoad.
package p5;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
  public void z(a_2 ad) {}

  public void x(LoadAdError error) {}
}
