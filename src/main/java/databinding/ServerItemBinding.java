package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * View holder for one row of the server list (item_server, CardView root). ServerAdapter builds it.
 */
public final class ServerItemBinding implements ViewBinding {
    public final CardView root;
    public final TextView connectedDevices;
    public final AppCompatImageView flag;
    public final AppCompatTextView freeConnectDuration;
    public final AppCompatImageButton options;
    public final TextView ping;
    public final SpinKitView pinging;
    public final TextView subtitle;
    public final TextView title;

    public ServerItemBinding(CardView root, TextView connectedDevices, AppCompatImageView flag,
                             AppCompatTextView freeConnectDuration, AppCompatImageButton options, TextView ping,
                             SpinKitView pinging, TextView subtitle, TextView title) {
        this.root = root;
        this.connectedDevices = connectedDevices;
        this.flag = flag;
        this.freeConnectDuration = freeConnectDuration;
        this.options = options;
        this.ping = ping;
        this.pinging = pinging;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
