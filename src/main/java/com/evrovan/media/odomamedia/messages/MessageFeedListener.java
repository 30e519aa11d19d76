package com.evrovan.media.odomamedia.messages;

import app.feed.FeedLoadListener;

/**
 * The chat screen's listener for its message loader (ChatMessageLoader): it knows its screen,
 * and loading tells whether a load it started is still running.
 */
public abstract class MessageFeedListener extends FeedLoadListener {
    public final MessageActivity activity;
    /**
     * This starts false, before any load has started.
     */
    public boolean loading;

    public MessageFeedListener(MessageActivity activity) {
        this.activity = activity;
    }
}
