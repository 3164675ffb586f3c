// Stand-in for the obfuscated name of Lottie's JsonUtils; b = jsonToPoint, handing on to the real
// Lottie point parser (which reads arrays and objects through JsonUtils.jsonToPoint).
package v2;

import android.graphics.PointF;
import com.airbnb.lottie.parser.PointFParser;
import java.io.IOException;

public final class n_2 {
  private n_2() {}

  public static PointF b(w2.c_2 reader, float scale) throws w2.b_2 {
    try {
      return PointFParser.INSTANCE.parse(reader.a, scale);
    } catch (IOException e) {
      throw new w2.b_2(e);
    }
  }
}
