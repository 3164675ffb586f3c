package reporting

import timber.log.Timber

/** Writes the app's report lines to the log. */
class CrashReporter private constructor() {

  fun log(message: String) {
    Timber.i(message)
  }

  companion object {
    private val instance by lazy { CrashReporter() }

    @JvmStatic
    fun get(): CrashReporter = instance
  }
}
