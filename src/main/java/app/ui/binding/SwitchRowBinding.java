/*
 * Holds an icon, a SwitchCompat toggle and their ConstraintLayout root; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    public final ImageView icon;
    public final ConstraintLayout root;
    public final SwitchCompat toggle;

    /**
     * Parameter order (root, toggle, icon) differs from field order; callers must follow this
     * signature.
     */
    public SwitchRowBinding(ConstraintLayout root, SwitchCompat toggle, ImageView icon) {
        this.root = root;
        this.toggle = toggle;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
