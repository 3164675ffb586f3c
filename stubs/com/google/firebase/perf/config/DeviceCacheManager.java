// Stand-in for firebase-perf's DeviceCacheManager: sharedPref = its SharedPreferences, opened on first use.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public final class DeviceCacheManager {
  public volatile SharedPreferences sharedPref;
}
