// Stand-in for an R8-outlined StringBuilder helper (obfuscated androidx.fragment.app.w0_2):
// d = a StringBuilder of the five parts in order.
package androidx.fragment.app;

public final class w0_2 {
  private w0_2() {}

  public static StringBuilder d(String a, String b, String c, String d, String e) {
    return new StringBuilder(a).append(b).append(c).append(d).append(e);
  }
}
