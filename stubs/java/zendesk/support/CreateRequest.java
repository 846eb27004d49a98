// Stand-in for the Zendesk SDK's zendesk.support.CreateRequest (no registry serves the SDK).
package zendesk.support;

/** A support ticket to be filed. */
public class CreateRequest {
    private String subject;
    private String description;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
