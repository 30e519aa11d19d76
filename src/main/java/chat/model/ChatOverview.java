/*
 * Holds the summary of a one-to-one chat between two users: their IDs, which side has seen the
 * last message, the last message's text, timestamp and sending side, per-user unread counts and
 * two per-user chatOK flags. The full constructor stores the two IDs in ascending String.compareTo
 * order. getUebersichtID derives the shared key from that same ordering, so a pair of IDs maps to
 * one key whichever order they arrive in. Everything else is plain state read and written through
 * getters and setters.
 */
package chat.model;

public final class ChatOverview extends ChatItem {

    // --- Properties ---
    private String userID1;
    /**
     * Together with userID1, this is kept in ascending order by the full constructor, but
     * setUserID1 and setUserID2 store values exactly as given.
     */
    private String userID2;

    /**
     * Every field ending in User1 or 1 pairs by position with userID1, and every field ending in
     * User2 or 2 pairs with userID2.
     */
    private boolean lastMessageSeenByUser1;
    private boolean lastMessageSeenByUser2;

    private String lastMessage;
    private boolean lastMessageFromUser1;
    private Object lastMessageTimestamp;

    /**
     * The unread counters are plain ints, and their setters accept any int value, including
     * negatives.
     */
    private int countNewMessagesUser1;
    private int countNewMessagesUser2;

    private boolean chatOK1;
    private boolean chatOK2;

    /**
     * Leaves the strings and the timestamp null, the flags false and the counters zero, so any ID
     * ordering then depends only on the setters.
     */
    public ChatOverview() {}

    // The overview ID is both user IDs joined in sorted order
    public static String getUebersichtID(ChatOverview chatOverview) {
        // compareTo is lexicographic by UTF-16 code unit and throws NullPointerException if either
        // ID is null. For "bob" and "alice" the result is positive, so the else branch returns
        // "alice_bob". Equal IDs also take the else branch, so "x" and "x" give "x_x".
        if (chatOverview.getUserID1().compareTo(chatOverview.getUserID2()) < 0){
            return chatOverview.getUserID1() + "_" + chatOverview.getUserID2();
        }
        else{
            return chatOverview.getUserID2() + "_" + chatOverview.getUserID1();
        }
    }

    public ChatOverview(String userID1, String userID2, boolean lastMessageSeenByUser1, boolean lastMessageSeenByUser2, String lastMessage, boolean lastMessageFromUser1, Object lastMessageTimestamp, int countNewMessagesUser1, int countNewMessagesUser2, boolean chatOK1, boolean chatOK2) {
        // Swaps the IDs when userID1 does not sort first: ("zed", "amy") stores userID1 = "amy".
        // The seen flags, sender flag, counters and chatOK flags are not swapped and stay in the
        // positions passed. A null ID throws NullPointerException.
        if (userID1.compareTo(userID2) < 0) {
            this.userID1 = userID1;
            this.userID2 = userID2;
        } else {
            this.userID1 = userID2;
            this.userID2 = userID1;
        }
        this.lastMessageSeenByUser1 = lastMessageSeenByUser1;
        this.lastMessageSeenByUser2 = lastMessageSeenByUser2;
        this.lastMessage = lastMessage;
        this.lastMessageFromUser1 = lastMessageFromUser1;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.countNewMessagesUser1 = countNewMessagesUser1;
        this.countNewMessagesUser2 = countNewMessagesUser2;
        this.chatOK1 = chatOK1;
        this.chatOK2 = chatOK2;
    }

    public int getCountNewMessagesUser1() {
        return countNewMessagesUser1;
    }

    public int getCountNewMessagesUser2() {
        return countNewMessagesUser2;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Object getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public String getUserID1() {
        return userID1;
    }

    public String getUserID2() {
        return userID2;
    }

    public boolean isChatOK1() {
        return chatOK1;
    }

    public boolean isChatOK2() {
        return chatOK2;
    }

    public boolean isLastMessageFromUser1() {
        return lastMessageFromUser1;
    }

    public boolean isLastMessageSeenByUser1() {
        return lastMessageSeenByUser1;
    }

    public boolean isLastMessageSeenByUser2() {
        return lastMessageSeenByUser2;
    }

    public void setChatOK1(boolean chatOK1) {
        this.chatOK1 = chatOK1;
    }

    public void setChatOK2(boolean chatOK2) {
        this.chatOK2 = chatOK2;
    }

    public void setCountNewMessagesUser1(int countNewMessagesUser1) {
        this.countNewMessagesUser1 = countNewMessagesUser1;
    }

    public void setCountNewMessagesUser2(int countNewMessagesUser2) {
        this.countNewMessagesUser2 = countNewMessagesUser2;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageFromUser1(boolean lastMessageFromUser1) {
        this.lastMessageFromUser1 = lastMessageFromUser1;
    }

    public void setLastMessageSeenByUser1(boolean lastMessageSeenByUser1) {
        this.lastMessageSeenByUser1 = lastMessageSeenByUser1;
    }

    public void setLastMessageSeenByUser2(boolean lastMessageSeenByUser2) {
        this.lastMessageSeenByUser2 = lastMessageSeenByUser2;
    }

    public void setLastMessageTimestamp(Object lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    /**
     * Assigns without reordering, so the stored order can differ from the constructor's.
     * getUebersichtID sorts again and still yields the same key.
     */
    public void setUserID1(String userID1) {
        this.userID1 = userID1;
    }

    public void setUserID2(String userID2) {
        this.userID2 = userID2;
    }
}
