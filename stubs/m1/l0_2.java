// Stand-in for the obfuscated name of androidx.room.TransactionExecutor: hands each task on to the
// database's transaction executor.
package m1;

import java.util.concurrent.Executor;

public final class l0_2 implements Executor {
  private final Executor executor;

  public l0_2(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void execute(Runnable command) {
    executor.execute(command);
  }
}
