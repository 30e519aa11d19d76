package callbacks;

import app.callbacks.LikeNotificationAdapter;

/**
 * One notification row of the like/activity list, bound for its owner adapter; its post listener
 * fills the row's post image (a pure text post shows the default picture).
 */
public final class NotificationAdapter {

    // The list adapter the row belongs to; its context reads the resources.
    public final LikeNotificationAdapter owner;

    /**
     * Only holds the owner; nothing here checks it for null.
     */
    public NotificationAdapter(LikeNotificationAdapter owner) {
        this.owner = owner;
    }

    /** Hears the notification's post for this row. */
    public static final class PostListener {

        /**
         * The row whose post image this listener fills.
         */
        public final NotificationAdapter outer;

        public PostListener(NotificationAdapter outer) {
            this.outer = outer;
        }
    }
}
