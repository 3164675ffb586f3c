// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated x4.d_2) and AdLoader.Builder (d_2.a_2).
// The stand-in SDK has no ad server: loadAd (a) ends in "no fill" through the builder's AdListener and
// the native-ad listener is never called. The native-ad options (c) change nothing, so they are not kept.
package x4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class d_2 {
  private final c_2 adListener;

  private d_2(c_2 adListener) {
    this.adListener = adListener;
  }

  /** loadAd */
  public void a(e_2 request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) adListener.c(k_2.noFill());
    });
  }

  /** AdLoader.Builder */
  public static final class a_2 {
    /** The builder's internal side, where forNativeAd adds its listener. */
    public final h6.kn b = new h6.kn();
    private c_2 adListener;

    public a_2(Context context, String adUnitId) {}

    /** withAdListener */
    public a_2 b(c_2 listener) {
      this.adListener = listener;
      return this;
    }

    /** withNativeAdOptions */
    public a_2 c(l5.b_2 options) {
      return this;
    }

    /** build */
    public d_2 a() {
      return new d_2(adListener);
    }
  }
}
