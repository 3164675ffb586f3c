/*
 * Drives VPNService and the main screen's ConnectFragment under Robolectric, against a TCP
 * listener that StubApiServer opens on a free local port. setUp builds a fresh service and binds
 * it, so MainActivity's bind request gets that same instance. Each test seeds one server row and
 * the chosen server id, then starts the VPN either with start(id), the intent the main screen
 * builds, or through the connect button and a faked consent result. The service works on other
 * threads, so progress is watched by polling with waitFor while the main looper is idled. tearDown
 * closes the activity, the service and the listeners, and resets billing, premium and preferences.
 */
package connect

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import apiserver.StubApiServer
import app.allowedapps.ConnectFragment
import app.allowedapps.PaywallFragment
import app.allowedapps.VpnTimeExtender
import app.strings.StringDecoder
import com.android.billingclient.api.BillingStandIn
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Server
import com.gartevia.New.services.VPNService
import countdown.ReconnectState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import prefs.AppSession
import vpn.VpnDialogs
import vpn.VpnLevel
import vpn.VpnState
import java.net.ServerSocket
import java.nio.file.Files
import java.time.Duration

/** Connect and disconnect through the main screen and VPNService against the stub API server's server port. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
  private val app = RuntimeEnvironment.getApplication()
  /**
   * Binding port 0 makes the system choose a free port, and use releases it at once so the stub
   * listener below can take it.
   */
  private val port = ServerSocket(0).use { it.localPort }
  /**
   * Opens a listener for the port written into a temporary JSON server list, so rows stored with
   * that port have something to connect to; tearDown closes the returned listeners.
   */
  private val listeners = StubApiServer.openServerPorts(
    Files.createTempFile("servers", ".json").also { Files.write(it, "[{\"port\": $port}]".toByteArray()) })
  private lateinit var service: VPNService
  private var controller: ActivityController<MainActivity>? = null

  @Before
  fun setUp() {
    // The DAO calls are suspend functions, so they run blocking on the IO dispatcher; clearing the
    // table first leaves only the rows a test inserts through server().
    runBlocking(Dispatchers.IO) { AppDB.getInstance(app).serverDao().deleteAll() }
    // Puts the shared VPN state back to disconnected, so checks on VpnState.lastLevel and
    // isConnected start from a known level.
    VpnState.updateStateString(null, "test start", R.string.not_connected, VpnLevel.LEVEL_DISCONNECTED)
    // Registers this service's binder for VPNService's component, so a bind from the main screen
    // receives this very instance, which openMain checks with ===.
    service = Robolectric.buildService(VPNService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
      ComponentName(app, VPNService::class.java), service.onBind(Intent(app, VPNService::class.java)))
  }

  @After
  fun tearDown() {
    // controller stays null in tests that never open the main screen; the activity is torn down
    // before the service is destroyed.
    controller?.pause()?.stop()?.destroy()
    service.onDestroy()
    listeners.forEach { it.close() }
    // Clears the registered purchases, the premium flag and every preference, so the next test
    // starts as a non-premium user with default settings.
    BillingStandIn.reset()
    AppSession.getInstance().isPremium = false
    AppPrefs.preferences().edit().clear().commit()
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * Polls condition every 20 ms of real time for up to 10 seconds and fails with the given label
   * on timeout. Between polls it advances the main looper clock by step: the default of zero only
   * runs tasks already due, while a positive step lets delayed posts such as retry timers fire.
   */
  private fun waitFor(what: String, step: Duration = Duration.ZERO, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
      assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
      Thread.sleep(20)
      shadowOf(Looper.getMainLooper()).idleFor(step)
    }
  }

  private fun server(id: Int, port: Int, minutes: Int = 0, user: String? = null, pass: String? = null): Server {
    val server = Server(id, "DE", 1, minutes, "127.0.0.1", port, user, pass, "Berlin", 3, false, "tcp", true)
    runBlocking(Dispatchers.IO) { AppDB.getInstance(app).serverDao().insertAll(listOf(server)) }
    AppPrefs.preferences().edit().putInt(AppPrefs.KEY_SERVER_ID, id).commit()
    return server
  }

  /** The start intent as the main screen builds it. */
  private fun start(id: Int) = service.onStartCommand(Intent(app, VPNService::class.java)
    .setAction(StringDecoder.decode(-5967786245110172819L))
    .putExtra(StringDecoder.decode(-5967785755483901075L), id), 0, 1)

  /**
   * Drains Robolectric's queue of started services and returns the first intent whose action is
   * the VPN start action, or null if there is none; every intent read is consumed, including ones
   * skipped over.
   */
  private fun startedVpn() = generateSequence { shadowOf(app).nextStartedService }
    .firstOrNull { it.action == StringDecoder.decode(-5967786245110172819L) }

  /**
   * Opens MainActivity with the extra that skips its first server load, then finds ConnectFragment
   * by its tag and waits until the fragment holds the service bound in setUp.
   */
  private fun openMain(): ConnectFragment {
    val intent = Intent(app, MainActivity::class.java).putExtra(StringDecoder.decode(-5967820768057298067L), true)
    // The controller is kept for tearDown and for tests that pause or resume the screen.
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
    idle()
    val fragment = activity.supportFragmentManager
      .findFragmentByTag(StringDecoder.decode(-5967785669584555155L)) as ConnectFragment
    waitFor("bound service") { fragment.vpnService === service }
    return fragment
  }

  /** Premium as a buyer gets it: the stand-in store owns the product and the paywall sees it. */
  private fun openMainAsPremium(): ConnectFragment {
    // With the monthly product registered, showing PaywallFragment lets it see the purchase and
    // set AppSession.isPremium; showFragmentOrMain then returns to main, and the fragment is
    // looked up again rather than reusing what openMain returned.
    BillingStandIn.registerPurchase(PaywallFragment.MONTHLY_SKU)
    openMain()
    val activity = controller!!.get()
    activity.showFragment(PaywallFragment(), false)
    waitFor("premium") { AppSession.getInstance().isPremium }
    activity.showFragmentOrMain()
    idle()
    return activity.supportFragmentManager
      .findFragmentByTag(StringDecoder.decode(-5967785669584555155L)) as ConnectFragment
  }

  @Test
  fun premiumSessionConnectsToTheChosenServerAndDisconnects() {
    server(7, port)
    val fragment = openMainAsPremium()
    val views = fragment.viewBinding
    assertEquals("Berlin", views.locationSubtitle.text)
    // The main screen resumed while disconnected, so IdleRefresher stores the original IP (on IO).
    waitFor("original IP") { AppPrefs.preferences().getString(AppPrefs.ORIGINAL_IP_KEY, null) != null }
    val originalIp = AppPrefs.preferences().getString(AppPrefs.ORIGINAL_IP_KEY, null)

    // The first click asks the system for VPN consent, and while that request is pending the level
    // is waiting for user input.
    views.connect.performClick()
    // The system consent screen answers OK.
    val consent = shadowOf(controller!!.get()).nextStartedActivityForResult
    assertEquals(VpnLevel.LEVEL_WAITING_FOR_USER_INPUT, VpnState.lastLevel)
    // Answering RESULT_OK makes the fragment request a service start. Robolectric only records
    // that intent, so the test takes it from the started-services queue and passes it to
    // onStartCommand itself.
    shadowOf(controller!!.get()).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
    val started = startedVpn()!!
    // The default of -2 makes a missing extra fail, since it differs from any id used here.
    assertEquals(7, started.getIntExtra(StringDecoder.decode(-5967785755483901075L), -2))
    service.onStartCommand(started, 0, 1)
    waitFor("connected") { VpnState.isConnected() }
    idle()
    // Once connected, the card shows the server's location, its address as the new IP, its device
    // count of 3, and the IP stored before connecting as the original IP, and the button turns to
    // disconnect.
    assertEquals(app.getString(R.string.connected_to, service.activeServer!!.getLocationName(app)), views.tvLog.text)
    assertEquals(app.getString(R.string.new_ip, "127.0.0.1"), views.infoLayout.newIpText.text)
    assertEquals(app.getString(R.string.connected_devices, 3), views.infoLayout.connectedDevicesText.text)
    assertEquals(app.getString(R.string.original_ip, originalIp), views.infoLayout.originalIpText.text)
    assertEquals(app.getString(R.string.disconnect), views.connect.text)
    // Traffic counters arrive with a later update, so the test waits for a non-empty upload text
    // before moving on.
    waitFor("byte counts") { views.infoLayout.dataUp.text.toString() != "" }
    // With zero free minutes, the time-left progress stays hidden for this premium session.
    assertEquals(View.GONE, views.timeLeftProgress.visibility)

    // A second click disconnects; after one idle the level, the active server, the log text and
    // the button label are all back to their disconnected values.
    views.connect.performClick()
    idle()
    assertEquals(VpnLevel.LEVEL_DISCONNECTED, VpnState.lastLevel)
    assertNull(service.activeServer)
    assertEquals(app.getString(R.string.not_connected), views.tvLog.text)
    assertEquals(app.getString(R.string.connect), views.connect.text)
  }

  @Test
  fun infoButtonOnTheConnectedScreenClosesThenShowsTheInfoCard() {
    server(12, port)
    val views = openMain().viewBinding
    // Starting directly with start(12) skips the premium and consent steps; only the connected
    // screen matters here.
    start(12)
    waitFor("connected") { VpnState.isConnected() }
    idle()
    val info = controller!!.get().findViewById<View>(R.id.info)
    val card = views.infoLayout.infoPanel
    // Once connected the card starts visible, and each click on the info button toggles it: hidden
    // shows the error icon, visible shows the close icon.
    assertEquals(View.VISIBLE, card.visibility)

    info.performClick()
    assertEquals(View.GONE, card.visibility)
    assertEquals(R.drawable.ic_baseline_error_24, shadowOf(views.info.drawable).createdFromResId)
    info.performClick()
    assertEquals(View.VISIBLE, card.visibility)
    assertEquals(R.drawable.ic_baseline_close_24, shadowOf(views.info.drawable).createdFromResId)
  }

  @Test
  fun pausedMainScreenIsDetachedFromTheService_andAttachedAgainOnResume() {
    val fragment = openMain()
    // While the screen is resumed, the fragment fills the service's listener and prompter slots.
    // Pausing must clear all three, and resuming must bind and fill them again.
    assertTrue(service.countdownListener === fragment && service.passwordPrompter === fragment)
    controller!!.pause()
    assertTrue(service.countdownListener == null && service.progressListener == null && service.passwordPrompter == null)
    controller!!.resume()
    waitFor("bound again") { fragment.vpnService === service }
    assertTrue(service.countdownListener === fragment && service.progressListener === fragment)
  }

  @Test
  fun nonPremiumConnectIsRefused_andPremiumWithoutNetworkOnlyToasts() {
    server(8, port)
    // The purchase check throws a plain RuntimeException; a subclass (an NPE, say) is another fault.
    assertEquals(RuntimeException::class.java, assertThrows(RuntimeException::class.java) { openMain().connect() }.javaClass)
    // openMainAsPremium builds a new activity and overwrites controller, so this first one is torn
    // down here; tearDown only sees the last one.
    controller!!.pause().stop().destroy()

    val fragment = openMainAsPremium()
    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network, a premium click only shows the no-internet toast and queues no VPN
    // start.
    shadowOf(cm).setActiveNetworkInfo(null)
    fragment.viewBinding.connect.performClick()
    assertEquals(app.getString(R.string.log_no_internet), ShadowToast.getTextOfLatestToast())
    assertNull(startedVpn())
  }

  @Test
  fun unreachableServerIsRetriedUpToMaxRetriesThenDisconnected() {
    // Binding and closing a socket gives a port with nothing listening, so every attempt to
    // connect there fails.
    val closed = ServerSocket(0).apply { close() }.localPort
    server(9, closed)
    // Max retries is stored as a string; "2" should give exactly two retries, reported as
    // onRetry(1) and onRetry(2).
    AppPrefs.preferences().edit().putString(AppPrefs.KEY_MAX_RETRIES, "2").commit()
    val retries = ArrayList<Int>()
    service.progressListener = object : VpnDialogs.ProgressListener {
      override fun onRetry(i: Int) {
        retries.add(i)
        // Checked inside the callback, so isRetrying must already be true at the moment each retry
        // is reported.
        assertTrue(service.isRetrying)
      }
    }
    start(9)
    // The 200 ms step advances the looper clock on each poll, so retry delays posted there pass
    // without real waiting.
    waitFor("gave up", Duration.ofMillis(200)) { retries.size == 2 && VpnState.lastLevel == VpnLevel.LEVEL_DISCONNECTED }
    assertEquals(listOf(1, 2), retries)
    assertTrue(!service.isRetrying)
    assertNull(service.activeServer)
  }

  @Test
  fun freeTimeCountsDown_extendsBy30Minutes_andEndsTheSessionAtZero() {
    server(10, port, minutes = 1)
    val left = ArrayList<Long>()
    var timeUp = false
    service.countdownListener = object : VPNService.CountdownListener {
      override fun onTimeUp() { timeUp = true }
      override fun onTimeLeft(timer: ReconnectState) { left.add(timer.remaining) }
    }
    start(10)
    waitFor("connected") { VpnState.isConnected() }
    // Ten virtual seconds after connecting, the last reported remainder of the 60 000 ms timer
    // should be near 50 000; the window of 49 000 to 51 000 allows for tick spacing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    assertTrue(left.last() in 49_000L..51_000L)
    assertEquals(60_000L, service.vpnTimer.total)

    // VpnTimeExtender runs on a ConnectFragment that is never attached and only holds the service,
    // and it adds 30 minutes: 60 000 + 1 800 000 = 1 860 000, which is 31 × 60 000.
    VpnTimeExtender(ConnectFragment().apply { vpnService = service })()
    assertEquals(31 * 60_000L, service.vpnTimer.total)
    // After 10 s plus 30 min of a 31 min total, about 50 s remain and the session is still on; one
    // more minute crosses zero, calls onTimeUp and disconnects.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
    assertTrue(VpnState.isConnected() && !timeUp)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    assertTrue(timeUp)
    assertEquals(VpnLevel.LEVEL_DISCONNECTED, VpnState.lastLevel)
  }

  private fun answerPrompt(user: String, pass: String, save: Boolean, previous: Any? = null) {
    // The dialog must differ from previous, because after a first prompt the latest dialog is
    // still the old one until the new prompt appears.
    waitFor("prompt") { ShadowDialog.getLatestDialog().let { it is AlertDialog && it !== previous && it.isShowing } }
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.findViewById<EditText>(R.id.username)!!.setText(user)
    dialog.findViewById<EditText>(R.id.password)!!.setText(pass)
    dialog.findViewById<CheckBox>(R.id.save_credentials)!!.isChecked = save
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
  }

  @Test
  fun credentialsPromptKeepsPlaceholdersUnlessSaved_wrongOnesFail_rightOnesConnect() {
    server(11, port, user = "alice", pass = "secret")
    openMain()
    start(11)
    // A wrong password without saving leads to auth failure and the wrong-credentials toast, and
    // the stored username keeps the app's preset value rather than the typed one.
    answerPrompt("alice", "wrong", save = false)
    waitFor("auth failed") { VpnState.lastLevel == VpnLevel.LEVEL_AUTH_FAILED }
    idle()
    assertEquals(app.getString(R.string.wrong_credentials), ShadowToast.getTextOfLatestToast())
    assertEquals(StringDecoder.decode(-5967781529236081811L), AppPrefs.preferences().getString(AppPrefs.KEY_USERNAME, null))

    start(11)
    // The earlier dialog is passed in so the new prompt is answered. With the right password and
    // save checked, the connection succeeds and the typed password is stored.
    answerPrompt("alice", "secret", save = true, previous = ShadowDialog.getLatestDialog())
    waitFor("connected") { VpnState.isConnected() }
    assertEquals("secret", AppPrefs.preferences().getString(AppPrefs.KEY_PASSWORD, null))
  }
}
