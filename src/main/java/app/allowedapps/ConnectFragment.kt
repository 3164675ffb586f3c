/*
 * Drives the main VPN screen. While resumed it binds to VPNService, registers with VpnState for
 * state and byte-count updates, and draws the connect button, status log, info card and countdown
 * from those callbacks. A connect click goes to connect(). That method stops the tunnel unless the
 * last level is disconnected or auth-failed and no retry is running. In that case connectRetry
 * checks the network, may show an interstitial and obtains VPN permission, and then
 * onVpnPermissionResult starts the service with the selected server's id. onViewCreated restores
 * that server from saved state or the server table, and updateSelectedServer shows it.
 */
package app.allowedapps

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.play.core.review.ReviewManagerFactory
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Server
import com.gartevia.New.helpers.AdsManager
import com.gartevia.New.services.VPNService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.max
import timber.log.Timber
import base.BaseActivity
import app.base.BaseFragment
import countdown.ReconnectState
import app.ui.PaywallClickListener
import app.vpn.tasks.StateUpdateRunnable
import app.ui.binding.InfoBinding
import app.ui.binding.VpnStatusBinding
import extensions.hide
import extensions.show
import prefs.AppPrefs
import prefs.AppSession
import prefs.IdleRefresher
import app.strings.StringDecoder
import util.ByteFormatter
import vpn.Credentials
import vpn.VpnDialogs
import vpn.VpnLevel
import vpn.VpnState

/**
 * Implements the state, countdown, progress and password listener interfaces so that the bound
 * service and VpnState can call back into the screen. Several of these callbacks move their view
 * work onto the UI thread, either through the host activity or through Dispatchers.Main.
 */
