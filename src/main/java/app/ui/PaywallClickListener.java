/*
 * A click listener serving three kinds of target: kind 0 clicks a switch preference, kind 1
 * toggles the info panel of the connect fragment, and any other kind starts a purchase of the
 * paywall fragment's monthly product. The target is cast according to the kind, so the two must be
 * supplied as a matching pair.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.android.billingclient.api.SkuDetails;
import com.takisoft.preferencex.SwitchPreferenceCompat;
import com.gartevia.New.R;

import app.allowedapps.ConnectFragment;
import app.allowedapps.PaywallFragment;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringDecoder;

public final class PaywallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaywallClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SwitchPreferenceCompat) this.target).performClick();
                return;
            case 1: {
                ConnectFragment fragment = (ConnectFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-5967781619430395027L));
                View infoPanel = fragment.getViewBinding().infoLayout.infoPanel;
                Intrinsics.checkNotNullExpressionValue(infoPanel, StringDecoder.decode(-5967781649495166099L));
                // A visible panel is closed through the fragment. Otherwise the panel is shown
                // here, and the info button switches to the close icon and a new content
                // description.
                if (infoPanel.getVisibility() == View.VISIBLE) {
                    fragment.closeInfo();
                } else {
                    View panel = fragment.getViewBinding().infoLayout.infoPanel;
                    Intrinsics.checkNotNullExpressionValue(panel, StringDecoder.decode(-5967787563665132691L));
                    panel.setVisibility(View.VISIBLE);
                    AppCompatImageButton infoButton = fragment.getViewBinding().info;
                    // The info button is null-checked before each update, so a binding without it
                    // still shows the panel.
                    if (infoButton != null) {
                        infoButton.setImageResource(R.drawable.ic_baseline_close_24);
                    }
                    View infoView = fragment.getViewBinding().info;
                    if (infoView != null) {
                        infoView.setContentDescription(fragment.getString(R.string.open_info_description));
                    }
                }
                return;
            }
            default: {
                PaywallFragment paywall = (PaywallFragment) this.target;
                Intrinsics.checkNotNullParameter(paywall, "");
                SkuDetails skuDetails = paywall.monthlySku;
                // Purchasing needs monthlySku to be set first. If it is still null, an
                // uninitialized-property exception is thrown and no purchase starts.
                if (skuDetails != null) {
                    paywall.purchase(skuDetails);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlySku");
                    throw null;
                }
            }
        }
    }
}
