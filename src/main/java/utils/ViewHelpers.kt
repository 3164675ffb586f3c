package utils

import android.view.View

/** Shows and hides views of the allowed-apps screen. */
object ViewHelpers {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
