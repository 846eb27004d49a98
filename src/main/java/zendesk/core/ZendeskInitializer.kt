/*
 * Forwards the Config's URL, application id and OAuth client id to Zendesk.init.
 */
package zendesk.core

import android.content.Context
import zendesk.ZendeskHook

internal object ZendeskInitializer {

    fun init(context: Context, config: ZendeskHook.Config) {
        Zendesk.init(context, config.zendeskUrl, config.applicationId, config.oauthClientId)
    }

    fun check() {
    }
}
