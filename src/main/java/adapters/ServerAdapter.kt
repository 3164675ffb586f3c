/*
 * Shows servers as cards with flag, country name, city, connected-device count, free connect
 * duration and ping, and measures ping by timing TCP connects. The caller fills servers. Clicks,
 * long clicks and the options button are handled by listener classes that receive the holder and
 * this adapter. updateServerInfo pings servers concurrently on the IO dispatcher and redraws each
 * row on the main thread. Once every ping is done, it writes the given servers to the database.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BindingViewHolder
import com.github.ybq.android.spinkit.SpinKitView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.sizeDp
import com.gartevia.New.R
import com.gartevia.New.data.models.Server
import databinding.ServerItemBinding
import helpers.CountryNames
import prefs.AppPrefs
import prefs.AppSession
import views.ViewUtils
import com.gartevia.New.data.db.AppDB
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ServerAdapter(val context: Context, val onServerClickListener: (Server) -> Unit) :
  RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {
  val servers = ArrayList<Server>()
  /**
   * Starts at the first row; nothing in this class changes it.
   */
  var selectedPosition = 0
  /**
   * Read once at construction, so country names keep this locale for the adapter's lifetime.
   */
  val locale: String = AppPrefs.getLocale()
  /**
   * One drawable is shared by every row's ping label. Invalidation is off while size and color are
   * set, then one invalidateSelf redraws it once.
   */
  val serverIcon: IconicsDrawable = IconicsDrawable(context, FontAwesome.Icon.faw_server).apply {
    invalidationEnabled = false
    sizeDp = 14
    val primaryColor = ContextCompat.getColor(this@ServerAdapter.context, R.color.primary)
    colorList = ColorStateList.valueOf(primaryColor)
    invalidationEnabled = true
    invalidateSelf()
  }

  override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
    val server = servers[position]
    // The long-click listener is set on each bind and cleared in onViewRecycled, unlike the click
    // listeners set once in the holder's init.
    holder.itemView.setOnLongClickListener(ServerLongClickListener(this, holder))

    val binding = holder.binding
    val autoIcon = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_auto)
    // If ic_auto cannot be loaded, getDrawable returns null and the flag view is cleared instead
    // of calling getFlagDrawable.
    binding.flag.setImageDrawable(autoIcon?.let { server.getFlagDrawable(context, it) })

    // The auto entry hides every statistic and shows the auto label; its subtitle still follows
    // the city below.
    if (server.isAuto) {
      ViewUtils.hide(binding.connectedDevices)
      ViewUtils.hide(binding.pinging)
      ViewUtils.hide(binding.ping)
      ViewUtils.hide(binding.freeConnectDuration)
      binding.title.text = holder.getString(R.string.auto)
    } else {
      ViewUtils.show(binding.connectedDevices)
      ViewUtils.show(binding.freeConnectDuration)
      binding.connectedDevices.text = server.connectedDevices.toString()
      binding.title.text = CountryNames.get(locale, server.countryCode)
      binding.ping.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, serverIcon, null)

      // A premium session, or a free duration of 0, shows the unlimited label in the good color;
      // otherwise the duration is formatted through connect_duration.
      if (AppSession.getInstance().isPremium || server.freeConnectDuration == 0) {
        binding.freeConnectDuration.setTextColor(holder.getColor(R.color.ping_good))
        binding.freeConnectDuration.text = holder.getString(R.string.unlimited)
      } else {
        binding.freeConnectDuration.setTextColor(holder.getColor(android.R.color.tab_indicator_text))
        binding.freeConnectDuration.text = holder.getString(R.string.connect_duration, server.freeConnectDuration)
      }

      // A ping of 0 means not measured yet and shows the spinner; -1 means the connect failed. Any
      // other value is shown in ms and colored: above 500 bad, 201 to 500 fair, otherwise good,
      // e.g. 350 is fair.
      if (server.ping == 0L) {
        ViewUtils.show(binding.pinging)
        ViewUtils.hide(binding.ping)
      } else if (server.ping == -1L) {
        ViewUtils.hide(binding.pinging)
        ViewUtils.show(binding.ping)
        binding.ping.text = holder.getString(R.string.error)
        binding.ping.setTextColor(holder.getColor(R.color.ping_bad))
      } else {
        ViewUtils.hide(binding.pinging)
        ViewUtils.show(binding.ping)
        binding.ping.text = holder.getString(R.string.ping_text, server.ping)

        if (server.ping > 500) {
          binding.ping.setTextColor(holder.getColor(R.color.ping_bad))
        } else if (server.ping > 200) {
          binding.ping.setTextColor(holder.getColor(R.color.ping_fair))
        } else {
          binding.ping.setTextColor(holder.getColor(R.color.ping_good))
        }
      }
    }

    // A blank city hides the subtitle; the text is trimmed either way.
    binding.subtitle.visibility = if (server.city.isBlank()) View.GONE else View.VISIBLE
    binding.subtitle.text = server.city.trim()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
    return ServerViewHolder(parent)
  }

  override fun onViewRecycled(holder: ServerViewHolder) {
    // Clears the listener that holds the holder and adapter, so a recycled view carries no
    // long-click handler until it is rebound.
    holder.itemView.setOnLongClickListener(null)
    super.onViewRecycled(holder)
  }

  override fun getItemCount(): Int {
    return servers.size
  }

  /**
   * Measures each server's ping (the time a TCP connection to ip:port takes, in ms, or -1 when it
   * fails) off the main thread, stores it with the server and redraws its row.
   */
  suspend fun updateServerInfo(servers: List<Server>, context: Context) = coroutineScope {
    servers.map { server ->
      async(Dispatchers.IO) {
        server.ping = measurePing(server.ip, server.port)
        withContext(Dispatchers.Main) {
          // The position is looked up on the main thread when each ping ends, because servers may
          // have changed meanwhile. A server no longer found keeps its new ping but no row is
          // redrawn.
          val position = this@ServerAdapter.servers.indexOf(server)
          if (position >= 0) notifyItemChanged(position)
        }
      }
    }.awaitAll()
    // Runs after awaitAll, so the stored servers carry their measured pings. It stores the list
    // passed in, not this.servers, on the caller's dispatcher.
    AppDB.getInstance(context).serverDao().insertAll(servers)
  }

  inner class ServerViewHolder(parent: ViewGroup) : BindingViewHolder<ServerItemBinding>(
    inflateServerBinding(parent)
  ) {
    init {
      // Both click listeners are created once per holder and read its position when clicked.
      itemView.setOnClickListener(ServerItemClickListener(this, this@ServerAdapter))
      binding.options.setOnClickListener(ServerOptionsClickListener(this@ServerAdapter, this))
    }
  }
}

