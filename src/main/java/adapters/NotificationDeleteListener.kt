package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The delete button of one row: removes the row from the list and hands its id to onDismissListener. */
class NotificationDeleteListener(
    private val holder: NotificationAdapter.NotificationViewHolder,
    private val adapter: NotificationAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        // A row that is already being removed has no position; a second tap does nothing.
        if (position == RecyclerView.NO_POSITION) return
        val notification = adapter.notifications.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.onDismissListener(notification.id)
    }
}
