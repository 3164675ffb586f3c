package sync

import android.content.Context
import androidx.preference.PreferenceManager
import com.gartevia.New.data.models.Server
import prefs.AppPrefs
import timber.log.Timber

/**
 * Runs after a load has replaced the servers table with [servers]: a saved server choice that is no
 * longer offered is dropped, so the main screen falls back to auto instead of a server that is gone.
 */
fun onServersLoaded(context: Context, servers: List<Server>) {
    // The default SharedPreferences, the store AppPrefs.preferences() reads.
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    val savedId = prefs.getInt(AppPrefs.KEY_SERVER_ID, Server.AUTO_ID)
    if (savedId != Server.AUTO_ID && servers.none { it.id == savedId }) {
        prefs.edit().remove(AppPrefs.KEY_SERVER_ID).apply()
        Timber.i("Saved server %d is no longer offered; back to auto", savedId)
    }
    Timber.i("Servers loaded: %d", servers.size)
}
