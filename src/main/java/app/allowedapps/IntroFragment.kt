/*
 * Builds the intro screen's view binding by hand from the fragment_intro layout and wires its four
 * clickable views to intro click listeners once the view exists. createBinding inflates the
 * layout, looks up each child by ID and throws if a required one is absent, then wraps the root
 * and four of the views in an IntroFragmentBinding. onViewCreated relies on that concrete binding
 * type and casts viewBinding back to it before attaching listeners.
 */
package app.allowedapps

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.ui.IntroFinishClickListener
import app.ui.IntroNextClickListener
import app.ui.IntroPrivacyClickListener
import app.ui.IntroTermsClickListener
import app.ui.binding.IntroFragmentBinding

class IntroFragment: BaseFragment<ViewBinding>() {
    /**
     * Zero is not a valid resource ID, so this screen supplies no title string resource.
     */
    override val titleRes: Int = 0
    override val label: String = "IntroFragment"

    /**
     * Declared to return the general ViewBinding type, though the object returned is an
     * IntroFragmentBinding; callers that need its fields must cast.
     */
    override fun createBinding(): ViewBinding {
        val inflater = requireActivity().layoutInflater
        // Inflated with no parent and attachToRoot false, so the view comes back detached and no
        // parent's layout parameters are applied to it.
        val root = inflater.inflate(com.gartevia.New.R.layout.fragment_intro, null, false)
        // missingId holds the ID just looked up, so each exception names the missing resource.
        var missingId = com.gartevia.New.R.id.agree_label
        // Each lookup that ends in a throw stops binding with a NullPointerException naming the
        // resource, so the layout must contain every one of these IDs.
        val agreeLabel = ViewBindings.findChildViewById<AppCompatTextView>(root, com.gartevia.New.R.id.agree_label) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.app_info
        val appInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, com.gartevia.New.R.id.app_info) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.close
        val close = ViewBindings.findChildViewById<AppCompatButton>(root, com.gartevia.New.R.id.close) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.continueToApp
        val continueToApp = ViewBindings.findChildViewById<AppCompatButton>(root, com.gartevia.New.R.id.continueToApp) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        // Unlike the other lookups, this one has no null check, so a layout without
        // guideline_middle still builds.
        val guideLineMiddle = ViewBindings.findChildViewById<Guideline>(root, com.gartevia.New.R.id.guideline_middle)
        missingId = com.gartevia.New.R.id.logo
        val logo = ViewBindings.findChildViewById<AppCompatImageView>(root, com.gartevia.New.R.id.logo) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.privacyInnerLayout
        val privacyInnerLayout = ViewBindings.findChildViewById<LinearLayout>(root, com.gartevia.New.R.id.privacyInnerLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.privacyLayout
        val privacyLayout = ViewBindings.findChildViewById<CardView>(root, com.gartevia.New.R.id.privacyLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.termsInnerLayout
        val termsInnerLayout = ViewBindings.findChildViewById<LinearLayout>(root, com.gartevia.New.R.id.termsInnerLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        missingId = com.gartevia.New.R.id.termsLayout
        val termsLayout = ViewBindings.findChildViewById<CardView>(root, com.gartevia.New.R.id.termsLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        // The root is cast to ConstraintLayout, so the layout's top element must be one or this
        // throws ClassCastException; only close, continueToApp and the two inner layouts are kept
        // in the binding.
        return IntroFragmentBinding(root as ConstraintLayout,
            close,
            continueToApp,
            privacyInnerLayout,
            termsInnerLayout)
    }

    /**
     * Each cast depends on createBinding having returned an IntroFragmentBinding; every listener
     * receives this fragment and the value 1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewBinding as IntroFragmentBinding).continueToApp.setOnClickListener(
            IntroNextClickListener(this, 1)
        )
        (viewBinding as IntroFragmentBinding).privacyInnerLayout.setOnClickListener(
            IntroPrivacyClickListener(this, 1)
        )
        (viewBinding as IntroFragmentBinding).termsInnerLayout.setOnClickListener(
            IntroTermsClickListener(this, 1)
        )
        (viewBinding as IntroFragmentBinding).close.setOnClickListener(
            IntroFinishClickListener(this, 1)
        )
    }
}
