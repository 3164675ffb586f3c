/*
 * Runs one of four deferred actions chosen by caseId. Case 0 passes a strict mode violation to its
 * policy's listener, and case 1 hands a Firebase Event to the EventHandler held as a map entry's
 * key. Case 2 updates a ConnectFragment's screen from a state string and the shared
 * VpnState.lastLevel. Any other value asks an AdsManager to handle a native ad. The objects must
 * match the case, or the casts throw ClassCastException.
 */
package app.vpn.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.airbnb.lottie.LottieAnimationView;
import com.gartevia.New.R;
import com.gartevia.New.data.models.Server;
import com.gartevia.New.helpers.AdsManager;
import com.gartevia.New.services.VPNService;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import app.allowedapps.ConnectFragment;

import prefs.AppPrefs;
import prefs.AppSession;
import fd.UpdatePromptListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import vpn.VpnLevel;
import vpn.VpnState;

import app.base.BaseApplication;
import app.base.NativeAdHandler;
import app.strings.StringDecoder;

// Shared runnable for several callbacks; caseId selects which one runs.
public final class StateUpdateRunnable implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * caseId comes last here, although it is declared first.
     */
    public StateUpdateRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                FragmentStrictMode.Policy policy = (FragmentStrictMode.Policy) this.first;
                Violation violation = (Violation) this.second;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // The listener is called directly on whichever thread runs this, without another
                // post.
                policy.listener.onViolation(violation);
                return;
            case 1:
                Map.Entry entry = (Map.Entry) this.first;
                // Only the entry's key is used; its value is ignored and the key must be an
                // EventHandler.
                Event payload = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(payload);
                return;
            case 2:
                String state = (String) this.first;
                ConnectFragment mainFragment = (ConnectFragment) this.second;
                // Only the fragment is null-checked; Intrinsics.areEqual below also accepts a null
                // state.
                Intrinsics.checkNotNullParameter(mainFragment, StringDecoder.decode(-5967781804113988755L));
                // When state equals this one decoded constant, the disconnected UI is shown at
                // once and VpnState.lastLevel is not consulted.
                if (Intrinsics.areEqual(state, StringDecoder.decode(-5967781816998890643L))) {
                    mainFragment.showDisconnectedUi();
                    return;
                }
                // lastLevel is static shared state, read when run executes rather than when the
                // runnable was created.
                VpnLevel vpnLevel = VpnState.lastLevel;
                // A null level maps to -1, which lands in the do-nothing default. Otherwise the
                // level's ordinal indexes ConnectFragment's switch map, whose values 1 to 5 pick
                // the branches below.
                switch (vpnLevel == null ? -1 : ConnectFragment.LevelSwitchMap.$SwitchMap$vpn$VpnLevel[vpnLevel.ordinal()]) {
                    case 1:
                        // The connected-state update runs only while the fragment is added; a
                        // detached fragment is left untouched.
                        if (mainFragment.isAdded()) {
                            VPNService vpnService;
                            Server server;
                            LottieAnimationView lottieAnimationView = mainFragment.getViewBinding().animConnect;
                            if (lottieAnimationView != null) {
                                lottieAnimationView.cancelAnimation();
                                // Stops the connect animation and leaves it at 80% of its progress
                                // rather than resetting it.
                                lottieAnimationView.setProgress(0.8f);
                            }
                            TextView statusText = mainFragment.getViewBinding().tvLog;
                            statusText.setTextColor(ResourcesCompat.getColor(mainFragment.getResources(), R.color.primary, null));
                            Object[] connectedArgs = new Object[1];
                            String locationName;
                            vpnService = mainFragment.vpnService;
                            // locationName stays null when there is no service or no active
                            // server, and that null is the format argument for the "connected to"
                            // text.
                            if (vpnService != null && (server = vpnService.activeServer) != null) {
                                Context context = mainFragment.requireContext();
                                StringDecoder.decode(-5967788345349180563L);
                                locationName = server.getLocationName(context);
                            } else {
                                locationName = null;
                            }
                            connectedArgs[0] = locationName;
                            statusText.setText(mainFragment.getString(R.string.connected_to, connectedArgs));
                            // Stays null unless the auto icon, service, active server and flag
                            // drawable all exist; a null end drawable clears any icon shown
                            // before.
                            BitmapDrawable bitmapDrawable = null;
                            Drawable autoIcon = mainFragment.getAutoIcon();
                            if (autoIcon != null) {
                                vpnService = mainFragment.vpnService;
                                if (vpnService != null && (server = vpnService.activeServer) != null) {
                                    Context context = mainFragment.requireContext();
                                    StringDecoder.decode(-5967788435543493779L);
                                    Drawable flagDrawable = server.getFlagDrawable(context, autoIcon);
                                    if (flagDrawable != null) {
                                        Context scaleContext = mainFragment.requireContext();
                                        StringDecoder.decode(-5967787958802123923L);
                                        // The flag must be a BitmapDrawable for this cast. It is
                                        // scaled to 24 by 20 dp converted to pixels, for example
                                        // 48 by 40 px at density 2.0, without filtering.
                                        Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) flagDrawable).getBitmap(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, scaleContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, scaleContext.getResources().getDisplayMetrics()), false);
                                        bitmapDrawable = new BitmapDrawable(scaleContext.getResources(), bitmap);
                                    }
                                }
                            }
                            // Places the flag at the end side of the status text, after it in
                            // left-to-right layouts.
                            statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, bitmapDrawable, null);
                            AppCompatImageButton infoButton = mainFragment.getViewBinding().info;
                            // info may be absent from this layout, hence the null check.
                            if (infoButton != null) {
                                infoButton.setVisibility(View.VISIBLE);
                            }
                            // The extra info layout is made visible only on television; elsewhere
                            // its visibility is not changed here.
                            if (BaseApplication.isTelevision()) {
                                View extraInfoLayout = mainFragment.getViewBinding().infoLayout.extraInfoLayout;
                                // Throws NullPointerException if the nested layout lacks this
                                // view.
                                Intrinsics.checkNotNullExpressionValue(extraInfoLayout, StringDecoder.decode(-5967788014636698771L));
                                extraInfoLayout.setVisibility(View.VISIBLE);
                            }
                            // Without a saved original IP the text keeps whatever it showed
                            // before.
                            String originalIp = AppPrefs.preferences().getString(AppPrefs.ORIGINAL_IP_KEY, null);
                            if (originalIp != null) {
                                mainFragment.getViewBinding().infoLayout.originalIpText.setText(mainFragment.getString(R.string.original_ip, originalIp));
                            }
                            TextView newIpText = mainFragment.getViewBinding().infoLayout.newIpText;
                            Object[] newIpArgs = new Object[1];
                            vpnService = mainFragment.vpnService;
                            // A missing service or server passes null as the new IP argument.
                            newIpArgs[0] = (vpnService == null || (server = vpnService.activeServer) == null) ? null : server.getIp();
                            newIpText.setText(mainFragment.getString(R.string.new_ip, newIpArgs));
                            vpnService = mainFragment.vpnService;
                            // A device count of 0 leaves the text as it was; for example 3 fills
                            // the connected devices string with 3.
                            if (vpnService != null && (server = vpnService.activeServer) != null && server.getConnectedDevices() != 0) {
                                mainFragment.getViewBinding().infoLayout.connectedDevicesText.setText(mainFragment.getString(R.string.connected_devices, Integer.valueOf(server.getConnectedDevices())));
                            }
                            // Premium users never see the time-left progress, label or more-time
                            // button.
                            if (AppSession.companion.getInstance().isPremium) {
                                ProgressBar progressBar = mainFragment.getViewBinding().timeLeftProgress;
                                Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(-5967788139190750355L));
                                progressBar.setVisibility(View.GONE);
                                TextView labelText = mainFragment.getViewBinding().timeLeft;
                                Intrinsics.checkNotNullExpressionValue(labelText, StringDecoder.decode(-5967786614477360275L));
                                labelText.setVisibility(View.GONE);
                                AppCompatButton actionButton = mainFragment.getViewBinding().moreTime;
                                Intrinsics.checkNotNullExpressionValue(actionButton, StringDecoder.decode(-5967786687491804307L));
                                actionButton.setVisibility(View.GONE);
                            } else {
                                vpnService = mainFragment.vpnService;
                                // Hides the three views only when a service and active server
                                // exist and the free connect duration is exactly 0. A missing
                                // service or server, or a nonzero duration such as 30, takes the
                                // else branch and shows them.
                                if (!(vpnService == null || (server = vpnService.activeServer) == null || server.getFreeConnectDuration() != 0)) {
                                    ProgressBar progressBar = mainFragment.getViewBinding().timeLeftProgress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(-5967788139190750355L));
                                    progressBar.setVisibility(View.GONE);
                                    TextView labelText = mainFragment.getViewBinding().timeLeft;
                                    Intrinsics.checkNotNullExpressionValue(labelText, StringDecoder.decode(-5967786614477360275L));
                                    labelText.setVisibility(View.GONE);
                                    AppCompatButton actionButton = mainFragment.getViewBinding().moreTime;
                                    Intrinsics.checkNotNullExpressionValue(actionButton, StringDecoder.decode(-5967786687491804307L));
                                    actionButton.setVisibility(View.GONE);
                                } else {
                                    ProgressBar progressBar = mainFragment.getViewBinding().timeLeftProgress;
                                    Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(-5967786743326379155L));
                                    progressBar.setVisibility(View.VISIBLE);
                                    TextView labelText = mainFragment.getViewBinding().timeLeft;
                                    Intrinsics.checkNotNullExpressionValue(labelText, StringDecoder.decode(-5967786300944747667L));
                                    labelText.setVisibility(View.VISIBLE);
                                    AppCompatButton actionButton = mainFragment.getViewBinding().moreTime;
                                    Intrinsics.checkNotNullExpressionValue(actionButton, StringDecoder.decode(-5967786391139060883L));
                                    actionButton.setVisibility(View.VISIBLE);
                                }
                            }
                            // connect may be absent from this layout; both returns end case 1 the
                            // same way.
                            TextView primaryButton = mainFragment.getViewBinding().connect;
                            if (primaryButton != null) {
                                primaryButton.setText(R.string.disconnect);
                                return;
                            }
                            return;
                        }
                        // Reached when the fragment is not added.
                        return;
                    case 2:
                        // Mapped values 2 and 3 both reset the screen to its disconnected state
                        // with no other action.
                        mainFragment.showDisconnectedUi();
                        return;
                    case 3:
                        mainFragment.showDisconnectedUi();
                        return;
                    case 4:
                        // These branches assume the fragment is attached, because requireContext
                        // throws IllegalStateException otherwise. The toast is shown before the UI
                        // resets.
                        Toast.makeText(mainFragment.requireContext(), R.string.wrong_credentials, Toast.LENGTH_SHORT).show();
                        mainFragment.showDisconnectedUi();
                        return;
                    case 5:
                        mainFragment.showDisconnectedUi();
                        Context context = mainFragment.requireContext();
                        StringDecoder.decode(-5967781877128432787L);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.disconnect_alert_title);
                        builder.setMessage(R.string.certificate_outdated_update_prompt);
                        // Not cancelable, so back or an outside tap cannot dismiss it. The user
                        // must pick OK, handled by UpdatePromptListener, or Cancel, which only
                        // closes the dialog.
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, new UpdatePromptListener(context));
                        builder.setNegativeButton(android.R.string.cancel, null);
                        builder.show();
                        return;
                    // Any other mapped value does nothing. Every branch of this inner switch
                    // returns, so control never falls through into the outer default below.
                    default:
                        return;
                }
            // Covers every caseId other than 0, 1 and 2; both parameters are null-checked before
            // handleNativeAd is called.
            default:
                AdsManager adsManager = (AdsManager) this.first;
                NativeAdHandler nativeAdHandler = (NativeAdHandler) this.second;
                Intrinsics.checkNotNullParameter(adsManager, StringDecoder.decode(-5967823761649503379L));
                Intrinsics.checkNotNullParameter(nativeAdHandler, StringDecoder.decode(-5967823791714274451L));
                adsManager.handleNativeAd(nativeAdHandler);
                return;
        }
    }
}
