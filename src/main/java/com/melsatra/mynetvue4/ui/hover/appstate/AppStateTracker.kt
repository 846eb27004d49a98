/*
 * Keeps a live list of the app's activities for the debug menu. Registering the lifecycle
 * callbacks in init starts tracking at once. Each lifecycle step updates or adds the activity's
 * entry, destruction removes it, and every change sends the listeners a fresh, copied snapshot.
 * Services are not tracked: getServiceStates asks the ActivityManager again on each call.
 */
package com.melsatra.mynetvue4.ui.hover.appstate

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's activities (in the order they were created, with the lifecycle step each has
 * reached) and lists the app's running services, for the debug menu.
 */
class AppStateTracker(private val application: Application) {

    class ActivityState(val name: String, var state: String)

    class ServiceState(val name: String, val foreground: Boolean)

    class ActivityStackChangeEvent(private val activityStack: List<ActivityState>) {
        fun getActivityStack(): List<ActivityState> = activityStack
    }

    interface ActivityStackChangeEventListener {
        fun onActivityStackChangeEvent(event: ActivityStackChangeEvent?)
    }

    /**
     * Pairs each live activity with its state, in the order each was first seen. All access
     * synchronizes on this list.
     */
    private val activityStack = ArrayList<Pair<Activity, ActivityState>>()
    private val listeners = CopyOnWriteArrayList<ActivityStackChangeEventListener>()

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        // The state is the name of the lifecycle step last reached. Saving instance state is not
        // counted as a step and changes nothing.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onState(activity, "created")
        override fun onActivityStarted(activity: Activity) = onState(activity, "started")
        override fun onActivityResumed(activity: Activity) = onState(activity, "resumed")
        override fun onActivityPaused(activity: Activity) = onState(activity, "paused")
        override fun onActivityStopped(activity: Activity) = onState(activity, "stopped")
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            synchronized(activityStack) {
                // Compared by identity, so only this activity instance is removed.
                activityStack.removeAll { it.first === activity }
            }
            notifyChanged()
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun onState(activity: Activity, state: String) {
        synchronized(activityStack) {
            // The first event seen for an activity adds it. An activity created before the tracker
            // registered therefore appears at its next step, for example as started.
            val entry = activityStack.firstOrNull { it.first === activity }
            if (entry == null) {
                activityStack.add(Pair(activity, ActivityState(activity.javaClass.simpleName, state)))
            } else {
                entry.second.state = state
            }
        }
        // Listeners are called after the lock is released.
        notifyChanged()
    }

    private fun notifyChanged() {
        val event = ActivityStackChangeEvent(getActivityStates())
        // CopyOnWriteArrayList lets a listener register or unregister during this loop without
        // disturbing it. Every listener receives the same event.
        listeners.forEach { it.onActivityStackChangeEvent(event) }
    }

    fun getActivityStates(): List<ActivityState> = synchronized(activityStack) {
        // Copies each state so that later steps, which change the live entries, do not alter a
        // snapshot already handed out.
        activityStack.map { ActivityState(it.second.name, it.second.state) }
    }

    /**
     * The services of this process that are running now.
     */
    @Suppress("DEPRECATION")
    fun getServiceStates(): List<ServiceState> {
        // A missing manager gives an empty list.
        val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return emptyList()
        val pid = Process.myPid()
        // Asks for every running service up to the largest count, then keeps only those with this
        // process's id.
        return manager.getRunningServices(Int.MAX_VALUE)
                .filter { it.pid == pid }
                .map { ServiceState(it.service.shortClassName, it.foreground) }
    }

    fun registerEventChangedListener(listener: ActivityStackChangeEventListener) {
        // A listener that is already registered is not added a second time.
        listeners.addIfAbsent(listener)
    }

    fun unregisterEventChangedListener(listener: ActivityStackChangeEventListener) {
        listeners.remove(listener)
    }
}
