// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.nj0): S = Futures.addCallback, which
// hands the future's result or failure to the callback on the executor.
package h6;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class nj0 {
  private nj0() {}

  public static void S(xq1<?> future, m5.e_2 callback, Executor executor) {
    future.addListener(() -> {
      try {
        callback.onSuccess(future.get());
      } catch (ExecutionException e) {
        callback.onFailure(e.getCause());
      } catch (InterruptedException | RuntimeException e) {
        callback.onFailure(e);
      }
    }, executor);
  }
}
