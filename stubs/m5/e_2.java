// Stand-in for a Google Mobile Ads SDK internal callback (obfuscated m5.e_2): once the ad web view's
// future succeeds, the script runs in it.
package m5;

import android.util.Log;

public final class e_2 {
  private final String script;

  public e_2(String script) {
    this.script = script;
  }

  public void onSuccess(Object webView) {
    ((h6.gw) webView).s(script);
  }

  public void onFailure(Throwable error) {
    Log.w("Ads", "Ad web view not available", error);
  }
}
