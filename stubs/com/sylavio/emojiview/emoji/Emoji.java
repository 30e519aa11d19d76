// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.emoji;

/** One emoji, held as its Unicode text. */
public class Emoji {
    private final String unicode;

    public Emoji(String unicode) {
        this.unicode = unicode;
    }

    public String getUnicode() {
        return unicode;
    }

    @Override
    public String toString() {
        return unicode;
    }
}
