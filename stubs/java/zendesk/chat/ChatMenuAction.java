// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatMenuAction (no registry serves the SDK).
package zendesk.chat;

/** Entries of the chat screen's menu. */
public enum ChatMenuAction {
    CHAT_TRANSCRIPT,
    END_CHAT
}
