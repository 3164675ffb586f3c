/*
 * One click listener serves three screens, chosen by kind. Kind 0 turns on every app in
 * AllowedAppsFragment's adapter, kind 1 starts a connection from ConnectFragment, and any other
 * value leaves ServerListFragment for the main screen. owner must be the fragment type that kind
 * casts to, or the cast throws ClassCastException.
 */
package app.allowedapps;

import android.view.View;

import com.gartevia.New.activities.MainActivity;
import com.gartevia.New.data.models.Application;

import kotlin.jvm.internal.Intrinsics;

import adapters.ApplicationAdapter;

import app.base.BaseFragment;

import app.strings.StringDecoder;

import prefs.AppPrefs;

import java.util.Iterator;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public MainClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AllowedAppsFragment appsFragment = (AllowedAppsFragment) this.owner;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                ApplicationAdapter applicationAdapter = appsFragment.appsAdapter;
                // Each app is marked active and the list redrawn before the stored set is cleared
                // and the count is sent.
                Iterator it = applicationAdapter.allApps.iterator();
                while (it.hasNext()) {
                    ((Application) it.next()).setActive(true);
                }
                applicationAdapter.notifyDataSetChanged();
                // Putting a null set removes the key from SharedPreferences, so no app stays
                // stored as disabled.
                AppPrefs.Companion.preferences().edit().putStringSet(AppPrefs.KEY_DISABLED_APPS, null).apply();
                // With every app active, the count is the full list size, so 12 apps gives 12.
                applicationAdapter.activeCount = applicationAdapter.allApps.size();
                applicationAdapter.countChangeListener.onCountChanged(applicationAdapter.activeCount);
                break;
            case 1:
                ConnectFragment connectFragment = (ConnectFragment) this.owner;
                Intrinsics.checkNotNullParameter(connectFragment, StringDecoder.decode(-5967780919350725779L));
                connectFragment.connect();
                break;
            default:
                ServerListFragment listFragment = (ServerListFragment) this.owner;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                MainActivity mainActivity = (MainActivity) listFragment.hostActivity;
                // With no host activity the click does nothing.
                if (mainActivity != null) {
                    mainActivity.showFragmentOrMain(null, false);
                }
                break;
        }
    }
}
