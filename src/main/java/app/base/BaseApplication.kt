/*
 * Sets up process-wide state at application start. attachBaseContext wraps the base context
 * through ContextHelper, then runs the j1.a_2 install step unless j1.a_2.b is set. onCreate stores
 * the singleton, detects television mode, enqueues a unique cache-cleaning job and subscribes to
 * the "all" messaging topic. It then plants a file-backed Timber tree when loggingEnabled is true,
 * creates notification channels on Android O and later, and finally hands activityClass to
 * AppSetup. getApplicationContext also goes through ContextHelper, so callers receive the wrapped
 * context.
 */
package app.base

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.gartevia.New.activities.MainActivity

import setup.AppSetup
import setup.CleanCacheWorker

import context.ContextHelper

import logs.LogDirectory

import filelog.FileTree
import timber.log.Timber

import helper.AppHelper

import java.io.File
import java.util.Collections
import java.util.logging.FileHandler
import java.util.logging.Level

abstract class BaseApplication<T : BaseViewHolder<*>> : Application() {

  /**
   * instance is assigned only in onCreate, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  companion object InstanceAccess {
    @JvmStatic
    lateinit var instance: Application
    @JvmStatic
    var isTelevision = false
  }

  val activityClass: Class<T> = MainActivity::class.java as Class<T>

  val loggingEnabled: Boolean = false

  private val helper: AppHelper = AppHelper()

  final override fun attachBaseContext(baseContext: Context) {
    super.attachBaseContext(ContextHelper.wrapContext(baseContext))
    // Installs MultiDex unless the VM already supports it
    Log.i("MultiDex", "Installing application")
    if (j1.a_2.b) {
      Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
    } else {
      try {
        // A RuntimeException here is treated as a test context and mapped to null, which triggers
        // the early return below and skips both the install call and the "install done" log.
        val applicationInfo: ApplicationInfo? = try {
          getApplicationInfo()
        } catch (e: RuntimeException) {
          Log.w(
              "MultiDex",
              "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
              e
          )
          null
        }
        if (applicationInfo == null) {
          Log.i(
              "MultiDex",
              "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
          )
          return
        }
        j1.a_2.c(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
      } catch (e: Exception) {
        Log.e("MultiDex", "MultiDex installation failure", e)
        throw RuntimeException("MultiDex installation failed (${e.message}).")
      }
      Log.i("MultiDex", "install done")
    }
  }

  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ContextHelper.wrapContext(this)
  }

  final override fun getApplicationContext(): Context =
      ContextHelper.wrapContext(super.getApplicationContext())

  override fun onCreate() {
    super.onCreate()
    instance = this

    val uiModeManager = ContextCompat.getSystemService(this, UiModeManager::class.java)
    // If getSystemService returns null, the comparison is made against null, so isTelevision
    // becomes false.
    isTelevision = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    val workScheduler = WorkManagerImpl.getInstance(this)
    val request = OneTimeWorkRequest.Builder(CleanCacheWorker::class.java).build()
    // The unique name "clean_cache" with KEEP means this request is dropped while unfinished work
    // under that name exists, so repeated launches don't stack cleaning jobs.
    val chain = WorkContinuationImpl(
        workScheduler,
        "clean_cache",
        ExistingWorkPolicy.KEEP,
        Collections.singletonList(request),
        null
    )
    chain.enqueue()

    // The synchronized block yields the FirebaseMessaging instance, and apply subscribes it to the
    // "all" topic.
    synchronized(FirebaseMessaging::class.java) {
      FirebaseApp.getInstance().get(FirebaseMessaging::class.java)
    }.apply {
      subscribeToTopic("all")
    }

    if (loggingEnabled) {
      val dirPath = getExternalFilesDir(null)
      val logPath = File(dirPath, "logs").apply {
        if (!exists()) {
          mkdir()
        }
      }
      // Joins the parts with a single '/' between them
      val parts = arrayOf(logPath.absolutePath, "zvpn.log")
      val builder = StringBuilder()
      var endsWithSlash = false
      for (part in parts) {
        val trimmed = part.trim { it <= ' ' }
        if (builder.isEmpty()) {
          builder.append(trimmed)
        } else {
          if (trimmed.isEmpty()) {
            continue
          }
          if (endsWithSlash) {
            if (trimmed.startsWith("/")) {
              if (trimmed.length > 1) {
                builder.append(trimmed.substring(1))
              }
            } else {
              builder.append(trimmed)
            }
          } else if (trimmed.startsWith("/")) {
            builder.append(trimmed)
          } else {
            builder.append("/")
            builder.append(trimmed)
          }
        }
        endsWithSlash = trimmed.endsWith("/")
      }
      val prefix = builder.toString()
      val logger = FileTree.FileLogger()
      logger.level = Level.ALL
      // A handler already on the logger is reused; otherwise a FileHandler appending to prefix is
      // added, limited to 1,000,000 bytes with one file.
      val fileHandler: FileHandler = if (logger.handlers.isEmpty()) {
        val handler = FileHandler(prefix, 1_000_000, 1, true).apply {
          formatter = FileTree.LineFormatter()
        }
        logger.addHandler(handler)
        handler
      } else {
        logger.handlers[0] as FileHandler
      }
      val tree: Timber.Tree = FileTree(logger, prefix, Log.DEBUG, LogDirectory.DEFAULT)
      // Throws IllegalArgumentException if tree is the same object as Timber.Forest.
      require(tree !== Timber.Forest) { "Cannot plant Timber into itself." }
      // The tree is added and treeArray is rebuilt from trees while holding the list's lock, so
      // the array is refreshed together with the list.
      synchronized(xg.a_2.trees) {
        xg.a_2.trees.add(tree)
        xg.a_2.treeArray = xg.a_2.trees.toTypedArray()
      }
    }

    // Notification channels exist only from API 26 (O), so creation is skipped on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      AppSetup.createChannels(this)
    }

    AppSetup.setActivity(this, activityClass)
  }
}
