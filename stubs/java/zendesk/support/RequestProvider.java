// Stand-in for the Zendesk SDK's zendesk.support.RequestProvider (no registry serves the SDK). A
// plain stand-in: there is no support server, so every ticket request answers with an error, on
// the main thread as the SDK's callbacks do.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public class RequestProvider {
    RequestProvider() {
    }

    public void createRequest(CreateRequest request, final ZendeskCallback<Request> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new ErrorResponse("Zendesk support is not available", null));
            }
        });
    }
}
