package app.models;

/**
 * A day header row in the notifications list ("today", "yesterday", ...). It is a Notification
 * without user or text, so the list's collapse check sees it as never collapsable.
 */
public final class DateHeaderItem extends Notification {
    private String date;

    public DateHeaderItem(String date) {
        // The date text is shown as given; nothing here parses or checks it.
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
