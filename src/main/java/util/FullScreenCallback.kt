package util

import com.gartevia.New.activities.MainActivity
import com.gartevia.New.helpers.AdsManager

/**
 * Full-screen callback of the interstitial shown on start. formActive is set while it is on screen;
 * a shown ad cannot be shown again, so the next interstitial is loaded.
 */
class FullScreenCallback(
    val adsManager: AdsManager,
    val activity: MainActivity
) : x4.l0_2() {
    override fun A() {
        adsManager.formActive = true
        adsManager.interstitialAd = null
        adsManager.loadInterstitialAd(activity)
    }

    override fun w() {
        adsManager.formActive = false
    }

    override fun y(error: x4.a_2) {
        adsManager.interstitialAd = null
        adsManager.loadInterstitialAd(activity)
    }
}
