package core

import android.os.Handler
import android.os.Looper
import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Load callback of the consent interstitial: keeps the ad, or tries again after 10 seconds. */
class InterstitialAdCallback(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        adsManager.consentInterstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adsManager.adsEnabled) adsManager.loadConsentInterstitial(viewHolder)
        }, 10000)
    }
}
