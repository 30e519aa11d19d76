package filesync;

/**
 * The side of a file sync that holds the original file.
 */
public final class Master {
}
