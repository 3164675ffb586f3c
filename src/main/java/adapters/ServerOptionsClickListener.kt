package adapters

import android.app.AlertDialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.New.R

/**
 * The options button shows the server's details, with a button that selects it like a tap on the
 * row. The auto row has no details, only the select button.
 */
class ServerOptionsClickListener(
  private val adapter: ServerAdapter,
  private val holder: ServerAdapter.ServerViewHolder
) : View.OnClickListener {
  override fun onClick(view: View) {
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    val server = adapter.servers[position]
    val builder = AlertDialog.Builder(view.context).setTitle(holder.binding.title.text)
    if (!server.isAuto) {
      builder.setMessage(holder.getString(R.string.server_details, "${server.ip}:${server.port}", server.protocol,
        server.connectedDevices))
    }
    builder.setPositiveButton(R.string.select_server) { _, _ ->
      adapter.selectedPosition = position
      adapter.onServerClickListener(server)
    }.setNegativeButton(android.R.string.cancel, null).show()
  }
}
