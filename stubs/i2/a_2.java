// Stand-in for the obfuscated name of androidx.work's AbstractFuture (h = addListener; v = the state,
// an a_2.b_2 Cancellation once cancelled), handing on to a real androidx.work SettableFuture. The app
// never hands it on as a ListenableFuture, so it has just the future members the app calls.
package i2;

import androidx.work.impl.utils.futures.SettableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class a_2<V> {
  final SettableFuture<V> future = SettableFuture.create();
  public volatile Object v;

  public void h(Runnable listener, Executor executor) {
    future.addListener(listener, executor);
  }

  public boolean cancel(boolean mayInterruptIfRunning) {
    boolean cancelled = future.cancel(mayInterruptIfRunning);
    if (cancelled) v = new b_2();
    return cancelled;
  }

  public boolean isDone() {
    return future.isDone();
  }

  public V get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }

  /** AbstractFuture.Cancellation */
  public static final class b_2 {}
}
