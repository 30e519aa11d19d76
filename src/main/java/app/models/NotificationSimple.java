/*
 * Declares no members, so it differs from Notification only by type.
 */
package app.models;

public final class NotificationSimple
        extends Notification {
}
