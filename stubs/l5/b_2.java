// Stand-in for the Google Mobile Ads SDK's NativeAdOptions (obfuscated l5.b_2) and its Builder
// (b_2.a_2, a = build).
package l5;

public final class b_2 {
  private b_2() {}

  public static final class a_2 {
    public a_2() {}

    public b_2 a() {
      return new b_2();
    }
  }
}
