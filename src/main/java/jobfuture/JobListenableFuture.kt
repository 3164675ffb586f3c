package jobfuture

import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobListenableFuture<R>(val job: kotlinx.coroutines.Job) : v8.c_2<R> {
  val completer: i2.c_2<R> = i2.c_2()

  init {
    // The handler is registered during construction, before any caller can reach this future.
    val handler = JobCompletionHandler(this)
    job.invokeOnCompletion(handler)
  }

  override fun isCancelled(): Boolean {
    return completer.v is i2.a_2.b_2
  }

  override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
    // Cancels the completer only; the job itself is not touched here.
    return completer.cancel(mayInterruptIfRunning)
  }

  override fun get(): R {
    return completer.get()
  }

  override fun get(timeout: Long, unit: TimeUnit): R {
    return completer.get(timeout, unit)
  }

  override fun h(listener: Runnable, executor: Executor) {
    completer.h(listener, executor)
  }

  override fun isDone(): Boolean {
    return completer.isDone
  }
}
