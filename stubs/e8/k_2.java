// Stand-in for the obfuscated name of androidx.room.CoroutinesRoom: the suspend DAO calls hand on to
// CoroutinesRoom.execute (reads outside a transaction, writes inside one).
package e8;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import m1.f0_2;

public final class k_2 {
  private k_2() {}

  /** execute(db, inTransaction = false, cancellationSignal, callable, continuation) */
  public static <R> Object f(f0_2 db, CancellationSignal signal, Callable<R> callable, Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, false, signal, callable, continuation);
  }

  /** execute(db, inTransaction = true, callable, continuation) */
  public static <R> Object g(f0_2 db, Callable<R> callable, Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(db, true, callable, continuation);
  }
}
