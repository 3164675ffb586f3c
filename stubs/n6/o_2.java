// Stand-in for the UMP consent SDK's form WebViewClient (obfuscated n6.o_2): a finished page marks the
// form as loaded.
package n6;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class o_2 extends WebViewClient {
  private final n_2 webView;

  public o_2(n_2 webView) {
    this.webView = webView;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    webView.form.loaded();
  }
}
