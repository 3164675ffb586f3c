package util

/** App-wide state: isBlocked stops the main screen's resume work (ads, consent, server reload). */
class AppState private constructor() {
    @Volatile
    var isBlocked: Boolean = false

    companion object {
        private val instance = AppState()

        @JvmStatic
        fun getInstance(): AppState = instance
    }
}
