package app.hints;

import chat.model.GroupMessage;
import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.ServerValue;

import app.database.FirebaseKeys;

/**
 * Posts a group chat's hint rows: a message without text whose hint code is "{kind}%&%{name}".
 * Kinds: 0 renamed, 1 joined (LinkOpener), 2 left, 3 removed, 4 pinned, 5 unpinned
 * (hints.HintTextFormatter turns them into text).
 */
public final class HintTextFormatter {
    public static final int LEFT = 2;
    public static final int REMOVED = 3;

    private HintTextFormatter() {
    }

    /** The signed-in user left the group. */
    public static void postLeftHint(String groupId) {
        // Example: this writes "2%&%" followed by the signed-in user's name.
        post(groupId, LEFT + "%&%" + Home.getUsername());
    }

    /** An admin removed the member with this name. */
    public static void postRemovedHint(String groupId, String userName) {
        post(groupId, REMOVED + "%&%" + userName);
    }

    private static void post(String groupId, String hintCode) {
        // Only the sender and the hint code carry data; the time is the server's write time.
        GroupMessage hint = new GroupMessage("", "", ServerValue.TIMESTAMP, "", "", Home.getCurrentUserId(),
                0L, 0L, false, false, "", "", hintCode, "", "");
        // A push key keeps the hint in time order with the chat's messages.
        String key = FirebaseKeys.correctPushKey(Home.getRootReference().child("Chats").push().getKey());
        // Written without a completion listener, so nothing here waits for the write.
        Home.getRootReference().child("Chats").child(groupId).child(key).setValue(hint);
    }
}
