package com.gartevia.New.helpers

import app.base.BaseViewHolder

import x4.l0_2

class ConsentFormListener(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : l0_2() {
    override fun A() {
        with(adsManager) {
            // Sets formActive, which blocks showInterstitial, then starts loading the next
            // interstitial.
            formActive = true
            loadInterstitialAd(viewHolder)
        }
    }

    override fun w() {
        adsManager.formActive = false
    }

    override fun y(err: x4.a_2) {
        adsManager.loadInterstitialAd(viewHolder)
    }

}
