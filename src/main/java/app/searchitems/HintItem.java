package app.searchitems;

/**
 * The hint row of the discover search list, shown while no user matches are listed.
 */
public class HintItem extends SearchItem {
}
