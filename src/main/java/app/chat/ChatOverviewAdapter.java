package app.chat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the stored report files are written and read in.
 */
public final class ChatOverviewAdapter {
    public static final Charset charset = StandardCharsets.UTF_8;

    private ChatOverviewAdapter() {
    }
}
