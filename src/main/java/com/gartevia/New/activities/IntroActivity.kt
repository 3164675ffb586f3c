package com.gartevia.New.activities

import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.allowedapps.IntroFragment
import app.base.BaseViewHolder
import app.strings.StringDecoder
import app.ui.binding.LinearRootBinding
import com.gartevia.New.R
import fragments.WebFragment

/**
 * The launcher: shows IntroFragment, the privacy and terms pages and IntroStartFragment in its
 * container. Back from a page returns to the intro.
 */
class IntroActivity : BaseViewHolder<LinearRootBinding>() {

  override fun createViewBinding(): LinearRootBinding {
    val root = layoutInflater.inflate(R.layout.activity_intro, null, false) as LinearLayout
    return LinearRootBinding(root, root.findViewById<ConstraintLayout>(R.id.intro_container))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a re-creation the fragment manager restores the shown fragment itself.
    if (savedInstanceState == null) showFragment(IntroFragment())
  }

  fun showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
      .replace(R.id.intro_fragments, fragment, fragment.toString())
      .commit()
  }

  /** "privacy" opens the privacy page, anything else the terms page. */
  fun openPage(page: String) {
    val url = if (page == "privacy") StringDecoder.decode(-5967821712950103187L)
    else StringDecoder.decode(-5967822297065655443L)
    val fragment = WebFragment<IntroActivity>()
    // The same argument key as MainActivity.createWebFragment.
    fragment.arguments = Bundle().apply { putString(StringDecoder.decode(-5967822305655590035L), url) }
    showFragment(fragment)
  }

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    if (supportFragmentManager.findFragmentById(R.id.intro_fragments) is WebFragment<*>) {
      showFragment(IntroFragment())
    } else {
      super.onBackPressed()
    }
  }
}
