package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A tap on a server row selects that server and hands it to the adapter's click listener. */
class ServerItemClickListener(
  private val holder: ServerAdapter.ServerViewHolder,
  private val adapter: ServerAdapter
) : View.OnClickListener {
  override fun onClick(view: View) {
    val position = holder.bindingAdapterPosition
    if (position == RecyclerView.NO_POSITION) return
    adapter.selectedPosition = position
    adapter.onServerClickListener(adapter.servers[position])
  }
}
