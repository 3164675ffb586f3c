// Stand-in for an R8 enum-name helper (obfuscated fb.g_2): c = the name of a Lottie JsonReader token
// given as its ordinal + 1.
package fb;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class g_2 {
  private g_2() {}

  public static String c(int token) {
    return JsonReader.Token.values()[token - 1].name();
  }
}
