// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (given the name p5.b_2):
// z = onAdLoaded, x = onAdFailedToLoad.
package p5;

import x4.k_2;

public abstract class b_2 {
  public void z(a_2 ad) {}

  public void x(k_2 error) {}
}
