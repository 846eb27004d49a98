// Stand-in for the Zendesk SDK's zendesk.support.SupportEngine (no registry serves the SDK).
package zendesk.support;

import zendesk.messaging.Engine;

/** The support engine that the messaging screen can offer. */
public class SupportEngine implements Engine {
    private SupportEngine() {
    }

    public static Engine engine() {
        return new SupportEngine();
    }
}
