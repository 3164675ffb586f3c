package core

import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager

/** Runs once consent has been reset and requested again: shows the form for the new status. */
class ConsentResetCallback(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : () -> Unit {
    override fun invoke() {
        adsManager.showConsentForm(viewHolder)
    }
}
