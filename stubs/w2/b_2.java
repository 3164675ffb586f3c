// Stand-in for the obfuscated name of a Lottie JSON reader exception: an IOException.
package w2;

import java.io.IOException;

public class b_2 extends IOException {
  public b_2(IOException cause) {
    super(cause.getMessage(), cause);
  }
}
