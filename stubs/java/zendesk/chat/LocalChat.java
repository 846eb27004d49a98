// Stand-in for the Zendesk Chat SDK's providers (no registry serves the SDK). A plain stand-in:
// there is no chat server, so what the app sets (visitor, department, visitor path, push token) is
// kept here; a chat starts (connected, then started, with a new chat id) when the messaging screen
// opens for a visitor whose identity (the JWT the app set on Zendesk) is known. Observers are told
// on the main thread, as the SDK does.
package zendesk.chat;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import zendesk.core.Zendesk;

class LocalChat implements Providers, ChatProvider, ProfileProvider, AccountProvider, ConnectionProvider,
        PushNotificationsProvider {
    private static final Logger LOG = LoggerFactory.getLogger("Chat");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Observer<ChatState>> chatObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<VisitorInfo>> visitorObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<ConnectionStatus>> connectionObservers = new CopyOnWriteArrayList<>();
    private final List<VisitorPath> visitorPaths = new CopyOnWriteArrayList<>();
    private volatile ChatState chatState;
    private volatile VisitorInfo visitorInfo;
    private volatile String department;
    private volatile String pushToken;

    /** The messaging screen opened: a chat with support starts for a known visitor. */
    void start() {
        if (Zendesk.INSTANCE.getIdentity() == null) {
            LOG.warn("chat: no identity, no chat");
            return;
        }
        final String chatId = UUID.randomUUID().toString();
        main.post(() -> {
            for (Observer<ConnectionStatus> observer : connectionObservers) {
                observer.update(ConnectionStatus.CONNECTED);
            }
            chatState = state(chatId, ChatSessionStatus.STARTED);
            for (Observer<ChatState> observer : chatObservers) {
                observer.update(chatState);
            }
        });
    }

    private static ChatState state(final String chatId, final ChatSessionStatus status) {
        return new ChatState() {
            public String getChatId() {
                return chatId;
            }

            public ChatSessionStatus getChatSessionStatus() {
                return status;
            }

            public String getChatComment() {
                return null;
            }

            public List<Agent> getAgents() {
                return Collections.emptyList();
            }

            public boolean isChatting() {
                return status == ChatSessionStatus.STARTED;
            }
        };
    }

    private <T> void answer(final ZendeskCallback<T> callback, final T result) {
        if (callback != null) {
            main.post(() -> callback.onSuccess(result));
        }
    }

    public ChatProvider chatProvider() {
        return this;
    }

    public ProfileProvider profileProvider() {
        return this;
    }

    public AccountProvider accountProvider() {
        return this;
    }

    public ConnectionProvider connectionProvider() {
        return this;
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return this;
    }

    public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        // The scope is ignored, so observers stay forever; in the SDK, cancelling the scope stops
        // their updates.
        chatObservers.add(observer);
    }

    public void setDepartment(String departmentName, ZendeskCallback<Void> callback) {
        department = departmentName;
        answer(callback, null);
    }

    public ChatState getChatState() {
        return chatState;
    }

    public void observeVisitorInfo(ObservationScope scope, Observer<VisitorInfo> observer) {
        // The scope is ignored here too, unlike the SDK.
        visitorObservers.add(observer);
    }

    public void setVisitorInfo(final VisitorInfo info, ZendeskCallback<Void> callback) {
        visitorInfo = info;
        main.post(() -> {
            for (Observer<VisitorInfo> observer : visitorObservers) {
                observer.update(info);
            }
        });
        answer(callback, null);
    }

    public void trackVisitorPath(VisitorPath visitorPath, ZendeskCallback<Void> callback) {
        visitorPaths.add(visitorPath);
        answer(callback, null);
    }

    public void getAccount(ZendeskCallback<Account> callback) {
        answer(callback, new Account() {
            public String getStatus() {
                // Always online in this stub, unlike the SDK, which reports the account's live
                // status.
                return "ONLINE";
            }

            public List<Department> getDepartments() {
                return Collections.emptyList();
            }
        });
    }

    public void observeAccount(ObservationScope scope, Observer<Account> observer) {
        // the account never changes here
    }

    public void observeConnectionStatus(ObservationScope scope, Observer<ConnectionStatus> observer) {
        // The scope is ignored here too, unlike the SDK.
        connectionObservers.add(observer);
    }

    public void registerPushToken(String token, ZendeskCallback<Void> callback) {
        pushToken = token;
        answer(callback, null);
    }

    /** Null: no chat server sends pushes here. */
    public PushData processPushNotification(Map<String, String> data) {
        return null;
    }
}
