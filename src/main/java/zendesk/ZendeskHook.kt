/*
 * Initializes the Zendesk core SDK and then Chat from one Config, running optional callbacks
 * before, between and after those two steps. init first checks that all five config strings have
 * length and logs which are empty, then calls ZendeskInitializer before ChatInitializer. reconnect
 * hands RxJavaUtils.subscribeOnIO a Callable that runs the core check before the chat reconnect.
 */
package zendesk

import android.content.Context
import com.melsatra.android.utils.RxJavaUtils
import com.zendesk.util.StringUtils
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory
import zendesk.chat.ChatInitializer
import zendesk.core.ZendeskInitializer

object ZendeskHook {

    private val LOG = LoggerFactory.getLogger(ZendeskHook::class.java.simpleName)!!

    data class Config(val zendeskUrl: String, val applicationId: String, val oauthClientId: String, val chatAccountKey: String, val chatAppId: String) {

        fun strings() : Array<String> {
            return arrayOf<String>(zendeskUrl, applicationId, oauthClientId, chatAccountKey, chatAppId)
        }

        fun args(context: Context) : Array<Any> {
            val args = arrayListOf<Any>()
            args += context
            // Each of the five strings becomes a Boolean, so after the context the array lines up
            // with the six %b placeholders in checkConfig's message.
            args.addAll(strings().map { StringUtils.hasLength(it) })
            return args.toTypedArray()
        }
    }

    fun init(context: Context, config: Config, between: ((Config) -> Unit)? = null, before: ((Config) -> Unit)? = null, after: ((Config) -> Unit)? = null) {
        // Only logs an invalid configuration; initialization proceeds regardless
        checkConfig(context, config)
        before?.invoke(config)
        ZendeskInitializer.init(context, config)
        between?.invoke(config)
        ChatInitializer.init(context, config)
        after?.invoke(config)
    }

    fun reconnect() {
        RxJavaUtils.subscribeOnIO(Callable {
            ZendeskInitializer.check()
            ChatInitializer.reconnect()
        })
    }

    private fun checkConfig(context: Context, config: Config) : Boolean {
        return if (StringUtils.hasLengthMany(*config.strings())) {
            true
        } else {
            // %b prints true for any non-null argument, so the Context field always reads true.
            LOG.error(String.format("Invalid zendesk configuration provided | Context: %b | Url: %b | Application Id: %b | OauthClientId: %b |ChatAccountId: %b | ChatAppId: %b", *config.args(context)))
            false
        }
    }
}
