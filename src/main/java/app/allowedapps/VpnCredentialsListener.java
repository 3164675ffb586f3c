/*
 * Confirms a username and password dialog. It reads both fields, then either stores them or
 * replaces the stored pair with fixed StringDecoder values, depending on the save box. It then
 * restarts the service's reconnect timer and connects with the typed credentials. The typed values
 * are used for the connection even when they are not saved.
 */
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
    public final CheckBox saveBox;
    public final EditText userField;

    public VpnCredentialsListener(EditText userField, EditText passwordField, CheckBox saveBox, VpnDialogs.CredentialsCallback callback) {
        this.userField = userField;
        this.passwordField = passwordField;
        this.saveBox = saveBox;
        this.serviceHolder = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(serviceHolder, StringDecoder.decode(-5967781460516605075L));
        String user = userField.getText().toString();
        String password = passwordField.getText().toString();
        if (saveBox.isChecked()) {
            AppPrefs.Companion.saveCredentials(user, password);
        } else {
            AppPrefs.Companion.saveCredentials(StringDecoder.decode(-5967781529236081811L), StringDecoder.decode(-5967781533531049107L));
        }
        VPNService vpnService = serviceHolder.service;
        Intrinsics.checkNotNullParameter(vpnService, StringDecoder.decode(-5967803171576286355L));
        Intrinsics.checkNotNullParameter(user, StringDecoder.decode(-5967803201641057427L));
        Intrinsics.checkNotNullParameter(password, StringDecoder.decode(-5967803240295763091L));
        // Restart the timer: set its end time and post the first tick message.
        ReconnectState reconnectState = vpnService.getReconnectState();
        // The end time is counted from elapsedRealtime, which keeps running in deep sleep. For
        // example, a duration of 30000 at time 500000 gives a stopTime of 530000.
        reconnectState.stopTime = SystemClock.elapsedRealtime() + reconnectState.duration;
        // The flag is cleared before the tick is posted, so it is already false when the handler
        // processes that message.
        reconnectState.cancelled = false;
        Handler handler = reconnectState.handler;
        handler.sendMessage(handler.obtainMessage(ReconnectState.TICK));
        vpnService.connectWithCredentials(user, password);
    }
}
