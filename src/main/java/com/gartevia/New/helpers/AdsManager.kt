/*
 * Keeps the app's ad state in one shared instance. It loads app-open, interstitial, native,
 * rewarded and banner ads from the Google Mobile Ads SDK, and the load callbacks store each ad in
 * a mutable field. Several failure paths post a retry to the main looper after 10 seconds.
 * initializeAds sets adsEnabled, and loadNativeAd and loadBanner return early while it is false,
 * so initializeAds must run first; load calls them in that order. For consent, showConsent runs
 * updateConsentInfo and then showConsentForm, which does nothing until loadConsentForm has stored
 * a form.
 */
package com.gartevia.New.helpers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.consent_sdk.zzj

import com.gartevia.New.R

import app.base.NativeAdHandler
import app.base.BaseViewHolder
import app.strings.StringDecoder
import app.base.AdCallback
import app.vpn.tasks.StateUpdateRunnable

import e5.v2_2

import prefs.AppPrefs
import prefs.AppSession
import core.BannerAdListener
import core.CloseAppClickListener
import core.ConsentFormDismissedListener
import core.ConsentInfoUpdateListener
import core.ConsentResetCallback
import core.InterstitialAdCallback
import core.ReloadFormClickListener
import core.RewardedAdCallback

import h6.b00
import h6.x50

import n6.c0
import n6.e0_2
import n6.l0_2
import n6.o_2
import n6.p0_2
import n6.t0_2

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The private constructor means instances come only from getInstance in the companion object.
 */
class AdsManager private constructor() : DefaultLifecycleObserver {
    var appOpenAd: AppOpenAd? = null
    var interstitialAd: InterstitialAd? = null
    var nativeAd: NativeAd? = null
    var consentForm: ConsentForm? = null
    var consentInterstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null
    var bannerAd: AdView? = null
    /**
     * Set only by initializeAds. loadNativeAd, loadBanner and the interstitial retry all read it,
     * so clearing it stops their reloads.
     */
    var adsEnabled = false
    /**
     * Counter that showInterstitial uses to drop every second show request.
     */
    var showCount = 0
    /**
     * Set by InterstitialContentCallback from the moment an interstitial's full-screen content
     * shows until it is dismissed.
     */
    var adShowing = false
    /**
     * Wall-clock time in milliseconds when the last app-open ad loaded, read by isAppOpenAdFresh.
     */
    var lastLoadTime: Long = 0



    /**
     * The ad counts as fresh for 4 * 60 * 60 * 1000 = 14,400,000 ms after loading. For example, an
     * ad loaded at time t turns stale at t + 14,400,000, and a null ad is never fresh.
     */
    val isAppOpenAdFresh: Boolean get() {
        return appOpenAd != null && System.currentTimeMillis() - lastLoadTime < 4 * 60 * 60 * 1000
    }

    /** On MainActivity start: every ad but the app-open one, which MainActivity's onStart loads. */
    fun load(viewHolder: NativeAdHandler<*>) {
        // initializeAds must come first, because it sets adsEnabled, which loadBanner checks.
        initializeAds(viewHolder)
        // A banner is loaded only when the layout has an ad_banner frame.
        viewHolder.findViewById<FrameLayout>(R.id.ad_banner)?.let { loadBanner(viewHolder, it) }
    }

    /** Shows the loaded native ad in the main fragment's template view, or clears the view. */
    fun handleNativeAd(viewHolder: NativeAdHandler<*>) {
        val ad = nativeAd
        if (ad != null) viewHolder.showNativeAd(ad) else viewHolder.reset()
    }

    /** Updates the consent info, loads the form and shows it as the stored consent status says. */
    fun showConsent(viewHolder: BaseViewHolder<*>) {
        // The update's failure path also calls the listener, so showConsentForm runs whether or
        // not the update succeeded.
        updateConsentInfo(viewHolder) { showConsentForm(viewHolder) }
    }

