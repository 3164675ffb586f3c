package core

import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import timber.log.Timber

/**
 * Dismiss listener of the consent form. A form is shown once, so a dismissed form is replaced by a
 * newly loaded one; an error is only logged.
 */
class ConsentFormDismissedListener(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            Timber.w("Consent form not shown: %s", formError.message)
            return
        }
        adsManager.consentForm = null
        adsManager.loadConsentForm(viewHolder) {}
    }
}
