// Stand-in for the UMP consent SDK's main-thread Handler holder (obfuscated n6.e0_2).
package n6;

import android.os.Handler;
import android.os.Looper;

public final class e0_2 {
  public static final Handler a = new Handler(Looper.getMainLooper());

  private e0_2() {}
}
