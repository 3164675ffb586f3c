package prefs

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.base.BaseApplication
import com.gartevia.New.R

/**
 * The app's settings and small stored values, all in the default SharedPreferences, so the settings
 * screen and the app read one store.
 */
class AppPrefs {
    companion object {
        /** Int: the id of the server the user picked (absent = auto). */
        const val KEY_SERVER_ID = "server_id"
        /** String set: packages excluded from the tunnel. */
        const val KEY_DISABLED_APPS = "disabled_apps"
        const val KEY_USERNAME = "vpn_username"
        const val KEY_PASSWORD = "vpn_password"
        /** Boolean: connecting is unlocked for a non-premium session. */
        const val KEY_UNLOCKED = "unlocked"
        /** Boolean: true until the first connect. */
        const val KEY_FIRST_CONNECT = "first_connect"
        /** String (digits), written by the settings screen. */
        const val KEY_MAX_RETRIES = "max_retries"
        /** String language tag, written by the settings screen. */
        const val KEY_LOCALE = "locale"
        /** String: the API's base URL; absent = the api_base_url resource. */
        const val KEY_API_BASE_URL = "api_base_url"
        /** String: the device's address before the tunnel came up. */
        const val ORIGINAL_IP_KEY = "original_ip"
        /** Boolean, written by the settings screen: post pushes as system notifications. */
        const val KEY_SHOW_PUSH = "show_push"
        const val KEY_AD_UNIT_ID = "ad_unit_id"
        const val APP_OPEN_AD_UNIT = "app_open_ad_unit"
        const val INTERSTITIAL_AD_UNIT = "interstitial_ad_unit"
        const val NATIVE_AD_UNIT = "native_ad_unit"
        const val BANNER_AD_UNIT = "banner_ad_unit"

        @JvmStatic
        fun preferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.instance)

        /** The excluded packages, as a copy the caller may change and assign back. */
        var excludedPackages: MutableSet<String>
            get() = HashSet(preferences().getStringSet(KEY_DISABLED_APPS, null) ?: emptySet())
            set(value) = setDisabledApps(value)

        @JvmStatic
        fun setDisabledApps(packages: Set<String>) {
            preferences().edit().putStringSet(KEY_DISABLED_APPS, HashSet(packages)).apply()
        }

        @JvmStatic
        fun saveCredentials(username: String, password: String) {
            preferences().edit().putString(KEY_USERNAME, username).putString(KEY_PASSWORD, password).apply()
        }

        @JvmStatic
        fun maxRetries(): Int = preferences().getString(KEY_MAX_RETRIES, "3")?.toIntOrNull() ?: 3

        @JvmStatic
        fun getLocale(): String = preferences().getString(KEY_LOCALE, "en") ?: "en"

        @JvmStatic
        fun showPush(): Boolean = preferences().getBoolean(KEY_SHOW_PUSH, true)

        /** The ad unit of the interstitial and rewarded loads. */
        @JvmStatic
        fun getAdUnitId(): String =
            preferences().getString(KEY_AD_UNIT_ID, null) ?: BaseApplication.instance.getString(R.string.default_ad_unit_id)
    }
}
