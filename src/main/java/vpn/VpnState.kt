package vpn

import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

/**
 * The VPN status bus: the last state and level, the traffic counters, and the listeners that
 * follow them. The service publishes; screens listen.
 */
object VpnState {
    interface VpnStateListener {
        fun updateState(state: String?, vpnLevel: VpnLevel)
    }

    interface StateListener {
        fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long)
    }

    /** Total bytes in and out at one moment. */
    class Traffic(val inBytes: Long, val outBytes: Long)

    class TrafficDiff(val current: Traffic, val previous: Traffic)

    /** The byte counts of the running session, newest last. */
    class TrafficHistory {
        private val samples = ArrayList<Traffic>()

        @Synchronized
        fun add(traffic: Traffic) {
            samples.add(traffic)
            if (samples.size > 2) samples.removeAt(0)
        }

        @Synchronized
        fun clear() = samples.clear()

        /** The newest counts against [since], or against the sample before them when null. */
        @Synchronized
        fun lastDiff(since: Traffic?): TrafficDiff {
            val zero = Traffic(0, 0)
            val current = samples.lastOrNull() ?: zero
            return TrafficDiff(current, since ?: samples.getOrNull(samples.size - 2) ?: zero)
        }
    }

    @JvmField
    val stateListeners = CopyOnWriteArrayList<VpnStateListener>()

    @JvmField
    val byteCountListeners = CopyOnWriteArrayList<StateListener>()

    @JvmField
    val trafficHistory = TrafficHistory()

    @JvmField
    @Volatile
    var lastLevel = VpnLevel.LEVEL_DISCONNECTED

    @Volatile
    private var lastState: String? = null

    /** A new listener hears the current state at once. */
    @JvmStatic
    fun addStateListener(listener: VpnStateListener) {
        if (!stateListeners.contains(listener)) stateListeners.add(listener)
        listener.updateState(lastState, lastLevel)
    }

    /** A tunnel is up or being set up. */
    @JvmStatic
    fun isVpnActive() = lastLevel == VpnLevel.LEVEL_CONNECTED || lastLevel == VpnLevel.LEVEL_CONNECTING

    @JvmStatic
    fun isConnected() = lastLevel == VpnLevel.LEVEL_CONNECTED

    @JvmStatic
    fun updateStateString(state: String?, logMessage: String?, resId: Int, level: VpnLevel) {
        lastState = state
        lastLevel = level
        Timber.i("%s %s: %s", level, state, logMessage)
        for (listener in stateListeners) listener.updateState(state, level)
    }

    /** Records new totals and tells the listeners the totals and what changed since the last ones. */
    @JvmStatic
    fun updateByteCount(inBytes: Long, outBytes: Long) {
        val previous = trafficHistory.lastDiff(null).current
        trafficHistory.add(Traffic(inBytes, outBytes))
        val diffIn = max(0L, inBytes - previous.inBytes)
        val diffOut = max(0L, outBytes - previous.outBytes)
        for (listener in byteCountListeners) listener.updateByteCount(inBytes, outBytes, diffIn, diffOut)
    }
}
