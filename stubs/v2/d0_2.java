// Stand-in for the obfuscated name of Lottie's ValueParser (l = parse). The real
// com.airbnb.lottie.parser.ValueParser is package-private, so the app's class cannot implement it.
package v2;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public interface d0_2 {
  Object l(JsonReader reader, float scale) throws IOException;
}
