package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * The activity base: the binding is built once from createViewBinding and its root becomes the
 * content view.
 */
abstract class BaseViewHolder<T : ViewBinding> : AppCompatActivity() {

  val binding: T by lazy { createViewBinding() }

  abstract fun createViewBinding(): T

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
  }
}
