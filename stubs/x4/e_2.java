// Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated x4.e_2) and its Builder (e_2.a_2);
// AdRequest(builder) is the inlined build().
package x4;

public final class e_2 {
  public e_2(a_2 builder) {}

  /** AdRequest.Builder */
  public static final class a_2 {
    public a_2() {}
  }
}
