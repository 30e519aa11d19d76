/*
 * Marker feed item type with no fields or behavior of its own.
 */
package app.models;

public final class EmptyHintItem extends FeedItem {

}
