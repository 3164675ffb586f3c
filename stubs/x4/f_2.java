// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated x4.f_2). The stand-in banner draws no ad,
// so a size holds nothing.
package x4;

public final class f_2 {
  /** AdSize.BANNER, 320 x 50 dp. */
  public static final f_2 h = new f_2();
}
