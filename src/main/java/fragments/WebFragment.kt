package fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.base.BaseViewHolder
import app.strings.StringDecoder
import app.ui.binding.WebViewBinding
import com.gartevia.New.R

/**
 * Shows the page whose URL its arguments hold (privacy or terms) in a WebView. The button goes
 * back, as the host activity's back handling does: MainActivity to its main screen, IntroActivity
 * to the intro.
 */
class WebFragment<H : BaseViewHolder<*>> : BaseFragment<WebViewBinding>() {

  override val titleRes: Int = R.string.web_page_title
  override val label: String = "WebFragment"

  /** The URL under the key that MainActivity.createWebFragment and IntroActivity.openPage write. */
  val url: String?
    get() = arguments?.getString(StringDecoder.decode(-5967822305655590035L))

  /** The host activity, of the type this page was made for. */
  @Suppress("UNCHECKED_CAST")
  val pageHost: H?
    get() = hostActivity as H?

  override fun createBinding(): WebViewBinding {
    val root = requireActivity().layoutInflater.inflate(R.layout.fragment_web, null, false) as ConstraintLayout
    return WebViewBinding(root, root.findViewById<AppCompatButton>(R.id.button), root.findViewById(R.id.web_view))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Links open inside the WebView, not in a browser app.
    viewBinding.webView.webViewClient = WebViewClient()
    url?.let { viewBinding.webView.loadUrl(it) }
    viewBinding.button.setOnClickListener { pageHost?.onBackPressed() }
  }
}
