package app.preference;

import android.content.Context;

import androidx.preference.PreferenceManagerFix;

/**
 * The preference manager that app.ui.SettingsFragment puts in place: preferencex's
 * PreferenceManagerFix over the themed context it is given, so preferencex's preference classes
 * inflate from the preferences XML.
 */
public class WrappedContextPreferenceManager extends PreferenceManagerFix {
    public WrappedContextPreferenceManager(Context context) {
        super(context);
    }
}
