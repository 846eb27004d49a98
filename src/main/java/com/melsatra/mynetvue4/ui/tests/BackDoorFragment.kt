/*
 * A developer-only settings screen that lets a tester switch the app between test and default REST
 * endpoints, edit the five test endpoint URLs, log in with a name and password, and clear stored
 * badge and sync timestamps. onCreate loads the XML screen, fills BackDoorModel from stored
 * values, and saves the loaded URLs as "origin" copies. One shared change listener keeps the model
 * current while the user edits, so isServersSettingChanged can compare the toggle with the
 * activity's enableTestServer and each URL with its origin. If anything changed, a dialog either
 * restores the stored URLs, or logs out on the server, reconfigures NVRestFactory, wipes local
 * user data and opens the login screen.
 */
package com.melsatra.mynetvue4.ui.tests

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.EditTextPreference
import android.preference.Preference
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.packet.rest.local.response.LoginResponse
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.service.rest.httpclient.EndpointPreferences
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BasePreferenceFragment
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.service.push.NVPushManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncActivities
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Several methods cast activity to BackDoorActivity, so attaching this fragment to any other
 * activity throws ClassCastException.
 */
class BackDoorFragment: BasePreferenceFragment() {

    /**
     * Bound in showEditTestServerAddr. The change listener updates their summaries through safe
     * calls, so a null field only skips the summary update.
     */
    private var prefTestServerCentralUrl: EditTextPreference? = null
    private var prefTestServerLocalUrl: EditTextPreference? = null
    private var prefTestServerApi2Url: EditTextPreference? = null
    private var prefTestServerCApi2Url: EditTextPreference? = null
    private var prefTestServerCApiV3Url: EditTextPreference? = null
    private var prefTestMyRenvizaWebUrl: EditTextPreference? = null
    /**
     * Bound in showMD5LoginUI and dereferenced with !! in the login button handler, so that method
     * must run before the button can be clicked.
     */
    private var prefEtLoginName: EditTextPreference? = null
    private var prefEtLoginPasswd: EditTextPreference? = null

    /**
     * Holds the values being edited plus the origin snapshot taken when the screen loaded.
     * isUrlChanged, isServersSettingChanged and the URL switch callbacks all read it.
     */
    private val model = BackDoorModel()
    /**
     * Cached in onCreate; getKeyManager falls back to NVRestFactory's key manager while this is
     * still null.
     */
    private var keyManager: NVKeyManager? = null
    private var taskGetAds: Disposable? = null

