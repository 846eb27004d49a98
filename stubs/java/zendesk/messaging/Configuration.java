// Stand-in for the Zendesk SDK's messaging configuration type (no registry serves the SDK).
package zendesk.messaging;

/** Settings of one engine, handed to the messaging screen. */
public interface Configuration {
}
