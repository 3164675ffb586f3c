/*
 * Robolectric tests of the shared AdsManager through a real MainActivity: interstitial pacing, the
 * app-open ad's four-hour freshness and ten-second retry, no reload in a premium session, and the
 * consent dialogs. The singleton outlives each test, so clearAds resets its ad fields first, and
 * close tears down the activity and the premium flag afterwards. The consent status is written
 * before the activity opens, because MainActivity's onResume reads it.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import prefs.AppPrefs
import prefs.AppSession

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {

  private val ads = AdsManager.getInstance()
  private lateinit var controller: ActivityController<MainActivity>

  /** An interstitial that counts how often it is shown. */
  private class CountingInterstitial : InterstitialAd() {
    // Counts show calls instead of drawing anything, so pacing can be checked by number.
    var shows = 0
    // Keeps the callback so that code which sets it and reads it back sees the same object.
    private var callback: FullScreenContentCallback? = null
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
    override fun show(activity: Activity) { shows++ }
  }

  @Before
  fun clearAds() {
    ads.showCount = 0
    ads.adShowing = false
    ads.interstitialAd = null
    ads.appOpenAd = null
    ads.consentForm = null
  }

  @After
  fun close() {
    // Only tests that opened an activity have a controller; reading an unset lateinit would throw.
    if (::controller.isInitialized) controller.pause().stop().destroy()
    AppSession.getInstance().isPremium = false
  }

  /**
   * Runs the main-looper tasks that are due now, without moving the clock.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /** Stores a consent status where the consent SDK keeps it, then opens MainActivity (its onResume asks for consent). */
  private fun openWithConsentStatus(status: Int): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // commit writes at once, so the status is stored before onResume reads it.
    app.getSharedPreferences(n6.w_2.PREFERENCES, Context.MODE_PRIVATE).edit().putInt("consent_status", status).commit()
    val intent = Intent(app, MainActivity::class.java)
      .putExtra(StringDecoder.decode(-5967820768057298067L), true)
    controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idle()
    return controller.get()
  }

  private fun consentStatus(): Int =
    RuntimeEnvironment.getApplication().getSharedPreferences(n6.w_2.PREFERENCES, Context.MODE_PRIVATE).getInt("consent_status", 0)

  private fun markNotConsented() {
    AppPrefs.preferences().edit()
      .putString(StringDecoder.decode(-5967825213348449427L), StringDecoder.decode(-5967824775261785235L)).commit()
  }

  @Test
  fun interstitialShowsOnEveryOtherCall_andNeverWhileAFormIsActive() {
    val activity = openWithConsentStatus(0)
    val ad = CountingInterstitial()
    ads.interstitialAd = ad

    // With showCount reset to 0, four calls show the ad twice.
    repeat(4) { AdsManager.showInterstitial(activity) }
    assertEquals(2, ad.shows)

    // adShowing is the flag FullScreenCallback sets while an ad is up; with it set, three more
    // calls show nothing.
    ads.adShowing = true
    repeat(3) { AdsManager.showInterstitial(activity) }
    assertEquals(2, ad.shows)
  }

  @Test
  fun failedInterstitialIsNotRetriedOnceTheSessionIsAdFree() {
    val looper = shadowOf(Looper.getMainLooper())
    // A fresh app-open ad, so that its own retries stay out of the way.
    ads.appOpenAd = object : AppOpenAd() {}
    // A load time of now keeps this app-open ad fresh, as the four-hour test below shows.
    ads.lastLoadTime = System.currentTimeMillis()
    val activity = openWithConsentStatus(0)
    AppSession.getInstance().isPremium = true
    ads.load(activity)
    // Ten seconds covers one retry delay; afterwards no task is scheduled (a next task time of 0)
    // and no interstitial is held.
    looper.idleFor(10, TimeUnit.SECONDS)
    idle()
    assertEquals(0L, looper.nextScheduledTaskTime.toMillis())
    assertNull(ads.interstitialAd)
  }

  @Test
  fun appOpenAdStaysFreshForFourHours_thenLoadsAgainAndRetriesEveryTenSeconds() {
    val app = RuntimeEnvironment.getApplication()
    val looper = shadowOf(Looper.getMainLooper())
    idle()
    ads.appOpenAd = object : AppOpenAd() {}
    // 239 minutes is one minute under the four-hour limit, so the ad is fresh and nothing is
    // scheduled; at exactly four hours it is stale.
    ads.lastLoadTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(239)
    assertTrue(ads.isAppOpenAdFresh)
    ads.loadAppOpenAd(app)
    idle()
    assertEquals(0L, looper.nextScheduledTaskTime.toMillis())

    ads.lastLoadTime = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4)
    assertFalse(ads.isAppOpenAdFresh)
    ads.loadAppOpenAd(app)
    idle()
    // The stand-in SDK answers "no fill": the next try is 10 s away, and it fails and reschedules too.
    assertEquals(10_000L, looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
    looper.idleFor(10, TimeUnit.SECONDS)
    idle()
    // Each failed try schedules the next one 10 s after its own run, so the gap stays 10 000 ms.
    assertEquals(10_000L, looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
  }

  @Test
  fun consentRequired_showsTheConsentFormOnResume_once() {
    val activity = openWithConsentStatus(2)
    // The consent form is shown as a dialog, so it is the latest dialog Robolectric recorded.
    val form = ShadowDialog.getLatestDialog()
    assertNotNull(form)
    assertTrue(form.isShowing)

    // A second request while the form is up opens no new dialog.
    ads.showConsentForm(activity)
    idle()
    assertEquals(form, ShadowDialog.getLatestDialog())
  }

  @Test
  fun notConsented_offersReloadWhichResetsConsentAndLoadsANewForm() {
    markNotConsented()
    openWithConsentStatus(3)
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertTrue(dialog.isShowing)
    // Cleared so the check below proves that the reload loaded a new form.
    ads.consentForm = null

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    assertEquals(0, consentStatus())
    assertNotNull(ads.consentForm)
    // The same dialog is still the latest, so the reload opened no other dialog.
    assertEquals(dialog, ShadowDialog.getLatestDialog())
  }

  @Test
  fun notConsented_closeAppFinishesTheActivity() {
    markNotConsented()
    val activity = openWithConsentStatus(3)
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertEquals(activity.getString(R.string.close_app), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)

    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    idle()
    // Close app finishes MainActivity itself, not just the dialog.
    assertTrue(activity.isFinishing)
  }

  @Test
  fun consentObtainedWithoutTheNotConsentedMark_showsNothing() {
    openWithConsentStatus(3)
    // The flow ran: its form was loaded before the status was read.
    assertNotNull(ads.consentForm)
    // Without the mark, status 3 raises no dialog.
    assertNull(ShadowDialog.getLatestDialog())
  }
}
