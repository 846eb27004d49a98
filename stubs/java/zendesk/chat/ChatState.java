// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatState (no registry serves the SDK).
package zendesk.chat;

import java.util.List;

/** The state of the visitor's chat. */
public interface ChatState {
    String getChatId();

    ChatSessionStatus getChatSessionStatus();

    String getChatComment();

    List<Agent> getAgents();

    boolean isChatting();
}
