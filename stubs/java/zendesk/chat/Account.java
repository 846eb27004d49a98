// Stand-in for the Zendesk Chat SDK's zendesk.chat.Account (no registry serves the SDK).
package zendesk.chat;

import java.util.List;

/** The chat account: whether agents are online, and its departments. */
public interface Account {
    String getStatus();

    List<Department> getDepartments();
}
