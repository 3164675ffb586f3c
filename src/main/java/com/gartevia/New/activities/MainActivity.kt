/*
 * Runs the main screen: a drawer layout whose toolbar and navigation menu swap content fragments
 * in one container, plus an optional side pane that holds the server list when the layout provides
 * it. currentFragment records the screen on display, and showMainFragment, showFragmentOrMain and
 * showFragment all update it and set the toolbar title from its titleRes. Servers are fetched
 * through ApiClient, written to the local database, and fetched again when a local broadcast
 * arrives while the receiver is registered. The unread notification count goes from the database
 * to a toolbar badge. Ads are driven through AdsManager and the NativeAdHandler callbacks, and
 * Play in-app updates use request code 63 in checkForUpdate, onResume and onActivityResult.
 */
package com.gartevia.New.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBindings
import api.ApiClient
import prefs.AppSession
import app.base.Describable
import app.base.NativeAdHandler
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.gartevia.New.R
import com.gartevia.New.data.db.AppDB
import com.gartevia.New.helpers.AdsManager
import app.ui.binding.DrawerLayoutBinding
import extensions.hide
import app.allowedapps.AllowedAppsFragment
import app.allowedapps.ConnectFragment as MainFragment
import app.allowedapps.NotificationsFragment
import app.allowedapps.PaywallFragment as PurchaseFragment
import app.allowedapps.ServerListFragment
import fragments.SettingsFragment
import fragments.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import reporting.CrashReporter
import app.strings.StringDecoder
import sync.onServersLoaded
import util.AppState
import util.FullScreenCallback

/**
 * Acts as the listener for both the drawer menu and the toolbar menu, so every screen switch
 * passes through this activity.
 */
