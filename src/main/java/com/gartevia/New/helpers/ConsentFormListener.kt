package com.gartevia.New.helpers

import app.base.BaseViewHolder

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ConsentFormListener(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        with(adsManager) {
            // Sets formActive, which blocks showInterstitial, then starts loading the next
            // interstitial.
            formActive = true
            loadInterstitialAd(viewHolder)
        }
    }

    override fun onAdDismissedFullScreenContent() {
        adsManager.formActive = false
    }

    override fun onAdFailedToShowFullScreenContent(err: AdError) {
        adsManager.loadInterstitialAd(viewHolder)
    }

}
