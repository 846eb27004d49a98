// Stand-in for the Zendesk Chat SDK's zendesk.chat.Chat (no registry serves the SDK).
// A plain stand-in: there is no chat server; once initialised with an account key it hands out
// providers that keep what they are given here (LocalChat), and a chat starts when the messaging
// screen opens for a visitor with an identity. The provider configuration is kept.
package zendesk.chat;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Chat {
    INSTANCE;

    private static final Logger LOG = LoggerFactory.getLogger("Chat");

    private volatile String accountKey;
    private volatile LocalChat providers;
    private volatile ChatProvidersConfiguration chatProvidersConfiguration =
            ChatProvidersConfiguration.builder(null).build();

    public static void init(Context context, String accountKey, String appId) {
        INSTANCE.accountKey = accountKey;
        INSTANCE.providers = new LocalChat();
        LOG.info("init: account key set: {}", accountKey != null);
    }

    /** Null until init has run. */
    public Providers providers() {
        return providers;
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return chatProvidersConfiguration;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.chatProvidersConfiguration = configuration;
    }
}
