package reporting

import timber.log.Timber
import java.util.ArrayDeque

/**
 * Keeps the last breadcrumbs before a crash and writes them to the log when the process dies of an
 * uncaught exception.
 */
class CrashReporter private constructor() {

  private val breadcrumbs = ArrayDeque<String>()

  init {
    val previous = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, error ->
      synchronized(breadcrumbs) {
        breadcrumbs.forEach { Timber.e("breadcrumb: %s", it) }
      }
      Timber.e(error, "uncaught in %s", thread.name)
      previous?.uncaughtException(thread, error)
    }
  }

  fun log(message: String) {
    synchronized(breadcrumbs) {
      if (breadcrumbs.size == MAX_BREADCRUMBS) breadcrumbs.removeFirst()
      breadcrumbs.addLast(message)
    }
    Timber.i(message)
  }

  companion object {
    private const val MAX_BREADCRUMBS = 50
    private val instance by lazy { CrashReporter() }

    @JvmStatic
    fun get(): CrashReporter = instance
  }
}
