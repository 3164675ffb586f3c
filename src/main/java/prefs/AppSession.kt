package prefs

/**
 * The running session: premium state (set by the purchase flow, never by default) and the last
 * billing answer. isTablet is set by the activity from its layout.
 */
class AppSession private constructor() {
    @JvmField
    var isPremium: Boolean = false

    /** No ads for a premium session. */
    val isAdFree: Boolean get() = isPremium

    private val status = Status()

    fun getStatus(): Status = status

    /** The last billing answer; the purchase flow sets [last]. */
    class Status {
        @JvmField
        var last: Result = Result(0)

        fun getResult(): Result = last
    }

    /** A billing response code (0 = OK, -2 = feature not supported). */
    class Result(@JvmField val code: Int)

    companion object companion {
        private val instance = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = instance

        @JvmStatic
        var isTablet: Boolean = false
    }
}
