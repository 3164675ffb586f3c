package core

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.base.NativeAdHandler
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Listener of the banner: a failed load loads again after 10 seconds, while ads are enabled. */
class BannerAdListener(
    val adsManager: AdsManager,
    val viewHolder: NativeAdHandler<*>,
    val bannerFrame: FrameLayout
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adsManager.adsEnabled) adsManager.bannerAd?.loadAd(adsManager.createAdRequest())
        }, 10000)
    }
}
