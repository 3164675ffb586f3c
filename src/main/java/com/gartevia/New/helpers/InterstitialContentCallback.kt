/*
 * Links an interstitial's full-screen events to AdsManager. It sets adShowing when the ad shows
 * and clears it on dismissal, and it starts the next interstitial load once an ad shows or fails
 * to show.
 */
package com.gartevia.New.helpers

import app.base.BaseViewHolder

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialContentCallback(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        with(adsManager) {
            // Sets adShowing, which blocks showInterstitial, then starts loading the next
            // interstitial.
            adShowing = true
            loadInterstitialAd(viewHolder)
        }
    }

    override fun onAdDismissedFullScreenContent() {
        adsManager.adShowing = false
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        adsManager.loadInterstitialAd(viewHolder)
    }

}
