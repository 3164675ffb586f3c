/*
 * Drives AllowedAppsFragment inside MainActivity against packages installed in Robolectric's
 * package manager. It checks which apps are listed, the active-app counter, and that the switches
 * write the excluded set read back through AppPrefs.excludedPackages. Asynchronous work is awaited
 * by polling: settle advances the main looper 20 ms, and waitFor repeats that with short sleeps
 * until a condition holds. Rows are read from the RecyclerView's laid-out children, so only bound
 * rows are seen.
 */
package apps

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.allowedapps.AllowedAppsFragment
import app.strings.StringDecoder
import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AllowedAppsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun install(pkg: String, label: String, internet: Boolean) {
        val info = PackageInfo()
        info.packageName = pkg
        // The calculator requests no permissions, and the test expects it to be left out of the
        // list.
        info.requestedPermissions = if (internet) arrayOf(Manifest.permission.INTERNET) else null
        info.applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.nonLocalizedLabel = label }
        shadowOf(ctx.packageManager).installPackage(info)
        shadowOf(ctx.packageManager).setApplicationIcon(pkg, ColorDrawable(0))
    }

    private val opened = ArrayList<ActivityController<MainActivity>>()

    /**
     * Each opened activity is torn down, so no screen outlives its test.
     */
    @After
    fun closeActivities() = opened.forEach { it.pause().stop().destroy() }

    /** Opens the screen in MainActivity (without the start-up server load) and waits for the list. */
    private fun openScreen(): AllowedAppsFragment {
        val intent = android.content.Intent(ctx, MainActivity::class.java)
            .putExtra(StringDecoder.decode(-5967820768057298067L), true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { opened.add(it) }.get()
        val fragment = AllowedAppsFragment()
        activity.showFragment(fragment, false)
        // Polled rather than asserted, because showFragment alone does not make the container
        // visible.
        waitFor { fragment.isAdded && fragment.viewBinding.container.visibility == View.VISIBLE }
        return fragment
    }

    private fun AllowedAppsFragment.rows(): List<Pair<String, Boolean>> {
        val rv = viewBinding.rvAppsList
        // Measured and laid out by hand in a 1000 by 4000 box, tall enough to bind every row of
        // these short lists, so childCount equals the rows shown.
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 4000)
        return (0 until rv.childCount).map {
            val s = rv.getChildAt(it).findViewById<SwitchCompat>(R.id.activate)
            s.text.toString() to s.isChecked
        }
    }

    private fun AllowedAppsFragment.toggle(name: String) {
        val rv = viewBinding.rvAppsList
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<SwitchCompat>(R.id.activate) }
            .first { it.text == name }.performClick()
        settle()
    }

    private fun AllowedAppsFragment.count() = viewBinding.sActiveApps.text.toString()

    private fun waitFor(cond: () -> Boolean) {
        // At most 500 rounds of 20 ms of looper time plus a 5 ms sleep, then the test fails.
        for (i in 0 until 500) { settle(); if (cond()) return; Thread.sleep(5) }
        throw AssertionError("timed out")
    }

    @Test
    fun listsInternetAppsSortedTogglesAndKeepsTheStoredSet() {
        install("org.example.maps", "Maps", true)
        install("org.example.browser", "Browser", true)
        install("org.example.calculator", "Calculator", false)
        val screen = openScreen()
        // Browser sorts before Maps, and both start switched on because nothing is excluded yet.
        assertEquals(listOf("Browser" to true, "Maps" to true), screen.rows())
        assertEquals(ctx.getString(R.string.active_apps_count, 2, 2), screen.count())

        screen.toggle("Maps")
        // Switching Maps off stores its package as excluded, and the count drops to 1 of 2.
        assertEquals(setOf("org.example.maps"), AppPrefs.excludedPackages)
        assertEquals(ctx.getString(R.string.active_apps_count, 1, 2), screen.count())

        screen.viewBinding.searchBar.searchEditText.setText("bro")
        // The search narrows the adapter's list, but the count still covers every app, not only
        // those shown.
        waitFor { screen.appsAdapter.apps.size == 1 }
        assertEquals(listOf("Browser" to true), screen.rows())
        assertEquals(ctx.getString(R.string.active_apps_count, 1, 2), screen.count())
        screen.viewBinding.searchBar.searchEditText.setText("")
        waitFor { screen.appsAdapter.apps.size == 2 }

        screen.viewBinding.disableAll.performClick()
        settle()
        // Disable all excludes every listed package and switches every row off.
        assertEquals(setOf("org.example.browser", "org.example.maps"), AppPrefs.excludedPackages)
        assertEquals(listOf("Browser" to false, "Maps" to false), screen.rows())
        assertEquals(ctx.getString(R.string.active_apps_count, 0, 2), screen.count())

        // "Enable all" while a search shows one app switches on, and counts, every app.
        screen.viewBinding.searchBar.searchEditText.setText("bro")
        waitFor { screen.appsAdapter.apps.size == 1 }
        screen.viewBinding.enableAll.performClick()
        settle()
        assertEquals(emptySet<String>(), AppPrefs.excludedPackages)
        assertEquals(ctx.getString(R.string.active_apps_count, 2, 2), screen.count())
        screen.viewBinding.searchBar.searchEditText.setText("")
        waitFor { screen.appsAdapter.apps.size == 2 }

        screen.toggle("Browser")
        // A new screen reads the stored set, so Browser stays off after reopening.
        val reopened = openScreen()
        assertEquals(listOf("Browser" to false, "Maps" to true), reopened.rows())
        assertEquals(ctx.getString(R.string.active_apps_count, 1, 2), reopened.count())
    }
}
