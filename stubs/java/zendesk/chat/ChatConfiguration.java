// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatConfiguration (no registry serves the SDK).
package zendesk.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.messaging.Configuration;

/** How the chat screen behaves. */
public class ChatConfiguration implements Configuration {
    /**
     * The stub keeps these flags and menu actions but never reads them, and MessagingActivity's
     * show ignores every configuration passed to it, so nothing here changes the screen, unlike
     * the SDK, whose chat screen applies them.
     */
    private final boolean agentAvailabilityEnabled;
    private final boolean transcriptEnabled;
    private final boolean offlineFormEnabled;
    private final boolean preChatFormEnabled;
    private final List<ChatMenuAction> chatMenuActions;

    private ChatConfiguration(Builder builder) {
        this.agentAvailabilityEnabled = builder.agentAvailabilityEnabled;
        this.transcriptEnabled = builder.transcriptEnabled;
        this.offlineFormEnabled = builder.offlineFormEnabled;
        this.preChatFormEnabled = builder.preChatFormEnabled;
        this.chatMenuActions = builder.chatMenuActions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean agentAvailabilityEnabled = true;
        private boolean transcriptEnabled = true;
        private boolean offlineFormEnabled = true;
        private boolean preChatFormEnabled = true;
        private List<ChatMenuAction> chatMenuActions =
                Arrays.asList(ChatMenuAction.CHAT_TRANSCRIPT, ChatMenuAction.END_CHAT);

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            this.agentAvailabilityEnabled = enabled;
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            this.transcriptEnabled = enabled;
            return this;
        }

        public Builder withOfflineFormEnabled(boolean enabled) {
            this.offlineFormEnabled = enabled;
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            this.preChatFormEnabled = enabled;
            return this;
        }

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            this.chatMenuActions = new ArrayList<>(Arrays.asList(actions));
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
