/*
 * A Notification subtype that adds nrNew, a count held as a String. The inherited fields keep
 * their defaults, including a merge counter of 1, unless they are set.
 */
package app.models;

public final class NotificationBadge extends Notification {
    private String nrNew;

    public NotificationBadge() {}

    public NotificationBadge(String nrNew) {
        this.nrNew = nrNew;
    }

    public String getNrNew() {
        return nrNew;
    }

    public void setNrNew(String nrNew) {
        this.nrNew = nrNew;
    }
}
