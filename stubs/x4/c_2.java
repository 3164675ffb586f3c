// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated x4.c_2); c = onAdFailedToLoad.
package x4;

public abstract class c_2 {
  public void c(k_2 error) {}
}
