/*
 * Checks MainActivity's navigation under Robolectric: drawer items and toolbar actions, the order
 * in which back undoes things, how showFragment treats a repeated fragment, the tablet layout with
 * a side pane, and the dialog after a declined update. Every test opens the activity with the
 * extra that skips the first server load. Screens are read as the fragment in fragment_container,
 * and main is found by its tag. close tears the activity down and resets AppSession.isTablet,
 * which the tablet configuration sets.
 */
package main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.allowedapps.AllowedAppsFragment
import app.allowedapps.ConnectFragment
import app.allowedapps.NotificationsFragment
import app.allowedapps.PaywallFragment
import app.allowedapps.ServerListFragment
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.data.models.Notification
import fragments.SettingsFragment
import fragments.WebFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import prefs.AppSession

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

  private lateinit var controller: ActivityController<MainActivity>

  /** Opens MainActivity as IntroStart does (servers already loaded, so no first load). */
  private fun open(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, MainActivity::class.java)
      .putExtra(StringDecoder.decode(-5967820768057298067L), true)
    controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idle()
    return controller.get()
  }

  @After
  fun close() {
    // isInitialized covers tests that fail before open(); isTablet is reset because it is read
    // through the AppSession class and would carry into the next test.
    if (::controller.isInitialized) controller.pause().stop().destroy()
    AppSession.isTablet = false
  }

  /** Runs the main looper and draws frames, so the drawer's slide animation settles. */
  private fun idle() {
    // Thirty 16 ms frames give about 480 ms of looper time; the 1×1 bitmap only serves as a target
    // for the draw calls.
    val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    repeat(30) {
      if (::controller.isInitialized) controller.get().window.decorView.draw(canvas)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
  }

  private fun MainActivity.shown(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.fragment_container)

  private fun MainActivity.mainFragment(): ConnectFragment =
    supportFragmentManager.findFragmentByTag(StringDecoder.decode(-5967785669584555155L)) as ConnectFragment

  /**
   * Opens the drawer without animation, as a user would before tapping, then fires the menu item;
   * the drawer is expected to close by itself afterwards.
   */
  private fun MainActivity.choose(navId: Int) {
    binding.drawer.openDrawer(GravityCompat.START, false)
    binding.nav.menu.performIdentifierAction(navId, 0)
    idle()
  }

  @Test
  fun opensWithToolbarMenuAndDrawer_andEachDrawerItemOpensItsScreen() {
    val activity = open()
    assertTrue(activity.shown() is ConnectFragment)
    assertEquals(activity.getString(R.string.app_name), activity.binding.toolbar.title)
    // The drawer header shows the version formatted into the version string.
    assertEquals(activity.getString(R.string.version_1_s, StringDecoder.decode(-5967820793827101843L)),
      activity.binding.nav.getHeaderView(0).findViewById<TextView>(R.id.version).text)
    assertTrue(activity.binding.toolbar.menu.findItem(R.id.menu_notifications).isVisible)

    // Each pair maps a drawer item to the fragment class it should show; privacy and terms share
    // WebFragment, and home leads back to ConnectFragment.
    val screens = listOf(
      R.id.nav_servers to ServerListFragment::class.java,
      R.id.nav_allowed_apps to AllowedAppsFragment::class.java,
      R.id.nav_notifications to NotificationsFragment::class.java,
      R.id.nav_settings to SettingsFragment::class.java,
      R.id.nav_privacy to WebFragment::class.java,
      R.id.nav_terms to WebFragment::class.java,
      R.id.nav_purchase to PaywallFragment::class.java,
      R.id.nav_home to ConnectFragment::class.java)
    for ((navId, screen) in screens) {
      activity.choose(navId)
      val fragment = activity.shown()!!
      assertTrue("$navId opens ${screen.simpleName}", screen.isInstance(fragment))
      // Fragments are added with their toString as tag, and each screen implements Describable,
      // whose titleRes becomes the toolbar title.
      assertEquals(fragment.toString(), fragment.tag)
      assertEquals(activity.getString((fragment as app.base.Describable).titleRes), activity.binding.toolbar.title)
      assertFalse(activity.binding.drawer.isDrawerOpen(GravityCompat.START))
    }
    // Terms passes its address to WebFragment as an argument.
    activity.choose(R.id.nav_terms)
    assertEquals(StringDecoder.decode(-5967822297065655443L),
      activity.shown()!!.requireArguments().getString(StringDecoder.decode(-5967822305655590035L)))
  }

  @Test
  fun toolbarShowsUnreadCount_andMenuActionsAndRateShareWithoutAppToast() {
    val app = RuntimeEnvironment.getApplication()
    // One notification is inserted before opening, so the toolbar badge should read 1 once the
    // unread count loads; the loop polls for up to 5 s.
    runBlocking {
      AppDB.getInstance(app).notificationDao().insert(Notification().apply { title = "t"; body = "b" })
    }
    val activity = open()
    val count = activity.binding.toolbar.menu.findItem(R.id.menu_notifications).actionView!!
      .findViewById<TextView>(R.id.notifications_count)
    val deadline = System.currentTimeMillis() + 5000
    while (count.text != "1" && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
    assertEquals("1", count.text)

    activity.binding.toolbar.menu.findItem(R.id.menu_notifications).actionView!!.performClick()
    idle()
    assertTrue(activity.shown() is NotificationsFragment)
    activity.binding.toolbar.menu.findItem(R.id.menu_vip).actionView!!.performClick()
    assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast())

    // checkActivities(true) makes starting an activity with no handler throw, so rate and share
    // fall back to the no-app toast and leave the shown screen as it was.
    shadowOf(app).checkActivities(true)
    activity.choose(R.id.nav_rate)
    assertEquals(activity.getString(R.string.no_app_event), ShadowToast.getTextOfLatestToast())
    // Resetting means the share toast is seen on its own, not mistaken for the one rate left
    // behind.
    ShadowToast.reset()
    activity.choose(R.id.nav_share)
    assertEquals(activity.getString(R.string.no_app_event), ShadowToast.getTextOfLatestToast())
    assertTrue("rate and share keep the screen", activity.shown() is NotificationsFragment)
  }

  @Test
  fun backClosesDrawer_thenReturnsToMainWithAskFlag_thenFinishes() {
    val activity = open()
    val main = activity.mainFragment()

    // An open drawer takes the first back press, which closes it without leaving the screen.
    activity.binding.drawer.openDrawer(GravityCompat.START, false)
    idle()
    activity.onBackPressed()
    idle()
    assertFalse(activity.binding.drawer.isDrawerOpen(GravityCompat.START))
    assertFalse(activity.isFinishing)

    activity.choose(R.id.nav_allowed_apps)
    activity.onBackPressed()
    idle()
    assertSame(main, activity.shown())
    // Back from allowed apps returns to the same ConnectFragment instance with its ask-flag
    // argument set to true.
    assertTrue(main.requireArguments().getBoolean(StringDecoder.decode(-5967784866425670803L)))

    activity.choose(R.id.nav_notifications)
    activity.onBackPressed()
    idle()
    assertSame(main, activity.shown())
    // Back from notifications returns to main with that flag false, and one more back on main
    // finishes the activity.
    assertFalse(main.requireArguments().getBoolean(StringDecoder.decode(-5967784866425670803L)))
    assertFalse(activity.isFinishing)

    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun showFragment_sameFragmentDoesNothing_newInstanceOfSameTypeReplaces() {
    val activity = open()
    val first = NotificationsFragment()
    // Showing the same instance again does nothing, which the hand-set title staying shows; a new
    // instance of the same class replaces it and sets its own title.
    activity.showFragment(first, false)
    idle()
    activity.binding.toolbar.title = "unchanged"
    activity.showFragment(first, false)
    idle()
    assertEquals("unchanged", activity.binding.toolbar.title)
    assertSame(first, activity.shown())

    val second = NotificationsFragment()
    activity.showFragment(second, false)
    idle()
    assertSame(second, activity.shown())
    assertEquals(activity.getString(second.titleRes), activity.binding.toolbar.title)
  }

  @Test
  @Config(qualifiers = "sw600dp-w960dp-h600dp-land")
  fun tablet_sidePaneOnlyNextToMain_andMainAgainOnlyRefreshes() {
    val activity = open()
    assertTrue(AppSession.isTablet)
    // On a tablet the server list sits in fragment_side, tagged by its toString like the main
    // screens.
    val side = activity.supportFragmentManager.findFragmentById(R.id.fragment_side)
    assertTrue(side is ServerListFragment)
    assertEquals(side!!.toString(), side.tag)

    val guideline = activity.binding.guidelineMiddle!!
    fun percent() = (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent
    // Any screen other than main hides the side pane and moves the guideline to 0; back on main
    // the pane shows again at 0.4.
    activity.choose(R.id.nav_notifications)
    assertEquals(View.GONE, activity.binding.fragmentSide!!.visibility)
    assertEquals(0.0f, percent(), 0f)

    activity.onBackPressed()
    idle()
    assertTrue(activity.shown() is ConnectFragment)
    assertEquals(View.VISIBLE, activity.binding.fragmentSide!!.visibility)
    assertEquals(0.4f, percent(), 0f)

    val main = activity.shown()
    activity.binding.toolbar.title = "unchanged"
    // Asking for main while main is shown keeps the same instance and the title, so it only
    // refreshes.
    activity.showFragmentOrMain(null, true)
    idle()
    assertSame(main, activity.shown())
    assertEquals("unchanged", activity.binding.toolbar.title)
  }

  @Test
  fun declinedUpdate_requestCode63_showsNonCancelableDialog() {
    val activity = open()
    // onActivityResult is protected, so it is called reflectively with request code 63.
    fun result(code: Int) = ReflectionHelpers.callInstanceMethod<Any?>(activity, "onActivityResult",
      ClassParameter.from(Int::class.javaPrimitiveType, 63),
      ClassParameter.from(Int::class.javaPrimitiveType, code),
      ClassParameter.from(Intent::class.java, null))

    val before = ShadowDialog.getLatestDialog()
    result(Activity.RESULT_OK)
    assertSame(before, ShadowDialog.getLatestDialog())

    // RESULT_OK showed no new dialog; RESULT_CANCELED shows a non-cancelable update-required
    // dialog, which its negative button dismisses.
    result(Activity.RESULT_CANCELED)
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertTrue(dialog.isShowing)
    assertEquals(activity.getString(R.string.update_required_message),
      dialog.findViewById<TextView>(android.R.id.message)!!.text)
    assertFalse(shadowOf(dialog).isCancelable)
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    idle()
    assertFalse(dialog.isShowing)
  }
}
