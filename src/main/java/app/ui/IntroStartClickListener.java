package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentHostCallback;

import com.takisoft.preferencex.SwitchPreferenceCompat;
import com.gartevia.New.activities.IntroActivity;
import com.gartevia.New.activities.MainActivity;

import app.allowedapps.IntroStartFragment;
import app.checks.NullChecks;
import app.conversation.ContextHelper;
import app.strings.StringDecoder;

public final class IntroStartClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroStartClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SwitchPreferenceCompat) this.target).performClick();
                return;
            default:
                IntroStartFragment fragment = (IntroStartFragment) this.target;
                int i = IntroStartFragment.DEFAULT_INDEX;
                NullChecks.checkParameter(fragment, "");
                view.setEnabled(false);
                if (fragment.isReady) {
                    Intent intent = new Intent(fragment.requireContext(), MainActivity.class);
                    intent.putExtra(StringDecoder.decode(-5967820768057298067L), true);
                    Object host = fragment.getHost();
                    if (host != null) {
                        Object lock = ContextHelper.lock;
                        ContextHelper.ActivityStarter.startActivity((Context) host, intent, null);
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
