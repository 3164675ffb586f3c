package core

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.base.NativeAdHandler
import com.gartevia.New.helpers.AdsManager

/** Listener of the banner: a failed load loads again after 10 seconds, while ads are enabled. */
class BannerAdListener(
    val adsManager: AdsManager,
    val viewHolder: NativeAdHandler<*>,
    val layFill: FrameLayout
) : x4.c_2() {
    override fun c(error: x4.k_2) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adsManager.adsEnabled) adsManager.bannerAd?.b(adsManager.createAdRequest())
        }, 10000)
    }
}
