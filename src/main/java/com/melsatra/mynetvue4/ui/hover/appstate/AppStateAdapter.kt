/*
 * Feeds the debug menu's list of app state lines. setServiceStates and setActivityStates each
 * replace one whole list and redraw every row. The two lists share one run of positions, and each
 * row is a plain padded TextView made in code.
 */
package com.melsatra.mynetvue4.ui.hover.appstate

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One line per running service, then one per activity with its lifecycle step; services in the
 * accent colour, activities in the base colour.
 */
class AppStateAdapter(private val accentColor: Int, private val baseColor: Int) : RecyclerView.Adapter<AppStateAdapter.LineHolder>() {

    class LineHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var serviceStates: List<AppStateTracker.ServiceState> = emptyList()
    private var activityStates: List<AppStateTracker.ActivityState> = emptyList()

    fun setServiceStates(states: List<AppStateTracker.ServiceState>) {
        serviceStates = states
        notifyDataSetChanged()
    }

    fun setActivityStates(states: List<AppStateTracker.ActivityState>) {
        activityStates = states
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder {
        val text = TextView(parent.context)
        // 8 dp converted to pixels, for example 24 pixels at density 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, parent.resources.displayMetrics).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LineHolder(text)
    }

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        // Positions below the service count are services. The rest index the activity list after
        // that count is subtracted, so with 2 services, position 3 shows activityStates[1].
        if (position < serviceStates.size) {
            val service = serviceStates[position]
            // A foreground service gets a marker after its name.
            holder.text.text = if (service.foreground) "${service.name} (foreground)" else service.name
            holder.text.setTextColor(accentColor)
        } else {
            val activity = activityStates[position - serviceStates.size]
            holder.text.text = "${activity.name}: ${activity.state}"
            holder.text.setTextColor(baseColor)
        }
    }

    /**
     * Matches the split in onBindViewHolder: the services, then the activities.
     */
    override fun getItemCount(): Int = serviceStates.size + activityStates.size
}
