// Stand-in for the Zendesk Chat SDK's zendesk.chat.ConnectionStatus (no registry serves the SDK).
package zendesk.chat;

public enum ConnectionStatus {
    CONNECTED,
    DISCONNECTED
}
