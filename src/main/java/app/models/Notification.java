/*
 * Holds one notification: the sender's user id, its text, a post id, a flag for whether it refers
 * to a post, and a timestamp plus a separate negative timestamp. Two further fields are
 * runtime-only and are kept out of database mapping through @Exclude. areCollapsable decides
 * whether two notifications may be merged. The excluded counter, which every constructor here
 * starts at 1, tracks how many notifications were merged into this one.
 */
package app.models;

import com.google.firebase.database.Exclude;

public class Notification {

    private String userid;
    private String text;
    private String postid;
    private boolean ispost;
    private Object timestamp;
    /**
     * Supplied only by the caller. Nothing in this class keeps it in step with timestamp.
     */
    private long negativetimestamp;

    @Exclude
    private int notificationsCollapsedIntoThisOne_Count;

    /**
     * A local key for the notification, excluded from mapping like the counter. It stays null
     * until setNotficationID is called.
     */
    @Exclude
    private String notficationID;

    /**
     * Two notifications can be collapsed when both come from the same user (or both have no user)
     * and carry the same text.
     **/
    public static boolean areCollapsable(Notification n1, Notification n2)
    {
        // When both user ids are present, they must be equal for a collapse.
        if(n1.getUserid() != null && n2.getUserid() != null) {
            if (!n1.getUserid().equals(n2.getUserid())) {
                return false;
            }
        } else {
            // If exactly one user id is null, the senders differ and no collapse happens. If both
            // are null, control falls through to the text check.
            if(n1.getUserid()==null && n2.getUserid()!=null) {
                return false;
            } else if(n1.getUserid()!=null && n2.getUserid()==null) {
                return false;
            }
        }
        // n1's text must be non-null here, or equals throws a NullPointerException. A null text on
        // n2 just yields false. For example, user "u1" twice with texts "liked" and "liked"
        // returns true, but "liked" and "followed" returns false.
        if (!n1.getText().equals(n2.getText())) {
            return false;
        }
        return true;
    }

    public Notification() {
        // Starts at 1 because a notification that nothing has been merged into counts only itself.
        notificationsCollapsedIntoThisOne_Count = 1;
    }

    public Notification(String userid, String text, String postid, boolean ispost, Object timestamp, long negativetimestamp) {
        this.userid = userid;
        this.text = text;
        this.postid = postid;
        this.ispost = ispost;
        this.timestamp = timestamp;
        this.negativetimestamp = negativetimestamp;
        notificationsCollapsedIntoThisOne_Count = 1;
    }

    public long getNegativetimestamp() {
        return negativetimestamp;
    }

    @Exclude
    public String getNotficationID() {
        return notficationID;
    }

    @Exclude
    public int getNotificationsCollapsedIntoThisOne_Count() {
        return notificationsCollapsedIntoThisOne_Count;
    }

    public String getPostid() {
        return postid;
    }

    public String getText() {
        return text;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public String getUserid() {
        return userid;
    }

    public boolean isIspost() {
        return ispost;
    }

    public void setIspost(boolean ispost) {
        this.ispost = ispost;
    }

    public void setNegativetimestamp(long negativetimestamp) {
        this.negativetimestamp = negativetimestamp;
    }

    @Exclude
    public void setNotficationID(String notficationID) {
        this.notficationID = notficationID;
    }

    @Exclude
    public void setNotificationsCollapsedIntoThisOne_Count(int notificationsCollapsedIntoThisOne_Count) {
        this.notificationsCollapsedIntoThisOne_Count = notificationsCollapsedIntoThisOne_Count;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
