package app.allowedapps

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import api.ApiClient
import app.base.BaseFragment
import app.ui.IntroStartClickListener
import com.gartevia.New.R
import com.gartevia.New.data.db.AppDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import sync.onServersLoaded

/**
 * The last intro step. It loads the server list once while the user reads it; the start button
 * opens MainActivity (told the list is loaded) only when that load has succeeded ([isReady]).
 * Otherwise [handleNotReady] waits for the load, or starts a new one after a failure, and then
 * starts by itself.
 */
class IntroStartFragment : BaseFragment<ViewBinding>() {
  override val titleRes: Int = R.string.intro_start_title
  override val label: String = "IntroStartFragment"

  /** True once the server list is loaded and stored. */
  @JvmField
  var isReady = false

  private var load: Job? = null
  private var startWhenReady = false

  private val startButton get() = viewBinding.root.findViewById<AppCompatButton>(R.id.start)

  override fun createBinding(): ViewBinding {
    val root = requireActivity().layoutInflater.inflate(R.layout.fragment_intro_start, null, false)
    return ViewBinding { root }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    startButton.setOnClickListener(IntroStartClickListener(this, 1))
    if (!isReady) loadServers()
  }

  /** The start button was pressed before the list was loaded; the button is disabled by then. */
  fun handleNotReady() {
    startWhenReady = true
    if (load?.isActive != true) loadServers() else showStatus(R.string.intro_loading_servers, true)
  }

  private fun loadServers() {
    val context = requireContext().applicationContext
    showStatus(R.string.intro_loading_servers, true)
    load = viewLifecycleOwner.lifecycleScope.launch {
      isReady = withContext(Dispatchers.IO) { loadAndStore(context) }
      if (isReady) {
        showStatus(R.string.intro_servers_ready, false)
        startButton.isEnabled = true
        if (startWhenReady) startButton.performClick()
      } else {
        showStatus(R.string.intro_servers_failed, false)
        startButton.isEnabled = true
      }
      startWhenReady = false
    }
  }

  /** One load as MainActivity does it: the table is replaced, then onServersLoaded runs. */
  private suspend fun loadAndStore(context: Context): Boolean = try {
    val response = ApiClient.getService(context).getServers()
    val servers = response.body()
    if (response.isSuccessful && servers != null) {
      val serverDao = AppDB.getInstance(context).serverDao()
      serverDao.deleteAll()
      serverDao.insertAll(servers)
      onServersLoaded(context, servers)
      true
    } else {
      Logger.log("Intro server load failed: HTTP " + response.code())
      false
    }
  } catch (e: Exception) {
    Logger.logException(e)
    false
  }

  private fun showStatus(text: Int, loading: Boolean) {
    viewBinding.root.findViewById<TextView>(R.id.intro_status).setText(text)
    viewBinding.root.findViewById<ProgressBar>(R.id.intro_progress).visibility =
      if (loading) View.VISIBLE else View.GONE
  }
}
