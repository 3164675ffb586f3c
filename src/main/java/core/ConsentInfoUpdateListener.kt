package core

import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import com.google.android.ump.ConsentInformation

/**
 * Success listener of the consent-info update: loads the consent form when one is available, then
 * calls listener; without a form, listener is called right away.
 */
class ConsentInfoUpdateListener(
    val consentInformation: ConsentInformation,
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>,
    val listener: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (consentInformation.isConsentFormAvailable) {
            adsManager.loadConsentForm(viewHolder, listener)
        } else {
            listener()
        }
    }
}
