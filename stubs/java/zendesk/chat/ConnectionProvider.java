// Stand-in for the Zendesk Chat SDK's zendesk.chat.ConnectionProvider (no registry serves the SDK).
package zendesk.chat;

public interface ConnectionProvider {
    void observeConnectionStatus(ObservationScope scope, Observer<ConnectionStatus> observer);
}
