// Stand-in for the Zendesk SDK's zendesk.core.JwtIdentity (no registry serves the SDK).
package zendesk.core;

/** An identity proved by a JWT that the app's own server issued. */
public class JwtIdentity implements Identity {
    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }
}
