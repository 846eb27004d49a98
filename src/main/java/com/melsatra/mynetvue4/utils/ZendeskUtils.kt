/*
 * Sets up the Zendesk Support and Chat SDKs and gives them the signed-in user's identity, visitor
 * info and locale. init registers the SDK config under a lock, then hands off to
 * AppChatScope.prepare on the IO thread, which loads a cached JWT user token or fetches a new one
 * and attaches observers for chat, profile, account and connection events. Chat state events file
 * a ticket for each new chat, and connection events start or stop the chat entry service. The
 * object keeps shared state across these paths: the in-memory token, a fetch-in-progress flag, the
 * last filed chat id, a weak application context and the last locale applied.
 */
package com.melsatra.mynetvue4.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.firebase.messaging.RemoteMessage
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.keyManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.ChatBridgeActivity
import com.melsatra.mynetvue4.service.push.NvCloudGeneralMessage
import com.melsatra.mynetvue4.ui.hover.ChatEntryService
import com.melsatra.mynetvue4.ui.menu2.support.pojo.ZendeskUserToken
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory
import zendesk.ZendeskHook
import zendesk.chat.Account
import zendesk.chat.AccountProvider
import zendesk.chat.Agent
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.chat.ChatProvider
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ChatState
import zendesk.chat.ConnectionProvider
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.Observer
import zendesk.chat.ProfileProvider
import zendesk.chat.VisitorInfo
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.messaging.MessagingActivity
import zendesk.support.Support
import zendesk.support.SupportEngine

object ZendeskUtils {
    /**
     * Shared with the helper classes in this package for their log output.
     */
    internal val LOG = LoggerFactory.getLogger(ZendeskUtils::class.java.simpleName)

    val TITLE_BACKGROUND_COLOR = R.color.status_bar_bgcolor_login

    private val chatScope = AppChatScope()
    /**
     * Set when the token fetch is subscribed and cleared when it ends; prepareForZenDesk checks it
     * so a second fetch is not started while one is running.
     */
    internal var getTokenTaskRunning: Boolean = false

    /**
     * Token currently in use, filled either from the preference cache by prepareIdentity or from
     * the REST fetch; isZdUserTokenValid is checked before it is reused.
     */
    internal var zenDeskToken: ZendeskUserToken? = null

    /**
     * Set only at the end of AppChatScope.prepare; both init and prepare return early once it is
     * true.
     */
    private var initialized: Boolean = false

    /**
     * Never reset, so setup runs at most once per process, even if prepare throws before setting
     * initialized.
     */
    private var setupStarted: Boolean = false

    private val chatInfoUploader = ZendeskChatInfoUploader()
    /**
     * Updated only after an upload emits, so two STARTED events for one chat that arrive before
     * the first upload finishes both upload.
     */
    internal var lastFilledChatTicket = ""
    /**
     * Subscription of the latest token fetch; it is disposed before a new fetch replaces it.
     */
    private var disposeGetZenDeskToken: Disposable? = null
    /**
     * Read by the connection observer, which has no context of its own; get() may return null.
     */
    private var contextRef: WeakReference<Context>? = null
    /**
     * Compared by reference, so an equal but distinct Locale instance is applied again.
     */
    private var locale: Locale? = null

    /**
     * Returns at once when the feature flag is off. Each call refreshes contextRef before the
     * setup guard, even after setup has run.
     */
    fun init(context: Context) {
        if (!AppFeatures.USE_ZENDESK) return
        synchronized(this) {
            val appContext = context.applicationContext
            contextRef = WeakReference(appContext)

            // The initialized flag is set by AppChatScope.prepare on the IO thread; setupStarted is
            // set here under the lock, so a second init before that finishes does not run setup again.
            if (initialized || setupStarted)
                return
            setupStarted = true

            com.zendesk.logger.Logger.setLoggable(true)

            // Combines the URL for this context with the app's fixed ids; the hook's init callback
            // then initialises Support on the Zendesk instance.
            val config = ZendeskHook.Config(
                    NVAppConfig.getZendeskUrl(context),
                    NVAppConfig.ZENDESK_APP_ID,
                    NVAppConfig.ZENDESK_CLIENT_ID,
                    NVAppConfig.ZENDESK_CHAT_ACCOUNT_ID,
                    NVAppConfig.ZENDESK_CHAT_APP_ID)
            LOG.debug("ZendeskConfig: " + config)
            ZendeskHook.init(context, config) {
                Support.INSTANCE.init(Zendesk.INSTANCE)
            }

            // Identity loading and observer attachment run off the caller's thread; initialized
            // stays false until they finish.
            RxJavaUtils.subscribeOnIO(Callable {
                chatScope.prepare(context)
            })
        }
    }

