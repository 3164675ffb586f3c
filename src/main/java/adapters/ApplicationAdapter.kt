/*
 * Shows a list of applications, each as a row with an icon and a switch, and lets the user include
 * or exclude each one. It keeps two lists: allApps holds the full set, and apps holds the rows
 * currently shown. The filter builds a subset of allApps by case-insensitive name match and copies
 * it into apps. Tapping a switch does several things: it flips the app's isActive flag, updates
 * the excluded package set in AppPrefs, moves activeCount by one, reports the new count through
 * countChangeListener and sets changed.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import base.BindingViewHolder
import com.gartevia.New.R
import com.gartevia.New.data.models.Application
import app.ui.binding.SwitchRowBinding
import androidx.viewbinding.ViewBindings
import prefs.AppPrefs

class ApplicationAdapter(@JvmField val countChangeListener: CountChangeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Set to true by the first toggle and never reset in this class.
     */
    @JvmField var changed = false
    /**
     * Starts at 0 unless the caller sets it; each toggle moves it by one instead of recounting
     * isActive across apps.
     */
    @JvmField var activeCount = 0
    @JvmField var apps = ArrayList<Application>()
    /**
     * The unfiltered source the filter reads from; the filter never modifies it.
     */
    @JvmField var allApps = ArrayList<Application>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ApplicationViewHolder.
        val vh = holder as ApplicationViewHolder
        val app = apps[position]
        vh.binding.icon.setImageDrawable(app.icon)
        vh.binding.toggle.text = app.name
        // Setting isChecked while binding does not trigger the OnClickListener, so only real taps
        // reach onClick.
        vh.binding.toggle.isChecked = app.isActive
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ApplicationViewHolder(parent)
    }

    override fun getFilter(): Filter {
        return this.filter
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    /** No app is shown. */
    val isEmpty: Boolean
        get() = apps.isEmpty()

    @JvmField
    val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            var filteredList = allApps
            // Both the pattern and each name are lowercased and the pattern is trimmed, so " MAP "
            // matches a name such as "Maps".
            val filterPattern = constraint.toString().lowercase().trim()

            // An empty pattern returns the allApps list itself rather than a copy; publishResults
            // then copies its items into apps.
            if (filterPattern.isEmpty()) {
                filteredList = allApps
            } else {
                filteredList = ArrayList()
                for (application in allApps) {
                    if (application.name.lowercase().contains(filterPattern)) {
                        filteredList.add(application)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredList
            return results
        }

        // Replaces the contents of apps in place instead of swapping the reference, so onClick's
        // apps[position] indexes the newly published list.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            apps.clear()
            @Suppress("UNCHECKED_CAST")
            apps.addAll(results.values as List<Application>)
            notifyDataSetChanged()
        }
    }

    inner class ApplicationViewHolder(parent: ViewGroup) : BindingViewHolder<SwitchRowBinding>(inflateAppsUsingBinding(parent)), View.OnClickListener {
        init {
            binding.toggle.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The set is changed below and then assigned back to AppPrefs.excludedPackages, so the
            // change goes through the property setter.
            val disabledPackages = AppPrefs.excludedPackages
            val position = adapterPosition
            // A holder that is not bound to a position yields NO_POSITION (-1); returning here
            // keeps apps from being indexed with it.
            if (position == RecyclerView.NO_POSITION) return
            val application = apps[position]
            val toggle = v as SwitchCompat

            // The switch has already flipped when the click arrives, so isChecked is the new
            // state: checked means active and removed from the excluded set.
            if (toggle.isChecked) {
                application.isActive = true
                disabledPackages.remove(application.packageName)
                // Pre-increment, so the listener receives the updated value, e.g. 4 becomes 5 and
                // 5 is reported.
                countChangeListener.onCountChanged(++activeCount)
            } else {
                application.isActive = false
                disabledPackages.add(application.packageName)
                countChangeListener.onCountChanged(--activeCount)
            }

            changed = true
            AppPrefs.excludedPackages = disabledPackages

            notifyItemChanged(position)
        }
    }

    interface CountChangeListener {
        fun onCountChanged(count: Int)
    }
}

/**
 * Inflates item_apps_using without attaching it, then looks up the activate switch and the icon in
 * that order. If either view is missing, it throws and names the first missing ID. The root view
 * must be a ConstraintLayout, or the cast fails.
 */
private fun inflateAppsUsingBinding(parent: ViewGroup): SwitchRowBinding {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_apps_using, parent, false)
    // Holds the ID being looked up so a missing view can be reported by name.
    var id = R.id.activate
    val activate = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.activate)
    if (activate != null) {
        id = R.id.icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
        if (icon != null) {
            return SwitchRowBinding(view as ConstraintLayout, activate, icon)
        }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
