package app.allowedapps;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gartevia.New.services.VPNService;

import kotlin.jvm.internal.Intrinsics;

import vpn.VpnDialogs;

import countdown.ReconnectState;

import app.strings.StringDecoder;

import prefs.AppPrefs;

public final class VpnCredentialsListener implements DialogInterface.OnClickListener {
    public final EditText passwordField;
    public final VpnDialogs.CredentialsCallback serviceHolder;
    public final CheckBox showPasswordBox;
    public final EditText userField;

    public VpnCredentialsListener(EditText editText, EditText editText2, CheckBox checkBox, VpnDialogs.CredentialsCallback callback) {
        this.userField = editText;
        this.passwordField = editText2;
        this.showPasswordBox = checkBox;
        this.serviceHolder = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText userInput = this.userField;
        EditText passwordInput = this.passwordField;
        CheckBox showPass = this.showPasswordBox;
        VpnDialogs.CredentialsCallback serviceHolder = this.serviceHolder;
        int i2 = ConnectFragment.zeroFlag;
        Intrinsics.checkNotNullParameter(serviceHolder, StringDecoder.decode(-5967781460516605075L));
        String user = userInput.getText().toString();
        String password = passwordInput.getText().toString();
        // The checkbox decides whether the typed credentials are stored. Otherwise two fixed
        // decoded values are stored in their place.
        if (showPass.isChecked()) {
            AppPrefs.Companion.saveCredentials(user, password);
        } else {
            AppPrefs.Companion.saveCredentials(StringDecoder.decode(-5967781529236081811L), StringDecoder.decode(-5967781533531049107L));
        }
        VPNService vpnService = serviceHolder.service;
        int i3 = VPNService.zeroFlag;
        Intrinsics.checkNotNullParameter(vpnService, StringDecoder.decode(-5967803171576286355L));
        Intrinsics.checkNotNullParameter(user, StringDecoder.decode(-5967803201641057427L));
        Intrinsics.checkNotNullParameter(password, StringDecoder.decode(-5967803240295763091L));
        // Restart the timer: set its end time and post the first tick message.
        ReconnectState reconnectState = vpnService.getReconnectState();
        long duration = reconnectState.duration;
        reconnectState.stopTime = SystemClock.elapsedRealtime() + duration;
        // The cancelled flag is cleared before the first tick is posted.
        reconnectState.cancelled = false;
        Handler handler = reconnectState.handler;
        handler.sendMessage(handler.obtainMessage(1));
        // The typed credentials are used for this connection whatever the checkbox says.
        vpnService.connectWithCredentials(user, password);
    }
}