    /**
     * Null or empty tokens are only logged, and no identity is set.
     */
    internal fun setIdentity(jwtIdentity: String) {
        LOG.info("token empty:" + StringUtils.isNullOrEmpty(jwtIdentity))
        if (StringUtils.isNullOrEmpty(jwtIdentity)) return
        Zendesk.INSTANCE.setIdentity(JwtIdentity(jwtIdentity))
    }

    /**
     * Calls init first so Support is set up before the override. Without an explicit locale it
     * uses the configuration locale, and if there is none nothing changes. For example, passing
     * the same Locale object twice applies the override once.
     */
    fun setLocale(context: Context, loc: Locale? = null) {
        init(context)

        val locale = loc ?: context.resources?.configuration?.locale
        if (locale == null) return

        if (ZendeskUtils.locale !== locale) {
            ZendeskUtils.locale = locale
            LOG.debug("helpCenterLocaleOverride: " +locale)
            Support.INSTANCE.setHelpCenterLocaleOverride(locale)
        }
    }

    /**
     * A null token is ignored. If the Chat providers are not available, the ?. chain skips
     * registration without a retry.
     */
    fun setFirebaseToken(token: String?) {
        LOG.debug("token: " + token)
        if (token != null) {
            Chat.INSTANCE.providers()?.pushNotificationsProvider()
                    ?.registerPushToken(token, object : ZendeskCallback<Void>() {
                        override fun onSuccess(p0: Void?) {
                            LOG.debug("chat.registerPushToken: done")
                        }

                        override fun onError(p0: ErrorResponse?) {
                            LOG.error("chat.registerPushToken: failed: " + p0?.reason + ", " + p0?.responseBody)
                        }
                    })
        }
    }

    fun saveChatTicket(chatId: String) {
        // the service files the chat under the device the user chose to chat about, once per chat
        if (chatId == lastFilledChatTicket) return
        // The serial and ROM are read from EventTracker at call time, and a missing target is sent
        // as an empty serial. Because lastFilledChatTicket changes only on success, a failed
        // upload is tried again on the next STARTED event for that chat.
        RxJavaUtils.subscribeOnIO(FillChatTicketCallable(EventTracker.chatTarget ?: "", EventTracker.chatTargetRomVersion, chatId),
                ChatTicketSavedConsumer(chatId), ChatTicketErrorLogger)
    }

    /**
     * Clears any shown chat notification and opens ChatBridgeActivity in a new task, so a
     * non-Activity context can call this.
     */
    fun startChatAsync(context: Context) {
        NotificationUtils.clearChatNotification(context)
        IntentBuilder(context, ChatBridgeActivity::class.java).newTask().start(context)
    }


    /**
     * Pushes the signed-in user's name, email and phone to Chat as visitor info, then opens the
     * messaging screen with both the Chat and Support engines.
     */
    fun startChat(context: Context) {
        val credential = keyManager { userCredential }
        val visible = credential.visibleName
        val email = credential.email
        val phone = credential.phone
        val visitorInfo = VisitorInfo.builder()
                .withName(visible)
                .withEmail(email)
                .withPhoneNumber(phone).build()

        LOG.debug("visitorName: $visible, email: $email, phone: $phone")

        setVisitorInfo(visitorInfo)

        // With no availability check, pre-chat form or offline form, the user goes straight into
        // chat, with transcript and end-chat actions in the menu.
        var configBuilder = ChatConfiguration.builder()
                .withAgentAvailabilityEnabled(false)
                .withTranscriptEnabled(true)
                .withOfflineFormEnabled(false)
                .withChatMenuActions(ChatMenuAction.CHAT_TRANSCRIPT,
                                     ChatMenuAction.END_CHAT)
                .withPreChatFormEnabled(false)
        val config = configBuilder.build()

        MessagingActivity.builder()
                .withEngines(ChatEngine.engine(), SupportEngine.engine())
                .show(context, config)
    }

    fun startChatRelatedInfoUploader(context: Context) {
    }

