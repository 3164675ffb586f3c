package prefs

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * While no tunnel is up, stores the device's own address (the "original IP" the connected screen
 * shows) under AppPrefs.ORIGINAL_IP_KEY. It reads the local network interfaces, so no outside host
 * is asked.
 */
object IdleRefresher {
    @JvmStatic
    fun refresh(context: Context) {
        val address = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isVirtual && !it.name.startsWith("tun") }
                // An outward interface first; the loopback one only on a host that has no other.
                .sortedBy { it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }?.hostAddress
        } catch (e: Exception) {
            null
        } ?: return
        AppPrefs.preferences().edit().putString(AppPrefs.ORIGINAL_IP_KEY, address).apply()
    }
}
