/*
 * A click listener whose int kind selects the action: kind 0 forwards the click to a switch
 * preference, and any other kind closes the whole task of the intro fragment's host activity. The
 * target must have the type that matches the kind, or the cast in onClick fails.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import app.allowedapps.IntroFragment;
import kotlin.jvm.internal.Intrinsics;

public final class IntroFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroFinishClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SwitchPreferenceCompat) this.target).performClick();
                return;
            default:
                IntroFragment fragment = (IntroFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "");
                Activity activity = fragment.hostActivity;
                // Does nothing when the fragment has no host activity.
                if (activity != null) {
                    activity.finishAffinity();
                    return;
                }
                return;
        }
    }
}
