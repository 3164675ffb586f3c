/*
 * Holds typed references to the views of a drawer screen: a toolbar, a navigation view, a side
 * fragment container and a middle guideline, with a DrawerLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class DrawerLayoutBinding implements ViewBinding {
    public final FragmentContainerView fragmentSide;
    public final Guideline guidelineMiddle;
    public final NavigationView nav;
    public final DrawerLayout drawer;
    public final DrawerLayout rootView;
    public final Toolbar toolbar;

    /**
     * rootView and drawer are separate DrawerLayout parameters. getRoot only ever returns
     * rootView.
     */
    public DrawerLayoutBinding(DrawerLayout rootView, DrawerLayout drawer, FragmentContainerView fragmentSide, Guideline guidelineMiddle, NavigationView nav, Toolbar toolbar) {
        // Each reference is stored exactly as passed, with no lookup or null check, so the caller
        // must supply views from the same inflated layout.
        this.rootView = rootView;
        this.drawer = drawer;
        this.fragmentSide = fragmentSide;
        this.guidelineMiddle = guidelineMiddle;
        this.nav = nav;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Callers that need the drawer to open or close it should use the drawer field rather than
        // this result.
        return this.rootView;
    }
}
