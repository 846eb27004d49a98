/*
 * Owns the user-scoped Dagger component and rebuilds it lazily. The component is created when a
 * key manager exists and the user is logged in, and creating it starts account sync. `clear` wipes
 * user info, removes the synced account and drops the component, cached nodes and saved device
 * list. `syncAccount` cancels any earlier sync task before starting another.
 */
package com.melsatra.mynetvue4.di

import android.content.Context

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.di.module.UserModule
import com.melsatra.mynetvue4.service.sync.NvDataSyncService
import com.melsatra.mynetvue4.service.sync.NvDataSyncUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Singleton

import org.slf4j.LoggerFactory

@Singleton
class UserComponentManager @Inject
constructor(private val application: NVApplication,
            private val builder: UserComponent.Builder?,
            var keyManager: NVKeyManager?) {

    var component: UserComponent? = null
        private set
    private var module: UserModule? = null
    private var syncTask: Disposable? = null

    // Returns true at once if a component exists; otherwise it tries to rebuild, so the first call
    // after login creates it.
    fun isUserScoped(context: Context) : Boolean {
        return component != null || rebuildComponent(context)
    }

    private fun rebuildComponent(context: Context): Boolean {
        // The key manager is fetched again on every rebuild, replacing the injected one.
        keyManager = NvManagers.checkIfUpdate(context).key()
        if (keyManager == null || builder == null) {
            LOG.warn("km:{}, user.component.builder:{}", if (keyManager == null) "N" else "Y", if (builder == null) "N" else "Y")
            return false
        }
        if (NvHttpUtils.needLogin(keyManager!!)) {
            LOG.warn("user not logged in yet!")
            return false
        }
        // The module is kept so that clear can remove its account and syncAccount can reuse it.
        module = UserModule(application, keyManager!!)
        component = builder.setup(module!!).build()
        syncAccount(context)
        LOG.warn("user module and component created, sync account...")
        return true
    }

    fun clear(context: Context) {
        keyManager = NvManagers.checkIfUpdate(context).key()
        keyManager?.wipeUserInfo()
        // The account is removed only if a module was built.
        module?.let {
            NvDataSyncUtils.removeAccount(context, it.account)
        }
        module = null
        component = null
        NvManagers.SERVICE.node()?.nodes?.clear()
        PreferencesUtils.saveDeviceList(context, emptyList())
    }

    // Does nothing while no user component exists.
    fun inject(service: NvDataSyncService) {
        component?.inject(service)
    }

    fun syncAccount(context: Context?) {
        if (context == null || module == null) {
            LOG.info("ignore: context:{}, module:{}", if (context == null) "N" else "Y", if (module == null) "N" else "Y")
            return
        }
        // Cancelling first keeps just one sync task referenced.
        RxJavaUtils.unsubscribe(syncTask)
        syncTask = NvDataSyncUtils.doSyncTask(context, module!!)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(UserComponentManager::class.java.simpleName)
    }
}
