package core

import android.os.Handler
import android.os.Looper
import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.LoadAdError

/** Load callback of the rewarded ad: keeps the ad, or loads again after 10 seconds. */
class RewardedAdCallback(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : p5.b_2() {
    override fun z(ad: p5.a_2) {
        adsManager.rewardedAd = ad
    }

    override fun x(error: LoadAdError) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adsManager.adsEnabled) adsManager.loadRewardedAd(viewHolder)
        }, 10000)
    }
}
