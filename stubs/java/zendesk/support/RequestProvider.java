// Stand-in for the Zendesk SDK's zendesk.support.RequestProvider (no registry serves the SDK). A
// plain stand-in: there is no support server; a ticket from a user with an identity (the JWT the
// app set) is kept here and answered as filed, else refused, on the main thread as the SDK's
// callbacks do.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zendesk.core.Zendesk;

public class RequestProvider {
    private final List<CreateRequest> filed = new CopyOnWriteArrayList<>();

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, final ZendeskCallback<Request> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Zendesk.INSTANCE.getIdentity() == null) {
                    callback.onError(new ErrorResponse("no identity: the user is not known to support", null));
                    return;
                }
                filed.add(request);
                // Ids here count the tickets kept ("1" first); the SDK returns the server's id.
                callback.onSuccess(new Request(String.valueOf(filed.size())));
            }
        });
    }
}
