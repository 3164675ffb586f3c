// Stand-in for the Google native-ads templates' TemplateView: a frame, made from the layout XML, that shows
// a native ad's headline, with the template's setStyles (a style holds no option, so nothing is kept),
// setNativeAd and destroyNativeAd.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
  private final TextView headline;
  private NativeAd nativeAd;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    headline = new TextView(context);
    addView(headline);
  }

  public void setStyles(NativeTemplateStyle styles) {}

  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;
    headline.setText(nativeAd.getHeadline());
  }

  public void destroyNativeAd() {
    if (nativeAd != null) nativeAd.destroy();
    nativeAd = null;
    headline.setText(null);
  }
}
