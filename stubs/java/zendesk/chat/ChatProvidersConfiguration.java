// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatProvidersConfiguration (no registry serves the SDK).
package zendesk.chat;

/** Settings that the chat providers use, such as the visitor's details. */
public class ChatProvidersConfiguration {
    private final VisitorInfo visitorInfo;

    private ChatProvidersConfiguration(Builder builder) {
        this.visitorInfo = builder.visitorInfo;
    }

    /** A builder starting from the given configuration, or from nothing when it is null. */
    public static Builder builder(ChatProvidersConfiguration from) {
        Builder builder = new Builder();
        if (from != null) {
            builder.visitorInfo = from.visitorInfo;
        }
        return builder;
    }

    public static class Builder {
        private VisitorInfo visitorInfo;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(this);
        }
    }
}
