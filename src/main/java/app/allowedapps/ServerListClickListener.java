/*
 * One click listener serves three screens, chosen by kind. Kind 0 turns off every app in
 * AllowedAppsFragment's adapter and stores their package names as disabled. Kind 1 shows an
 * interstitial ad and then opens ServerListFragment for the service's active server. Any other
 * value reloads the server list in the background. owner must match the fragment type its kind
 * casts to.
 */
package app.allowedapps;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.gartevia.New.activities.MainActivity;
import com.gartevia.New.data.models.Application;
import com.gartevia.New.data.models.Server;
import com.gartevia.New.helpers.AdsManager;
import com.gartevia.New.services.VPNService;

import kotlin.jvm.internal.Intrinsics;

import adapters.ApplicationAdapter;

import app.base.BaseFragment;

import app.strings.StringDecoder;

import prefs.AppPrefs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

public final class ServerListClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public ServerListClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Server server = null;
        switch (this.kind) {
            case 0:
                AllowedAppsFragment appsFragment = (AllowedAppsFragment) this.owner;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                ApplicationAdapter applicationAdapter = appsFragment.appsAdapter;
                // A missing adapter throws NullPointerException here, before any app changes
                // state.
                Objects.requireNonNull(applicationAdapter);
                // Because this is a set, a package name that appears twice is stored once.
                HashSet disabledApps = new HashSet();
                Iterator it = applicationAdapter.allApps.iterator();
                while (it.hasNext()) {
                    Application app = (Application) it.next();
                    app.setActive(false);
                    disabledApps.add(app.getPackageName());
                }
                applicationAdapter.notifyDataSetChanged();
                // The set is stored after the list redraw, and the count becomes 0 because no app
                // is left active.
                AppPrefs.Companion.setDisabledApps(disabledApps);
                applicationAdapter.activeCount = 0;
                applicationAdapter.countChangeListener.onCountChanged(0);
                break;
            case 1:
                ConnectFragment connectFragment = (ConnectFragment) this.owner;
                Intrinsics.checkNotNullParameter(connectFragment, StringDecoder.decode(-5967780966595366035L));
                MainActivity mainActivity = (MainActivity) connectFragment.hostActivity;
                if (mainActivity != null) {
                    // The ad request comes first, and the server list still opens on the same
                    // click.
                    AdsManager.Companion.showInterstitial(mainActivity);
                }
                // A new fragment is made on each click, and its arguments are set before
                // showFragment so they are in place when it is created.
                ServerListFragment serverListFragment = new ServerListFragment();
                Bundle bundle = new Bundle();
                String key = StringDecoder.decode(-5967780996660137107L);
                // When vpnService is null the argument stays null, so the list opens with no
                // current server.
                VPNService vpnService = connectFragment.vpnService;
                if (vpnService != null) {
                    server = vpnService.activeServer;
                }
                // putSerializable accepts null, so the key is present in the bundle even without a
                // server.
                bundle.putSerializable(key, server);
                serverListFragment.setArguments(bundle);
                MainActivity hostActivity = (MainActivity) connectFragment.hostActivity;
                if (hostActivity != null) {
                    hostActivity.showFragment(serverListFragment, false);
                }
                break;
            default:
                ServerListFragment listFragment = (ServerListFragment) this.owner;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                // Timber prints this only when a tree is planted.
                Timber.d("Update servers");
                View progressBar = listFragment.getViewBinding().loadingServers;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingServers");
                // The spinner shows, the list is removed and the refresh button is hidden but
                // keeps its space, so a second refresh can't start while one runs.
                progressBar.setVisibility(View.VISIBLE);
                View recyclerView = listFragment.getViewBinding().serversList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.serversList");
                recyclerView.setVisibility(View.GONE);
                View button = listFragment.getViewBinding().refresh;
                Intrinsics.checkNotNullExpressionValue(button, "binding.refresh");
                button.setVisibility(View.INVISIBLE);
                // The view's lifecycle is used rather than the fragment's, so the load is
                // cancelled when the view is destroyed even if the fragment remains. The work
                // itself runs on the IO dispatcher.
                LifecycleOwner lifecycleOwner = listFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshServersAction(listFragment, null));
                break;
        }
    }
}
