/*
 * Application base that creates the WorkManager on start. It also mirrors every registered
 * activity lifecycle callback into a list of weak references, so a registered callback can later
 * be looked up by class. Reads and writes of that list synchronize on the list itself. The nested
 * locking in the lookup works because JVM monitors are reentrant.
 */
package com.melsatra.android.app

import androidx.work.WorkManager
import java.lang.ref.WeakReference

abstract class NvApplicationTpl : NvApplicationBuild() {

    private val referenceList: MutableList<WeakReference<ActivityLifecycleCallbacks>> = ArrayList()
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var workManger: WorkManager

    override fun onCreate() {
        super.onCreate()
        workManger = WorkManager.getInstance(this)
    }

    abstract fun afterEnvInitialized()
    abstract fun bindPush()

    val bannedActionHandlers: List<BannedActionHandler>
        get() = emptyList()

    override fun registerActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks) {
        super.registerActivityLifecycleCallbacks(callback)
        synchronized(referenceList) {
            // A callback still held by a live reference is not added to the list again.
            if (!registeredActivityLifecycleCallbacks.contains(callback)) {
                referenceList.add(WeakReference(callback))
            }
        }
    }

    private val registeredActivityLifecycleCallbacks: List<ActivityLifecycleCallbacks>
        get() {
            synchronized(referenceList) {
                if (referenceList.isEmpty()) {
                    return emptyList()
                }
                val callbacks: MutableList<ActivityLifecycleCallbacks> = ArrayList()
                for (reference in referenceList) {
                    // Collected referents come back null and are skipped, though their references
                    // remain in the list.
                    val callback = reference.get()
                    if (callback != null && !callbacks.contains(callback)) {
                        callbacks.add(callback)
                    }
                }
                return callbacks
            }
        }

    fun <T: ActivityLifecycleCallbacks?> getRegisteredActivityLifecycleCallbacks(clazz: Class<T>?): T? {
        synchronized(referenceList) {
            if (clazz == null) {
                return null
            }
            for (callbacks in registeredActivityLifecycleCallbacks) {
                // Returns the first match in registration order, so a subclass of clazz also
                // matches.
                if (clazz.isAssignableFrom(callbacks.javaClass)) {
                    return callbacks as T?
                }
            }
        }
        return null
    }
}
