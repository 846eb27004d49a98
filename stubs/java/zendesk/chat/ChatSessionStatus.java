// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatSessionStatus (no registry serves the SDK).
package zendesk.chat;

public enum ChatSessionStatus {
    STARTED,
    ENDING,
    ENDED
}
