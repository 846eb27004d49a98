// Stand-in for the Zendesk SDK's zendesk.support.Request (no registry serves the SDK).
package zendesk.support;

/** A filed support ticket. */
public class Request {
    private final String id;

    Request(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
