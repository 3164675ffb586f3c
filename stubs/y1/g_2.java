// Stand-in for the obfuscated name of androidx.work.impl.WorkContinuationImpl: a unique chain of
// work requests on the real WorkManager; M() is enqueue().
package y1;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkManager;
import java.util.ArrayList;
import java.util.List;

public final class g_2 {
  private final WorkContinuation continuation;

  /**
   * existingWorkPolicy is the R8-unboxed enum, ordinal + 1 (2 = KEEP). parents is unused: the
   * chain starts here.
   */
  public g_2(WorkManager workManager, String name, int existingWorkPolicy,
      List<? extends x1.n_2> work, List<g_2> parents) {
    List<OneTimeWorkRequest> requests = new ArrayList<>();
    for (x1.n_2 request : work) {
      requests.add(request.request);
    }
    continuation = workManager.beginUniqueWork(
        name, ExistingWorkPolicy.values()[existingWorkPolicy - 1], requests);
  }

  public Operation M() {
    return continuation.enqueue();
  }
}
