// Stand-in for the Google native-ads templates' NativeTemplateStyle and its Builder. The app sets no
// style option, so a style holds none.
package com.google.android.ads.nativetemplates;

public final class NativeTemplateStyle {
  private NativeTemplateStyle() {}

  public static final class Builder {
    public NativeTemplateStyle build() {
      return new NativeTemplateStyle();
    }
  }
}