/** Milliseconds a TCP connection to ip:port takes (at least 1), or -1 when it fails within the timeout. */
internal fun measurePing(ip: String?, port: Int, timeoutMs: Int = 3000): Long {
  // A null or blank address gives -1 without opening a socket.
  if (ip.isNullOrBlank()) return -1L
  return try {
    // use closes the socket whether the connect succeeds or throws.
    Socket().use { socket ->
      val start = System.nanoTime()
      socket.connect(InetSocketAddress(ip, port), timeoutMs)
      // Whole milliseconds, raised to at least 1 so a sub-millisecond connect (0.4 ms rounds down
      // to 0) is not mistaken for the row's unmeasured state.
      maxOf(1L, (System.nanoTime() - start) / 1_000_000)
    }
  } catch (e: Exception) {
    -1L
  }
}

/**
 * Looks up each view in order and throws naming the first missing ID; the barrier is only checked
 * for presence. The root must be a CardView.
 */
private fun inflateServerBinding(parent: ViewGroup): ServerItemBinding {
  val view = LayoutInflater.from(parent.context).inflate(R.layout.item_server, parent, false)
  // Holds the ID being looked up so a missing view can be reported by name.
  var id = R.id.connected_devices
  val connectedDevices = ViewBindings.findChildViewById<TextView>(view, R.id.connected_devices)
  if (connectedDevices != null) {
    id = R.id.flag
    val flag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.flag)
    if (flag != null) {
      id = R.id.free_connect_duration
      val freeConnectDuration = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.free_connect_duration)
      if (freeConnectDuration != null) {
        id = R.id.options
        val options = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.options)
        if (options != null) {
          id = R.id.ping
          val ping = ViewBindings.findChildViewById<TextView>(view, R.id.ping)
          if (ping != null) {
            id = R.id.ping_barrier
            // The barrier is only required to be present, it is not bound.
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.ping_barrier) != null) {
              id = R.id.pinging
              val pinging = ViewBindings.findChildViewById<SpinKitView>(view, R.id.pinging)
              if (pinging != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                if (subtitle != null) {
                  id = R.id.title
                  val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                  if (title != null) {
                    return ServerItemBinding(
                      view as CardView, connectedDevices, flag, freeConnectDuration, options, ping, pinging, subtitle, title
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  val resourceName = view.resources.getResourceName(id)
  throw NullPointerException("Missing required view with ID: $resourceName")
}
