/*
 * Declares the hooks a BaseViewHolder subclass implements to show, load, reset and hide a native
 * ad.
 */
package app.base

import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdHandler<T : androidx.viewbinding.ViewBinding> : BaseViewHolder<T>() {

    abstract fun showNativeAd(nativeAd: NativeAd)

    abstract fun setLoading(loading: Boolean)

    abstract fun reset()

    abstract fun hideAd()
}
