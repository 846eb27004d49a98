// Stand-in for the Zendesk Chat SDK's zendesk.chat.Observer (no registry serves the SDK).
package zendesk.chat;

/** Receives each new value of an observed chat property. */
public interface Observer<T> {
    void update(T value);
}
