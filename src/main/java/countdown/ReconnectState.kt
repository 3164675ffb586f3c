package countdown

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/**
 * The free-time countdown of a VPN session. It ticks once a second on the main thread until
 * stopTime; duration 0 means no limit. Extending moves stopTime and grows the total with it.
 */
class ReconnectState(
    private val onTick: (ReconnectState) -> Unit,
    private val onFinish: () -> Unit
) {
    /** Length of a full session in ms, used by start() and by a restart from the credentials prompt. */
    @JvmField
    var duration = 0L

    /** elapsedRealtime at which the time is up. */
    @JvmField
    var stopTime = 0L

    @JvmField
    var cancelled = true

    private var finished = false

    /** The total shown against the remaining time. */
    var totalMillis = 0L

    var remainingMillis: Long
        get() = max0(stopTime - SystemClock.elapsedRealtime())
        set(value) {
            stopTime = SystemClock.elapsedRealtime() + value
        }

    val remaining: Long get() = remainingMillis
    val total: Long get() = totalMillis
    val isStopped: Boolean get() = cancelled || finished || duration <= 0

    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (cancelled || duration <= 0) return
            if (totalMillis < duration) totalMillis = duration
            finished = false
            if (stopTime - SystemClock.elapsedRealtime() <= 0) {
                finished = true
                onFinish()
                return
            }
            onTick(this@ReconnectState)
            removeMessages(TICK)
            sendMessageDelayed(obtainMessage(TICK), TICK_MS)
        }
    }

    fun start() {
        totalMillis = duration
        stopTime = SystemClock.elapsedRealtime() + duration
        cancelled = false
        handler.sendMessage(handler.obtainMessage(TICK))
    }

    fun cancel() {
        cancelled = true
        handler.removeMessages(TICK)
    }

    private fun max0(v: Long) = if (v < 0) 0L else v

    companion object {
        const val TICK = 1
        const val TICK_MS = 1000L
    }
}
