package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * View holder for a layout rooted at a DrawerLayout. Every reference is final and is set only by
 * the constructor.
 */
public final class DrawerLayoutBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final Guideline guideline;
    public final NavigationView navigationView;
    public final DrawerLayout secondaryDrawer;
    public final DrawerLayout rootView;
    public final Toolbar toolbar;

    /**
     * rootView and secondaryDrawer are separate DrawerLayout parameters. getRoot only ever returns
     * rootView.
     */
    public DrawerLayoutBinding(DrawerLayout rootView, DrawerLayout secondaryDrawer, FragmentContainerView fragmentContainer, Guideline guideline, NavigationView navigationView, Toolbar toolbar) {
        this.rootView = rootView;
        this.secondaryDrawer = secondaryDrawer;
        this.fragmentContainer = fragmentContainer;
        this.guideline = guideline;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
