/*
 * Shows the stored notifications in a list, switching between a loading spinner, the list and an
 * empty message. Database work runs on the IO dispatcher, and view changes are made back on the
 * main thread only after checking that the fragment is still added. Deleting an entry removes its
 * database row and then cancels the matching system notification.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapters.NotificationAdapter
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.db.NotificationDao
import app.ui.binding.NotificationsFragmentBinding
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsFragment: BaseFragment<NotificationsFragmentBinding>() {
    /**
     * titleRes holds a string resource ID here, not 0 like IntroFragment's.
     */
    override val titleRes: Int = com.gartevia.New.R.string.notifications
    override val label: String = "NotificationsFragment"

    /**
     * Created on first use and needs the fragment attached, since requireContext throws otherwise.
     */
    private val notificationRepository: NotificationDao by lazy {
        AppDB.getInstance(requireContext()).notificationDao()
    }

    override fun createBinding(): NotificationsFragmentBinding {
        val inflater = requireActivity().layoutInflater
        val root = inflater.inflate(com.gartevia.New.R.layout.fragment_notifications, null, false)
        var missingId = com.gartevia.New.R.id.loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(root, com.gartevia.New.R.id.loading) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.no_notifications
        val noNotifications = ViewBindings.findChildViewById<TextView>(root, com.gartevia.New.R.id.no_notifications) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.notifications
        val notifications = ViewBindings.findChildViewById<RecyclerView>(root, com.gartevia.New.R.id.notifications) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return NotificationsFragmentBinding(root as ConstraintLayout,
            loading,
            noNotifications,
            notifications)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Starts the UpdateNotifications block on the IO dispatcher in the fragment's lifecycle
        // scope, so it is cancelled when that lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO, block = UpdateNotifications(this@NotificationsFragment))
    }

    suspend fun deleteNotification(notificationId: Long) {
        notificationRepository.deleteById(notificationId)

        // toInt keeps only the low 32 bits of the ID, so for example 4294967297 cancels
        // notification 1.
        NotificationManagerCompat.from(requireContext()).cancel(notificationId.toInt())
    }

    /**
     * Lists the stored notifications newest first, with the unread ones marked as new, then marks
     * them all read and shows the remaining unread count in the host's toolbar.
     */
    suspend fun loadNotifications() {
        // The list is read and copied before markAllRead, so it keeps the read state from before
        // this call; the unread count is taken after marking, so it covers only rows still unread
        // at that point, and a null count becomes 0.
        val list = ArrayList(notificationRepository.getAll())
        notificationRepository.markAllRead()
        val unread = notificationRepository.countUnread() ?: 0
        withContext(Dispatchers.Main) {
            // The fragment may have been detached while the IO work ran; returning here avoids
            // requireContext throwing.
            if (!isAdded) return@withContext
            val views = viewBinding
            views.notifications.layoutManager = LinearLayoutManager(requireContext())
            views.notifications.adapter = NotificationAdapter(list, { id ->
                if (list.isEmpty()) showList(false)
                lifecycleScope.launch(Dispatchers.IO) { deleteNotification(id) }
            }, {})
            views.loading.visibility = View.GONE
            showList(list.isNotEmpty())
            (hostActivity as? MainActivity)?.setNotificationsCount(unread)
        }
    }

    /**
     * Shows exactly one of the two views: the list or the empty message.
     */
    private fun showList(any: Boolean) {
        viewBinding.notifications.visibility = if (any) View.VISIBLE else View.GONE
        viewBinding.noNotifications.visibility = if (any) View.GONE else View.VISIBLE
    }
}
