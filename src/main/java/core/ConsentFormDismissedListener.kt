package core

import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import timber.log.Timber

/**
 * Dismiss listener of the consent form. A form is shown once, so a dismissed form is replaced by a
 * newly loaded one; an error is only logged.
 */
class ConsentFormDismissedListener(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : q8.b_2.a_2 {
    override fun a(formError: q8.f_2?) {
        if (formError != null) {
            Timber.w("Consent form not shown: %s", formError.message)
            return
        }
        adsManager.consentForm = null
        adsManager.loadConsentForm(viewHolder) {}
    }
}
