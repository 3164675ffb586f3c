package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of R.layout.fragment_notifications. */
public final class NotificationsFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar loading;
    public final TextView noNotifications;
    public final RecyclerView notifications;

    public NotificationsFragmentBinding(ConstraintLayout root, ProgressBar loading, TextView noNotifications, RecyclerView notifications) {
        this.root = root;
        this.loading = loading;
        this.noNotifications = noNotifications;
        this.notifications = notifications;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
