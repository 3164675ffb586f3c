/*
 * Reports a disconnected VPN state whenever a dialog button is clicked, passing the
 * password-cancelled string resource and two StringDecoder strings. The dialog and the pressed
 * button are ignored, so every button does the same.
 */
package app.allowedapps;

import android.content.DialogInterface;

import com.gartevia.New.R;

import app.strings.StringDecoder;

import vpn.VpnLevel;
import vpn.VpnState;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        VpnState.updateStateString(StringDecoder.decode(-5967781520646147219L), StringDecoder.decode(-5967779991637789843L), R.string.state_user_vpn_password_cancelled, VpnLevel.LEVEL_DISCONNECTED);
    }
}
