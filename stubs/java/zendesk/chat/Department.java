// Stand-in for the Zendesk Chat SDK's zendesk.chat.Department (no registry serves the SDK).
package zendesk.chat;

public interface Department {
    long getId();

    String getName();

    String getStatus();
}