    /**
     * Returning true lets the preference framework store the new value. The only rejection is a
     * null preference.
     */
    private val onPreferenceChangeListener = object: Preference.OnPreferenceChangeListener{
        override fun onPreferenceChange(preference: Preference?, o: Any?): Boolean {
            if (null == preference) return false
            val context = activity
            when(preference.key) {
                "nvbd_enable_test_server"    -> {
                    LOG.info("EnableTestServer changed: {} -> {}", model.enableTestServer, o)
                    // The cast assumes a Boolean value; any other type throws ClassCastException.
                    model.enableTestServer = o as Boolean
                }
                "nvbd_disable_gcm_notify"   -> NVAppConfig.FCM_ENABLE = o != true
                "test_server_central_url"   -> {
                    model.testCentralUrl = o as String
                    // The summary shows the URL that EndpointPreferences picks for the entered
                    // text, which may differ from the raw input.
                    EndpointPreferences.selectCentralTestUrl(model.testCentralUrl).apply{
                        prefTestServerCentralUrl?.summary = this
                    }
                    // Recomputed across all five URLs rather than set to true. Example: if only
                    // the central URL was edited and then typed back to its origin value, the flag
                    // drops back to false.
                    model.testServerChanged = isUrlChanged()
                }
                "test_server_local_url"   -> {
                    model.testLocalUrl = o as String
                    EndpointPreferences.selectLocalTestUrl(model.testLocalUrl).apply{
                        prefTestServerLocalUrl?.summary = this
                    }
                    model.testServerChanged = isUrlChanged()
                }
                "test_server_api2_url"   -> {
                    model.testApi2Url = o as String
                    EndpointPreferences.selectApi2TestUrl(model.testApi2Url).apply{
                        prefTestServerApi2Url?.summary = this
                    }
                    model.testServerChanged = isUrlChanged()
                }
                "test_server_capi2_url"   -> {
                    model.testCApi2Url = o as String
                    EndpointPreferences.selectCApi2TestUrl(model.testCApi2Url).apply{
                        prefTestServerCApi2Url?.summary = this
                    }
                    model.testServerChanged = isUrlChanged()
                }
                "test_server_capiv3_url"   -> {
                    model.testCApiV3Url = o as String
                    EndpointPreferences.selectCApiV3TestUrl(model.testCApiV3Url).apply{
                        prefTestServerCApiV3Url?.summary = this
                    }
                    model.testServerChanged = isUrlChanged()
                }

                "pref_advertise_device_list_show"   -> {
                    // Unchecking shows a hint toast. Checking, or a null value, refreshes
                    // activities and shows them; context!! throws if the fragment is detached.
                    if (o != null && !(o as Boolean)) {
                        ToastUtils.longToast(context, R.string.nvbd_lan_dev_visible_summary)
                    }else{
                        NvSyncActivities.updateActivitiesAndShow(context!!, true)
                    }
                }
                "pref_cloud_service_plan_enabled"   -> {
                    // These two toggles are only stored here, so the user is told a restart is
                    // needed.
                    ToastUtils.longToast(context, R.string.nvbd_restart_app_to_take_effect)
                }
                "pref_advertise_testing"   -> {
                    ToastUtils.longToast(context, R.string.nvbd_restart_app_to_take_effect)
                }
                "pref_my_renviza_web_test_url"   -> {
                }

                "nvbd_test_enable_ui_info_views"    -> AddDevicePreferences.setAppUIDebugEnabled(context, o as Boolean)
                "enable_test_device_ids",
                "nvbd_local_device_visible"         -> {
                }
                else ->{
                    if ("nvbd_check_duplicated_device_binding".equals(preference.key, true)){

                    }
                }
            }
            // Every handled key, including the empty branches, accepts the change so the new value
            // is persisted.
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findPreference call below, or they return null and the casts and
        // !! in the helpers fail.
        addPreferencesFromResource(R.xml.preferences_backdoor)

        val context = activity as BackDoorActivity
        // Cached for showLoginedUserInfo, loginWithMD5Pass and doLogout.
        keyManager = NvManagers.checkIfUpdate(context).key()
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        showSDKVersion()
        showLoginedUserInfo()
        showMD5LoginUI(defaultSharedPreferences)
        // Fills the model URLs and their origin copies. isUrlChanged depends on this snapshot from
        // then on.
        showEditTestServerAddr(defaultSharedPreferences)
        //检查测试服务开关状态
        model.enableTestServer = isTestServerEnabled(context)
        LOG.info("enableTestServer: {}", model.enableTestServer)

        try {
            // Shows the user ID only when a credential exists. Any exception is logged, not
            // rethrown, so the screen still opens.
            NVRestFactory.getKeyManager().userCredential?.let{
                findPreference("nvbd_push_info_user_id").summary = NVRestFactory.getKeyManager().getUserCredential().userID.toString()
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

        // setupCheckBoxPreference passes no value, so only the listener is attached and the
        // checkbox keeps its persisted state.
        setupCheckBoxPreference("nvbd_test_enable_ui_info_views",   onPreferenceChangeListener)
        setupCheckBoxPreference("pref_advertise_testing",           onPreferenceChangeListener)
        setupCheckBoxPreference("nvbd_check_duplicated_device_binding",           onPreferenceChangeListener)

        setupPreference("nvbd_test_clear_discovery_badge", object: Preference.OnPreferenceClickListener{
            override fun onPreferenceClick(preference: Preference): Boolean {
                LOG.info("clear discovery badge...")
                // Zeros the new-activity count and last max publish time and clears the has-new
                // flag together, so the badge has no leftover state.
                PreferencesUtils.setNewActivitiesCount(activity, 0)
                PreferencesUtils.setLastActivitiesMaxPublishTime(activity, 0)
                PreferencesUtils.setHasNewActivities(activity, false)
                ToastUtils.shortToast(activity, "Discovery 更新记录已清除")
                // Returning false reports the click as not consumed, leaving the framework's
                // default click handling in place.
                return false
            }

        })

        setupPreference("nvbd_test_clear_sync_task", object: Preference.OnPreferenceClickListener{
            override fun onPreferenceClick(preference: Preference): Boolean {
                // Zeros four stored timestamps: last data sync, voice messages, configuration
                // check and log upload.
                PreferencesUtils.setLastDataSyncMills(activity, 0)
                PreferencesUtils.saveVoiceMessagesTime(activity, 0)
                PreferencesUtils.setLastConfigurationsCheck(activity, 0)
                PreferencesUtils.setLastLogUploadTs(activity, 0)
                ToastUtils.shortToast(activity, "同步服务时间记录已清除")
                return false
            }

        })
        setupCheckBoxPreference("pref_advertise_device_list_show",  onPreferenceChangeListener)
        // The checked state comes from PreferencesUtils.isServicePlanEnabled, overriding whatever
        // the checkbox had persisted itself.
        setupPreference("pref_cloud_service_plan_enabled", PreferencesUtils.isServicePlanEnabled(activity), onPreferenceChangeListener)

        findPreference("nvbd_push_info_gcm_token")?.apply {
            val gcmTokenInfoPrefix = getString(R.string.nvbd_push_info_gcm_token)
            // The title string is a format pattern; Play Services availability fills in "Support"
            // or "Not support".
            title = String.format(gcmTokenInfoPrefix, if (NVPushManager.isGooglePlayServicesAvailable(activity)) "Support" else "Not support")
            summary = NVPushManager.fcmToken
            onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
                override fun onPreferenceClick(preference: Preference): Boolean {
                    // Copies an empty string when no token exists, so the clipboard call never
                    // gets null.
                    AndroidUtils.copyToClipboard(preference.context, "FCM:Token", NVPushManager.fcmToken ?: "")
                    ToastUtils.shortToast(preference.context, "FCM:Token: 已复制到粘贴板")
                    return true
                }
            }
        }

        setupPreference("nvbd_enable_test_server", model.enableTestServer, onPreferenceChangeListener)
        setupCheckBoxPreference("nvbd_local_device_visible", onPreferenceChangeListener)
        setupCheckBoxPreference("enable_test_device_ids", onPreferenceChangeListener)
        // The checkbox is the inverse of FCM_ENABLE, matching the inversion in the change
        // listener.
        setupPreference("nvbd_disable_gcm_notify", !NVAppConfig.FCM_ENABLE, onPreferenceChangeListener)
    }

    /**
     * The overloads are chosen by the listener's static type. All of them end in the companion
     * setupPreference, which dispatches on the runtime type.
     */
    private fun setupPreference(key: String, l: Preference.OnPreferenceClickListener) = setupPreference(key, null, l)
    private fun setupCheckBoxPreference(key: String, l: Preference.OnPreferenceChangeListener) = setupPreference(key, null, l)
    private fun setupPreference(key: String, value: Any?, listener: Any?) =
        setupPreference(findPreference(key), value, listener)

    /**
     * Returns true when the toggle differs from the activity's enableTestServer snapshot, or when
     * the test server is on and any URL differs from its origin. URL edits made while the test
     * server is off are ignored. Example: activity false, model true, URLs unchanged gives true
     * and opens the dialog. A null activity returns false with no dialog.
     */
    fun isServersSettingChanged(activity: BackDoorActivity?): Boolean {
        if (activity == null) return false
        //测试服务开关状态变化了？
        val testServerEnableStateChanged = activity.enableTestServer != model.enableTestServer
        val testServerContentChanged = model.enableTestServer && model.testServerChanged
        val serverSettingChanged = testServerEnableStateChanged or testServerContentChanged
        LOG.info("testServerEnableStateChanged: {}", testServerEnableStateChanged)
        LOG.info("testServerContentChanged: {} (TEST-enabled:{}, SERVER-changed:{})", testServerContentChanged, model.enableTestServer, model.testServerChanged)
        LOG.info("serverSettingChanged: {}", serverSettingChanged)

        if (serverSettingChanged) {
            showServerChangedDialog(activity)
        }

        return serverSettingChanged
    }

    /**
     * Falls back to optionUrl when url is null or empty. Example: ("", "b") gives "b", null with
     * "b" gives "b", and ("a", "b") gives "a".
     */
    private fun selectUrl(url: String?, optionUrl: String?): String? {
        return url?.let { if (it == "") optionUrl else it } ?: optionUrl
    }

    /**
     * Stored name and password are read straight from shared preferences into the summaries and
     * edit boxes. The casts throw if either key is missing from the XML.
     */
    private fun showMD5LoginUI(preferences: SharedPreferences?) {
        prefEtLoginName = findPreference("nvbd_login_name") as EditTextPreference
        prefEtLoginPasswd = findPreference("nvbd_login_passwd") as EditTextPreference
        val loginName = preferences?.getString("nvbd_login_name", null)
        val loginPasswd = preferences?.getString("nvbd_login_passwd", null)
        prefEtLoginName!!.summary = loginName
        prefEtLoginPasswd!!.summary = loginPasswd
        prefEtLoginName!!.editText.setText(loginName)
        prefEtLoginPasswd!!.editText.setText(loginPasswd)

        val preference2 = findPreference("nvbd_login_button")
        preference2.onPreferenceClickListener = object: Preference.OnPreferenceClickListener{
            override fun onPreferenceClick(preference: Preference?): Boolean {
                // trim with it <= ' ' removes spaces and control characters at both ends. Login
                // starts only when both fields are non-empty; otherwise the click does nothing.
                val userName = prefEtLoginName!!.editText.text.toString().trim { it <= ' ' }
                val passwd = prefEtLoginPasswd!!.editText.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passwd)) {
                    loginWithMD5Pass(userName, passwd)
                }
                return false
            }

        }
    }

