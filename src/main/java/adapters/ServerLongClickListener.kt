package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A long press on a server row measures that server's ping again (the row shows the spinner until
 * it is done). The auto row has no ping, so the press is not consumed there.
 */
class ServerLongClickListener(
  private val adapter: ServerAdapter,
  private val holder: ServerAdapter.ServerViewHolder
) : View.OnLongClickListener {
  override fun onLongClick(view: View): Boolean {
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return false
    val server = adapter.servers[position]
    if (server.isAuto) return false
    server.ping = 0
    adapter.notifyItemChanged(position)
    val context = view.context.applicationContext
    CoroutineScope(Dispatchers.Default).launch { adapter.updateServerInfo(listOf(server), context) }
    return true
  }
}
