// Stand-in for the Zendesk SDK's zendesk.core.Zendesk (no registry serves the SDK). A plain
// stand-in: it keeps the configuration and identity it is given; there is no Zendesk server.
package zendesk.core;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Zendesk {
    INSTANCE;

    private static final Logger LOG = LoggerFactory.getLogger("Zendesk");

    private volatile Context context;
    private volatile String zendeskUrl;
    private volatile String applicationId;
    private volatile String oauthClientId;
    private volatile Identity identity;

    public static void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        INSTANCE.context = context == null ? null : context.getApplicationContext();
        INSTANCE.zendeskUrl = zendeskUrl;
        INSTANCE.applicationId = applicationId;
        INSTANCE.oauthClientId = oauthClientId;
        LOG.info("init: url set: {}, app id set: {}", zendeskUrl != null, applicationId != null);
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /** The identity the app set (its server's token), or null. */
    public Identity getIdentity() {
        return identity;
    }
}
