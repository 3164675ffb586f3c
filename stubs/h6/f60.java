// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.f60): f = the executor that runs on the
// main thread, where the ad web views live.
package h6;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class f60 {
  public static final Executor f = new Handler(Looper.getMainLooper())::post;

  private f60() {}
}