class MainActivity : NativeAdHandler<DrawerLayoutBinding>(), NavigationView.OnNavigationItemSelectedListener,
    Toolbar.OnMenuItemClickListener {

    /**
     * Created once per activity instance. The same object is registered in onResume and
     * unregistered in onPause through LocalBroadcastManager.
     */
    private val serversUpdateReceiver: ServersUpdateReceiver = ServersUpdateReceiver()

    /**
     * Lazy, so the manager is built on first use in checkForUpdate. The same instance then serves
     * the resume check in onResume.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(applicationContext) }

    inner class ServersUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Logger.log(StringDecoder.decode(-5967816597644053651L))
            val action = StringDecoder.decode(-5967823555491073171L)
            // Compared with the same decoded action that onResume puts in its filter. A null
            // intent or any other action does nothing.
            if (intent?.action == action) {
                // The server reload runs on IO. The badge refresh and the notifications reload
                // start right away and do not wait for it.
                lifecycleScope.launch(Dispatchers.IO) {
                    loadServersFromServer()
                }
                refreshNotificationsCount()
                val current = currentFragment
                // Reloads only when the notifications screen is the one on display. The work is
                // launched in that fragment's own scope, so it is cancelled along with that
                // fragment.
                if (current is NotificationsFragment) {
                    current.apply {
                        this.lifecycleScope.launch(Dispatchers.IO) {
                            this@apply.loadNotifications()
                        }
                    }
                }
            }
        }
    }


    /**
     * A fresh main fragment that no transaction has added yet. onCreate replaces it through
     * showMainFragment or showFragment before any screen is shown. showFragment compares against
     * it with ==.
     */
    private var currentFragment: Describable = MainFragment()

    /**
     * Builds the binding by hand and checks the required views in order: app bar, fragment
     * container, nav view, toolbar. missingId always holds the ID last checked, so the exception
     * names the first view that is absent. fragmentSide and guidelineMiddle may be null, and
     * onCreate relies on that to decide isTablet.
     */
    override fun createViewBinding(): DrawerLayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        var missingId = R.id.app_bar_layout
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) != null) {
            val drawer = view as DrawerLayout
            missingId = R.id.fragment_container
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container) != null) {
                val fragmentSide = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_side)
                val guidelineMiddle = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_middle)
                missingId = R.id.nav_view
                val nav = ViewBindings.findChildViewById<NavigationView>(view, R.id.nav_view)
                if (nav != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                    if (toolbar != null) {
                        return DrawerLayoutBinding(drawer, drawer, fragmentSide, guidelineMiddle, nav, toolbar)
                    }
                }
            }
        }
        // For example, if the layout has no toolbar, missingId was set to R.id.toolbar just before
        // the failed lookup, so the message carries that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        init {
            StringDecoder.decode(-5967822477454281875L)
            StringDecoder.decode(-5967822559058660499L)
            StringDecoder.decode(-5967822035072650387L)
            StringDecoder.decode(-5967822159626701971L)
        }
    }

    /**
     * Queries Play asynchronously and starts the blocking flow only when an update is available
     * and the immediate type is allowed. The outcome arrives in onActivityResult with request code
     * 63. Only a success listener is attached.
     */
    fun checkForUpdate() {
        val requestResultTask = appUpdateManager.appUpdateInfo
        requestResultTask.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 63)
            }
        }
    }






    /**
     * Purchase and notifications swap screens; notifications passes ask=true so an interstitial
     * may show first. The VIP item only shows a toast. Unknown IDs return false so the default
     * handling continues.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_purchase -> showFragment(PurchaseFragment(), false)
            R.id.menu_notifications -> showFragment(NotificationsFragment(), true)
            R.id.menu_vip -> Toast.makeText(this, getString(R.string.thank_you), Toast.LENGTH_SHORT).show()
            else -> return false
        }
        return true
    }


    /**
     * The URL travels in the fragment's arguments bundle under the decoded key, so it survives the
     * framework re-creating the fragment from its arguments.
     */
    fun createWebFragment(url: String): WebFragment<MainActivity> {
        val result = WebFragment<MainActivity>()
        val arguments = Bundle()
        val urlKey = StringDecoder.decode(-5967822305655590035L)
        arguments.putString(urlKey, url)
        result.arguments = arguments
        return result

    }

    /**
     * On success the stored server table is replaced and onServersLoaded is called, all on IO. Any
     * failure lands in the catch block: the code logs it, waits 5 seconds and calls itself again,
     * so it keeps retrying until a load succeeds. If the calling scope is cancelled, delay throws
     * and the loop ends.
     */
    suspend fun loadServersFromServer() {
        try {
            val response = ApiClient.getService(this).getServers()
            val servers = response.body()

            // Needs both a success code and a non-null body. For example, a 200 response with no
            // body takes the throw path and is retried.
            if (response.isSuccessful && servers != null) {
                withContext(Dispatchers.IO) {
                    val serverDao = AppDB.getInstance(this@MainActivity).serverDao()
                    // The delete runs before the insert so the table holds exactly the latest
                    // response, with no stale rows left over.
                    serverDao.deleteAll()
                    serverDao.insertAll(servers)
                    onServersLoaded(this@MainActivity, servers)
                }

            } else {
                throw Exception(StringDecoder.decode(-5967821025755335827L))
            }
        } catch (e: Exception) {
            Logger.logException(e)
            Logger.log(StringDecoder.decode(-5967821167489256595L))
            // Retry after a short pause
            delay(5000L)
            loadServersFromServer()
        }
    }

    /**
     * Callable from any thread, because the view update is dispatched to Main. The badge TextView
     * sits inside the action view of the notifications item, so that item must have an action
     * view.
     */
    fun setNotificationsCount(count: Int): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            val menuItem = binding.toolbar.menu.findItem(R.id.menu_notifications)
                .actionView!!.findViewById<TextView>(R.id.notifications_count)
            menuItem.text = count.toString()
        }

    }

    /** Shows the stored unread count on the toolbar. */
    fun refreshNotificationsCount(): Job = lifecycleScope.launch(Dispatchers.IO) {
        // countUnread runs on IO. A null result is shown as 0, and the nested launch moves the
        // text update to Main.
        setNotificationsCount(AppDB.getInstance(this@MainActivity).notificationDao().countUnread() ?: 0)
    }

    /**
     * Adds the fragment rather than replacing it, and pushes the transaction on the back stack.
     * The saved bundle, if any, becomes the main fragment's arguments. On tablets the server list
     * goes into the side pane under the tag that hideAd later looks up.
     */
    fun showMainFragment(savedInstanceState: Bundle?) {
        Logger.log(StringDecoder.decode(-5967819930538675347L))
        val fragment = MainFragment()
        fragment.arguments = savedInstanceState
        currentFragment = fragment
        binding.toolbar.title = getString(currentFragment.titleRes)

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, fragment, currentFragment.toString())
            .apply {
                if (AppSession.isTablet) {
                    add(R.id.fragment_side, ServerListFragment(),
                        StringDecoder.decode(-5967822906951011475L))
                }
            }
            .addToBackStack(null)
            .commit()
    }


    /**
     * Returns to the main screen. If no main fragment is found by its tag, a new one is created.
     * Otherwise the ask flag is written into that fragment's arguments, reusing the saved bundle
     * when one is given. The flag is not passed to showFragment, which is called with false.
     */
    fun showFragmentOrMain(savedInstanceState: Bundle? = null, ask: Boolean = false) {
        val mainFragment = supportFragmentManager.findFragmentByTag(
            StringDecoder.decode(
                -5967785669584555155L
            )
        ) as MainFragment?

        Logger.log(StringDecoder.decode(-5967820278431026323L) + mainFragment?.titleText)

        if (mainFragment == null) {
            showMainFragment(savedInstanceState)
            return
        }

        val args = savedInstanceState ?: Bundle()
        val key = StringDecoder.decode(-5967784866425670803L)
        args.putBoolean(key, ask)
        mainFragment.arguments = args

        // On a tablet that already shows the main fragment, only the selected server is refreshed;
        // no transaction happens.
        if (AppSession.isTablet) {
            val current = currentFragment
            if (current is MainFragment) {
                current.updateSelectedServer()
                return
            }
        }

        showFragment(mainFragment, false)
    }

    /**
     * Screen items assign a fragment. Rate and share start an outside activity and assign Unit so
     * no swap follows. Unknown IDs fall back to a new main fragment. The drawer closes in every
     * case, and returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Any
        when (item.itemId) {
            R.id.nav_servers -> {
                fragment = ServerListFragment()
            }


            R.id.nav_allowed_apps -> {
                fragment = AllowedAppsFragment()
            }
            R.id.nav_notifications -> {
                fragment = NotificationsFragment()
            }

            R.id.nav_settings -> {
                fragment = SettingsFragment()
            }

            R.id.nav_rate -> {
                // Tries the market URI first. If no app handles it, the web store page is tried,
                // and if that also fails a toast is shown.
                try {
                    startActivity(Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + packageName)
                    ))
                } catch (e: ActivityNotFoundException) {
                    try {
                        startActivity(Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + packageName)
                        ))
                    } catch (e2: ActivityNotFoundException) {
                        Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                    }

                }
                fragment = Unit
            }

            R.id.nav_share -> {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_message, packageName)
                )
                sharingIntent.type = "text/plain"
                // If no installed app accepts a plain-text send, the user gets a toast instead of
                // a crash.
                try {

                    startActivity(sharingIntent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.no_app_event, Toast.LENGTH_SHORT).show()
                }
                fragment = Unit
            }

            R.id.nav_privacy -> {
                fragment = createWebFragment(StringDecoder.decode(-5967821712950103187L))
            }
            R.id.nav_terms -> {
                fragment = createWebFragment(StringDecoder.decode(-5967822297065655443L))
            }
            R.id.nav_purchase -> {
                fragment = PurchaseFragment()
            }

            else -> fragment = MainFragment()
        }

        binding.drawer.closeDrawers()
        // Only Describable values reach showFragment, so the Unit from rate and share is skipped.
        if (fragment is Describable) {

            showFragment(fragment, true)
        }
        return true
    }

    /**
     * The ad goes only into the main fragment found by its tag. If that fragment is not in the
     * manager, the ad is not placed. The view is made visible before the default template style
     * and the ad are applied.
     */
    override fun showNativeAd(nativeAd: NativeAd) {
        Logger.log(StringDecoder.decode(-5967819303473450131L))
        val current =
            supportFragmentManager.findFragmentByTag(
                StringDecoder.decode(
                    -5967785669584555155L
                )
            ) as MainFragment?
        if (current != null) {

            val adView = current.viewBinding.nativeAdView
                ?.apply {
                    visibility = View.VISIBLE
                }

            val styles = NativeTemplateStyle.Builder().build()

            adView?.setStyles(styles)
            adView?.setNativeAd(nativeAd)
        }
    }

    /**
     * Does nothing on phones. On tablets it asks the side pane's server list adapter to redraw
     * every row.
     */
    override fun hideAd() {
        Logger.log(StringDecoder.decode(-5967819526811749523L))
        if (!AppSession.isTablet) {
            return
        }
        val current = supportFragmentManager
            .findFragmentByTag(StringDecoder.decode(-5967822906951011475L)) as ServerListFragment?
        if (current != null) {
            current.serverAdapter.notifyDataSetChanged()
        }
    }

    /**
     * guidePercent is a fraction of the parent along the guideline's axis: 0.4 puts it 40% across.
     * The params are assigned back so the change triggers a new layout.
     */
    fun setGuidelinePercent(value: Float) {
        val guideline = binding.guidelineMiddle
        val guideLineParams = guideline?.layoutParams as ConstraintLayout.LayoutParams
        guideLineParams.guidePercent = value
        binding.guidelineMiddle?.layoutParams = guideLineParams
    }

    /**
     * The interstitial is requested before the same-screen check, so re-selecting the current
     * screen with ask=true can still show one. On tablets the main fragment shows the side pane
     * and puts the guideline at 0.4, while any other screen hides both and uses 0.0 so the
     * container fills the width.
     */
    fun showFragment(fragment: Describable, ask: Boolean) {
        Logger.log(StringDecoder.decode(-5967823027210095763L))
        if (ask) AdsManager.showInterstitial(this)
        if (currentFragment == fragment) {
            return
        }
        currentFragment = fragment
        binding.toolbar.title = getString(currentFragment.titleRes)

        if (AppSession.isTablet) {
            if (currentFragment is MainFragment) {
                binding.fragmentSide?.visibility = View.VISIBLE
                binding.guidelineMiddle?.visibility = View.VISIBLE
                setGuidelinePercent(0.4f)
            } else {
                binding.fragmentSide?.visibility = View.GONE
                binding.guidelineMiddle?.visibility = View.GONE
                setGuidelinePercent(0.0f)
            }
        }
        // Replaces without adding to the back stack, so the back key is handled by onBackPressed
        // rather than by popping transactions. The tag is the fragment's toString.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, currentFragment as Fragment,
                currentFragment.toString())
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 63) {
            // If an immediate update is declined or fails, a non-cancelable dialog is shown. OK
            // restarts the check via checkForUpdate, and Cancel only dismisses it.
            if (resultCode != RESULT_OK) {
                androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.update_required)
                    .setMessage(R.string.update_required_message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        checkForUpdate()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        } else {
            // Any other request code goes to the base class so its results are still delivered.
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * An open drawer is closed first and nothing else happens. The main screen finishes the
     * activity. The allowed-apps screen returns to main with ask set to whether its adapter is
     * empty, and any other screen returns with ask=false.
     */
    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawers()
            return
        }
        if (currentFragment is MainFragment) {
            finish()
        } else if (currentFragment is AllowedAppsFragment) {
            showFragmentOrMain(ask = (currentFragment as AllowedAppsFragment).appsAdapter.isEmpty)
        } else showFragmentOrMain()

    }

    /**
     * binding is used only after super.onCreate. isTablet is derived from the side pane before
     * anything reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CrashReporter.get().log(StringDecoder.decode(-5967820656388148371L))
        super.onCreate(savedInstanceState)
        // The tablet layout is the one with the side pane.
        AppSession.isTablet = binding.fragmentSide != null

        // The extra defaults to false, so a plain launch starts the server load.
        val finished = intent.getBooleanExtra(StringDecoder.decode(-5967820768057298067L), false)

        if (!finished) lifecycleScope.launch(Dispatchers.Default) {
            loadServersFromServer()
        }
        checkForUpdate()
        // The menu must be inflated before the findItem lookups below and before the badge count
        // is written.
        binding.toolbar.inflateMenu(R.menu.options_menu)
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener {
            showFragmentOrMain()
        }


        var itemNotifications =
            binding.toolbar.menu.findItem(R.id.menu_notifications)
        // A tap on an action view does not reach onMenuItemClick, so these listeners repeat the
        // notifications and VIP handling there.
        itemNotifications.actionView!!.setOnClickListener {
            showFragment(NotificationsFragment(), true)
        }

        var menuItem = binding.toolbar.menu.findItem(R.id.menu_vip)
        menuItem.actionView!!.setOnClickListener {
            Toast.makeText(this, getString(R.string.thank_you), Toast.LENGTH_SHORT).show()
        }
        refreshNotificationsCount()


        val advertisementManager = AdsManager.getInstance()
        advertisementManager.load(this)

        // Initiate DrawerToggle
        val drawerToggle = ActionBarDrawerToggle(
            this, binding.drawer,
            ResourcesCompat.ID_NULL, ResourcesCompat.ID_NULL)
        // Registered as a drawer listener so its indicator follows the drawer. syncState matches
        // it to the drawer's current open state.
        binding.drawer.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        binding.nav.setCheckedItem(R.id.nav_home)
        binding.nav.setNavigationItemSelectedListener(this)
        // Header 0 is the first header view of the navigation drawer; the version string fills its
        // format argument.
        binding.nav.getHeaderView(0).findViewById<TextView>(R.id.version).text =
            getString(R.string.version_1_s, StringDecoder.decode(-5967820793827101843L))
        val item =
            binding.nav.menu.findItem(R.id.nav_servers)
        // Icon for left navigation menu
        val iconColor = ResourcesCompat.getColor(resources, R.color.primary, theme)
        // Invalidation is off while color and size are set and turned back on afterward, so the
        // drawable redraws once.
        val iconDrawable =
            IconicsDrawable(this, FontAwesome.Icon.faw_server).apply {
                // Batch the changes and redraw once
                invalidationEnabled = false
                colorInt = iconColor
                sizeDp = 24
                invalidationEnabled = true
                invalidateSelf()
            }

        item.icon = iconDrawable
        // After re-creation the saved fragment is restored under the same key that
        // onSaveInstanceState used, and shown without an interstitial.
        if (null != savedInstanceState) {
            val key: String = StringDecoder.decode(-5967821738719906963L)
            val fragment = supportFragmentManager.getFragment(savedInstanceState, key) as Describable
            Logger.log(StringDecoder.decode(-5967820931266055315L) + fragment.label)

            showFragment(fragment, false)
        } else {
            Logger.log(StringDecoder.decode(-5967820836776774803L))
            // On a fresh start the main screen is shown. If the launch intent carries the
            // notification action, the notifications screen replaces it and that notification is
            // cancelled.
            showMainFragment(null)

            if (intent != null && intent.action == StringDecoder.decode(-5967820377215274131L)) {
                val notificationId =
                    intent.getLongExtra(StringDecoder.decode(-5967820467409587347L), -1L)

                showFragment(NotificationsFragment(), false)
                NotificationManagerCompat.from(this).cancel(notificationId.toInt())
            }

        }

    }

    override fun onDestroy() {
        Logger.log(StringDecoder.decode(-5967821820324285587L))
        // The ads are held by the shared manager, so they are destroyed here, before
        // super.onDestroy.
        with(AdsManager.getInstance()) {
            bannerAd?.destroy()
            nativeAd?.destroy()
        }


        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Logger.log(StringDecoder.decode(-5967823117404408979L))
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serversUpdateReceiver)
    }

    /**
     * Premium, blocked and tablet sessions return early. They skip the consent prompt, the
     * receiver registration, the server reload and the resume of an update flow.
     */
    override fun onResume() {
        super.onResume()

        if (AppSession.getInstance().isPremium) {
            return
        }
        if (AppState.getInstance().isBlocked) {
            return
        }
        if (AppSession.isTablet) return

        AdsManager.getInstance().showConsent(this)

        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(-5967823555491073171L))

        // Registered for the same decoded action that ServersUpdateReceiver checks.
        LocalBroadcastManager.getInstance(this).registerReceiver(serversUpdateReceiver, filter)
        lifecycleScope.launch(Dispatchers.IO) {
            loadServersFromServer()

        }
        // Resume an update flow that was already started
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // Uses the same request code 63, so the result is handled by the same branch of
                // onActivityResult.
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 63)
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.log(StringDecoder.decode(-5967823263433297043L))

        // Stores the current screen under the key that onCreate reads back on restore.
        supportFragmentManager.putFragment(outState, StringDecoder.decode(-5967821738719906963L), currentFragment as Fragment)
    }

    /**
     * Uses the same three early returns as onResume. If ads are enabled, no ad is on screen and
     * the app-open ad is fresh, the interstitial is shown with a callback. Otherwise an app-open
     * ad is loaded.
     */
    override fun onStart() {
        super.onStart()
        if (AppSession.getInstance().isPremium) {
            return
        }
        if (AppState.getInstance().isBlocked) {
            return
        }
        if (AppSession.isTablet) return


        val advertisementManager = AdsManager.getInstance()
        val adsEnabled = advertisementManager.adsEnabled
        if (adsEnabled && !advertisementManager.adShowing && advertisementManager.isAppOpenAdFresh) {
            // Set the fullscreen callback.
            advertisementManager.interstitialAd?.fullScreenContentCallback =
                FullScreenCallback(advertisementManager, this)
            advertisementManager.interstitialAd?.show(this)
        } else {
            advertisementManager.loadAppOpenAd(this)
        }
    }

    /**
     * The VIP item follows the loading flag, while both purchase entries are hidden whatever the
     * flag's value.
     */
    override fun setLoading(loading: Boolean) {
        Logger.log(StringDecoder.decode(-5967821463842000019L))
        binding.toolbar.menu.findItem(R.id.menu_vip).isVisible = loading
        binding.toolbar.menu.findItem(R.id.menu_purchase).isVisible = false
        binding.nav.menu.findItem(R.id.nav_purchase).isVisible = false
    }

    /**
     * Hides the main fragment's native ad view and then destroys its ad. Any exception from the
     * destroy is swallowed, so reset does not throw from it.
     */
    override fun reset() {
        Logger.log(StringDecoder.decode(-5967819432322469011L))
        val current = supportFragmentManager
            .findFragmentByTag(StringDecoder.decode(
                -5967785669584555155L)) as MainFragment?
        if (current != null) {
            current.viewBinding.nativeAdView?.hide()
            try {
                current.viewBinding.nativeAdView?.destroyNativeAd()
            } catch (e: Exception) {
            }
        }
    }


}
