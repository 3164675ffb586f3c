/*
 * Pairs a LinearLayout root with a ConstraintLayout reference, storing both as given; getRoot
 * returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final LinearLayout rootView;

    /**
     * Parameters are stored without checks.
     */
    public LinearRootBinding(LinearLayout rootView, ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
