/*
 * Gesture callbacks for one message bubble, bound to the adapter, the row's view holder, the
 * message, a style option menu and a timestamp. A double tap delegates to toggleLike, and a long
 * press starts or changes the selection. A confirmed single tap opens the menu at the touch point
 * unless selection, text highlighting or the short-message pattern check stops it. onSingleTapUp
 * and onSingleTapConfirmed share the adapter's stateFlag. A tap-up in selection mode toggles the
 * row and sets the flag, so the confirmed tap that GestureDetector delivers after it does not also
 * open the menu.
 */
package app.chat2;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.ChatMessageStyleOptionMenu;

import java.util.ArrayList;

import app.callbacks.VibrationHelper;
import app.chat.FadeMessageRunnable;
import emoji.EmojiCounter;

/** Handles taps, double taps and long presses on a message bubble. */
public final class MessageGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ChatMessageAdapter holder;
    public final ChatMessageAdapter.MessageViewHolder itemHolder;
    public final ChatNachrichtBasisklasse message;
    public final ChatMessageStyleOptionMenu menu;
    public final long messageTime;

    public MessageGestureListener(ChatMessageAdapter holder, ChatMessageAdapter.MessageViewHolder itemHolder, ChatNachrichtBasisklasse message, ChatMessageStyleOptionMenu menu, long messageTime) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.message = message;
        this.menu = menu;
        this.messageTime = messageTime;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // toggleLike's return value tells the detector whether the double tap was consumed.
        return holder.toggleLike(itemHolder, message, messageTime);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Ignored while the adapter is read-only or already in selection mode.
        if (!holder.isReadOnly && !holder.selectionMode) {
            MessageActivity chatActivity = MessageActivity.instance;
            // The overlay animation needs the static chat screen instance; without it, only the
            // vibration and the selection toggle happen.
            if (chatActivity != null) {
                chatActivity.binding.longPressHint.setVisibility(View.GONE);
                chatActivity.binding.longPressOverlay.setVisibility(View.VISIBLE);
                chatActivity.binding.longPressOverlay.setAlpha(1f);
                chatActivity.binding.longPressOverlay.animate().alpha(0f).setDuration(150);
                // Posted after 150 ms, matching the length of the overlay fade.
                new Handler().postDelayed(new FadeMessageRunnable(chatActivity), 150);
            }
            VibrationHelper.vibrateShort(holder.context);
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is no
            // longer bound, and toggleSelection receives that value unchanged.
            holder.toggleSelection(itemHolder.getBindingAdapterPosition());
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // A set stateFlag means onSingleTapUp already toggled the selection for this tap, so the
        // tap is consumed here. The flag is cleared only once no IDs remain selected, which lets
        // the next tap after selection ends reach the menu.
        if (holder.stateFlag) {
            if (holder.selectedIds == null || holder.selectedIds.isEmpty()) {
                holder.stateFlag = false;
            }
            return true;
        }
        // A selection start or end other than -1 means text in the message is being selected, so
        // the tap opens no menu.
        if (itemHolder.messageText.getSelectionStart() != -1 || itemHolder.messageText.getSelectionEnd() != -1) {
            return true;
        }
        String content = message.getMessage();
        // A message gets no menu if it is shorter than 4 UTF-16 units, has at most 2 by
        // EmojiCounter's count, and matches the whole pattern.
        if (content.length() < 4 && EmojiCounter.countEmojis(content) <= 2 && content.matches("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|Ⓜ\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)+")) {
            return true;
        }
        // Raw coordinates are relative to the screen, so the menu is placed where the finger
        // touched wherever the row sits in the list.
        int x = Math.round(e.getRawX());
        int y = Math.round(e.getRawY());
        menu.setzePosition(x, y);
        menu.createAndShow();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (holder.selectionMode) {
            holder.stateFlag = true;
            holder.toggleSelection(itemHolder.getBindingAdapterPosition());
        }
        // Returns false in every case, including after a selection toggle.
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        // no-op
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
