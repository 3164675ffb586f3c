package app.allowedapps;

import android.content.SharedPreferences;
import android.view.View;

import com.gartevia.New.activities.MainActivity;
import com.gartevia.New.data.models.Application;

import kotlin.jvm.internal.Intrinsics;

import adapters.ApplicationAdapter;

import app.base.BaseFragment;

import app.strings.StringDecoder;

import prefs.AppPrefs;

import java.util.Iterator;

/**
 * Each instance handles one button: kind 0 enables every app, kind 1 connects, any other kind goes
 * home. The owner must be the fragment type its kind expects, or the cast throws.
 */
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
                AllowedAppsFragment this$0 = (AllowedAppsFragment) this.owner;
                int i = AllowedAppsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Marks every app active, so the list redraws with all apps checked.
                ApplicationAdapter applicationAdapter = this$0.appsAdapter;
                Iterator it = applicationAdapter.allApps.iterator();
                while (it.hasNext()) {
                    ((Application) it.next()).setActive(true);
                }
                applicationAdapter.notifyDataSetChanged();
                SharedPreferences sharedPreferences = AppPrefs.Companion.preferences();
                // Writing null removes the key, so no app stays disabled.
                sharedPreferences.edit().putStringSet(AppPrefs.KEY_DISABLED_APPS, null).apply();
                applicationAdapter.activeCount = applicationAdapter.allApps.size();
                applicationAdapter.countChangeListener.onCountChanged(applicationAdapter.activeCount);
                break;
            case 1:
                ConnectFragment this$02 = (ConnectFragment) this.owner;
                int i2 = ConnectFragment.zeroFlag;
                Intrinsics.checkNotNullParameter(this$02, StringDecoder.decode(-5967780919350725779L));
                this$02.connect();
                break;
            default:
                ServerListFragment this$03 = (ServerListFragment) this.owner;
                int i3 = ServerListFragment.zeroFlag;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                MainActivity mainActivity = (MainActivity) this$03.hostActivity;
                if (mainActivity != null) {
                    // Skipped when the fragment has no host activity.
                    mainActivity.showFragmentOrMain(null, false);
                }
                break;
        }
    }
}
