// Stand-in for the obfuscated name of androidx.work.impl.WorkManagerImpl: M(context) is
// getInstance(context), handed on to the real WorkManager.
package y1;

import android.content.Context;
import androidx.work.WorkManager;

public final class k_2 {
  private k_2() {}

  public static WorkManager M(Context context) {
    return WorkManager.getInstance(context);
  }
}
