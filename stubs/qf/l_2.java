// Stand-in for the obfuscated name of kotlin.text.StringsKt; s = isBlank, handing on to the real one.
package qf;

import kotlin.text.StringsKt;

public final class l_2 {
  private l_2() {}

  public static boolean s(CharSequence text) {
    return StringsKt.isBlank(text);
  }
}
