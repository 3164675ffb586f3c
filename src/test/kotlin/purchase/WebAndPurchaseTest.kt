/*
 * Robolectric tests of the paywall on MainActivity. The BillingClient used here posts every result
 * to the main looper, so each step idles the looper before it asserts. One test buys with nothing
 * registered and expects USER_CANCELED and no premium. The other registers a purchase before the
 * paywall opens and expects the purchase query to turn on premium. State reached through
 * AppSession.getInstance() and BillingStandIn outlives a test, so clean resets both.
 */
package purchase

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.allowedapps.PaywallFragment
import app.strings.StringDecoder
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingStandIn
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppSession

@RunWith(RobolectricTestRunner::class)
class WebAndPurchaseTest {

  private lateinit var controller: ActivityController<MainActivity>

  @After
  fun clean() {
    // A test that fails before open() never sets controller.
    if (::controller.isInitialized) controller.pause().stop().destroy()
    BillingStandIn.reset()
    AppSession.getInstance().isPremium = false
  }

  /**
   * idle() runs every main-looper task that is due now, which includes the posted billing
   * callbacks.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun open(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, MainActivity::class.java).putExtra(StringDecoder.decode(-5967820768057298067L), true)
    controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    return controller.get().also { idle() }
  }

  /**
   * Follows the user's route: it opens the drawer, fires the nav item, then returns whatever the
   * container holds.
   */
  private fun MainActivity.choose(navId: Int): Fragment {
    binding.drawer.openDrawer(GravityCompat.START)
    binding.nav.menu.performIdentifierAction(navId, 0)
    idle()
    return supportFragmentManager.findFragmentById(R.id.fragment_container)!!
  }

  @Test
  fun purchase_onTheUnpaidStore_endsWithoutPremiumAndSaysSo() {
    val activity = open()
    // Reaches the paywall through the toolbar menu, while the other test goes through the drawer.
    activity.binding.toolbar.menu.performIdentifierAction(R.id.menu_purchase, 0)
    idle()
    val paywall = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as PaywallFragment
    val view = paywall.requireView()
    val buy = view.findViewById<android.view.View>(R.id.buy)
    // BillingClient lists each queried product id with a fixed price, and the price line formats
    // that price.
    assertEquals(PaywallFragment.MONTHLY_SKU, paywall.monthlySku.sku)
    assertEquals(activity.getString(R.string.paywall_price, paywall.monthlySku.price),
      view.findViewById<TextView>(R.id.price).text.toString())
    assertTrue(buy.isEnabled)

    // With nothing owned, launchBillingFlow posts USER_CANCELED with no purchases, and idle()
    // delivers it to the paywall.
    buy.performClick()
    idle()
    assertFalse(AppSession.getInstance().isPremium)
    assertEquals(BillingResponseCode.USER_CANCELED, AppSession.getInstance().getStatus().getResult().code)
    assertEquals(activity.getString(R.string.paywall_not_paid), view.findViewById<TextView>(R.id.status).text.toString())
  }

  @Test
  fun ownedSubscription_isFoundWhenThePaywallOpens_andMakesThePremiumSession() {
    // Registered before open() so that the purchase query made when the paywall opens already
    // finds it.
    BillingStandIn.registerPurchase(PaywallFragment.MONTHLY_SKU)
    val activity = open()
    val paywall = activity.choose(R.id.nav_purchase) as PaywallFragment
    assertTrue(AppSession.getInstance().isPremium)
    assertEquals(activity.getString(R.string.thank_you),
      paywall.requireView().findViewById<TextView>(R.id.status).text.toString())
    // Buying is disabled once a purchase is owned.
    assertFalse(paywall.requireView().findViewById<android.view.View>(R.id.buy).isEnabled)
  }
}
