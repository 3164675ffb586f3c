package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartevia.New.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

/** The views of R.layout.fragment_allowed_apps that AllowedAppsFragment uses. */
public final class FragmentAllowedAppsBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialSearchBar searchBar;
    public final ProgressBar pbLoading;
    public final TextView tvLoading;
    public final ConstraintLayout container;
    public final TextView sActiveApps;
    public final AppCompatButton enableAll;
    public final AppCompatButton disableAll;
    public final RecyclerView rvAppsList;

    private FragmentAllowedAppsBinding(LinearLayout root) {
        this.root = root;
        this.searchBar = required(root, R.id.searchBar);
        this.pbLoading = required(root, R.id.pbLoading);
        this.tvLoading = required(root, R.id.tvLoading);
        this.container = required(root, R.id.container);
        this.sActiveApps = required(root, R.id.sActiveApps);
        this.enableAll = required(root, R.id.enableAll);
        this.disableAll = required(root, R.id.disableAll);
        this.rvAppsList = required(root, R.id.rvAppsList);
    }

    public static FragmentAllowedAppsBinding inflate(LayoutInflater inflater) {
        return new FragmentAllowedAppsBinding((LinearLayout) inflater.inflate(R.layout.fragment_allowed_apps, null, false));
    }

    private static <V extends View> V required(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
