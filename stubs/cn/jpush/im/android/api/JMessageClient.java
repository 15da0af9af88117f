package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's JMessageClient: there is no IM service here, so a login with a user and a password
 * is accepted (status 0) and conversations live in this process.
 */
public class JMessageClient {

    public static void login(String userName, String password, BasicCallback callback) {
        callback.gotResult(0, "Success");
    }

    public static Conversation getGroupConversation(long groupId) {
        return Conversation.getGroup(groupId);
    }
}
