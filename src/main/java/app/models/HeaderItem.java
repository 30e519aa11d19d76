/*
 * Feed item type that adds nothing but its own constant string key.
 */
package app.models;

public final class HeaderItem extends FeedItem {
    public static final String StringHash = "ProfileGridViewHeader_StringHash";
}
