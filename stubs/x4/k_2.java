// Stand-in for the Google Mobile Ads SDK's LoadAdError (obfuscated x4.k_2). The stand-in SDK has no ad
// server, so every load ends in noFill().
package x4;

public final class k_2 extends a_2 {
  /** The error every load of the stand-in SDK reports: the ad request succeeded but had no ad. */
  public static k_2 noFill() {
    return new k_2();
  }
}
