package views

import android.view.View
import extensions.hide
import extensions.show

/** Shows a view or removes it from the layout (the View.show/View.hide extensions, for callers that name a helper). */
object ViewUtils {

  @JvmStatic
  fun show(view: View) = view.show()

  @JvmStatic
  fun hide(view: View) = view.hide()
}
