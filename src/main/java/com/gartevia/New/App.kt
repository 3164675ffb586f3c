package com.gartevia.New

import androidx.work.Configuration
import app.base.BaseApplication
import com.gartevia.New.activities.MainActivity
import com.google.firebase.FirebaseApp

/**
 * The application that the manifest names. The libraries' start-up providers (Firebase's and
 * WorkManager's) are not part of this manifest, so Firebase starts here and WorkManager starts on
 * demand from this configuration.
 */
class App : BaseApplication<MainActivity>(), Configuration.Provider {

  override fun onCreate() {
    FirebaseApp.initializeApp(this)
    super.onCreate()
  }

  override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
