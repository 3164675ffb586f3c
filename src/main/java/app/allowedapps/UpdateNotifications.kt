package app.allowedapps

import kotlinx.coroutines.CoroutineScope

/** The launch block of NotificationsFragment: loads the stored notifications into the screen. */
class UpdateNotifications(private val fragment: NotificationsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadNotifications()
    }
}
