package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The connection info card: data counters, original and new IP, connected devices. infoCard and
 * infoPanel are the same card; extraInfoLayout is the part shown at once on a television.
 */
public final class InfoBinding implements ViewBinding {
    public final CardView infoCard;
    public final TextView connectedDevicesText;
    public final CardView infoPanel;
    public final View extraInfoLayout;
    public final TextView dataDown;
    public final TextView dataUp;
    public final TextView newIpText;
    public final TextView originalIpText;

    public InfoBinding(CardView infoCard, TextView connectedDevices, CardView infoPanel, TextView dataDown,
                       TextView dataUp, TextView newIp, TextView originalIp) {
        this.infoCard = infoCard;
        this.connectedDevicesText = connectedDevices;
        this.infoPanel = infoPanel;
        this.extraInfoLayout = infoPanel;
        this.dataDown = dataDown;
        this.dataUp = dataUp;
        this.newIpText = newIp;
        this.originalIpText = originalIp;
    }

    @Override
    public View getRoot() {
        return infoCard;
    }
}
