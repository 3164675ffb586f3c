/*
 * A click listener where kind 0 toggles the target switch preference through its change listener,
 * and any other kind asks the intro fragment's host activity to open the terms page.
 */
package app.ui;

import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;
import com.gartevia.New.activities.IntroActivity;

import app.allowedapps.IntroFragment;
import kotlin.jvm.internal.Intrinsics;

public final class IntroTermsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroTermsClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SwitchPreferenceCompat pref = (SwitchPreferenceCompat) this.target;
                // The switch flips only when callChangeListener returns true for the proposed
                // opposite value.
                if (pref.callChangeListener(!pref.isChecked())) pref.setChecked(!pref.isChecked());
                return;
            default:
                IntroFragment fragment = (IntroFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "");
                IntroActivity introActivity = (IntroActivity) fragment.hostActivity;
                // When the fragment has no host activity, the click is ignored.
                if (introActivity != null) {
                    introActivity.openPage("terms");
                    return;
                }
                return;
        }
    }
}
