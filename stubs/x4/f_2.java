// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated x4.f_2): width and height in dp.
package x4;

public final class f_2 {
  /** AdSize.BANNER, 320 x 50 dp. */
  public static final f_2 h = new f_2(320, 50);

  private final int width;
  private final int height;

  public f_2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
