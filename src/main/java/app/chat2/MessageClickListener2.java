/*
 * Click handler for a chat message's media. In selection mode a click toggles selection of the
 * position captured when the listener was built. Otherwise an image message opens
 * FullscreenImageActivity and any other message opens FullscreenVideoActivity. Each launch is
 * packed into a SimpleCallback handed to ActionGate.showVintIfAllowed, with 7 for images and 6 for
 * videos, so the activity starts only if that call invokes the callback.
 */
package app.chat2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.evrovan.media.odomamedia.ui.FullscreenVideoActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.comments.PostBinder;
import app.bradevex.ActionGate;
import app.post.upload.AppUtils;

public final class MessageClickListener2 implements View.OnClickListener {

    public final ChatMessageAdapter adapter;
    /**
     * Adapter position recorded at construction; it is used only for selection toggling.
     */
    public final int position;
    public final boolean isImage;
    /**
     * Only decides whether an image opens at all; the URL actually passed to the fullscreen screen
     * is fullUrl.
     */
    public final String imageUrlCheck;
    public final ChatNachrichtBasisklasse message;
    public final boolean isFromOther;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final String fullUrl;

    public MessageClickListener2(ChatMessageAdapter adapter, int position, boolean isImage, String imageUrlCheck, ChatNachrichtBasisklasse message, boolean isFromOther, ChatMessageAdapter.MessageViewHolder holder, String fullUrl) {
        this.adapter = adapter;
        this.position = position;
        this.isImage = isImage;
        this.imageUrlCheck = imageUrlCheck;
        this.message = message;
        this.isFromOther = isFromOther;
        this.holder = holder;
        this.fullUrl = fullUrl;
    }

    @Override
    public final void onClick(View view) {
        if(adapter.selectionMode) {
            adapter.toggleSelection(position);
        } else {
            //Open Bild, Video
            if(isImage) {
                //Bild im Fullscreen mode zeigen (in FullscreenImageActivity)
                try {
                    // An empty check URL ends the click before anything is gated or opened.
                    if(TextUtils.isEmpty(imageUrlCheck)) {
                        return;
                    }

                    final SimpleCallback callbackProceedFullscreenImage = new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            //helfer
                            String topBarDescText = "";
                            String topBarDescText2 = "";

                            //text
                            if(message.getTimestamp() != null && adapter.context != null) { //check
                                // The timestamp is cast to Long; without a timestamp or a context
                                // the subtitle stays empty.
                                long timestamp = (Long) message.getTimestamp();

                                // Messages sent the same day (daysSince 0) show formatRelative,
                                // while older ones, for example daysSince 3, show formatTimeAgo.
                                final long daysSince = PostBinder.daysSince(timestamp);
                                if(daysSince == 0) {
                                    //heute gesendet
                                    topBarDescText2 = AppUtils.formatRelative(timestamp);
                                } else {
                                    topBarDescText2 = AppUtils.formatTimeAgo(timestamp, adapter.context);
                                }
                            }

                            // When isFromOther is true the title is the sender name view's text;
                            // otherwise it is the "You" string.
                            if(isFromOther) {
                                // The sender name view is read at click time; a missing view or
                                // null text leaves the title empty.
                                TextView textView = (TextView) holder.senderNameText;
                                if(textView != null) {
                                    CharSequence usernameSeq = textView.getText();
                                    if(usernameSeq != null) {
                                        topBarDescText = usernameSeq.toString();
                                    }
                                }
                            } else {
                                topBarDescText = adapter.context.getString(R.string.You);
                            }

                            final Intent intentFullscreenImage = new Intent(adapter.activity, FullscreenImageActivity.class);
                            intentFullscreenImage.putExtra("ImageURL", fullUrl);
                            // Chat images are flagged for watermarked download, unlike group
                            // pictures opened from the group list.
                            intentFullscreenImage.putExtra("downloadIsWithWatermark", true);
                            intentFullscreenImage.putExtra("topBarDescText", topBarDescText); //der Name der Person, von der das Bild ist
                            intentFullscreenImage.putExtra("topBarDescText2", topBarDescText2);
                            adapter.activity.startActivity(intentFullscreenImage);
                            adapter.activity.overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
                        }
                    };
                    ActionGate.showVintIfAllowed(adapter.activity, 7, callbackProceedFullscreenImage);
                } catch (Exception e) {
                    // The try/catch covers building and handing off the image callback; an
                    // exception is printed and the click ends.
                    e.printStackTrace();
                }
            } else {
                //Video im Fullscreen mode zeigen (in FullscreenVideoActivity)
                final SimpleCallback callbackProceedFullscreenVideo = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        String topBarDescText2 = message.getMessage(); //text der nachricht (de video)
                        // The sender name comes from the adapter's nameCache keyed by
                        // senderIdOf(message); a sender not cached yet gives a null title.
                        String topBarDescText = (String) adapter.nameCache.get(adapter.senderIdOf(message)); //name des senders

                        // Unlike the image path, this intent uses adapter.context and no
                        // transition is overridden.
                        final Intent intentFullscreenVideo = new Intent(adapter.context, FullscreenVideoActivity.class);
                        intentFullscreenVideo.putExtra("topBarDescText", topBarDescText);
                        intentFullscreenVideo.putExtra("topBarDescText2", topBarDescText2);
                        intentFullscreenVideo.putExtra("setPlayer", true);
                        intentFullscreenVideo.putExtra("playID", message.getMessageID());
                        intentFullscreenVideo.putExtra("videoURL", message.getVidURL());
                        adapter.context.startActivity(intentFullscreenVideo);
                    }
                };
                ActionGate.showVintIfAllowed(adapter.activity, 6, callbackProceedFullscreenVideo);
            }
        }
    }
}
