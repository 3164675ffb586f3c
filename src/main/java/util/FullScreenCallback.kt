package util

import com.gartevia.New.activities.MainActivity
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback of the interstitial shown on start. adShowing is set while it is on screen;
 * a shown ad cannot be shown again, so the next interstitial is loaded.
 */
class FullScreenCallback(
    val adsManager: AdsManager,
    val activity: MainActivity
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        adsManager.adShowing = true
        adsManager.interstitialAd = null
        adsManager.loadInterstitialAd(activity)
    }

    override fun onAdDismissedFullScreenContent() {
        adsManager.adShowing = false
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        adsManager.interstitialAd = null
        adsManager.loadInterstitialAd(activity)
    }
}
