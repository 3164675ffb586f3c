/*
 * Exposes a coroutine Job as a ListenableFuture by delegating every future method to a
 * SettableFuture completer. JobCompletionHandler settles that completer when the job finishes,
 * cancels or fails.
 */
package jobfuture

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture<R>(val job: kotlinx.coroutines.Job) : ListenableFuture<R> {
  val completer: SettableFuture<R> = SettableFuture.create()

  init {
    // completer is declared above this block, so it exists when the handler runs, which happens at
    // once if the job has already completed.
    job.invokeOnCompletion(JobCompletionHandler(this))
  }

  override fun isCancelled(): Boolean {
    return completer.isCancelled
  }

  override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
    return completer.cancel(mayInterruptIfRunning)
  }

  override fun get(): R {
    return completer.get()
  }

  override fun get(timeout: Long, unit: TimeUnit): R {
    return completer.get(timeout, unit)
  }

  override fun addListener(listener: Runnable, executor: Executor) {
    completer.addListener(listener, executor)
  }

  override fun isDone(): Boolean {
    return completer.isDone
  }
}
