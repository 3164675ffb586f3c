/*
 * Lists notifications as cards showing title, body and a formatted receive time; unread ones have
 * their title passed through the new_notification string. Each row's delete button gets a
 * NotificationDeleteListener holding the view holder and this adapter. The onDismissListener and
 * onItemClickListener callbacks are exposed as properties; this adapter does not call them itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import com.gartevia.New.R
import com.gartevia.New.data.models.Notification
import databinding.NotificationItemBinding
import androidx.viewbinding.ViewBindings
import timeformat.TimeFormatter
import java.util.Date
import java.util.Locale

class NotificationAdapter(
    val notifications: ArrayList<Notification>,
    val onDismissListener: (Long) -> Unit,
    val onItemClickListener: (Notification) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder.
        val vh = holder as NotificationViewHolder
        val notification = notifications[position]
        // Read notifications show the raw title; unread ones pass the title as the argument to the
        // new_notification format string.
        vh.binding.title.text =
            if (notification.read) notification.title else vh.getString(R.string.new_notification, notification.title)
        vh.binding.body.text = notification.body
        // A new TimeFormatter is built on each bind with the current default locale; Date
        // interprets receiveTime as epoch milliseconds.
        vh.binding.received.text = TimeFormatter(Locale.getDefault()).format(Date(notification.receiveTime))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    inner class NotificationViewHolder(parent: ViewGroup) :
        BindingViewHolder<NotificationItemBinding>(inflateNotificationBinding(parent)) {
        /**
         * The listener is attached once per holder, not per bind, so it is given the holder rather
         * than a notification, since the holder is reused for different positions.
         */
        init {
            binding.delete.setOnClickListener(
                NotificationDeleteListener(this, this@NotificationAdapter)
            )
        }
    }
}

/**
 * Looks up body, delete, received and title in that order and throws naming the first missing ID;
 * the root must be a CardView.
 */
private fun inflateNotificationBinding(parent: ViewGroup): NotificationItemBinding {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
    // Holds the ID being looked up so a missing view can be reported by name.
    var id = R.id.body
    val body = ViewBindings.findChildViewById<TextView>(view, R.id.body)
    if (body != null) {
        id = R.id.delete
        val delete = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.delete)
        if (delete != null) {
            id = R.id.received
            val received = ViewBindings.findChildViewById<TextView>(view, R.id.received)
            if (received != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                if (title != null) {
                    return NotificationItemBinding(view as CardView, body, delete, received, title)
                }
            }
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
