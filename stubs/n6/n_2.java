// Stand-in for the UMP consent SDK's form web view (given the name n6.n_2); a = send a message to the
// page. The form page is local, so it counts as loaded once the web view has been given it.
package n6;

import android.content.Context;
import android.webkit.WebView;

public final class n_2 extends WebView {
  final j_2 form;

  n_2(Context context, j_2 form) {
    super(context);
    this.form = form;
  }

  @Override
  public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
      String historyUrl) {
    super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    e0_2.a.post(form::loaded);
  }

  public void a(String name, String json) {
    evaluateJavascript("window.postMessage({name: '" + name + "', args: '" + json + "'}, '*');", null);
  }
}
