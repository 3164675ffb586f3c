/*
 * Robolectric tests of SettingsFragment, opened through MainActivity's drawer. They check that
 * values chosen in preference dialogs are the values AppPrefs then returns. They also check that
 * the push switch opens the messages screen and shows the stored value when settings return.
 * Preference dialogs are looked up in the parent fragment manager under dialogTag after the main
 * looper is idled.
 */
package settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.ListPreferenceDialogFragmentCompat
import androidx.preference.Preference
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import app.allowedapps.NotificationsFragment
import com.takisoft.preferencex.SwitchPreferenceCompat
import fragments.SettingsFragment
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
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
  /**
   * The tag androidx.preference gives to the dialog fragment it shows for a preference.
   */
  private val dialogTag = "androidx.preference.PreferenceFragment.DIALOG"

  private lateinit var controller: ActivityController<MainActivity>

  /** A resumed MainActivity would keep receiving later tests' local broadcasts. */
  @After
  fun close() {
    if (::controller.isInitialized) controller.pause().stop().destroy()
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun openSettings(): SettingsFragment {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, MainActivity::class.java).putExtra(StringDecoder.decode(-5967820768057298067L), true)
    controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity = controller.get()
    activity.binding.drawer.openDrawer(GravityCompat.START)
    activity.binding.nav.menu.performIdentifierAction(R.id.nav_settings, 0)
    idle()
    return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
  }

  /**
   * The cast fails when the click showed no dialog under dialogTag.
   */
  private fun SettingsFragment.click(key: String): DialogFragment {
    findPreference<Preference>(key)!!.performClick()
    idle()
    return parentFragmentManager.findFragmentByTag(dialogTag) as DialogFragment
  }

  @Test
  fun retriesAndLanguageChangedOnTheScreen_areWhatTheAppThenUses() {
    val settings = openSettings()
    // The value before any edit.
    assertEquals(3, AppPrefs.maxRetries())

    // A text setting opens the app's own EditText dialog; a second click while it shows opens none.
    val edit = settings.click(AppPrefs.KEY_MAX_RETRIES)
    assertTrue(edit is EditTextPreferenceDialogFragmentCompat)
    settings.findPreference<Preference>(AppPrefs.KEY_MAX_RETRIES)!!.performClick()
    idle()
    // Exactly one dialog fragment carries the tag after the second click.
    assertEquals(1, settings.parentFragmentManager.fragments.count { it.tag == dialogTag })
    val editDialog = edit.dialog as AlertDialog
    // android.R.id.edit is the EditText id that the EditText preference dialog looks up.
    editDialog.findViewById<EditText>(android.R.id.edit)!!.setText("7")
    editDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
    assertEquals(7, AppPrefs.maxRetries())

    // Other dialog preferences go to the library's dialog (here the list of languages).
    val list = settings.click(AppPrefs.KEY_LOCALE)
    assertTrue(list is ListPreferenceDialogFragmentCompat)
    val listDialog = list.dialog as AlertDialog
    // Position 1 in the locale list; the expected "de" follows from the order of the list's entry
    // values.
    listDialog.listView.performItemClick(null, 1, 1L)
    idle()
    assertEquals("de", AppPrefs.getLocale())
  }

  @Test
  fun pushSwitch_textOpensTheMessages_andTheSwitchShowsTheStoredValueWhenTheScreenComesBack() {
    val settings = openSettings()
    val push = settings.findPreference<SwitchPreferenceCompat>(AppPrefs.KEY_SHOW_PUSH)!!
    // The switch starts checked.
    assertTrue(push.isChecked)

    // A click on the switch opens NotificationsFragment in the container, with settings kept on
    // the back stack.
    push.performClick()
    idle()
    val fm = settings.parentFragmentManager
    assertTrue(fm.findFragmentById(R.id.fragment_container) is NotificationsFragment)
    // Changed elsewhere while the settings screen has no view.
    AppPrefs.preferences().edit().putBoolean(AppPrefs.KEY_SHOW_PUSH, false).commit()
    // Popping the back stack brings settings back, and the switch must then show false, the value
    // stored while the settings screen had no view.
    fm.popBackStack()
    idle()
    assertTrue(settings.isVisible)
    assertFalse(push.isChecked)
  }
}
