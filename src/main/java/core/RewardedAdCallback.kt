package core

import android.os.Handler
import android.os.Looper
import app.base.BaseViewHolder
import com.gartevia.New.helpers.AdsManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** Load callback of the rewarded ad: keeps the ad, or loads again after 10 seconds. */
class RewardedAdCallback(
    val adsManager: AdsManager,
    val viewHolder: BaseViewHolder<*>
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        adsManager.rewardedAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (adsManager.adsEnabled) adsManager.loadRewardedAd(viewHolder)
        }, 10000)
    }
}
