// Stand-in for the obfuscated name of androidx.work's AbstractFuture (h = addListener; v = the state,
// an a_2.b_2 Cancellation once cancelled), handing on to a real androidx.work SettableFuture.
package i2;

import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class a_2<V> implements ListenableFuture<V> {
  final SettableFuture<V> future = SettableFuture.create();
  public volatile Object v;

  public void h(Runnable listener, Executor executor) {
    future.addListener(listener, executor);
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    h(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    boolean cancelled = future.cancel(mayInterruptIfRunning);
    if (cancelled) v = new b_2(mayInterruptIfRunning);
    return cancelled;
  }

  @Override
  public boolean isCancelled() {
    return future.isCancelled();
  }

  @Override
  public boolean isDone() {
    return future.isDone();
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(timeout, unit);
  }

  /** AbstractFuture.Cancellation */
  public static final class b_2 {
    public final boolean a;

    b_2(boolean wasInterrupted) {
      this.a = wasInterrupted;
    }
  }
}
