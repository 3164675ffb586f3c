package app.base

/** Told by AdsManager.notifyCallback whether ads are enabled. */
fun interface AdCallback {
    fun onAdsState(adsEnabled: Boolean)
}
