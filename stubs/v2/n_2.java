// Stand-in for the obfuscated name of Lottie's JsonUtils; b = jsonToPoint, handing on to the real
// Lottie point parser (which reads arrays and objects through JsonUtils.jsonToPoint). The real
// com.airbnb.lottie.parser.JsonUtils and its jsonToPoint are package-private.
package v2;

import android.graphics.PointF;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public final class n_2 {
  private n_2() {}

  public static PointF b(JsonReader reader, float scale) throws IOException {
    return PointFParser.INSTANCE.parse(reader, scale);
  }
}
