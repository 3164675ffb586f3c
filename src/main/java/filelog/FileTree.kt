package filelog

import android.util.Log
import logs.LogDirectory
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

/** A Timber tree that writes every message at or above minPriority to a file logger. */
class FileTree(
  private val logger: Logger,
  val path: String,
  private val minPriority: Int,
  val directory: LogDirectory
) : Timber.Tree() {

  override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    val level = when {
      priority >= Log.ERROR -> Level.SEVERE
      priority == Log.WARN -> Level.WARNING
      priority == Log.INFO -> Level.INFO
      else -> Level.FINE
    }
    logger.log(level, if (tag == null) message else "$tag: $message", t)
  }

  /** The logger that owns the file handler. */
  class FileLogger : Logger("zvpn", null)

  /** One line per record: time, level, message and the throwable if any. */
  class LineFormatter : Formatter() {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun format(record: LogRecord): String {
      val line = "${dateFormat.format(Date(record.millis))} ${record.level.name} ${formatMessage(record)}\n"
      val thrown = record.thrown ?: return line
      return line + Log.getStackTraceString(thrown) + "\n"
    }
  }
}
