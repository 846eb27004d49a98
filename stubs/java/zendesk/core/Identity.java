// Stand-in for the Zendesk SDK's zendesk.core.Identity (no registry serves the SDK).
package zendesk.core;

/** Who the app's user is to Zendesk. */
public interface Identity {
}
