package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the intro screen (layout fragment_intro) that IntroFragment wires to its listeners.
 */
public final class IntroFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton close;
    public final AppCompatButton continueToApp;
    public final LinearLayout privacyInnerLayout;
    public final LinearLayout termsInnerLayout;

    public IntroFragmentBinding(ConstraintLayout root, AppCompatButton close,
            AppCompatButton continueToApp, LinearLayout privacyInnerLayout,
            LinearLayout termsInnerLayout) {
        this.root = root;
        this.close = close;
        this.continueToApp = continueToApp;
        this.privacyInnerLayout = privacyInnerLayout;
        this.termsInnerLayout = termsInnerLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
