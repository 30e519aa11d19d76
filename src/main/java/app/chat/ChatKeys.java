package app.chat;

/**
 * Builds a private chat's id from both users' uids. The uid that sorts first is user1 and comes
 * first, so both sides build the same id.
 */
public final class ChatKeys {

    public static String buildChatId(String uidA, String uidB) {
        // ("b", "a") and ("a", "b") both give "a_b". Equal uids give "uid_uid".
        return uidA.compareTo(uidB) < 0 ? uidA + "_" + uidB : uidB + "_" + uidA;
    }
}
