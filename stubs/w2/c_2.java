// Stand-in for the obfuscated name of Lottie's JsonReader, handing on to the real
// com.airbnb.lottie.parser.moshi.JsonReader (a). r0 = peek (the token's ordinal + 1), Y = nextDouble,
// r = hasNext, O0 = skipValue.
package w2;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

public final class c_2 {
  public JsonReader a;

  public int r0() throws b_2 {
    try {
      return a.peek().ordinal() + 1;
    } catch (IOException e) {
      throw new b_2(e);
    }
  }

  public double Y() throws b_2 {
    try {
      return a.nextDouble();
    } catch (IOException e) {
      throw new b_2(e);
    }
  }

  public boolean r() throws b_2 {
    try {
      return a.hasNext();
    } catch (IOException e) {
      throw new b_2(e);
    }
  }

  public void O0() throws b_2 {
    try {
      a.skipValue();
    } catch (IOException e) {
      throw new b_2(e);
    }
  }
}
