package app.allowedapps

import android.view.View
import api.ApiClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.onServersLoaded
import timber.log.Timber

/**
 * "Refresh servers" button
 *
 */
class RefreshServersAction(
    private val fragment: ServerListFragment
) : suspend (CoroutineScope) -> Unit {
     // Java launches it as a coroutine block, passing the (unused) completion as a block class does.
     constructor(fragment: ServerListFragment, completion: Continuation<*>?) : this(fragment)

     /**
      * A failed response or a missing body both throw, so the database and the list stay as they
      * were; the catch logs and shows the list and the refresh button again, so the user can retry.
      */
     override suspend fun invoke(scope: CoroutineScope) {
         Timber.d("Call from refresh.onClick->viewLifecycleOwner")
         try {
             val response = ApiClient.getService(fragment.requireContext())
                 .getServers()

             val servers = response.body()
             if (!response.isSuccessful || servers == null)
                 throw Exception("Error while loading servers list")

             Timber.d("Updating servers in database. Size = ${servers.size}")
             // Delete before insert so the stored servers match this response exactly, with no
             // leftovers from an earlier load.
             fragment.serverDao.deleteAll()
             fragment.serverDao.insertAll(servers)
             fragment.setServersList(servers)
             onServersLoaded(fragment.requireContext(),servers)

         } catch (ex: Exception){
             Timber.e(ex, "updateServers error")
             withContext(Dispatchers.Main) {
                 fragment.binding.refresh.visibility = View.VISIBLE
                 fragment.binding.serversList.visibility = View.VISIBLE
                 fragment.binding.loadingServers.visibility = View.GONE
             }
         }
     }
}
