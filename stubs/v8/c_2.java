// Stand-in for the obfuscated name of Guava's ListenableFuture (h = addListener), handing on to the
// real com.google.common.util.concurrent.ListenableFuture.
package v8;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

public interface c_2<V> extends ListenableFuture<V> {
  void h(Runnable listener, Executor executor);

  @Override
  default void addListener(Runnable listener, Executor executor) {
    h(listener, executor);
  }
}
