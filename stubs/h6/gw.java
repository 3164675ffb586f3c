// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.gw): the ad web view; s = run a script.
package h6;

public interface gw {
  void s(String script);
}
