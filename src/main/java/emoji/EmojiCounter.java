package emoji;

/**
 * Counts the emoji of a chat message, so emoji-only messages can be shown large.
 */
public final class EmojiCounter {

    public static int count(String text) {
        return app.emoji.EmojiCounter.count(text);
    }

    public static int countEmojis(String text) {
        return count(text);
    }

    public static boolean isSingleEmoji(String text) {
        // True only for exactly one emoji; none, or two or more, give false.
        return count(text) == 1;
    }
}
