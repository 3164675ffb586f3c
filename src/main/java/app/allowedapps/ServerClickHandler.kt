/*
 * Handles a tap on a server row: saves its id in preferences, fills the fragment's header with its
 * flag, location and city, then passes the server in a bundle to the host activity.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View

import app.strings.StringDecoder
import prefs.AppPrefs

import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.models.Server

/**
 * Handles clicks on individual server items.
 */
class ServerClickHandler(
    private val fragment: ServerListFragment
) : (Server) -> Unit {
    override fun invoke(server: Server) {
        AppPrefs.preferences().edit().putInt(AppPrefs.KEY_SERVER_ID, server.id).apply()
        val serverFlag = fragment.binding.serverFlag
        serverFlag?.let {
            val autoServerIcon = fragment.autoIcon
            // When the fragment has no auto icon, the drawable set is null, so the flag view is
            // cleared.
            it.setImageDrawable(autoServerIcon?.let { icon -> server.getFlagDrawable(fragment.requireContext(), icon) })
        }
        fragment.binding.serverName?.text = server.getLocationName(fragment.requireContext())
        val city = server.city

        // A blank city hides the city view.
        if (city.isBlank())
            fragment.binding.serverCity?.visibility = View.GONE
        else {
            fragment.binding.serverCity?.visibility = View.VISIBLE
            fragment.binding.serverCity?.text = city
        }
        // If no connected server was passed, null differs from the tapped id, so the flag is true.
        val connectedServer: Server? = fragment.arguments?.get(StringDecoder.decode(-5967780996660137107L)) as Server?
        val bundle = Bundle()
        bundle.putSerializable(StringDecoder.decode(-5967784793411226771L), server)
        (fragment.hostActivity as MainActivity?)?.showFragmentOrMain(bundle, connectedServer?.id != server.id)
    }
}
