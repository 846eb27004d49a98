// Stand-in for the Zendesk Chat SDK's zendesk.chat.AccountProvider (no registry serves the SDK).
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface AccountProvider {
    void getAccount(ZendeskCallback<Account> callback);

    void observeAccount(ObservationScope scope, Observer<Account> observer);
}
