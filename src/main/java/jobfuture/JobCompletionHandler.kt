package jobfuture

import java.util.concurrent.CancellationException

// Carries the job's outcome over to the future's completer.
class JobCompletionHandler(val future: JobListenableFuture<*>) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    if (e == null) {
      require(future.completer.isDone)
    } else if (e is CancellationException) {
      future.completer.cancel(true)
    } else {
      // Hands over the cause when the failure has one, otherwise the failure itself.
      future.completer.setException(e.cause ?: e)
    }
  }
}
