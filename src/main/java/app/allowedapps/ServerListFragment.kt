package app.allowedapps

import adapters.ServerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.db.ServerDao
import app.strings.StringDecoder
import app.ui.binding.ServersBinding
import com.gartevia.New.R
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The server list screen: the auto row, then the stored servers with their pings. The refresh button
 * reloads them from the API; picking one goes to ServerClickHandler.
 */
class ServerListFragment : BaseFragment<ServersBinding>() {
  override val titleRes: Int = R.string.servers_title
  // The same key MainActivity uses as this fragment's tag in the tablet side pane.
  override val label: String = StringDecoder.decode(-5967822906951011475L)

  val binding: ServersBinding get() = viewBinding
  val serverDao: ServerDao by lazy { AppDB.getInstance(requireContext()).serverDao() }
  val serverAdapter: ServerAdapter by lazy { ServerAdapter(requireContext(), ServerClickHandler(this)) }

  override fun createBinding(): ServersBinding = ServersBinding.inflate(layoutInflater)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.serversList.layoutManager = LinearLayoutManager(requireContext())
    binding.serversList.adapter = serverAdapter
    binding.refresh.setOnClickListener(ServerListClickListener(this, 2))
    // Stored servers show at once; with none stored yet, the list is loaded from the API.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      val servers = serverDao.getAll()
      if (servers.isEmpty()) withContext(Dispatchers.Main) { binding.refresh.performClick() }
      else setServersList(servers)
    }
  }

  suspend fun setServersList(servers: List<Server>) = withContext(Dispatchers.Main) {
    SetServersListAction(this@ServerListFragment, servers)()
  }
}
