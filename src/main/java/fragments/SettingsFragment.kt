package fragments

import app.base.Describable
import com.gartevia.New.R
import app.ui.SettingsFragment as PreferenceScreenFragment

/**
 * The settings screen: the preferences of res/xml/preferences.xml, stored in the default
 * SharedPreferences that AppPrefs reads.
 */
class SettingsFragment : PreferenceScreenFragment(), Describable {

  override val titleRes: Int = R.string.settings_title
  override val label: String = "SettingsFragment"

  override fun setPreferencesRoot(root: String?) {
    setPreferencesFromResource(R.xml.preferences, root)
  }

  /** MainActivity tags the shown fragment with toString(). */
  override fun toString(): String = label
}
