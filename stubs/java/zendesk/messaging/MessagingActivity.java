// Stand-in for the Zendesk SDK's zendesk.messaging.MessagingActivity (no registry serves the
// SDK). A plain stand-in: there is no chat or support server, so showing the screen only logs it.
package zendesk.messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingActivity {
    private static final Logger LOG = LoggerFactory.getLogger("MessagingActivity");

    private MessagingActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Engine> engines = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            this.engines.clear();
            if (engines != null) {
                this.engines.addAll(Arrays.asList(engines));
            }
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            LOG.warn("messaging is not available: {} engine(s), {} configuration(s)", engines.size(),
                    configurations == null ? 0 : configurations.length);
        }
    }
}
