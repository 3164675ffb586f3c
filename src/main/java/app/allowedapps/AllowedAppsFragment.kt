/*
 * Lists the installed apps that request the INTERNET permission and lets the user search them and
 * see how many are active. The package scan runs on a background coroutine, sorts the results by
 * ApplicationNameComparator.INSTANCE, and marks packages found in AppPrefs.excludedPackages as
 * inactive. Back on the main thread, the list goes to the adapter, the active apps are counted,
 * and the loading views give way to the container. Search text is passed to the adapter's filter,
 * and the adapter reports count changes back through onCountChanged to refresh the label.
 */
package app.allowedapps

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.gartevia.New.R
import com.gartevia.New.activities.MainActivity
import com.gartevia.New.data.models.Application

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import adapters.ApplicationAdapter
import app.base.BaseFragment
import databinding.FragmentAllowedAppsBinding
import prefs.AppPrefs
import views.ViewUtils

class AllowedAppsFragment  :BaseFragment<FragmentAllowedAppsBinding>(),TextWatcher,
    ApplicationAdapter.CountChangeListener{
    private val fragmentName: String = "AllowedAppsFragment"
    /**
     * The adapter receives this fragment as its CountChangeListener, so count changes inside the
     * adapter call onCountChanged below.
     */
    @JvmField val appsAdapter: ApplicationAdapter = ApplicationAdapter(this)
    /**
     * Every use of binding forces it with !!, so any call made while viewBinding is null throws.
     */
    private val binding: FragmentAllowedAppsBinding? get() = viewBinding

    override val titleRes: Int
        get() = R.string.allowed_apps

    override val label: String
        get() = fragmentName

    override fun createBinding(): FragmentAllowedAppsBinding {
        // The binding is inflated with the host activity's layout inflater rather than an inflater
        // supplied by the fragment framework.
        return FragmentAllowedAppsBinding.inflate(requireActivity().layoutInflater)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.rvAppsList.setHasFixedSize(true)
        binding!!.rvAppsList.setLayoutManager(
            LinearLayoutManager(
                requireContext()
            )
        )
        binding!!.enableAll.setOnClickListener(MainClickListener(this, 0))
        binding!!.disableAll.setOnClickListener(ServerListClickListener(this, 0))
        // Every edit reaches this fragment through TextWatcher, but only onTextChanged acts on it.
        binding!!.searchBar.searchEditText.addTextChangedListener(this)
        CoroutineScope(Dispatchers.Default)
            .launch {
                // If hostActivity is null, pm stays null and an empty list is kept; the guard near
                // the end then decides whether it is shown.
                val pm: PackageManager? = (hostActivity as MainActivity?)
                    ?.packageManager
                val apps: ArrayList<Application> = ArrayList<Application>()
                if (pm != null) {
                    // GET_PERMISSIONS is required for requestedPermissions to be filled in;
                    // without it, the loop below finds nothing.
                    val packageList: List<PackageInfo> = pm
                        .getInstalledPackages(
                            PackageManager.GET_PERMISSIONS
                        )
                    // Other installed apps that request the INTERNET permission
                    for (packageInfo in packageList) {
                        // One fixed package name is left out of the list.
                        if (packageInfo.packageName != "com.gartevia.New") {
                            // A package that requests no permissions has a null array, so continue
                            // skips it.
                            val requestedPermissions: Array<String> =
                                packageInfo.requestedPermissions ?: continue
                            for (permission in requestedPermissions) {
                                if (TextUtils.equals(
                                        permission,
                                        Manifest.permission.INTERNET
                                    )
                                ) {
                                    val name = pm.getApplicationLabel(
                                        packageInfo.applicationInfo
                                    ).toString()
                                    val icon: Drawable = pm.getApplicationIcon(
                                        packageInfo.applicationInfo
                                    )
                                    val app = Application(
                                        name,
                                        packageInfo.packageName,
                                        icon
                                    )
                                    apps.add(app)
                                    // The break adds a package at most once, even if INTERNET
                                    // appears twice in its requested permissions.
                                    break
                                }
                            }
                        }
                    }
                    // The list is sorted in place before the flags are applied, so the adapter
                    // receives it already ordered.
                    java.util.Collections.sort(apps, ApplicationNameComparator.INSTANCE)
                    val disabledPackages: Set<String> =
                        AppPrefs.excludedPackages
                    // Apps whose package is absent from the excluded set keep the isActive value
                    // they were constructed with.
                    if (!disabledPackages.isEmpty()) {
                        for (app in apps) {
                            if (disabledPackages.contains(app.packageName)) {
                                app.isActive = false
                            }
                        }
                    }
                }
                // Views are touched only while hostActivity is set and isAdded holds; otherwise the
                // loaded list is dropped.
                if (hostActivity != null && isAdded) {
                    withContext(Dispatchers.Main) {
                        appsAdapter.apps = apps
                        // allApps receives its own copy of the list; onCountChanged uses its size
                        // as the total.
                        appsAdapter.allApps = java.util.ArrayList(apps)
                        // The count is reset and then rebuilt from the flags. For example, 5 apps
                        // with 2 excluded give activeCount 3, and the label reads 3 of 5.
                        appsAdapter.activeCount = 0
                        var i = 0
                        while (i < apps.size) {
                            if (apps[i].isActive) {
                                appsAdapter.activeCount++
                            }
                            i += 1
                        }
                        // The adapter is attached only after its lists and count are set, so the
                        // first layout already shows the loaded data.
                        binding!!.rvAppsList.setAdapter(
                            appsAdapter
                        )
                        ViewUtils.hide(
                            binding!!.pbLoading
                        )
                        ViewUtils.hide(
                            binding!!.tvLoading
                        )
                        ViewUtils.show(
                            binding!!.container
                        )
                        binding!!.sActiveApps.setText(
                            getString(
                                R.string.active_apps_count,
                                appsAdapter.activeCount,
                                apps.size
                            )
                        )
                    }
                }
            }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The whole current text is passed to the adapter's Filter, which filters on a worker
        // thread and publishes the result later.
        appsAdapter.filter.filter(
            charSequence
        )
    }

    override fun afterTextChanged(editable: Editable?) {}

    /**
     * The total is the size of allApps, the full unfiltered list, not the number of rows currently
     * shown.
     */
    override fun onCountChanged(count: Int) {
        binding!!.sActiveApps.setText(
            getString(
                R.string.active_apps_count,
                count,
                appsAdapter.allApps.size
            )
        )
    }
}
