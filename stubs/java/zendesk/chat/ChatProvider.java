// Stand-in for the Zendesk Chat SDK's zendesk.chat.ChatProvider (no registry serves the SDK).
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface ChatProvider {
    void observeChatState(ObservationScope scope, Observer<ChatState> observer);

    void setDepartment(String departmentName, ZendeskCallback<Void> callback);

    ChatState getChatState();
}
