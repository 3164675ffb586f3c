/*
 * A base preference fragment that swaps in a WrappedContextPreferenceManager built on a themed
 * context, then leaves inflation to subclasses through setPreferencesRoot. Once the view exists,
 * switch preferences that name a fragment are resynced from shared preferences. Clicks on
 * preferences with a fragment name push that fragment onto the back stack, and dialogs come either
 * from a class-to-fragment map or the EditText dialog. Activity results travel down the preference
 * tree to each PreferenceAction, which is also dismissed when its click goes unhandled.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.takisoft.preferencex.EditTextPreference;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import java.lang.reflect.Field;
import java.util.HashMap;

import app.preference.WrappedContextPreferenceManager;

/**
 * PreferenceFragment with {@link WrappedContextPreferenceManager} injection.
 */
public abstract class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Set by the static initializer to the first field of type PreferenceManager declared in
     * PreferenceFragmentCompat; onCreate writes the replacement manager through it.
     */
    public static Field preferenceManagerField;
    /**
     * Maps a preference class to the fragment class shown as its dialog. The lookup uses the
     * preference's exact runtime class, so subclasses are not matched, and the map is static, so
     * every settings fragment shares it.
     */
    public static HashMap<Class<? extends Preference>, Class<? extends Fragment>> fragmentsByPreference = new HashMap<>();

    // Cache the PreferenceManager field so it can be replaced later
    static {
        // Look up PreferenceManager
        for(Field f : PreferenceFragmentCompat.class.getDeclaredFields()) {
            if(f.getType() ==  PreferenceManager.class) {
                preferenceManagerField = f;
                // Making the field accessible lets onCreate overwrite it even though it is not
                // public.
                f.setAccessible(true);
                break;
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Preferences receive the result before the superclass handles it.
        notifyActivityResult(getPreferenceScreen(), requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Walks the group depth-first and, for each switch preference that names a fragment, reloads
     * its checked state from shared preferences, defaulting to false when the key is absent.
     */
    public final void refreshSwitchPreferences(PreferenceGroup preference) {
        int size = preference.getPreferenceCount();
        for (int i = 0; i < size; i++) {
            Preference p = preference.getPreference(i);

            if (p instanceof SwitchPreferenceCompat) {
                SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) p;
                if (switchPref.getFragment() != null) {
                    boolean checked = switchPref.getSharedPreferences().getBoolean(switchPref.getKey(), false);
                    // Apply the stored value with persistence temporarily off
                    boolean previousState = switchPref.isPersistent();
                    // Otherwise setChecked would write the value straight back to storage.
                    // Restoring previousState afterwards keeps the switch's own persistence
                    // setting.
                    switchPref.setPersistent(false);
                    switchPref.setChecked(checked);
                    switchPref.setPersistent(previousState);
                }
            } else if (p instanceof PreferenceGroup) {
                refreshSwitchPreferences((PreferenceGroup) p);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedValue tv = new TypedValue();
        this.getActivity().getTheme().resolveAttribute(com.gartevia.New.R.attr.preferenceTheme, tv, true);
        int styleResId = tv.resourceId;
        // A resource id of 0 means the theme has no preferenceTheme attribute, so the default
        // overlay style is used.
        if (styleResId == 0) {
            styleResId = com.gartevia.New.R.style.PreferenceThemeOverlay;
        }

        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this.getActivity(), styleResId);
        PreferenceManager wrapper = new WrappedContextPreferenceManager(contextWrapper);
        wrapper.setOnNavigateToScreenListener(this);

        try {
            // This replaces the manager created by super.onCreate, so it must run after that call
            // and before setPreferencesRoot inflates anything. An access failure is only logged.
            preferenceManagerField.set(this, wrapper);
        }
        catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        // Inflate from XML
        Bundle args = this.getArguments();
        // The root key comes from the ARG_PREFERENCE_ROOT argument, or is null when the fragment
        // has no arguments.
        setPreferencesRoot(args != null ? args.getString(ARG_PREFERENCE_ROOT) : null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshSwitchPreferences(getPreferenceScreen());
    }

    /**
     * Left empty because inflation happens in setPreferencesRoot, called from onCreate.
     */
    @Override
    @Deprecated
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Intentionally empty.
    }

    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        // check if dialog is already showing
        if (getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null) {
            // showDialogFragment uses the same tag, so a request made while any preference dialog
            // or headless fragment is attached is ignored.
            return;
        }

        if (preference instanceof EditTextPreference) {
            showDialogFragment(new EditTextPreferenceDialogFragmentCompat(), preference.getKey());
        } else if (fragmentsByPreference.containsKey(preference.getClass())) {
            try {
                // The registered class is created through its no-argument constructor. If that
                // fails, the error is printed and no dialog appears.
                Fragment fragment = fragmentsByPreference.get(preference.getClass()).newInstance();
                showDialogFragment(fragment, preference.getKey());
            } catch (java.lang.InstantiationException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        boolean result = false;
        // Navigate to the fragment named by the preference
        if (preference.getFragment() != null) {
            // The hosting activity gets the first chance to navigate; only if it returns false
            // does this fragment do it itself.
            if (getActivity() instanceof PreferenceFragmentCompat.OnPreferenceStartFragmentCallback) {
                result = ((PreferenceFragmentCompat.OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference);
            }

            if (!result) {
                FragmentManager fragmentManager = getParentFragmentManager();
                Bundle args = preference.getExtras();
                Fragment fragment = fragmentManager.getFragmentFactory().instantiate(requireActivity().getClassLoader(), preference.getFragment());
                fragment.setArguments(args);
                fragment.setTargetFragment(this, 0);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // open transition
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The new fragment replaces the container holding this fragment's view, found
                // through the parent view's id. The back-stack entry is named after the preference
                // key, so Back returns here.
                transaction.replace(((View) getView().getParent()).getId(), fragment,null);
                transaction.addToBackStack(preference.getKey());
                transaction.commit();
                result = true;
            }
        }

        if (!result) {
            // Preferences without a fragment name fall through to the default click handling.
            result = super.onPreferenceTreeClick(preference);
        }

        // A PreferenceAction whose click nobody handled is told to dismiss.
        if(!result && preference instanceof PreferenceAction){
            ((PreferenceAction) preference).dismiss();
        }

        return result;
    }

    public final void showDialogFragment(Fragment f, String key) {
        FragmentManager fragmentManager = getFragmentManager();
        // With no fragment manager, nothing is shown.
        if (fragmentManager != null) {
            Bundle args = new Bundle(1);
            args.putString("key", key);
            // The shown fragment reads the preference key from the "key" argument and reaches this
            // fragment through the target-fragment link.
            f.setArguments(args);
            f.setTargetFragment(this, 0);

            if (f instanceof DialogFragment) {
                ((DialogFragment) f).show(fragmentManager, "androidx.preference.PreferenceFragment.DIALOG");
            }
            else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // A non-dialog fragment is added without a container under the dialog tag, so the
                // duplicate check in onDisplayPreferenceDialog covers it too.
                transaction.add(f, "androidx.preference.PreferenceFragment.DIALOG");
                transaction.commit();
            }
        }
    }

    public abstract void setPreferencesRoot(String root);

    /**
     * Visits every preference depth-first. A preference that is both a PreferenceAction and a
     * group handles the result itself and then passes it on to its children.
     */
    public final void notifyActivityResult(PreferenceGroup group, int requestCode, int resultCode, Intent data) {
        int size = group.getPreferenceCount();
        for (int i = 0; i < size; i++) {
            Preference p = group.getPreference(i);

            if (p instanceof PreferenceAction) {
                ((PreferenceAction) p).performAction(requestCode, resultCode, data);
            }

            if (p instanceof PreferenceGroup) {
                notifyActivityResult((PreferenceGroup) p, requestCode, resultCode, data);
            }
        }
    }
}
