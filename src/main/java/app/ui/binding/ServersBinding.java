package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevia.New.R;

/**
 * View holder for the server list screen (fragment_servers). The selected-server header views
 * (serverFlag, serverName, serverCity) are optional: null when the layout has none, as fragment_servers.
 */
public final class ServersBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar loadingServers;
    public final AppCompatButton refresh;
    public final ImageView serverFlag;
    public final TextView serverCity;
    public final TextView serverName;
    public final RecyclerView serversList;

    public ServersBinding(ConstraintLayout root, ProgressBar loadingServers, AppCompatButton refresh,
                          ImageView serverFlag, TextView serverCity, TextView serverName,
                          RecyclerView serversList) {
        this.root = root;
        this.loadingServers = loadingServers;
        this.refresh = refresh;
        this.serverFlag = serverFlag;
        this.serverCity = serverCity;
        this.serverName = serverName;
        this.serversList = serversList;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** Inflates fragment_servers; a missing required view is named in the exception. */
    public static ServersBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_servers, null, false);
        ProgressBar loading = view.findViewById(R.id.loading_servers);
        AppCompatButton refresh = view.findViewById(R.id.refresh);
        RecyclerView list = view.findViewById(R.id.servers_list);
        int missing = loading == null ? R.id.loading_servers : refresh == null ? R.id.refresh : list == null ? R.id.servers_list : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // fragment_servers has no selected-server header, so its optional views are null.
        return new ServersBinding((ConstraintLayout) view, loading, refresh, null, null, null, list);
    }
}
