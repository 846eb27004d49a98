// Stand-in for the Zendesk Chat SDK's zendesk.chat.VisitorPath (no registry serves the SDK).
package zendesk.chat;

/** One page the visitor went through, with its title and address. */
public class VisitorPath {
    private final String title;
    private final String url;

    private VisitorPath(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static VisitorPath create(String title, String url) {
        return new VisitorPath(title, url);
    }

    @Override
    public String toString() {
        return title + " " + url;
    }
}
