// Stand-in for the obfuscated name of kotlinx.coroutines' ExecutorCoroutineDispatcherImpl: a real
// CoroutineDispatcher that runs each block on the given Executor.
package sf;

import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;

public final class s0_2 extends y_2 {
  private final Executor executor;

  public s0_2(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void dispatch(CoroutineContext context, Runnable block) {
    executor.execute(block);
  }
}
