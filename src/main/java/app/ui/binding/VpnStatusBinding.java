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
 * View holder for the connection status screen. includedIpSection is itself a binding, so its
 * views are reached through it. Callers null-check animationView, closeButton and primaryButton
 * before use.
 */
public final class VpnStatusBinding implements ViewBinding {
    public final LottieAnimationView animationView;
    public final AppCompatButton primaryButton;
    public final RelativeLayout container;
    public final CardView card;
    public final AppCompatImageButton closeButton;
    public final InfoBinding includedIpSection;
    public final AppCompatImageView flagIcon;
    public final TextView titleText;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final AppCompatButton actionButton;
    public final TemplateView adView;
    public final TextView labelText;
    public final ProgressBar progressBar;
    public final TextView statusText;

    /**
     * Fifteen positional parameters share types: four TextViews and two AppCompatButtons. Mixing
     * them up compiles silently, so keep callers in step with this order.
     */
    public VpnStatusBinding(ConstraintLayout root, LottieAnimationView animationView, AppCompatButton primaryButton, RelativeLayout container, CardView card, AppCompatImageButton closeButton, InfoBinding includedIpSection, AppCompatImageView flagIcon, TextView titleText, TextView subtitleText, AppCompatButton actionButton, TemplateView adView, TextView labelText, ProgressBar progressBar, TextView statusText) {
        this.root = root;
        this.animationView = animationView;
        this.primaryButton = primaryButton;
        this.container = container;
        this.card = card;
        this.closeButton = closeButton;
        this.includedIpSection = includedIpSection;
        this.flagIcon = flagIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.adView = adView;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    // The names the main screen reads its views by (ConnectFragment's `views`).
    public LottieAnimationView getAnimConnect() { return animationView; }
    public AppCompatButton getConnect() { return primaryButton; }
    public RelativeLayout getConnectLayout() { return container; }
    public CardView getCurrentLocationLayout() { return card; }
    public AppCompatImageButton getInfo() { return closeButton; }
    public InfoBinding getInfoLayout() { return includedIpSection; }
    public AppCompatImageView getLocationFlag() { return flagIcon; }
    public TextView getLocationSubtitle() { return titleText; }
    public TextView getLocationTitle() { return subtitleText; }
    public AppCompatButton getMoreTime() { return actionButton; }
    public TextView getTimeLeft() { return labelText; }
    public ProgressBar getTimeLeftProgress() { return progressBar; }
    public TextView getTvLog() { return statusText; }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
