/*
 * Acts as a no-argument callback that lengthens the fragment's VPN service timer and does nothing
 * when the fragment holds no service; remaining and total time grow together.
 */
package app.allowedapps

import com.gartevia.New.services.VPNService

class VpnTimeExtender(
    private val fragment: ConnectFragment
) : () -> Unit {
    override fun invoke() {
        val vpnService: VPNService? = fragment.vpnService
        if (vpnService != null) {
            val timer = vpnService.vpnTimer
            // Adds 30 minutes unless the timer is stopped
            if (!timer.isStopped) {
                timer.remainingMillis += 1800000L
                timer.totalMillis += 1800000L
            }
        }
    }
}
