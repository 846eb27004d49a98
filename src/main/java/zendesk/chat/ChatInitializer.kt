/*
 * Starts Chat with the Config's account key and app id, and only logs an error, skipping
 * Chat.init, when the account key is empty.
 */
package zendesk.chat

import android.content.Context
import com.zendesk.util.StringUtils
import org.slf4j.LoggerFactory
import zendesk.ZendeskHook

internal object ChatInitializer {
    private val LOG = LoggerFactory.getLogger(ChatInitializer::class.java.simpleName)!!

    fun init(context: Context, config: ZendeskHook.Config) {
        if (StringUtils.isEmpty(config.chatAccountKey))
            LOG.error("Chat cannot be initialized without providing an account key")
        else
            Chat.init(context, config.chatAccountKey, config.chatAppId)
    }

    fun reconnect() {

    }
}
