// Stand-in for the Zendesk SDK's messaging engine type (no registry serves the SDK).
package zendesk.messaging;

/** One conversation engine (chat, support) that the messaging screen runs. */
public interface Engine {
    /** The messaging screen has opened with this engine. */
    default void start() {
    }
}
