package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the intro screen (layout fragment_intro), as IntroFragment looks them up; the
 * guideline is the one optional view.
 */
public final class IntroFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton close;
    public final AppCompatButton continueToApp;
    public final LinearLayout privacyInnerLayout;
    public final LinearLayout termsInnerLayout;
    public final AppCompatTextView agreeLabel;
    public final AppCompatTextView appInfo;
    public final Guideline guidelineMiddle;
    public final AppCompatImageView logo;
    public final CardView privacyLayout;
    public final CardView termsLayout;

    public IntroFragmentBinding(ConstraintLayout root, AppCompatButton close,
            AppCompatButton continueToApp, LinearLayout privacyInnerLayout,
            LinearLayout termsInnerLayout, AppCompatTextView agreeLabel, AppCompatTextView appInfo,
            Guideline guidelineMiddle, AppCompatImageView logo, CardView privacyLayout,
            CardView termsLayout) {
        this.root = root;
        this.close = close;
        this.continueToApp = continueToApp;
        this.privacyInnerLayout = privacyInnerLayout;
        this.termsInnerLayout = termsInnerLayout;
        this.agreeLabel = agreeLabel;
        this.appInfo = appInfo;
        this.guidelineMiddle = guidelineMiddle;
        this.logo = logo;
        this.privacyLayout = privacyLayout;
        this.termsLayout = termsLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
