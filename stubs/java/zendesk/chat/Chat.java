// Stand-in for the Zendesk Chat SDK's zendesk.chat.Chat (no registry serves the SDK).
// A plain stand-in: there is no chat server, so no providers are ever handed out and callers
// skip their chat work; the provider configuration is kept.
package zendesk.chat;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Chat {
    INSTANCE;

    private static final Logger LOG = LoggerFactory.getLogger("Chat");

    private volatile String accountKey;
    private volatile ChatProvidersConfiguration chatProvidersConfiguration =
            ChatProvidersConfiguration.builder(null).build();

    public static void init(Context context, String accountKey, String appId) {
        INSTANCE.accountKey = accountKey;
        LOG.info("init: account key set: {}; chat service not available", accountKey != null);
    }

    /** Null: the chat service is not reachable. */
    public Providers providers() {
        return null;
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return chatProvidersConfiguration;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.chatProvidersConfiguration = configuration;
    }
}
