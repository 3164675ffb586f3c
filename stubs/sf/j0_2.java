// Stand-in for the obfuscated name of kotlinx.coroutines' DispatcherExecutor: an Executor over a
// dispatcher (a).
package sf;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j0_2 implements Executor {
  public final y_2 a;

  public j0_2(y_2 a) {
    this.a = a;
  }

  @Override
  public void execute(Runnable block) {
    a.dispatch(EmptyCoroutineContext.INSTANCE, block);
  }
}
