// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (given the obfuscated name x4.l0_2):
// A = onAdShowedFullScreenContent, w = onAdDismissedFullScreenContent,
// y = onAdFailedToShowFullScreenContent.
package x4;

public abstract class l0_2 {
  public void A() {}

  public void w() {}

  public void y(a_2 error) {}
}
