/*
 * Holds a WebView and a button under a ConstraintLayout root, storing each as given; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final AppCompatButton button;
    public final ConstraintLayout root;
    public final WebView webView;

    /**
     * Parameter order (root, button, webView) must match this signature.
     */
    public WebViewBinding(ConstraintLayout root, AppCompatButton button, WebView webView) {
        this.root = root;
        this.button = button;
        this.webView = webView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
