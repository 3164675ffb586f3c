package app.allowedapps

import android.view.View

import vpn.VpnState

import com.gartevia.New.data.models.Server

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Updates the server list in the UI and notifies the server adapter.
 */
class SetServersListAction(
    private val fragment: ServerListFragment,
    private val servers: List<Server>
) {
    suspend operator fun invoke() {
        Timber.d("Updating servers")
        val serverAdapter = fragment.serverAdapter
        val context = fragment.requireContext()
        // Clear first so the list is replaced rather than appended to. Server.auto() always stays
        // at index 0, ahead of the fetched servers.
        serverAdapter.servers.clear()
        serverAdapter.servers.add(0, Server.auto())
        serverAdapter.servers.addAll(servers)
        serverAdapter.notifyDataSetChanged()
        // Server details are refreshed in the background only while the VPN is not connected
        if (!VpnState.isConnected())
            // Context is read before the launch. This scope runs on Dispatchers.Default and is not
            // tied to the fragment.
            CoroutineScope(Dispatchers.Default).launch { serverAdapter.updateServerInfo(servers, context) }

        Timber.d("set servers done")
        // The list is shown and the loading view hidden only after the adapter has its new data.
        fragment.binding.refresh.visibility = View.VISIBLE
        fragment.binding.serversList.visibility = View.VISIBLE
        fragment.binding.loadingServers.visibility = View.GONE
    }
}
