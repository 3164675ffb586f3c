package app.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.gartevia.New.R

abstract class BaseFragment<D : BaseViewHolder<out w1.a_2>, T : w1.a_2> :
  Fragment(), Describable {

  /**
   * Built on first access to getViewBinding and reused for this fragment instance.
   */
  private val lazyBinding: Lazy<T> = lazy {
    createBinding()
  }

  private var host: D? = null

  abstract fun createBinding(): T

  fun getAutoIcon(): Drawable = resources.getDrawable(R.drawable.ic_auto, null)

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    // The generic type is erased, so only BaseViewHolder is checked here. A host of any other type
    // throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    host = context as D
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return getViewBinding().a()
  }

  fun getViewBinding(): T = lazyBinding.value

  final override fun toString(): String = getLabel()

  final override fun V() {
    X = true
    host = null
  }
}
