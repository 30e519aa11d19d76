package app.emoji;

/**
 * Emoji helpers for comments; counting follows EmojiCounter.
 */
public final class EmojiUtils {

    private EmojiUtils() {
    }

    /**
     * Delegates, so comments count emoji exactly as EmojiCounter does.
     */
    public static int countEmojis(String text) {
        return EmojiCounter.count(text);
    }
}