    fun loadAppOpenAd(context: Context) {
        // While a fresh ad is held the request is skipped, so repeated calls within four hours do
        // nothing.
        if (isAppOpenAdFresh) return
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                lastLoadTime = System.currentTimeMillis()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // On failure the load is retried after 10,000 ms on the main looper, with no limit
                // on the number of attempts.
                val mainHandler = Handler(Looper.getMainLooper())
                val retryTask = Runnable {
                    loadAppOpenAd(context)
                }
                mainHandler.postDelayed(retryTask, 10000)
            }
        }

        // The ad unit comes from preferences. A built-in default is used when the key is absent,
        // and a second one if getString still returns null.
        val adUnitID = AppPrefs.preferences().getString(AppPrefs.APP_OPEN_AD_UNIT, StringDecoder.decode(-5967824904110804115L)) ?: StringDecoder.decode(-5967824925585640595L)
        AppOpenAd.load(
            context,
            adUnitID,
            createAdRequest(),
            loadCallback
        )
    }

    fun initializeAds(viewHolder: NativeAdHandler<*>) {
        val appSession = AppSession
        val showBanners = appSession.getInstance().isAdFree
        val force = appSession.getInstance().getStatus().getResult().code != -2
        // In an ad-free session every full-screen ad field is cleared and the native view is reset
        // and hidden. Otherwise every ad type starts loading.
        if (showBanners) {
            adsEnabled = false
            appOpenAd = null
            interstitialAd = null
            consentInterstitialAd = null
            rewardedAd = null
            viewHolder.reset()
            viewHolder.setLoading(true)
            viewHolder.hideAd()
        } else {
            // adsEnabled must be set before loadNativeAd, which returns at once while it is false.
            adsEnabled = true
            loadNativeAd(viewHolder)
            loadInterstitialAd(viewHolder)
            // This request goes through InterstitialAdCallback with the unit from
            // AppPrefs.getAdUnitId, apart from the request made by loadInterstitialAd.
            InterstitialAd.load(viewHolder, AppPrefs.getAdUnitId(), createAdRequest(),
                InterstitialAdCallback(this,viewHolder)
            )
            RewardedAd.load(viewHolder, AppPrefs.getAdUnitId(), createAdRequest(),
                RewardedAdCallback(this,viewHolder)
            )
            if (force) {
                viewHolder.setLoading(false)
            } else {
                viewHolder.setLoading(false)
            }
        }
    }


    /**
     * Each loaded interstitial gets an InterstitialContentCallback, which calls this method again
     * once the ad shows or fails to show, so the next ad starts loading.
     */
    fun loadInterstitialAd(viewHolder: BaseViewHolder<*>) {
        InterstitialAd.load(
            viewHolder,
            AppPrefs.preferences().getString(AppPrefs.INTERSTITIAL_AD_UNIT, StringDecoder.decode(-5967824912700738707L)) ?: StringDecoder.decode(-5967824899815836819L),
            createAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.setFullScreenContentCallback(InterstitialContentCallback(this@AdsManager,viewHolder))
                    // Only the most recent loaded ad is kept; a later load replaces this field.
                    this@AdsManager.interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    val mainHandler = Handler(Looper.getMainLooper())
                    val retryTask = Runnable {
                        // adsEnabled is checked when the retry fires, so turning ads off in the
                        // meantime ends the retry chain.
                        if (adsEnabled) loadInterstitialAd(viewHolder)
                    }
                    mainHandler.postDelayed(retryTask, 10000)
                }
            }
        )
    }

    fun loadNativeAd(viewHolder: NativeAdHandler<*>) {
        // Returns without a request when ads are off, which also ends the retry chain below.
        if (!adsEnabled) return
        val nativeAdUnit = AppPrefs.preferences().getString(AppPrefs.NATIVE_AD_UNIT, StringDecoder.decode(-5967824929880607891L)) ?: StringDecoder.decode(-5967824916995706003L)
        val builder = AdLoader.Builder(
            viewHolder,
            nativeAdUnit
        )
        // When an ad loads it is stored, then a StateUpdateRunnable is run on the UI thread with
        // the value 3.
        val nativeAdListener = NativeAd.OnNativeAdLoadedListener { ad ->
            nativeAd = ad
            viewHolder.runOnUiThread(StateUpdateRunnable(this@AdsManager, viewHolder, 3))
        }
        // A RemoteException here is only logged, so the loader is still built and the request
        // still sent.
        try {
            builder.b.W3(b00(nativeAdListener))
        } catch (e: RemoteException) {
            x50.h("Failed to add google native ad listener", e)
        }
        builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                val mainHandler = Handler(Looper.getMainLooper())
                val retryTask = Runnable {
                    // The retry goes back through loadNativeAd, so its adsEnabled guard is checked
                    // again.
                    loadNativeAd(viewHolder)
                }
                mainHandler.postDelayed(retryTask, 10000)
            }
        })
        val nativeAdOptions = NativeAdOptions.Builder()
            .build()
        builder.withNativeAdOptions(nativeAdOptions)
        builder.build().loadAd(createAdRequest())
    }

    fun loadConsentInterstitial(viewHolder: BaseViewHolder<*>) {
        InterstitialAd.load(viewHolder, AppPrefs.getAdUnitId(),
            createAdRequest(),
            InterstitialAdCallback(this,viewHolder)
        )
    }

    fun loadRewardedAd(viewHolder: BaseViewHolder<*>) {
        RewardedAd.load(viewHolder, AppPrefs.getAdUnitId(),
            createAdRequest(),
            RewardedAdCallback(this,viewHolder)
        )
    }

    private fun loadBanner(viewHolder: NativeAdHandler<*>, bannerFrame: FrameLayout) {
        if (!adsEnabled) return
        // Each call creates a new AdView and empties the frame first, so the frame holds only the
        // newest banner.
        bannerAd = AdView(viewHolder)
        bannerFrame.removeAllViews()
        bannerFrame.addView(bannerAd)
        bannerAd?.setAdUnitId(
            AppPrefs.preferences().getString(AppPrefs.BANNER_AD_UNIT, StringDecoder.decode(-5967824886930934931L)) ?: StringDecoder.decode(-5967824908405771411L)
        )
        bannerAd?.setAdSize(AdSize.BANNER)
        bannerAd?.setAdListener(
            BannerAdListener(this,viewHolder,bannerFrame)
        )
        // BannerAdListener receives the frame along with this instance.
        bannerAd?.loadAd(createAdRequest())
    }

    fun updateConsentInfo(viewHolder: BaseViewHolder<*>, listener: () -> Unit) {
        val consentRequestParametersBuilder = ConsentRequestParameters.Builder()
        // Consent info is requested with the under-age tag turned off.
        consentRequestParametersBuilder.tagForUnderAgeOfConsent = false
        val consentUpdateParams = ConsentRequestParameters(
            consentRequestParametersBuilder
        )
        val consentInformation = UserMessagingPlatform.getConsentInformation(viewHolder)
        val updateSuccess = ConsentInfoUpdateListener(
            consentInformation,
            this,
            viewHolder,
            listener
        )
        // On failure the listener runs as well, so the caller's next step happens either way.
        val updateFailure = { _: Any? -> listener() }
        // The cast throws ClassCastException if getConsentInformation returns any other type.
        val consentInformationImpl = consentInformation as p0_2
        val consentInformationService = consentInformationImpl.b
        consentInformationService.c.execute(
            t0_2(consentInformationService,viewHolder, consentUpdateParams, updateSuccess, updateFailure)
        )
    }

    /**
     * Clears the cached consent state and removes the stored_info, consent_status and consent_type
     * keys. It then requests consent info again, with ConsentResetCallback as the listener.
     */
    fun resetConsent(viewHolder: BaseViewHolder<*>) {
        val consentInformation = UserMessagingPlatform
            .getConsentInformation(viewHolder) as p0_2
        val consentInformationService = consentInformation.c
        consentInformationService.b.set(null)
        val consentInformationStorage = consentInformation.a
        c0.b(consentInformationStorage.a, consentInformationStorage.c)
        consentInformationStorage.c.clear()
        consentInformationStorage.b.edit().remove("stored_info").remove("consent_status")
            .remove("consent_type").apply()
        updateConsentInfo(viewHolder, ConsentResetCallback(this, viewHolder))
    }

    fun loadConsentForm(viewHolder: BaseViewHolder<*>, listener: () -> Unit) {
        // On success the form is stored in consentForm before the listener runs, so
        // showConsentForm can find it.
        val loadCallback = { form: ConsentForm ->
            consentForm = form
            listener()
        }
        // A load failure only calls the listener; consentForm keeps its earlier value.
        val loadFailure = { _: Any? -> listener() }
        val formLoadHelper = l0_2.J(viewHolder).L()
        // The main-thread check comes before any form work, so a call from another thread throws
        // IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val consentFormParams = formLoadHelper.b.get()
        // With no form parameters the failure lambda runs, which still calls the listener, and
        // nothing is loaded.
        if (consentFormParams == null) {
            loadFailure(zzj(3,"No available form can be built.").a())
            return
        }
        val consentStore = formLoadHelper.a.a()
        consentStore.w = consentFormParams
        val form = n6.d_2(consentStore.v as n6.e_2, consentFormParams).b.a() as n6.j_2
        // The form is rendered in a transparent web view; loading times out after 10 seconds.
        val webView = (form.e as n6.q_2).a()
        form.g = webView
        // A transparent background, so only the form content is drawn.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = o_2(webView)
        // The success and failure lambdas are stored on the form before the page starts loading.
        form.i.set(n6.i_2(loadCallback, loadFailure))
        val formView = form.g
        val formContent = form.d
        // The form's HTML is loaded against its base URL as text/html in UTF-8.
        formView.loadDataWithBaseURL(formContent.a, formContent.b, "text/html", "UTF-8", null)
        e0_2.a.postDelayed(v2_2(form, 16), 10000L)
    }

    fun showConsentForm(viewHolder: BaseViewHolder<*>) {
        // Does nothing until loadConsentForm has stored a form.
        if (consentForm == null) return
        val consentManager = UserMessagingPlatform
            .getConsentInformation(viewHolder) as p0_2
        // The stored consent_status picks the branch. 2 shows the form and 3 may show the
        // not-consented alert. Any other value does nothing, including the default 0 when the key
        // is absent.
        when (consentManager.a.b.getInt("consent_status", 0)) {
            2 -> {
                val currentForm = consentForm
                if (currentForm != null) {
                    val listener = ConsentFormDismissedListener(this, viewHolder)
                    val form = currentForm as n6.j_2
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw IllegalStateException("Method must be call on main thread.")
                    }
                    // compareAndSet lets each form show only once; a second call reports an error
                    // to the listener instead of showing.
                    if (!form.h.compareAndSet(false, true)) {
                        listener.onConsentFormDismissed(zzj(3, "ConsentForm#show can only be invoked once.").a())
                    } else {
                        // Present the loaded form in a full-screen, non-cancelable dialog.
                        val lifecycleCallbacks = n6.h(form, viewHolder)
                        form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                        form.k.set(lifecycleCallbacks)
                        form.b.a = viewHolder
                        // The translucent, title-less theme keeps the activity underneath visible
                        // around the form.
                        val dialog = Dialog(viewHolder, android.R.style.Theme_Translucent_NoTitleBar)
                        dialog.setContentView(form.g)
                        // Non-cancelable, so the back key does not close the dialog.
                        dialog.setCancelable(false)
                        val window = dialog.window
                        if (window == null) {
                            listener.onConsentFormDismissed(zzj(3, "Activity with null windows is passed in.").a())
                        } else {
                            // The window fills the screen in both directions; the transparent
                            // background lets the web view show through.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            // The dismiss listener is stored before the dialog shows, and the
                            // dialog is kept in form.f once it is showing.
                            form.j.set(listener)
                            dialog.show()
                            form.f = dialog
                            form.g.a("UMP_messagePresented", "")
                        }
                    }
                }
            }
            3 -> {
                // The alert appears only when a preference read with a built-in key equals a
                // built-in value; otherwise status 3 does nothing.
                if (AppPrefs.preferences().getString(StringDecoder.decode(-5967825213348449427L), null) == StringDecoder.decode(-5967824775261785235L)) {
                    val reset = { resetConsent(viewHolder) }
                    // The non-cancelable alert stays up until a button is chosen. One button runs
                    // resetConsent through ReloadFormClickListener, which restarts the consent
                    // flow; the other goes to CloseAppClickListener.
                    AlertDialog.Builder(viewHolder)
                        .setTitle(R.string.not_consented_title)
                        .setMessage(R.string.not_consented_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.reload_form, ReloadFormClickListener(reset))
                        .setNegativeButton(R.string.close_app, CloseAppClickListener(viewHolder))
                        .show()
                }
            }
        }
    }

    /**
     * Every ad load in this class uses a new default request from here, with no extras.
     */
    fun createAdRequest(): AdRequest {
        val builder = AdRequest.Builder()
        return AdRequest(
            builder
        )
    }

    /**
     * Every lifecycle override is empty, so this observer reacts to no lifecycle events.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    companion object {
        val lookupNames = listOf(
            StringDecoder.decode(-5967831926382333075L),
            StringDecoder.decode(-5967832068116253843L),
            StringDecoder.decode(-5967830577762602131L)
        )

        @Volatile
        private lateinit var instance: AdsManager

        @JvmStatic
        @Synchronized
        fun getInstance(): AdsManager {
            if (!this::instance.isInitialized) instance = AdsManager()
            return instance
        }

        /** Tells callback whether ads are enabled. */
        @JvmStatic
        fun notifyCallback(adsManager: AdsManager, callback: AdCallback) {
            // Reports the adsEnabled flag as it stands at the moment of the call.
            callback.onAdsState(adsManager.adsEnabled)
        }

        fun showInterstitial(viewHolder: NativeAdHandler<*>) {
            val adsManager = getInstance()
            // No interstitial is shown while adShowing is set.
            if (adsManager.adShowing) return
            // Every second request is dropped. Starting from 0, the first call shows and leaves 1;
            // the second sees 1, resets to 0 and shows nothing; the third shows again.
            if (adsManager.showCount++ == 1) {
                adsManager.showCount = 0
            } else {
                // With no interstitial loaded, the ?. call does nothing, but the count has still
                // advanced.
                adsManager.interstitialAd?.show(viewHolder)
            }
        }
    }
}
