// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.tj): a = a 32-bit hash of a word.
package h6;

public final class tj {
  private tj() {}

  public static int a(String word) {
    return word.hashCode();
  }
}
