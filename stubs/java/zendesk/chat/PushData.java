// Stand-in for the Zendesk Chat SDK's zendesk.chat.PushData (no registry serves the SDK).
package zendesk.chat;

/** A chat message that came as a push notification. */
public interface PushData {
    String getType();

    String getAuthor();

    String getMessage();

    long getTimestamp();
}
