/*
 * Holds typed references to a screen's views: title and subtitle texts, a MaterialSearchBar, a
 * RecyclerView, a divider, two buttons and a progress bar, with a LinearLayout as the root that
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;

public final class SearchBarBinding implements ViewBinding {
    public final View divider;
    public final RecyclerView recyclerView;
    public final MaterialSearchBar searchBar;
    public final TextView subtitleText;
    public final TextView titleText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final ProgressBar progressBar;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout root;

    /**
     * Parameter order differs from field order, so callers must follow this signature; titleText
     * and subtitleText are both TextViews and the two buttons share a type, so swapping either
     * pair still compiles but binds the wrong view.
     */
    public SearchBarBinding(LinearLayout root, ConstraintLayout constraintLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, ProgressBar progressBar, RecyclerView recyclerView, TextView titleText, MaterialSearchBar searchBar, View divider, TextView subtitleText) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.searchBar = searchBar;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        // Returns the LinearLayout root, not constraintLayout.
        return this.root;
    }
}
