package core

import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager

/**
 * Success listener of the consent-info update: loads the consent form when one is available, then
 * calls listener; without a form, listener is called right away.
 */
class ConsentInfoUpdateListener(
    val consentInformation: q8.c_2,
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>,
    val listener: () -> Unit
) : q8.c_2.b_2 {
    override fun a() {
        if (consentInformation.isConsentFormAvailable) {
            adsManager.loadConsentForm(viewHolder, listener)
        } else {
            listener()
        }
    }
}
