package com.melsatra.mynetvue4.ui.hover.appstate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.hover.appstate.AppStateTracker.ActivityStackChangeEvent
import com.melsatra.mynetvue4.ui.hover.appstate.AppStateTracker.ActivityStackChangeEventListener
import io.mattcarroll.hover.Content

/**
 *
 * This [Content] is responsive to the [AppStateTracker] events and will update it's display
 * when the [AppStateTracker] broadcasts changes.
 *
 * @param context context used to inflate the view
 * @param stateTracker tracker supplying the service and Activity states, may be null
 * @param accentColor accent color for the list items
 * @param baseColor base color for the list items
 *
 */
class AppStateContent(
    context: Context,
    stateTracker: AppStateTracker?,
    accentColor: Int,
    baseColor: Int
) : FrameLayout(context), Content {

    private var mAppStateAdapter: AppStateAdapter? = null
    /**
     * A null tracker is allowed: the list is then never filled and no listener is registered.
     */
    private val stateTracker: AppStateTracker? = stateTracker

    init {
        init(accentColor, baseColor)
    }

    private fun init(accentColor: Int, baseColor: Int) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.hover_view_app_state_content, this, true)

        mAppStateAdapter = AppStateAdapter(accentColor, baseColor)
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAppStateAdapter
    }

    override fun getView(): View = this


    /**
     * Refreshes both service and Activity states each time the tab is shown; the listener below
     * only ever updates the Activity stack.
     */
    public override fun onShown() {
        val adapter: AppStateAdapter? = mAppStateAdapter
        if (adapter != null && stateTracker != null) {
            adapter.setServiceStates(stateTracker.getServiceStates())
            adapter.setActivityStates(stateTracker.getActivityStates())
        }
    }

    override fun isFullscreen(): Boolean = true

    public override fun onHidden() {
    }

    override fun onAttachedToWindow() {
        // The listener is registered only while the view is attached and removed on detach, so a
        // detached view does not stay referenced by the tracker or get updated.
        if (stateTracker != null) {
            stateTracker.registerEventChangedListener(listener)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (stateTracker != null) {
            stateTracker.unregisterEventChangedListener(listener)
        }
    }


    /**
     * Listens for changes to the Activity stack within the AppStateTracker
     */
    private val listener: ActivityStackChangeEventListener = object : ActivityStackChangeEventListener {
        override fun onActivityStackChangeEvent(event: ActivityStackChangeEvent?) {
            // Events that arrive with no payload are ignored rather than clearing the list.
            if ((event != null) && (mAppStateAdapter != null)) {
                mAppStateAdapter!!.setActivityStates(event.getActivityStack())
            }
        }
    }
}