class ConnectFragment : BaseFragment<VpnStatusBinding>(), VpnState.VpnStateListener,
    VpnState.StateListener, VPNService.CountdownListener, VpnDialogs.ProgressListener,
    VpnDialogs.PasswordListener {
    /**
     * Returned by label and evaluated once per instance.
     */
    private val screenTag = StringDecoder.decode(-5967785669584555155L)
    /**
     * Starts as Server.auto(). It is replaced asynchronously in onViewCreated and by a server
     * argument in updateSelectedServer. Its id is the extra that onVpnPermissionResult sends to
     * the service.
     */
    private var selectedServer = Server.auto()
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, which onPause also calls
     * directly. Callers use ?. because it is null before the first connection and after a pause.
     */
    @JvmField
    var vpnService: VPNService? = null
    /**
     * True from bindService in onResume until onPause unbinds, so unbindService is only called
     * after a matching bind.
     */
    private var isBound = false
    /**
     * The runStep callback currently posted on the connect button. It is kept so the next step can
     * remove it before posting another, which keeps a single chain running.
     */
    private var pendingStep: Runnable? = null

    private val views: VpnStatusBinding get() = viewBinding

    /** The location title shown on the screen (read by MainActivity for its log). */
    val titleText: CharSequence? get() = views.locationTitle?.text

    /**
     * Created on first use because requireContext() is only valid once the fragment is attached.
     * It is used after a stop in connect().
     */
    private val reviewManager = lazy { ReviewManagerFactory.create(requireContext()) }
    /**
     * Lazy for the same reason as the review manager. It is read on the IO dispatcher in
     * onViewCreated.
     */
    private val serverDao = lazy {
        AppDB.getInstance(
            requireContext()
        ).serverDao()
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // A host that binds no service (a test host) hands over no binder: nothing to wire then.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            vpnService = (service as? VPNService.LocalBinder)?.service ?: return
            // Countdown callbacks are wired only for non-premium sessions, so a premium session
            // gets no onTimeLeft or onTimeUp from the service.
            if (!AppSession.getInstance().isPremium) {
                vpnService!!.countdownListener = this@ConnectFragment
            }
            vpnService!!.progressListener = this@ConnectFragment
            vpnService!!.passwordPrompter = this@ConnectFragment
            // Registers for state updates. onPause removes this fragment from stateListeners
            // again.
            VpnState.addStateListener(this@ConnectFragment)

            // Locks on the VpnState class, the same lock onPause uses, so reading the traffic
            // history and editing byteCountListeners cannot interleave with those removals.
            synchronized(VpnState::class.java) {
                // Fills the data counters right away instead of waiting for the next byte-count
                // event. The deltas are clamped at zero: with previous.inBytes 500 and
                // current.inBytes 300, diffIn is 0 rather than -200.
                val trafficDiff = VpnState.trafficHistory.lastDiff(null)
                val currentTraffic = trafficDiff.current
                updateByteCount(
                    currentTraffic.inBytes,
                    currentTraffic.outBytes,
                    max(0L, currentTraffic.inBytes - trafficDiff.previous.inBytes),
                    max(0L, currentTraffic.outBytes - trafficDiff.previous.outBytes)
                )
                // Each resume binds again and lands here. The contains check keeps the fragment
                // listed once instead of adding a duplicate per rebind.
                if (VpnState.byteCountListeners.contains(this@ConnectFragment)) return
                VpnState.byteCountListeners.add(this@ConnectFragment)
            }
        }

        // Also called by hand from onPause with a null name. The null check turns a second call
        // into a no-op.
        override fun onServiceDisconnected(name: ComponentName?) {
            if (vpnService == null) return
            // Detaches every callback so the service keeps no reference to this fragment after
            // unbinding.
            vpnService!!.countdownListener = null
            vpnService!!.progressListener = null
            vpnService!!.passwordPrompter = null
            vpnService = null
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. Only the result code is passed on.
     */
    private val permissionRequest =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            onVpnPermissionResult(
                result.resultCode
            )
        }

    /**
     * Shows the info card with the error icon and the close description. showDisconnectedUi uses
     * it when the shared hidden flag is off.
     */
    private fun showCloseInfo() {
        views.infoLayout.infoCard.show()
        views.info?.setImageResource(R.drawable.ic_baseline_error_24)
        views.info?.contentDescription = getString(R.string.close_info_description)
    }

    /** Closes the info card: the second click of PaywallClickListener kind 1. */
    fun closeInfo() {
        views.infoLayout.infoCard.hide()
        views.info?.setImageResource(R.drawable.ic_baseline_error_24)
        views.info?.contentDescription = getString(R.string.close_info_description)
    }

    /**
     * Receives both the system permission screen's result and the direct call from connectRetry
     * when no permission prompt is needed.
     */
    private fun onVpnPermissionResult(result: Int) {
        when (result) {
            Activity.RESULT_OK -> {
                val context = requireContext()
                // Returns when a tunnel is already active, so a second start request is not sent.
                if (VpnState.isVpnActive()) return
                Timber.d(StringDecoder.decode(-5967786180685663379L))
                val intent = Intent(context, VPNService::class.java)
                intent.action = StringDecoder.decode(-5967786245110172819L)
                intent.putExtra(StringDecoder.decode(-5967785755483901075L), selectedServer.id)
                try {
                    // Android O and later use startForegroundService; older versions use plain
                    // startService. A failure to start is only printed, and the connecting UI set
                    // earlier is not reset here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent)
                    } else {
                        context.startService(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A denied permission sets VpnState back to disconnected. On Android N and later a
            // dialog then offers to open the system VPN settings, and it can only be closed with
            // one of its buttons.
            Activity.RESULT_CANCELED -> {
                VpnState.updateStateString(
                    StringDecoder.decode(-5967785819908410515L),
                    StringDecoder.decode(-5967785965937298579L),
                    R.string.state_user_vpn_permission_cancelled,
                    VpnLevel.LEVEL_DISCONNECTED
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val context = requireContext()
                    AlertDialog.Builder(context)
                        .setMessage(R.string.nought_alwayson_warning)
                        .setPositiveButton(R.string.open_settings) { _: DialogInterface?, _: Int ->
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_VPN_SETTINGS
                                )
                            )
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /**
     * Applies a server passed in the arguments and shows an interstitial when one is present, then
     * shows the selected server on the card and runs the active-VPN check below.
     */
    fun updateSelectedServer() {
        // Reads a Server from the arguments under a fixed key. When the key is absent the value is
        // null and the current selection stays.
        val server = arguments?.get(StringDecoder.decode(-5967784793411226771L)) as Server?
        if (server != null) {
            // The interstitial appears only when a server arrived in the arguments and the host is
            // a MainActivity.
            val mainActivity = hostActivity as MainActivity?
            if (mainActivity != null) {
                AdsManager.showInterstitial(mainActivity)
            }
            selectedServer = server
        }
        // The card shows the selected server, whether it came in the arguments or from the store.
        run {
            // Every write below uses ?. because these views are optional in the binding and may be
            // null.
            views.locationFlag?.let {
                it.setImageDrawable(
                    autoIcon.let { flag ->
                        selectedServer.getFlagDrawable(
                            requireContext(),
                            flag
                        )
                    }
                )
            }
            views.locationTitle?.let {
                it.text = selectedServer.getLocationName(requireContext())
            }

            val city = selectedServer.city
            // A blank city hides the subtitle completely instead of showing an empty line.
            if (city.isBlank()) {
                views.locationSubtitle?.visibility = View.GONE
            } else {
                views.locationSubtitle?.visibility = View.VISIBLE
                views.locationSubtitle?.text = city
            }
        }
        // With a tunnel up and the flag set in the arguments, the flag is removed before the
        // prompt. A later call therefore asks about disconnecting only once per argument.
        if (VpnState.isVpnActive()) {
            if (arguments?.getBoolean(StringDecoder.decode(-5967784866425670803L), false) == true) {
                arguments?.remove(StringDecoder.decode(-5967784866425670803L))
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.disconnect_alert_title)
                    .setMessage(R.string.apps_using_change_disconnect_alert_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> stopVpn() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }

    /**
     * Skipped while the service is retrying, so a retry loop keeps its connecting UI instead of
     * switching to the disconnected one.
     */
    fun showDisconnectedUi() {
        if (vpnService?.isRetrying == true) return

        // Stops the animation and rewinds it to its first frame.
        views.animConnect?.let {
            it.cancelAnimation()
            it.setProgress(0F)
        }
        views.tvLog.apply {
            setTextColor(ResourcesCompat.getColor(resources, android.R.color.tab_indicator_text, null))
            setText(R.string.not_connected)
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        views.info?.visibility = View.GONE
        // The info card follows the shared hidden flag. When the flag is off, the card is shown
        // through showCloseInfo.
        if (BaseActivity.isInfoHidden) {
            views.infoLayout.infoCard.visibility = View.GONE
        } else {
            showCloseInfo()
        }
        // Hides all three countdown views together.
        views.timeLeftProgress.visibility = View.GONE
        views.moreTime.visibility = View.GONE
        views.timeLeft.visibility = View.GONE
        views.connect?.setText(R.string.connect)

    }

    /**
     * Attempt 0 shows the plain connecting text. Attempt 2 with maxRetries 5, for example, fills
     * retrying_count with 2 and 5.
     */
    private fun showConnectingUi(retryAttempt: Int) {
        val readableStateText =
            if (retryAttempt == 0) getString(R.string.connecting) else getString(
                R.string.retrying_count,
                retryAttempt,
                AppPrefs.maxRetries()
            )
        views.tvLog.text = readableStateText
        views.connect?.setText(R.string.connecting)
        views.animConnect?.resumeAnimation()
    }

    /**
     * Clears isRetrying before showDisconnectedUi, because that method returns early while
     * retrying and would leave the connecting UI on screen.
     */
    fun stopVpn() {
        if (vpnService != null) {
            vpnService!!.isRetrying = false
        }
        showDisconnectedUi()

        try {
            // With no bound service nothing is disconnected. A RemoteException is logged and
            // otherwise ignored.
            vpnService?.disconnect()
        } catch (e: RemoteException) {
            Timber.e(e)
        }

    }

    /**
     * Unbinding does not deliver onServiceDisconnected, so it is called directly to drop the
     * service callbacks.
     */
    override fun onPause() {
        super.onPause()
        if (isBound) {
            requireContext().unbindService(serviceConnection)
            serviceConnection.onServiceDisconnected(null)
            isBound = false
        }

        // Both listener lists are edited under the VpnState class lock that onServiceConnected
        // also holds.
        synchronized(VpnState::class.java) {
            VpnState.stateListeners.remove(this)
        }
        synchronized(VpnState::class.java) {
            VpnState.byteCountListeners.remove(this)
        }
    }

    /**
     * Binds on every resume. BIND_AUTO_CREATE creates the service when it is not running, and the
     * callbacks are wired later in onServiceConnected.
     */
    override fun onResume() {
        super.onResume()
        val intent = Intent(requireContext(), VPNService::class.java)
        requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        isBound = true

        // When idle after a disconnect or an auth failure, IdleRefresher runs on IO in the view's
        // lifecycle scope, so it is cancelled together with the view.
        if (VpnState.lastLevel == VpnLevel.LEVEL_AUTH_FAILED || VpnState.lastLevel == VpnLevel.LEVEL_DISCONNECTED) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                IdleRefresher.refresh(requireContext())
            }
        }

    }

    /**
     * Shows only the running totals; diffIn and diffOut are not used here. The text update is
     * moved to the main dispatcher before touching views.
     */
    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            views.infoLayout.dataDown.text =
                getString(R.string.data_down, ByteFormatter.format(inBytes, resources))
            views.infoLayout.dataUp.text =
                getString(R.string.data_up, ByteFormatter.format(outBytes, resources))
        }
    }

    /**
     * When the countdown ends, connect() runs on the UI thread. If the level is neither
     * disconnected nor auth-failed, that call stops the VPN.
     */
    override fun onTimeUp() {
        (hostActivity as MainActivity?)?.runOnUiThread {
            connect()
        }
    }

    /**
     * Wires the click listeners, then loads the selected server on IO and switches back to Main to
     * show it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.connectLayout.setOnClickListener(MainClickListener(this, 1))
        views.connect?.setOnClickListener(MainClickListener(this, 1))
        views.currentLocationLayout?.setOnClickListener(ServerListClickListener(this, 1))
        views.info?.setOnClickListener(PaywallClickListener(this, 1))
        // The more-time button adds time; the info button opens and closes the info card.
        views.moreTime.setOnClickListener { VpnTimeExtender(this)() }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // A saved state takes priority over the stored id. A missing preference reads as -1,
            // and any id with no matching row falls back to Server.auto().
            selectedServer = if (savedInstanceState != null) {
                savedInstanceState.getSerializable(StringDecoder.decode(-5967785149893512339L)) as Server
            } else {
                serverDao.value.getById(AppPrefs.preferences().getInt(AppPrefs.KEY_SERVER_ID, -1))
                    ?: Server.auto()
            }
            withContext(Dispatchers.Main) {
                updateSelectedServer()
            }
        }
    }

    /**
     * Returns when detached. The log text and the step reset, followed by StateUpdateRunnable, are
     * handed to the UI thread in that order.
     */
    override fun updateState(state: String?, vpnLevel: VpnLevel) {
        if (!isAdded) return
        (hostActivity as MainActivity?)?.runOnUiThread {
            views.tvLog.text = state
            // Entering CONNECTING restarts the dot animation at step 0.
            if (vpnLevel == VpnLevel.LEVEL_CONNECTING) runStep(0)
        }
        (hostActivity as MainActivity?)?.runOnUiThread(StateUpdateRunnable(state, this, 2))
    }

    /**
     * One step of the connecting indicator: while the tunnel is being set up the button shows
     * step % 4 dots, and DelayedStepRunnable runs the next step STEP_DELAY_MS later.
     */
    fun runStep(step: Int) {
        // Without a connect button there is nothing to animate, so the chain stops.
        val button = views.connect ?: return
        // Removing the pending step first keeps one chain alive even when a new CONNECTING update
        // calls runStep(0) again.
        button.removeCallbacks(pendingStep)
        // The chain ends by itself once the level leaves CONNECTING or the fragment is detached.
        if (!isAdded || VpnState.lastLevel != VpnLevel.LEVEL_CONNECTING) return
        // Step 6 appends 6 % 4 = 2 dots, so the label cycles through zero to three dots.
        button.text = getString(R.string.connecting) + ".".repeat(step % 4)
        pendingStep = DelayedStepRunnable(this, step).also { button.postDelayed(it, STEP_DELAY_MS) }
    }

    override fun onRetry(attempt: Int) {
        (hostActivity as MainActivity?)?.runOnUiThread {
            showConnectingUi(attempt)
        }
    }

    /**
     * Progress is the remaining share as a percentage: 90000 ms left of 120000 gives 0.75 * 100 =
     * 75.
     */
    override fun onTimeLeft(timer: ReconnectState) {
        if (!isAdded) return
        views.timeLeftProgress.progress =
            (timer.remaining.toFloat() / timer.total * 100).toInt()

        // Splits the remaining milliseconds into hours, minutes and seconds. For example, 3723000
        // ms gives 3723 s, which is 1 h, 62 % 60 = 2 min and 3723 % 60 = 3 s, shown as 01:02:03.
        views.timeLeft.text = getString(
            R.string.time_left,
            String.format(
                Locale.getDefault(), "%02d:%02d:%02d",
                *arrayOf<Any>(
                    (timer.remaining / 1000 / 60 / 60),
                    (timer.remaining / 1000 / 60) % 60L,
                    (timer.remaining / 1000) % 60L
                )
            )
        )
    }

    /**
     * Asks for a username and password. Both fields are prefilled from preferences. OK stores or
     * clears them by the save choice and connects cb's service with them; Cancel ends the attempt.
     */
    override fun requestCredentials(credentials: Credentials, cb: VpnDialogs.CredentialsCallback?) {
        // Returns when detached, since the dialog needs a context.
        if (!isAdded) return
        val passwordEditText = EditText(requireContext())
        passwordEditText.setSingleLine()
        passwordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        passwordEditText.transformationMethod = PasswordTransformationMethod()

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.pw_request_dialog_title, getString(R.string.password)))
        builder.setMessage(getString(R.string.pw_request_dialog_prompt, credentials.name))
        val layout = layoutInflater.inflate(R.layout.userpass_layout, null, false)
        val username = layout.findViewById<EditText>(R.id.username)
        val password = layout.findViewById<EditText>(R.id.password)
        val save = layout.findViewById<CheckBox>(R.id.save_credentials)
        val showPassword = layout.findViewById<CheckBox>(R.id.show_password)

        // Values stored in preferences overwrite whatever the caller put into credentials. A null
        // from getString is replaced by a fixed fallback.
        credentials.username =
            AppPrefs.preferences().getString(AppPrefs.KEY_USERNAME, StringDecoder.decode(-5967824766671850643L))
                ?: StringDecoder.decode(-5967824788146687123L)
        credentials.password =
            AppPrefs.preferences().getString(AppPrefs.KEY_PASSWORD, StringDecoder.decode(-5967824792441654419L))
                ?: StringDecoder.decode(-5967824779556752531L)
        username.setText(credentials.username)
        password.setText(credentials.password)
        // The save box starts checked when the stored username differs from a fixed default value.
        save.isChecked = credentials.username != StringDecoder.decode(-5967781529236081811L)

        // Hands the password field to PasswordVisibilityListener, which reacts to the
        // show-password box.
        showPassword.setOnCheckedChangeListener(PasswordVisibilityListener(password))

        builder.setView(layout)
        // With no callback, OK gets no listener and simply closes the dialog.
        builder.setPositiveButton(android.R.string.ok, cb?.let { VpnCredentialsListener(username, password, save, it) })
        builder.setNegativeButton(
            android.R.string.cancel, CancelClickListener.INSTANCE)

        (hostActivity as MainActivity?)?.runOnUiThread {
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * A connect click either starts a new attempt or, at any other level or while retrying, stops
     * the VPN and asks for an in-app review.
     */
    fun connect() {

        Timber.d(
            StringDecoder.decode(-5967784376799399059L) + VpnState.lastLevel + ' ' + vpnService?.isRetrying,
        )

        // CONNECTED, CONNECTING and every other level, as well as a retry in progress, take the
        // stop path below.
        if ((VpnState.lastLevel == VpnLevel.LEVEL_AUTH_FAILED ||
                    VpnState.lastLevel == VpnLevel.LEVEL_DISCONNECTED) &&
            vpnService?.isRetrying != true
        ) {
            connectRetry()
            return
        }

        Timber.d(StringDecoder.decode(-5967784458403777683L))
        stopVpn()

        // Requested after each stop. launchReviewFlow runs only when the request task succeeded.
        reviewManager.value.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.value.launchReviewFlow(requireActivity(), task.result)
            }
        }
    }

    /**
     * Checks the entitlement, the network and first-run state, shows the connecting UI, then
     * obtains VPN permission.
     */
    private fun connectRetry() {
        if (!AppSession.getInstance().isPremium && !AppPrefs.preferences()
                .getBoolean(AppPrefs.KEY_UNLOCKED, false)
        ) {
            throw RuntimeException()
        }

        val context = requireContext()
        var isConnected = false
        // Any exception while reading the network state leaves isConnected false, so it counts as
        // offline.
        try {
            val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            val activeNetwork = cm?.activeNetworkInfo
            isConnected = activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
        } catch (ignored: Exception) {
        }
        if (!isConnected) {
            Timber.d(StringDecoder.decode(-5967784192115805331L))
            Toast.makeText(requireContext(), R.string.log_no_internet, Toast.LENGTH_SHORT).show()
            return
        }

        // The very first connect only clears the first-connect flag and skips the interstitial.
        // Every later connect shows one when the host is a MainActivity.
        if (AppPrefs.preferences().getBoolean(AppPrefs.KEY_FIRST_CONNECT, true)) {
            AppPrefs.preferences().edit().putBoolean(AppPrefs.KEY_FIRST_CONNECT, false).apply()
        } else {
            val mainActivity = hostActivity as MainActivity?
            mainActivity?.let { AdsManager.showInterstitial(it) }
        }

        showConnectingUi(0)
        // prepare returns an Intent only when VPN permission has not been granted yet. A null
        // result means permission is held and the service can start at once.
        val intent = VpnService.prepare(requireContext())
        if (intent != null) {
            permissionRequest.launch(intent)
        }
        // While the system screen waits for the user, VpnState reads WAITING_FOR_USER_INPUT. The
        // launcher later delivers its result to onVpnPermissionResult.
        if (intent != null) {
            VpnState.updateStateString(
                StringDecoder.decode(-5967784286605085843L),
                StringDecoder.decode(-5967784922260245651L),
                R.string.state_user_vpn_permission,
                VpnLevel.LEVEL_WAITING_FOR_USER_INPUT
            )
        } else {
            onVpnPermissionResult(Activity.RESULT_OK)
        }
    }

    /**
     * Saves the selection under the same key that onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(StringDecoder.decode(-5967785149893512339L), selectedServer)
    }

    override val label: String get() = screenTag

    override val titleRes: Int get() = R.string.app_name

    /**
     * Inflates fragment_main and looks up each view. Any early return from the labeled block
     * leaves missingId naming the absent view, and the final throw reports it. Reaching the return
     * means every required view was found.
     */
    override fun createBinding(): VpnStatusBinding {
        val rootView = requireActivity().layoutInflater.inflate(R.layout.fragment_main, null, false)
        // Required views throw when missing, optional ones are passed on as null
        var missingId = R.id.anim_connect
        run bind@{
            val animConnect = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.anim_connect)
                ?: return@bind
            val connect = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.connect)
            val connectLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.connectLayout)
            if (connectLayout == null) {
                missingId = R.id.connectLayout
                return@bind
            }
            val currentLocationLayout =
                ViewBindings.findChildViewById<CardView>(rootView, R.id.currentLocationLayout)
            val info = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, R.id.info)
            val infoLayoutView = ViewBindings.findChildViewById<View>(rootView, R.id.info_layout)
            if (infoLayoutView == null) {
                missingId = R.id.info_layout
                return@bind
            }
            var infoMissingId = R.id.connected_devices
            // The included info card has its own lookup chain and its own missing id. Any absent
            // child throws at once with that child's resource name.
            val infoLayout = run info@{
                val connectedDevices =
                    ViewBindings.findChildViewById<TextView>(infoLayoutView, R.id.connected_devices)
                        ?: return@info null
                // The include root is cast to CardView. InfoBinding receives it as both its first
                // and its third argument.
                val infoCard = infoLayoutView as CardView
                infoMissingId = R.id.data_down
                val dataDown = ViewBindings.findChildViewById<TextView>(infoLayoutView, R.id.data_down)
                    ?: return@info null
                infoMissingId = R.id.data_up
                val dataUp = ViewBindings.findChildViewById<TextView>(infoLayoutView, R.id.data_up)
                    ?: return@info null
                infoMissingId = R.id.new_ip
                val newIp = ViewBindings.findChildViewById<TextView>(infoLayoutView, R.id.new_ip)
                    ?: return@info null
                infoMissingId = R.id.original_ip
                val originalIp = ViewBindings.findChildViewById<TextView>(infoLayoutView, R.id.original_ip)
                    ?: return@info null
                InfoBinding(infoCard, connectedDevices, infoCard, dataDown, dataUp, newIp, originalIp)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + infoLayoutView.resources.getResourceName(infoMissingId)
            )
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.locationArrow)
            val locationFlag = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.locationFlag)
            val locationSubtitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.locationSubtitle)
            val locationTitle = ViewBindings.findChildViewById<TextView>(rootView, R.id.locationTitle)
            // The inflated root is cast to ConstraintLayout and becomes the root of the binding.
            val constraintLayout = rootView as ConstraintLayout
            val moreTime = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.moreTime)
            if (moreTime == null) {
                missingId = R.id.moreTime
                return@bind
            }
            val nativeAdView = ViewBindings.findChildViewById<TemplateView>(rootView, R.id.nativeAdView)
            val timeLeft = ViewBindings.findChildViewById<TextView>(rootView, R.id.timeLeft)
            if (timeLeft == null) {
                missingId = R.id.timeLeft
                return@bind
            }
            val timeLeftProgress = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.timeLeftProgress)
            if (timeLeftProgress == null) {
                missingId = R.id.timeLeftProgress
                return@bind
            }
            val tvLog = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvLog)
            if (tvLog == null) {
                missingId = R.id.tvLog
                return@bind
            }
            return VpnStatusBinding(
                constraintLayout, animConnect, connect, connectLayout, currentLocationLayout, info,
                infoLayout, locationFlag, locationSubtitle, locationTitle, moreTime, nativeAdView,
                timeLeft, timeLeftProgress, tvLog
            )
        }
        // Reached only through an early return@bind. missingId still holds R.id.anim_connect when
        // that very first lookup failed.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /** The case of StateUpdateRunnable's level switch for each VpnLevel (0 = no change). */
    object LevelSwitchMap {
        @JvmField
        val `$SwitchMap$vpn$VpnLevel` = IntArray(VpnLevel.values().size).also {
            it[VpnLevel.LEVEL_CONNECTED.ordinal] = 1
            it[VpnLevel.LEVEL_DISCONNECTED.ordinal] = 2
            it[VpnLevel.LEVEL_NO_NETWORK.ordinal] = 3
            it[VpnLevel.LEVEL_AUTH_FAILED.ordinal] = 4
            it[VpnLevel.LEVEL_CERT_OUTDATED.ordinal] = 5
        }
    }

    companion object {
        /**
         * Delay between connecting-dot steps. Four steps at 500 ms make one full cycle of dots
         * every two seconds.
         */
        const val STEP_DELAY_MS = 500L

        init {
            StringDecoder.decode(-5967780030292495507L)
            StringDecoder.decode(-5967780103306939539L)
            StringDecoder.decode(-5967780163436481683L)
        }
    }
}
