package app.searchitems;

/**
 * A row of the discover search list: a user (UserItem) or the text search hint (HintItem).
 */
public class SearchItem {
}
