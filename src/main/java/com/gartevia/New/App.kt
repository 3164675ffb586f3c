package com.gartevia.New

import androidx.work.Configuration
import app.base.BaseApplication
import com.gartevia.New.activities.MainActivity

/**
 * The application that the manifest names. WorkManager starts on demand from this configuration,
 * because the library's startup provider is not part of this manifest.
 */
class App : BaseApplication<MainActivity>(), Configuration.Provider {

  override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