    /**
     * When a credential exists, the server logout runs on the io thread first. The emitted Boolean
     * is ignored, so in both cases the main thread wipes local user info without leaving the
     * screen and then calls doLogin. On error the spinner is hidden and no login is attempted.
     */
    private fun loginWithMD5Pass(userName: String, passwd: String) {
        val activity = this.activity as BackDoorActivity
        activity.showLoading()

        Observable.fromCallable {
            if (keyManager!!.getUserCredential() == null) {
                return@fromCallable false
            }
            requestToLogout()
            return@fromCallable true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                doLogout(activity, false)
                doLogin(userName, passwd)
            },
                {
                    activity.hideLoading()
                    ExceptionUtils.handle(activity, it)
                }
            )
    }

    private fun doLogin(username: String, password: String) {

        val activity = this.activity as BackDoorActivity
        // The login call runs on the io thread. doOnSubscribe shows the spinner again, and it is
        // hidden on both success and failure.
        Observable.fromCallable<LoginResponse> {
            accountManager!!.login(
                LoginRequest(
                    username,
                    true
                ).withPassword(password)
            )
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { activity.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                activity.hideLoading()
                if (null != response) {
                    // Marks the application as logged in only after a non-null response.
                    NVApplication.get(activity).setLoggedIn(true)
                    ToastUtils.longToast(activity, R.string.nvbd_login_done)
                } else {
                    LOG.error("user login response null!")
                }
            }) { throwable ->
                activity.hideLoading()
                LOG.info("login failed, {}", throwable.message)
                ExceptionUtils.handle(activity, throwable)
            }
    }

    /**
     * 重置测试服务地址配置
     */
    fun resetTestServerPref() {
        // Writes each origin value back under its key through the preference editor. The model and
        // the summaries are left as they are; the cancel button calls this just before leaving the
        // screen.
        prefTestServerCentralUrl?.let { reset(it, "test_server_central_url", model.originTestCentralUrl) }
        prefTestServerLocalUrl?.let { reset(it, "test_server_local_url", model.originTestLocalUrl) }
        prefTestServerApi2Url?.let { reset(it, "test_server_api2_url", model.originTestApi2Url) }
        prefTestServerCApi2Url?.let { reset(it, "test_server_capi2_url", model.originTestCApi2Url) }
        prefTestServerCApiV3Url?.let { reset(it, "test_server_capiv3_url", model.originTestCApiV3Url) }
    }

    private fun reset(preference: EditTextPreference, key: String, value: String?) {
        // commit writes synchronously. The safe calls skip the write when the preference has no
        // editor.
        preference.editor?.putString(key, value)?.commit()
    }

    private fun isUrlChanged(): Boolean {
        // Uses Kotlin structural equality, so two nulls count as unchanged and a null against a
        // value counts as changed.
        return model.testCentralUrl != model.originTestCentralUrl
                || model.testLocalUrl != model.originTestLocalUrl
                || model.testApi2Url != model.originTestApi2Url
                || model.testCApi2Url != model.originTestCApi2Url
                || model.testCApiV3Url != model.originTestCApiV3Url
    }

    private fun showServerChangedDialog(activity: BackDoorActivity) {
        // The message names the target state, enabled or disabled, chosen from the model's toggle.
        val msg = getString(
            R.string.nvbd_test_server_tip,
            getString(if (model.enableTestServer) R.string.nvbd_enable else R.string.nvbd_disable)
        )
        // Cancel restores the stored URLs and leaves through the activity's super back handling,
        // so this check is not run again. Confirm switches to test or default URLs according to
        // the model.
        NVDialogFragment.create(DialogConfig(activity, msg = msg))
                .addButton(null, R.string.dialog_cancel, { _: NVDialogFragment, _: View, _: String? ->
                    resetTestServerPref()
                    activity.performSuperBackPressed()
                })
                .addButton(null, R.string.dialog_confirm, { _: NVDialogFragment, _: View, _: String? ->
                    if (model.enableTestServer) {
                        setTestUrl(activity)
                    } else {
                        setOfficialUrl(activity)
                    }
                }).show(activity, "ServerChanged")
    }

    /**
     * Fetched from NvManagers on each access rather than cached, so requestToLogout reads it
     * twice.
     */
    private val accountManager: AccountManager?
        get() = NvManagers.checkIfUpdate(activity).account()

    private fun getKeyManager(): NVKeyManager? {
        // Prefers the key manager cached in onCreate.
        return if (keyManager != null) keyManager!! else NVRestFactory.getKeyManager()
    }

    /**
     * Runs once changeServerAddr has attempted the server logout. It loads the test stripe key
     * from manifest meta-data, points NVRestFactory at the five model URLs, logs the result, then
     * wipes local data and opens login.
     */
    private fun setTestUrl(activity: BackDoorActivity) {
        changeServerAddr(activity, object : DeletePnsCallBack {
            override fun onDeletePnsSuccess(applicationInfo: ApplicationInfo) {
                NVAppConfig.STRIPR_KEY = applicationInfo.metaData.getString("test_stripe_key")
                NVRestFactory.useTestURLs(
                    model.testCentralUrl,
                    model.testLocalUrl,
                    model.testApi2Url,
                    model.testCApi2Url,
                    model.testCApiV3Url)
                LOG.info(
                    "switch to test server, central url is {}, local url is {}, stripe key is {}",
                    NVRestFactory.getRestClient().getCentralUrl(),
                    NVRestFactory.getRestClient().getDefaultLocalUrl(),
                    NVAppConfig.STRIPR_KEY)
                doLogout(activity, true)
            }
        })
    }

    /**
     * Same sequence as setTestUrl, but with the stripe_key meta-data and NVRestFactory's default
     * URLs.
     */
    private fun setOfficialUrl(activity: BackDoorActivity) {
        changeServerAddr(activity, object: DeletePnsCallBack {
            override fun onDeletePnsSuccess(applicationInfo: ApplicationInfo) {
                NVAppConfig.STRIPR_KEY = applicationInfo.metaData.getString("stripe_key")
                NVRestFactory.useDefaultURLs()
                LOG.info("switch to official server, central url is {}, local url is {}, stripe key is {}",
                    NVRestFactory.getRestClient().getCentralUrl(),
                    NVRestFactory.getRestClient().getDefaultLocalUrl(),
                    NVAppConfig.STRIPR_KEY)
                doLogout(activity, true)
            }
        })
    }

    /**
     * Does nothing at all when the app info cannot be read, so the callback never runs in that
     * case. Otherwise the server logout runs on the io thread with a spinner. On success the
     * callback runs. On failure a dialog appears whose two buttons both run the callback and then
     * log out locally, so the switch goes ahead either way.
     */
    private fun changeServerAddr(activity: BackDoorActivity, callBack: DeletePnsCallBack? = null) {
        val applicationInfo = AndroidUtils.getAppInfo(activity)
        if (applicationInfo != null) {
            Single.fromCallable<Boolean> {
                requestToLogout()
                return@fromCallable true
            } .subscribeOn(Schedulers.io())
                .doOnSubscribe { activity.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requestSuccess ->
                    activity.hideLoading()
                    callBack?.onDeletePnsSuccess(applicationInfo)
                }, { throwable ->
                    LOG.warn("delete pns fail")
                    activity.hideLoading()
                    NVDialogFragment.create(
                        DialogConfig(activity, msg = "删除PNS失败，请重试"))
                            .addButton(null, R.string.dialog_got_it, { _: NVDialogFragment, _: View, _: String? ->
                                callBack?.onDeletePnsSuccess(applicationInfo)
                                doLogout(activity, true)
                            })
                            .addButton(null, R.string.app_logout, { _: NVDialogFragment, _: View, _: String? ->
                                callBack?.onDeletePnsSuccess(applicationInfo)
                                doLogout(activity, true)
                            })
                            .show(activity, "changeServer")
                })
        }
    }

    /**
     * Hides the spinner, wipes the key manager's user info and clears the user component. With
     * gotoLogin true it also opens login with the task cleared and finishes this activity; with
     * false the user stays on this screen.
     */
    fun doLogout(activity: BackDoorActivity, gotoLogin: Boolean) {
        activity.hideLoading()
        if (null != getKeyManager()) {
            getKeyManager()!!.wipeUserInfo()
        }
        // Uses the fragment's current activity rather than the parameter.
        NVApplication.get(this.activity).clearUserComponent()
        if (gotoLogin) {
            OEMUtils.jumpToLoginAndClearTask(activity)
            activity.finish()
        }
    }

    /**
     * Makes a blocking server call, so callers run it on Schedulers.io(). It is skipped when no
     * account manager is available.
     */
    private fun requestToLogout() {
        if (accountManager != null) {
            accountManager!!.logout(null)
        }
    }

    /**
     * Always returns false.
     */
    fun needLogout(): Boolean {
        return false
    }

    /**
     * Shows the integer CI_BUILD_VERSION_SDK meta-data as text, or a fixed placeholder string when
     * app info is unavailable.
     */
    private fun showSDKVersion(){
        val findPreference = findPreference("CI_BUILD_VERSION_SDK")
        val ai = AndroidUtils.getAppInfo(activity)

        val buildVersionSDK = ai?.let {
            val version = it.metaData.getInt("CI_BUILD_VERSION_SDK").toString()
            LOG.info("{}: {}", "CI_BUILD_VERSION_SDK", version)
            version
        } ?: "88888888"
        findPreference.summary = buildVersionSDK
    }

    private fun showLoginedUserInfo() {
        val findPreference = findPreference("nvbd_logined_user")
        // Serializes the whole credential to JSON for display. With no credential the summary is
        // set to null.
        val userCredential = keyManager?.getUserCredential()?.let {
            FastJSONUtils.toJSONString(it)
        }
        findPreference?.let {
            findPreference.summary = userCredential
        }
    }

    /**
     * Binds the six editors and attaches the shared listener first. Then, when preferences exist,
     * each model URL is the stored value or the EndpointPreferences default, and these values are
     * copied into the origin fields. The web test URL is also seeded here.
     */
    private fun showEditTestServerAddr(preferences: SharedPreferences?) {
        prefTestMyRenvizaWebUrl = findPreference("pref_my_renviza_web_test_url") as EditTextPreference
        prefTestServerCentralUrl = findPreference("test_server_central_url") as EditTextPreference
        prefTestServerLocalUrl = findPreference("test_server_local_url") as EditTextPreference
        prefTestServerApi2Url = findPreference("test_server_api2_url") as EditTextPreference
        prefTestServerCApi2Url = findPreference("test_server_capi2_url") as EditTextPreference
        prefTestServerCApiV3Url = findPreference("test_server_capiv3_url") as EditTextPreference
        prefTestServerCentralUrl!!.onPreferenceChangeListener = onPreferenceChangeListener
        prefTestServerLocalUrl!!.onPreferenceChangeListener = onPreferenceChangeListener
        prefTestServerApi2Url!!.onPreferenceChangeListener = onPreferenceChangeListener
        prefTestServerCApi2Url!!.onPreferenceChangeListener = onPreferenceChangeListener
        prefTestServerCApiV3Url!!.onPreferenceChangeListener = onPreferenceChangeListener
        prefTestMyRenvizaWebUrl!!.onPreferenceChangeListener = onPreferenceChangeListener

        // These EndpointPreferences test URLs are the fallbacks whenever nothing non-empty is
        // stored.
        val officialCentralUrl = EndpointPreferences.centralTestUrl
        val officialLocalUrl = EndpointPreferences.localTestUrl
        val officialApi2Url = EndpointPreferences.api2TestUrl
        val officialCApi2Url = EndpointPreferences.cApi2TestUrl
        val officialCApiV3Url = EndpointPreferences.cApiV3TestUrl

        val cachedCentralUrl = preferences?.getString("test_server_central_url", null)
        val cachedLocalUrl = preferences?.getString("test_server_local_url", null)
        val cachedApi2Url = preferences?.getString("test_server_api2_url", null)
        val cachedCApi2Url = preferences?.getString("test_server_capi2_url", null)
        val cachedCApiV3Url = preferences?.getString("test_server_capiv3_url", null)
        if (null != preferences) {
            model.testCentralUrl = selectUrl(cachedCentralUrl, officialCentralUrl)
            model.testLocalUrl = selectUrl(cachedLocalUrl, officialLocalUrl)
            model.testApi2Url = selectUrl(cachedApi2Url, officialApi2Url)
            model.testCApi2Url = selectUrl(cachedCApi2Url, officialCApi2Url)
            model.testCApiV3Url = selectUrl(cachedCApiV3Url, officialCApiV3Url)

            LOG.debug("central.cached: $cachedCentralUrl")
            LOG.debug("local.cached: $cachedLocalUrl")
            LOG.debug("api2.cached: $cachedApi2Url")
            LOG.debug("capi2.cached: $cachedCApi2Url")
            LOG.debug("capi2.cached: $cachedCApiV3Url")

            // This snapshot is what isUrlChanged compares against and what resetTestServerPref
            // restores.
            model.originTestCentralUrl = model.testCentralUrl
            model.originTestLocalUrl = model.testLocalUrl
            model.originTestApi2Url = model.testApi2Url
            model.originTestCApi2Url = model.testCApi2Url
            model.originTestCApiV3Url = model.testCApiV3Url

            val myRenvizaWebTestUrl = preferences.getString("pref_my_renviza_web_test_url", null)
            val myRenvizaWebTestUrlDefault = "http://192.168.3.223:8080"
            // A null or empty stored web test URL is replaced by the fixed default, which is
            // persisted and shown.
            val finalMyRenvizaWebTestUrl = if (TextUtils.isEmpty(myRenvizaWebTestUrl)) {
                val edit = preferences.edit()
                edit.putString("pref_my_renviza_web_test_url", myRenvizaWebTestUrlDefault)
                edit.apply()
                edit.commit()
                myRenvizaWebTestUrlDefault
            } else {
                myRenvizaWebTestUrl
            }
            prefTestMyRenvizaWebUrl!!.editText.setText(finalMyRenvizaWebTestUrl)
            prefTestMyRenvizaWebUrl!!.summary = finalMyRenvizaWebTestUrl
        }

        // With null preferences the model URLs are still null, so the EndpointPreferences values
        // are shown instead. Otherwise these equal the model values.
        val showCentralUrl = selectUrl(model.testCentralUrl, officialCentralUrl)
        val showLocalUrl = selectUrl(model.testLocalUrl, officialLocalUrl)
        val showApi2Url = selectUrl(model.testApi2Url, officialApi2Url)
        val showCApi2Url = selectUrl(model.testCApi2Url, officialCApi2Url)
        val showCApiV3Url = selectUrl(model.testCApiV3Url, officialCApiV3Url)

        LOG.debug("central: " + model.testCentralUrl + " -> " + showCentralUrl + " ")
        LOG.debug("local: " + model.testLocalUrl + " -> " + showLocalUrl)
        LOG.debug("api2: " + model.testApi2Url + " -> " + showApi2Url)
        LOG.debug("capi2: " + model.testCApi2Url + " -> " + showCApi2Url)
        LOG.debug("capiv3: " + model.testCApiV3Url + " -> " + showCApiV3Url)

        prefTestServerCentralUrl?.summary = showCentralUrl
        prefTestServerCentralUrl?.editText?.setText(showCentralUrl)

        prefTestServerLocalUrl?.summary = showLocalUrl
        prefTestServerLocalUrl?.editText?.setText(showLocalUrl)

        prefTestServerApi2Url?.summary = showApi2Url
        prefTestServerApi2Url?.editText?.setText(showApi2Url)

        prefTestServerCApi2Url?.summary = showCApi2Url
        prefTestServerCApi2Url?.editText?.setText(showCApi2Url)

        prefTestServerCApiV3Url?.summary = showCApiV3Url
        prefTestServerCApiV3Url?.editText?.setText(showCApiV3Url)
    }

    /**
     * Called on the main thread after the server logout attempt. The two switch methods put their
     * endpoint change in it.
     */
    interface DeletePnsCallBack {
        fun onDeletePnsSuccess(applicationInfo: ApplicationInfo)
    }

    companion object {

        /**
         * A null preference is a no-op, so a missing key is tolerated here but not in the casts
         * elsewhere. A listener is attached according to its runtime type, and other types are
         * ignored. A value is applied only when it is a Boolean and the preference is a
         * CheckBoxPreference.
         */
        private fun setupPreference(preference: Preference?, value:Any?, listener:Any?) {
            if (null == preference) return
            listener?.let{
                when(it) {
                    is Preference.OnPreferenceChangeListener    ->preference.onPreferenceChangeListener = it
                    is Preference.OnPreferenceClickListener     ->preference.onPreferenceClickListener = it
                }
            }
            when (value) {
                is Boolean  -> when (preference) {
                    is CheckBoxPreference   ->preference.isChecked = value
                }
            }
        }

        @JvmStatic
        fun isTestServerEnabled(context: Context?): Boolean {
            return PreferencesUtils.isTestServerEnabled(context)
        }
    }


}