    /**
     * Starts a background token fetch only when the feature is on, the in-memory token is missing
     * or expired, no fetch is running and preferences exist; otherwise it does nothing. With
     * withLoading, a progress dialog that back press and outside touches cannot cancel is shown
     * while the fetch runs.
     */
    fun prepareForZenDesk(context: Context, withLoading: Boolean = false) {
        val supported = AppFeatures.USE_ZENDESK
        val tokenValid = isZdUserTokenValid(zenDeskToken)
        LOG.debug("supported:" + supported + ", tokenValid:" + tokenValid)
        if (supported && !tokenValid && !getTokenTaskRunning) {
            val sp = PreferencesUtils.getPreferences(context)
            if (sp != null) {
                RxJavaUtils.unsubscribe(disposeGetZenDeskToken)
                val dialog = if (withLoading) {
                    NVDialogFragment.newProgressDialog(context)
                            .canceledOnBackPressed(false)
                            .canceledOnTouchOutside(false)
                } else {
                    null
                }
                disposeGetZenDeskToken = RxJavaUtils.subscribeOnIO(Callable<String> {
                    val key = NvManagers.SERVICE.key()
                    val credential = key.userCredential
                    // Checked again on the worker because another path may have set a valid token
                    // after scheduling; a new token is cached under this user's id.
                    if (!isZdUserTokenValid(zenDeskToken)) {
                        val req = NVRestFactory.getRestClient().createZendeskUserToken()
                        zenDeskToken = ZendeskUserToken(req.token, req.expires)
                        saveZdUserToken(sp, credential.userID, zenDeskToken)
                        LOG.debug("zendesk: exp:{}", zenDeskToken?.expires)
                    } else {
                        LOG.debug("zendesk: exp:{}, curr:{}",
                                  zenDeskToken?.expires,
                                  System.currentTimeMillis())
                    }
                    (zenDeskToken?.token) ?: ""
                }, Consumer<Disposable> {
                    // Marks the fetch as running and shows the dialog when the subscription
                    // starts.
                    getTokenTaskRunning = true
                    dialog?.show(context, "loading")
                }, Action {
                    // Clears the flag so a later call can fetch again.
                    getTokenTaskRunning = false
                }, Consumer { jwtIdentity ->
                    dialog?.dismiss(context)
                    // After the identity is set, the locale is applied again through setLocale,
                    // which also calls init.
                    setIdentity(jwtIdentity)
                    setLocale(context)
                }, Consumer { e ->
                    dialog?.dismiss(context)
                    // Only an Activity context gets the user-facing error handling; with other
                    // contexts the error is only logged.
                    if (context is Activity) {
                        ExceptionUtils.handle(context, e)
                    }
                    LOG.error("zendesk: err:{}", Throwables.getStackTraceAsString(e))
                                                                               })
            }
        }
    }

    /**
     * Parses the push through the Chat push provider in the background. Only an
     * NvCloudGeneralMessage result produces a chat notification; Unit and other results are
     * dropped.
     */
    fun handleCloudMessage(context: Context, remoteMessage: RemoteMessage) {
        RxJavaUtils.subscribeOnIO(Callable<Any> {
            processPushNotification(remoteMessage)
        }, Consumer { m1 ->
            if (m1 is NvCloudGeneralMessage) {
                var n = NotificationTemplate.CHAT.create(context, m1)
                NotificationUtils.showBigText(context, n, PendingIntent.FLAG_ONE_SHOT)
            }
        }, Consumer { e ->
            LOG.error(Throwables.getStackTraceAsString(e))
        })
    }

    /**
     * Returns the parsed chat message, or Unit when any step of the provider chain yields null, so
     * the callable never returns null.
     */
    internal fun processPushNotification(remoteMessage: RemoteMessage): Any {
        val data = Chat.INSTANCE.providers()
                ?.pushNotificationsProvider()
                ?.processPushNotification(remoteMessage.data)
        if (data != null) {
            LOG.debug("push: type=" + data.type + ", author=" + data.author + ", msg=" + data.message + ", ts=" + data.timestamp)
            return NvCloudGeneralMessage.parseChatMessage(data)
        }

        return Unit
    }

    /**
     * A token is valid when it is non-null and non-empty and its expiry is strictly later than
     * System.currentTimeMillis. An expiry equal to the current millisecond counts as expired.
     */
    internal fun isZdUserTokenValid(userToken: ZendeskUserToken?): Boolean {
        val currTime = System.currentTimeMillis()
        return (userToken != null
                && !TextUtils.isEmpty(userToken.token)
                && (userToken.expires > currTime))
    }

