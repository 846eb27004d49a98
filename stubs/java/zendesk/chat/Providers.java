// Stand-in for the Zendesk Chat SDK's zendesk.chat.Providers (no registry serves the SDK).
package zendesk.chat;

/** The chat providers of a connected chat. */
public interface Providers {
    ChatProvider chatProvider();

    ProfileProvider profileProvider();

    AccountProvider accountProvider();

    ConnectionProvider connectionProvider();

    PushNotificationsProvider pushNotificationsProvider();
}
