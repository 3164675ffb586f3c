/*
 * Deletes the entries of the internal cache directory and, if mounted, the external one; any
 * failed deletion makes the work retry.
 */
package setup

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** The "clean_cache" work: empties the app's cache directories. */
class CleanCacheWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

  override fun doWork(): Result {
    val dirs = listOfNotNull(applicationContext.cacheDir, applicationContext.externalCacheDir)
    // all stops at the first failure, so entries after it wait for the retry run; an empty or
    // unreadable directory counts as cleaned.
    val cleaned = dirs.all { dir -> dir.listFiles().orEmpty().all { it.deleteRecursively() } }
    return if (cleaned) Result.success() else Result.retry()
  }
}
