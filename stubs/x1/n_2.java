// Stand-in for the obfuscated name of androidx.work.OneTimeWorkRequest and its Builder. The app's
// only one-time request is the "clean_cache" work, so the builder (a_2) is for its worker class.
package x1;

import androidx.work.OneTimeWorkRequest;
import setup.CleanCacheWorker;

public final class n_2 {
  public final OneTimeWorkRequest request;

  n_2(OneTimeWorkRequest request) {
    this.request = request;
  }

  public static final class a_2 {
    private final OneTimeWorkRequest.Builder builder =
        new OneTimeWorkRequest.Builder(CleanCacheWorker.class);

    /** build() */
    public Object b() {
      return new n_2(builder.build());
    }
  }
}
