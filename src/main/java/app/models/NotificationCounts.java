/*
 * A Notification subtype that carries two long counters: a total and a number of new
 * notifications. Both constructors implicitly run Notification's no-argument constructor, so the
 * merge counter starts at 1 and the inherited notification fields stay unset.
 */
package app.models;

public final class NotificationCounts
extends Notification {

    private long countNewNotifies;
    private long countGesamtNotifies;

    public NotificationCounts() {}

    /**
     * The total comes first and the new count second, which is the reverse of the field
     * declaration order. Both are long, so swapped arguments compile without any warning.
     */
    public NotificationCounts(long countGesamtNotifies, long countNewNotifies) {
        this.countGesamtNotifies = countGesamtNotifies;
        this.countNewNotifies = countNewNotifies;
    }

    public long getCountGesamtNotifies() {
        return this.countGesamtNotifies;
    }

    public long getCountNewNotifies() {
        return this.countNewNotifies;
    }

    public void setCountGesamtNotifies(long countGesamtNotifies) {
        this.countGesamtNotifies = countGesamtNotifies;
    }

    public void setCountNewNotifies(long countNewNotifies) {
        this.countNewNotifies = countNewNotifies;
    }
}
