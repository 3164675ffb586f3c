/*
 * A click listener where kind 0 clicks the target switch preference and other kinds finish the
 * intro from its start fragment. When the fragment is ready, it launches the main activity with a
 * boolean extra set to true and then closes the intro activity. Otherwise it hands the not-ready
 * case back to the fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentHostCallback;

import com.takisoft.preferencex.SwitchPreferenceCompat;
import com.gartevia.New.activities.IntroActivity;
import com.gartevia.New.activities.MainActivity;

import app.allowedapps.IntroStartFragment;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringDecoder;

public final class IntroStartClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroStartClickListener(Object target, int kind) {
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
                IntroStartFragment fragment = (IntroStartFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "");
                // The button is disabled before either branch runs, so repeated taps cannot start
                // the main activity twice. Nothing here turns it back on.
                view.setEnabled(false);
                if (fragment.isReady) {
                    Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                    intent.putExtra(StringDecoder.decode(-5967820768057298067L), true);
                    Object host = fragment.getHost();
                    // A null host means the fragment is not attached, which is reported with an
                    // IllegalStateException instead of starting anything.
                    if (host != null) {
                        ContextCompat.startActivity((Context) host, intent, null);
                        IntroActivity introActivity = (IntroActivity) fragment.hostActivity;
                        if (introActivity != null) {
                            introActivity.finish();
                            return;
                        }
                        return;
                    }
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }
                fragment.handleNotReady();
                return;
        }
    }
}