    /**
     * Reads the JSON stored under this user's key. A parse exception is reported and replaced by
     * an empty token with expiry 0, which isZdUserTokenValid rejects.
     */
    private fun getZdUserToken(sp: SharedPreferences, userId: Long): ZendeskUserToken {
        val tokenInJson = sp.getString(getZdUserPreferenceKey(userId), "")
        LOG.debug("key:" + getZdUserPreferenceKey(userId))
        try {
            return FastJSONUtils.parseObject(tokenInJson, ZendeskUserToken::class.java)
        } catch (e: Exception) {
            ExceptionUtils.handle(null, e)
            return ZendeskUserToken("", 0)
        }
    }

    /**
     * Writes with commit and returns its result. It returns false without writing when the editor
     * or the token is null.
     */
    internal fun saveZdUserToken(sp: SharedPreferences, userId: Long, userToken: ZendeskUserToken?): Boolean {
        val edit = sp.edit()
        if (edit == null) {
            LOG.warn("editor is null, fail to save zendesk user token")
            return false
        }

        if (userToken == null) {
            LOG.warn("user token is null, fail to save zendesk user token")
            return false
        }

        val jsonString = FastJSONUtils.toJSONString(userToken)
        LOG.debug("updateToken: exp:" + userToken.expires)

        return edit.putString(getZdUserPreferenceKey(userId), jsonString).commit()
    }

    /**
     * Any missing piece (preferences, key manager or credential) ends the method without a fetch.
     */
    private fun prepareIdentity(context: Context) {
        if (!AppFeatures.USE_ZENDESK) return
        // use the cached zendesk user token if still valid, otherwise request a new one
        val sp = PreferencesUtils.getPreferences(context)
        if (sp != null) {
            val key = NvManagers.SERVICE.key()
            if (key != null) {
                val credential = key.userCredential
                if (credential != null) {
                    val userToken = getZdUserToken(sp, credential.userID)
                    var valid = isZdUserTokenValid(userToken)
                    // A valid cached token becomes the identity and zenDeskToken; otherwise
                    // prepareForZenDesk fetches a new one without a dialog.
                    if (valid) {
                        setIdentity(userToken.token)
                        zenDeskToken = userToken
                    } else {
                        prepareForZenDesk(context)
                    }
                }
            }
        }
    }

    /**
     * Applies the visitor info to the profile provider and to the providers configuration, then
     * sets the chat department; each callback only logs the result.
     */
    private fun setVisitorInfo(visitorInfo: VisitorInfo) {
        Chat.INSTANCE.providers()?.profileProvider()
                ?.setVisitorInfo(visitorInfo, object : ZendeskCallback<Void>() {
                    override fun onSuccess(p0: Void?) {
                        LOG.debug("profile.setVisitor: done")
                    }

                    override fun onError(p0: ErrorResponse?) {
                        LOG.error("profile.setVisitor: " + p0?.reason + ", " + p0?.responseBody)
                    }
                })

        // Starts from the current configuration, so only the visitor info is replaced.
        Chat.INSTANCE.setChatProvidersConfiguration(ChatProvidersConfiguration.builder(Chat.INSTANCE.chatProvidersConfiguration)
                .withVisitorInfo(visitorInfo)
                .build())

        Chat.INSTANCE.providers()?.profileProvider()

        Chat.INSTANCE.providers()?.chatProvider()
                ?.setDepartment("DEPARTMENT_ABCDEF0123456789", object : ZendeskCallback<Void>() {
                    override fun onSuccess(p0: Void?) {
                        LOG.debug("chat.department.set: done")
                    }

                    override fun onError(p0: ErrorResponse?) {
                        LOG.error("chat.department.set: failed reason:" + p0?.reason)
                    }
                })
    }

    /**
     * One preference entry per user id; for example, user 42 maps to zd_usr_token_42, so another
     * user's token is never read.
     */
    private fun getZdUserPreferenceKey(userId: Long): String {
        return "zd_usr_token_" + userId
    }

    /**
     * Attaches the chat, profile, account and connection observers, each on its own
     * ObservationScope. toEnd records that the session is ending, so the next disconnect is
     * treated as final and not as a dropped connection.
     */
    internal class AppChatScope {
        private val chatScope = ObservationScope()
        private val accountScope = ObservationScope()
        private val profileScope = ObservationScope()
        private val connectionScope = ObservationScope()

        private val toEnd = AtomicBoolean(false)

