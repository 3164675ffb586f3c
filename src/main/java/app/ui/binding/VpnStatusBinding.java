/*
 * Holds typed references to the connection status screen's views. StateUpdateRunnable reads these
 * fields when the VPN level changes: it recolors and retexts tvLog, stops animConnect, shows info,
 * fills texts inside infoLayout, shows or hides the time-left progress, label and moreTime button,
 * and retitles connect.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * View holder for the connection status screen. infoLayout is itself a binding, so its
 * views are reached through it. Callers null-check animConnect, info and connect before
 * use.
 */
public final class VpnStatusBinding implements ViewBinding {
    public final LottieAnimationView animConnect;
    public final AppCompatButton connect;
    public final RelativeLayout connectLayout;
    public final CardView currentLocationLayout;
    public final AppCompatImageButton info;
    /**
     * StateUpdateRunnable reaches extraInfoLayout, originalIpText, newIpText and
     * connectedDevicesText through this nested binding.
     */
    public final InfoBinding infoLayout;
    public final AppCompatImageView locationFlag;
    public final TextView locationSubtitle;
    public final ConstraintLayout root;
    public final TextView locationTitle;
    public final AppCompatButton moreTime;
    public final TemplateView nativeAdView;
    public final TextView timeLeft;
    /**
     * Shown or hidden together with timeLeft and moreTime, depending on premium status and the
     * server's free connect duration.
     */
    public final ProgressBar timeLeftProgress;
    /**
     * Status line: set to the "connected to" text with an end-side flag icon when connected.
     */
    public final TextView tvLog;

    /**
     * Several parameters share a type: locationSubtitle, locationTitle, timeLeft and tvLog are
     * TextViews, and connect and moreTime are AppCompatButtons. Swapping any of them still
     * compiles but binds the wrong view, so keep this exact order.
     */
    public VpnStatusBinding(ConstraintLayout root, LottieAnimationView animConnect, AppCompatButton connect, RelativeLayout connectLayout, CardView currentLocationLayout, AppCompatImageButton info, InfoBinding infoLayout, AppCompatImageView locationFlag, TextView locationSubtitle, TextView locationTitle, AppCompatButton moreTime, TemplateView nativeAdView, TextView timeLeft, ProgressBar timeLeftProgress, TextView tvLog) {
        this.root = root;
        this.animConnect = animConnect;
        this.connect = connect;
        this.connectLayout = connectLayout;
        this.currentLocationLayout = currentLocationLayout;
        this.info = info;
        this.infoLayout = infoLayout;
        this.locationFlag = locationFlag;
        this.locationSubtitle = locationSubtitle;
        this.locationTitle = locationTitle;
        this.moreTime = moreTime;
        this.nativeAdView = nativeAdView;
        this.timeLeft = timeLeft;
        this.timeLeftProgress = timeLeftProgress;
        this.tvLog = tvLog;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root that holds the whole screen.
        return this.root;
    }
}
