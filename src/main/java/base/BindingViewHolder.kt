package base

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder that keeps its row binding and reads strings and colours from the row's
 * context.
 */
open class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {

  fun getContext(): Context = itemView.context

  fun getString(@StringRes id: Int, vararg args: Any?): String = getContext().getString(id, *args)

  fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(getContext(), id)
}
