package cn.jpush.im.android.api.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JMessage's Conversation: a group conversation, kept in this process by its group id.
 */
public class Conversation {

    private static final Map<Long, Conversation> GROUPS = new HashMap<>();

    private final long groupId;

    private Conversation(long groupId) {
        this.groupId = groupId;
    }

    /** The group's conversation, or null before createGroupConversation. */
    public static Conversation getGroup(long groupId) {
        return GROUPS.get(groupId);
    }

    public static Conversation createGroupConversation(long groupId) {
        Conversation c = new Conversation(groupId);
        GROUPS.put(groupId, c);
        return c;
    }

    public String getTitle() {
        return String.valueOf(groupId);
    }
}
