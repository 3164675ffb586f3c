package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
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
    public static Field preferenceManagerField;
    public static HashMap<Class<? extends Preference>, Class<? extends Fragment>> fragmentsByPreference = new HashMap<>();

    // Cache the PreferenceManager field so it can be replaced later
    static {
        // Look up PreferenceManager
        for(Field f : PreferenceFragmentCompat.class.getDeclaredFields()) {
            if(f.getType() ==  PreferenceManager.class) {
                preferenceManagerField = f;
                f.setAccessible(true);
                break;
            }
        }
    }


    @Override
    public final void O(int requestCode, int resultCode, Intent data) {
        notifyActivityResult(q0.g, requestCode, resultCode, data);
        super.O(requestCode, resultCode, data);
    }

    public final void refreshSwitchPreferences(PreferenceGroup preference) {
        int size = preference.Q();
        for (int i = 0; i < size; i++) {
            Preference p = preference.P(i);

            if (p instanceof SwitchPreferenceCompat) {
                SwitchPreferenceCompat switchPref = (SwitchPreferenceCompat) p;
                if (switchPref.r0) {
                    boolean checked = switchPref.l(false);
                    // Apply the stored value with L temporarily cleared
                    boolean previousState = switchPref.L;
                    switchPref.L = false;
                    switchPref.O(checked);
                    switchPref.L = previousState;
                }
            } else if (p instanceof PreferenceGroup) {
                refreshSwitchPreferences((PreferenceGroup) p);
            }
        }
    }

    @Override
    public final void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        TypedValue tv = new TypedValue();
        this.u().getTheme().resolveAttribute(com.gartevia.New.R.attr.preferenceTheme, tv, true);
        int styleResId = tv.resourceId;
        if (styleResId == 0) {
            styleResId = com.gartevia.New.R.style.PreferenceThemeOverlay;
        }

        ContextThemeWrapper contextWrapper = new ContextThemeWrapper(this.u(), styleResId);
        PreferenceManager wrapper = new WrappedContextPreferenceManager(contextWrapper);
        wrapper.j = this;

        try {
            preferenceManagerField.set(this, wrapper);
        }
        catch (IllegalAccessException ignored) {
            ignored.printStackTrace();
        }

        // Inflate from XML
        Bundle args = this.A;
        setPreferencesRoot(args != null ? args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    @Override
    public final void d0(View view, Bundle savedInstanceState) {
        super.d0(view, savedInstanceState);
        refreshSwitchPreferences(q0.g);
    }

    @Override
    @Deprecated
    public final void w0() {
        // Intentionally empty.
    }

    @Override
    public final void j(Preference preference) {
        // check if dialog is already showing
        if (B().F("androidx.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }

        if (preference instanceof EditTextPreference) {
            showDialogFragment(new EditTextPreferenceDialogFragmentCompat(), preference.F);
        } else if (fragmentsByPreference.containsKey(preference.getClass())) {
            try {
                Fragment fragment = fragmentsByPreference.get(preference.getClass()).newInstance();
                showDialogFragment(fragment, preference.F);
            } catch (java.lang.InstantiationException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
        } else {
            super.j(preference);
        }
    }

    @Override
    public boolean k(Preference preference) {
        boolean result = false;
        // Navigate to the fragment named by the preference
        if (preference.H != null) {
            if (u() instanceof PreferenceFragmentCompat.e_2) {
                result = ((PreferenceFragmentCompat.e_2) u()).a();
            }

            if (!result) {
                FragmentManager fragmentManager = B();
                Bundle args = preference.h();
                Fragment fragment = fragmentManager.H().a(m0().getClassLoader(), preference.H);
                fragment.s0(args);
                fragment.v0(this);
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                // open transition
                transaction.f = 4097;
                transaction.f(((View) Z.getParent()).getId(), fragment,null);
                transaction.c(preference.F);
                transaction.d();
                result = true;
            }
        }

        if (!result) {
            result = super.k(preference);
        }

        if(!result && preference instanceof PreferenceAction){
            ((PreferenceAction) preference).dismiss();
        }

        return result;
    }

    public final void showDialogFragment(Fragment f, String key) {
        FragmentManager fragmentManager = M;
        if (fragmentManager != null) {
            Bundle args = new Bundle(1);
            args.putString("key", key);
            f.s0(args);
            f.v0(this);

            if (f instanceof DialogFragment) {
                ((DialogFragment) f).z0(fragmentManager, "androidx.preference.PreferenceFragment.DIALOG");
            }
            else {
                BackStackRecord transaction = new BackStackRecord(fragmentManager);

                transaction.e(0, f, "androidx.preference.PreferenceFragment.DIALOG", 1);
                transaction.d();
            }
        }
    }

    public abstract void setPreferencesRoot(String root);

    public final void notifyActivityResult(PreferenceGroup group, int requestCode, int resultCode, Intent data) {
        int size = group.Q();
        for (int i = 0; i < size; i++) {
            Preference p = group.P(i);

            if (p instanceof PreferenceAction) {
                ((PreferenceAction) p).performAction();
            }

            if (p instanceof PreferenceGroup) {
                notifyActivityResult((PreferenceGroup) p, requestCode, resultCode, data);
            }
        }
    }
}
