// Stand-in for the Zendesk SDK's zendesk.support.Support (no registry serves the SDK). A plain
// stand-in: once initialised it hands out a provider store whose requests are kept here, as there
// is no support server.
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile ProviderStore providerStore;
    private volatile Locale helpCenterLocaleOverride;

    /**
     * Unlike the SDK, this ignores the Zendesk instance given.
     */
    public void init(Zendesk zendesk) {
        providerStore = new ProviderStore(new RequestProvider());
    }

    /** Null until init has run, as callers expect. */
    public ProviderStore provider() {
        return providerStore;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        helpCenterLocaleOverride = locale;
    }
}
