// Stand-in for the Zendesk Chat SDK's zendesk.chat.ObservationScope (no registry serves the SDK).
package zendesk.chat;

/** Groups the observers that a caller registers together. */
public class ObservationScope {
}
