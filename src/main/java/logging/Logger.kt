package logging

import timber.log.Timber

/** The app's log calls, handed on to Timber (and so to every planted tree). */
object Logger {

  @JvmStatic
  fun log(message: String) {
    Timber.d(message)
  }

  @JvmStatic
  fun logException(e: Exception) {
    Timber.e(e)
  }
}
