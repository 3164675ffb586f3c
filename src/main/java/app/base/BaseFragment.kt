/*
 * Base fragment whose view is the root of a ViewBinding that the subclass builds in createBinding.
 * The binding is created lazily, once per instance. hostActivity holds the attached context as a
 * BaseViewHolder between onAttach and onDetach, and toString returns the Describable label.
 */
package app.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.gartevia.New.R

abstract class BaseFragment<T : ViewBinding> :
  Fragment(), Describable {

  private val lazyBinding: Lazy<T> = lazy {
    createBinding()
  }

  @JvmField
  var hostActivity: BaseViewHolder<*>? = null

  abstract fun createBinding(): T

  val autoIcon: Drawable get() = resources.getDrawable(R.drawable.ic_auto, null)

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws ClassCastException if the fragment is attached to a context that is not a
    // BaseViewHolder.
    @Suppress("UNCHECKED_CAST")
    hostActivity = context as BaseViewHolder<*>
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The lazy binding is reused, so each onCreateView call returns the same root view.
    return viewBinding.root
  }

  val viewBinding: T get() = lazyBinding.value

  final override fun toString(): String = label

  final override fun onDetach() {
    super.onDetach()
    hostActivity = null
  }
}
