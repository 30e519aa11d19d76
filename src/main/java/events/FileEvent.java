package events;

/**
 * Tells that a file a share waits for has changed (it was written, so it can be handed on).
 */
public final class FileEvent {
}
