// Stand-in for an R8-outlined StringBuilder helper (obfuscated android.support.v4.media.b_2):
// c = new StringBuilder(s).
package android.support.v4.media;

public final class b_2 {
  private b_2() {}

  public static StringBuilder c(String s) {
    return new StringBuilder(s);
  }
}
