// Stand-in for the Zendesk Chat SDK's zendesk.chat.Agent (no registry serves the SDK).
package zendesk.chat;

/** A support agent in the chat. */
public interface Agent {
    String getDisplayName();

    String getNick();
}
