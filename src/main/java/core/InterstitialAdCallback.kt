package core

import android.os.Handler
import android.os.Looper
import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.LoadAdError

/** Load callback of the consent interstitial: keeps the ad, or tries again after 10 seconds. */
class InterstitialAdCallback(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : h5.b_2() {
    override fun z(ad: h5.a_2) {
        adsManager.consentInterstitialAd = ad
    }

    override fun x(error: LoadAdError) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adsManager.adsEnabled) adsManager.loadConsentInterstitial(viewHolder)
        }, 10000)
    }
}
