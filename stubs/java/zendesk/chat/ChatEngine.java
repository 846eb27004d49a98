// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatEngine (no registry serves the SDK).
package zendesk.chat;

import zendesk.messaging.Engine;

/** The chat engine that the messaging screen can offer. */
public class ChatEngine implements Engine {
    private ChatEngine() {
    }

    public static Engine engine() {
        return new ChatEngine();
    }

    @Override
    public void start() {
        final LocalChat chat = (LocalChat) Chat.INSTANCE.providers();
        if (chat != null) {
            chat.start();
        }
    }
}
