// Stand-in for the Zendesk SDK's zendesk.messaging.MessagingActivity (no registry serves the
// SDK). A plain stand-in: the messaging screen opens and starts its engines (a chat engine starts
// a chat with the chat stand-in, zendesk.chat.LocalChat); there is no conversation to show.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessagingActivity extends Activity {
    /** The engines of the screen last shown. */
    private static volatile List<Engine> shown = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView text = new TextView(this);
        text.setText("Chat");
        setContentView(text);
        for (Engine engine : shown) {
            engine.start();
        }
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

        /**
         * Configurations are ignored here; the SDK passes them to the messaging screen.
         */
        public void show(Context context, Configuration... configurations) {
            shown = new ArrayList<>(engines);
            final Intent intent = new Intent(context, MessagingActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
