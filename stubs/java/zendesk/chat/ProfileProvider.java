// Stand-in for the Zendesk Chat SDK's zendesk.chat.ProfileProvider (no registry serves the SDK).
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface ProfileProvider {
    void observeVisitorInfo(ObservationScope scope, Observer<VisitorInfo> observer);

    void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback);

    void trackVisitorPath(VisitorPath visitorPath, ZendeskCallback<Void> callback);
}