        /**
         * Loads the identity first, then attaches each observer whose provider exists. initialized
         * is set even when some providers were missing, so those are not retried.
         */
        fun prepare(context: Context) {
            if (initialized)
                return

            prepareIdentity(context)

            Chat.INSTANCE.providers()?.chatProvider()?.let { chatProvider ->
                prepare(chatProvider, context)
            }

            Chat.INSTANCE.providers()?.profileProvider()?.let { profileProvider ->
                prepare(profileProvider)
            }

            Chat.INSTANCE.providers()?.accountProvider()?.let {
                prepare(it)
            }

            Chat.INSTANCE.providers()?.connectionProvider()?.let {
                prepare(it)
            }

            initialized = true
        }

        private fun prepare(chatProvider: ChatProvider, context: Context) {
            val appContext = context.applicationContext

            chatProvider.observeChatState(chatScope, Observer<ChatState> { chatState ->
                LOG.debug("ChatProvider: chatState:" + getInfo(chatState))

                // STARTED files the ticket, deduplicated by chat id, and ENDING sets toEnd for the
                // connection observer.
                when (chatState.chatSessionStatus) {
                    ChatSessionStatus.STARTED -> {
                        saveChatTicket(chatState.chatId)
                    }
                    ChatSessionStatus.ENDING -> {
                        toEnd.set(true)
                    }
                    ChatSessionStatus.ENDED -> {
                        startChatRelatedInfoUploader(appContext)
                    }
                    else -> {
                    }
                }
            })
        }

        private fun prepare(profileProvider: ProfileProvider) {
            profileProvider.observeVisitorInfo(profileScope, Observer<VisitorInfo> { profile ->
                LOG.debug("ProfileProvider: profile:" + getInfo(profile))
            })
        }

        private fun prepare(accountProvider: AccountProvider) {
            // Logs the account once through getAccount, then on each change through the observer.
            accountProvider.getAccount(object : ZendeskCallback<Account>() {
                override fun onSuccess(acc: Account?) {
                    LOG.debug("AccountProvider: status:" + acc?.status + ", info:" + acc?.let { getDepartmentsInfo(it) })
                }

                override fun onError(err: ErrorResponse?) {
                    LOG.error("AccountProvider: reason:" + err?.reason + ", resp:" + err?.responseBody)
                }
            })

            accountProvider.observeAccount(accountScope, Observer<Account> { account ->
                LOG.debug("AccountProvider: account: " + account.status + ", " + getDepartmentsInfo(account))
            })
        }

        private fun prepare(connectionProvider: ConnectionProvider) {
            connectionProvider.observeConnectionStatus(connectionScope, Observer<ConnectionStatus> { connStat ->
                LOG.debug("ConnectionProvider: ConnectionStatus.changed: " + connStat)
                val context = contextRef?.get()
                // CONNECTED clears toEnd, stops the chat entry service and sends the visitor path
                // list. DISCONNECTED after ENDING stops the service; any other disconnect starts
                // it and asks the hook to reconnect. For example, ENDING then DISCONNECTED stops
                // the service, while a drop mid-chat restarts it and reconnects.
                when (connStat) {
                    null -> {
                    }
                    ConnectionStatus.CONNECTED -> {
                        toEnd.set(false)
                        ChatEntryService.stop(context)
                        AddDeviceUtils.sendVisitorPathList()
                    }
                    ConnectionStatus.DISCONNECTED -> {
                        if (toEnd.get()) {
                            ChatEntryService.stop(context)
                        } else {
                            ChatEntryService.start(context)
                            ZendeskHook.reconnect()
                        }
                    }
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Builds a debug string of the chat id, status, comment and each agent's nick and display
     * name.
     */
    private fun getInfo(state: ChatState): String {
        val chatId = state.chatId
        val stat = state.chatSessionStatus.toString()
        val comment = state.chatComment
        val agents = state.agents
        return "chatId=$chatId, " + stat + ", comment:" + comment + ", agents:" + getInfo(agents)
    }

    private fun getInfo(agents: List<Agent>): String {
        return agents.map { getInfo(it) }.toString()
    }

    private fun getInfo(agent: Agent): String {
        return "nick:" + agent.nick + ", name:" + agent.displayName
    }

    /**
     * Formats departments as id:name:status. A null department list prints as "null" because
     * toString is called on the nullable result.
     */
    internal fun getDepartmentsInfo(acc: Account): String {
        return acc.departments?.map { d -> "${d.id}:${d.name}:${d.status}" }.toString()
    }

    private fun getInfo(info: VisitorInfo): String {
        // Puts the visitor's name, email and phone into the debug log text.
        return "name:" + info.name + ", email:" + info.email + ", phone:" + info.phoneNumber
    }
}
