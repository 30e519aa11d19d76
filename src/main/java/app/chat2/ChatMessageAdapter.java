/*
 * Turns a list of chat items into RecyclerView rows: getItemViewType maps each item to one of ten
 * view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in.
 * Message rows get text sizing, a reply preview, sender name and photo read from Firebase, media
 * thumbnails, reaction counters, bubble grouping and an option menu whose entries depend on the
 * chat flags. toggleLike and toggleEmojiReaction read the user's reaction marker once, then update
 * the message counter and the marker, and both share the likeInProgress guard. Selection is held
 * in selectedIds and a one-shot highlight in highlightPosition.
 */
package app.chat2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeIconView;
import com.appodeal.ads.NativeMediaView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatBasisklasse;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.ui.ChatMessageStyleOptionMenu;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.NativeAdBinder;
import app.callbacks.TextLinkifier;
import app.callbacks.VibrationHelper;
import app.chat4.BubbleDrawables;
import app.imageloader.ActivityHelper;
import app.moderation.ModerationHelper;
import app.models.ChatBasic;
import app.models.ChatDate;
import app.models.ChatPrivate;
import app.models.ChatThread;
import app.models.NewMessagesBanner;
import app.post.upload.AppUtils;
import chat.model.GroupMessage;
import chat.model.PrivateMessage;
import device.DeviceUtil;
import display.DisplayUtils;
import emoji.EmojiCounter;
import hints.HintTextFormatter;
import ids.ChatIdCache;
import app.caption.CaptionFilter;
import youtube.ImageCache;

/**
 * Declared with the raw adapter type, so onBindViewHolder receives a plain ViewHolder and casts
 * it. That cast holds because onCreateViewHolder only ever returns MessageViewHolder.
 */
public final class ChatMessageAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating layouts, reading resources and preferences, loading animations and
     * starting Firebase-driven UI updates, so it must stay valid for as long as rows are bound.
     */
    public Context context;

    /**
     * Sender id to display name. When onBindViewHolder finds the sender here, it shows the name at
     * once and skips the Firebase fullName read and the placeholder bar.
     */
    public HashMap<String, String> nameCache;
    /**
     * Set in the constructor only when DeviceUtil.getNightMode returns 1. It picks the white
     * deleted-message icon for left-hand rows.
     */
    public boolean isDarkTheme;
    /**
     * When true, the username, forwarded-hint and seen-hint wrappers get the fixed white
     * background drawable. Otherwise their background resource is cleared to 0.
     */
    public boolean useLightBubbles;
    public BaseActivity activity;
    /**
     * Built from the saved chat theme and corner-radius preferences. Every message row takes its
     * bubble background from leftBubble() or rightBubble().
     */
    public BubbleDrawables bubbleStyle;
    /**
     * Turns string message ids into the long values getItemId returns for message items.
     */
    public ChatIdCache messageIdMapper;
    /**
     * Indexed by adapter position. Binding reads the items at position - 1 and position + 1 to
     * group bubbles and to tighten the margins between hint messages, and deleteMessage writes
     * back into it by index.
     */
    public List<ChatBasisklasse> messages;
    /**
     * For private messages, senderIdOf picks user1Id or user2Id from isMessageFromUser1.
     * currentUserId is compared with the sender to decide own versus other rows, menu entries and
     * whether reactions are allowed.
     */
    public String user1Id, user2Id, chatRoomId, currentUserId;
    /**
     * Static, so every adapter instance shares one value and each construction overwrites it. It
     * is used in the group member path, the ChatUebersicht lastMessage path and the moderation log
     * entry.
     */
    public static String chatKey;
    /**
     * isCurrentUserAdmin and isReadOnly gate option-menu entries and reaction handlers.
     * showSenderInfo is fixed in the constructor as isGroupChat || isModerator.
     */
    public boolean isGroupChat, isCurrentUserAdmin, isReadOnly, replyEnabled, isModerator, showSenderInfo;
    public boolean stateFlag;
    /**
     * Ids of the selected messages in the order they were added. toggleSelection adds and removes
     * ids, and onBindViewHolder paints rows whose id is in this list with the selected background.
     */
    public ArrayList<String> selectedIds;
    /**
     * Becomes true when toggleSelection adds an id, and false again once removing an id leaves
     * selectedIds empty.
     */
    public boolean selectionMode = false;
    /**
     * Guard shared by toggleLike and toggleEmojiReaction. It is set before the Firebase read and
     * cleared in both callbacks, so a second tap on any reaction is refused until the pending read
     * answers.
     */
    public boolean likeInProgress = false;
    /**
     * Integer.MIN_VALUE means no row is highlighted, since no adapter position can equal it.
     * onBindViewHolder flags the holder at this position, and HighlightEndListener resets the
     * field to MIN_VALUE after the fade.
     */
    public int highlightPosition = Integer.MIN_VALUE;


    /**
     * Copies the chat identity and flags, starts the one-off admin check for group chats, and
     * builds the bubble style from preferences. The admin flag depends on an asynchronous read, so
     * rows bound before it answers see whatever isCurrentUserAdmin holds at that moment.
     */
    public ChatMessageAdapter(Context context, List<ChatBasisklasse> messages, boolean isModerator, boolean isGroupChat,

                              String chatKey, String user1Id, String user2Id,

                              boolean replyEnabled, String chatRoomId, BaseActivity baseActivity, String currentUserId, boolean useLightBubbles) {
        this.currentUserId = currentUserId;
        this.useLightBubbles = useLightBubbles;
        this.context = context;
        this.activity = baseActivity;
        this.messages = messages;
        ChatMessageAdapter.chatKey = chatKey;
        this.isModerator = isModerator;
        this.isGroupChat = isGroupChat;
        // Sender avatar and name are shown in group chats and in moderator views; the same flag
        // also enables message collapsing and the mention entry.
        this.showSenderInfo = isGroupChat || isModerator;

        this.user1Id = user1Id;
        this.user2Id = user2Id;
        this.replyEnabled = replyEnabled;
        this.chatRoomId = chatRoomId;
        nameCache = new HashMap<>();
        messageIdMapper = new ChatIdCache();
        new ArrayList<>();
        selectedIds = new ArrayList<>();

        // For a group chat, reads the current user's entry under the group's member node once and
        // hands the result, together with this adapter, to FlagReadListener.
        if (isGroupChat) {
            android.support.v4.media.b_2.b("ChatGruppen", ChatMessageAdapter.chatKey, "Mitglieder")
                    .child(Home.getCurrentUserId())
                    .addListenerForSingleValueEvent(new FlagReadListener(this));
        } else {
            // Private chats never have a group admin, so admin-only menu entries stay hidden.
            isCurrentUserAdmin = false;
        }

        // With a null baseActivity the night-mode check is skipped and isDarkTheme keeps its
        // default of false.
        if (baseActivity != null) {
            if ((DeviceUtil.getNightMode(baseActivity) == 1)) {

                isDarkTheme = true;
            }
        }

        // The defaults 0 for the theme and 8 for the corner radius apply when the user never saved
        // these preferences.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        int chatTheme = sp.getInt("KEY___CHAT_THEME_AS_INT", 0);
        int corner = sp.getInt("KEY___ECKEN_RUNDUNGEN_IN_DP", 8);
        bubbleStyle = new BubbleDrawables(chatTheme, corner, context);

    }

    /**
     * Starts from the empty string and passes the running result and s to the helper count times,
     * so a count of zero or less returns the empty string. Binding uses it to append the
     * non-breaking-space padding after message text.
     */
    public static String repeat(String s, int count) {
        String result = "";
        for (int i = 0; i < count; i++) {

            result = androidx.appcompat.view.a_2.b(result, s);

        }
        return result;
    }

    /**
     * Prepends a header line and the video title to the text already shown, bolds the title, then
     * reapplies username and URL links. Example: for the title "Cats", videoTitle becomes "\nCats"
     * (5 chars); start is the header length, 10 (two symbol chars, a space and "YouTube"), and end
     * is 15, so the bold span covers the newline and "Cats". A null or empty title leaves the view
     * unchanged, and any exception is printed and swallowed.
     */
    public final void showYoutubePreview(TextView messageText, String videoTitle) {
        try {
            if (videoTitle == null) return;
            if (TextUtils.isEmpty(videoTitle)) return;

            String originalText = messageText.getText().toString();
            videoTitle = "\n" + videoTitle;
            originalText = "\u25b6\ufe0f YouTube" + videoTitle + "\n\n" + originalText;

            int start = "\u25b6\ufe0f YouTube".length();
            int end = videoTitle.length() + start;

            final SpannableString spannable = new SpannableString(originalText);

            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageText.setText(spannable);

            // Links are applied after setText, so they are added on top of the bold span rather
            // than being replaced by it.
            TextLinkifier.linkifyUsernames(spannable, originalText, messageText, context, activity);
            TextLinkifier.linkifyUrls(messageText, context, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that skips non-message items and returns the first position whose message id
     * equals messageID, or RecyclerView.NO_POSITION (-1) when none matches.
     */
    public final int indexOfMessage(String messageID) {
        for (int i = 0; i < messages.size(); i++) {
            ChatBasisklasse chatBasisklasse = messages.get(i);
            if (chatBasisklasse instanceof ChatNachrichtBasisklasse) {
                ChatNachrichtBasisklasse msg = (ChatNachrichtBasisklasse) chatBasisklasse;
                if (msg.getMessageID().equals(messageID)) {
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_datumbanner_layout, parent, false);

        } else if (viewType == 6) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_hintmessage_layout, parent, false);

        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_newmessages_layout, parent, false);

        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_seen_indikator, parent, false);

        } else if (viewType == 5) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_typing_indikator, parent, false);

        } else if (viewType == 7) {
            // PUREIMAGE OTHER
            view = LayoutInflater.from(context).inflate(R.layout.msg_item_left_pureimage, parent, false);

        } else if (viewType == 8) {
            // PUREIMAGE CURRENT USER
            view = LayoutInflater.from(context).inflate(R.layout.msg_item_right_pureimage, parent, false);

        } else if (viewType == 9) {
            // AD STUFF
            view = LayoutInflater.from(context).inflate(R.layout.msg_item_left_ad_container, parent, false);

        } else {

            // Type 1 (own text message) gets the right layout. Type 0 and any type not matched
            // above fall through to the left layout.
            if (viewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.msg_item_right, parent, false);

            } else {
                view = LayoutInflater.from(context).inflate(R.layout.msg_item_left, parent, false);

            }
        }

        return new MessageViewHolder(view, viewType);
    }

    /**
     * Must be called only after onBindViewHolder has set holder.message and holder.optionMenu,
     * because both are read here. The like count is captured at this moment and given to the
     * gesture listener.
     */
    public final View.OnTouchListener createTouchListener(MessageViewHolder holder) {
        ChatNachrichtBasisklasse message = holder.message;
        ChatMessageStyleOptionMenu optionMenu = holder.optionMenu;
        long likeCount = message.getCountLikes();

        final GestureDetector gestureDetector = new GestureDetector(context, new MessageGestureListener(this, holder, message, optionMenu, likeCount));

        return new GestureTouchListener(gestureDetector);
    }

    /**
     * Private messages map to user1Id or user2Id through isMessageFromUser1; every other message
     * is cast to GroupMessage and returns its sender UID. Callers must pass only these two
     * subtypes, or the cast throws.
     */
    public final String senderIdOf(ChatNachrichtBasisklasse msg) {
        String senderId;
        if (msg instanceof PrivateMessage) {
            final PrivateMessage privateMsg = (PrivateMessage) msg;
            if (privateMsg.isMessageFromUser1()) {
                senderId = user1Id;
            } else {
                senderId = user2Id;
            }
        } else {
            final GroupMessage groupMessage = (GroupMessage) msg;
            senderId = groupMessage.getSenderUID();
        }
        return senderId;
    }

    /**
     * Returns false without touching Firebase when another reaction toggle is pending or the
     * current user sent the message. Otherwise it sets the guard and returns true at once, while
     * the like or unlike is decided later from whether the user's marker under the message exists.
     */
    public final boolean toggleLike(final MessageViewHolder holder, final ChatNachrichtBasisklasse message, final long likeCount) {
        if (likeInProgress) return false;
        if (currentUserId.equals(senderIdOf(message))) return false;
        likeInProgress = true;

        // Single read of the current user's like marker for this message. The branches below
        // either remove that marker or write it.
        android.support.v4.media.session.d_2.a("ChatInteraction", "MessageLikes")
                .child(message.getMessageID())
                .child(currentUserId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The guard is cleared before any other work, so a failure in the
                        // animation or writes cannot leave reactions locked.
                        likeInProgress = false;

                        Animation animPulse = AnimationUtils.loadAnimation(context, R.anim.pulse_like_message);
                        holder.likeCountText.startAnimation(animPulse);

                        // An existing marker means the user already liked the message, so this
                        // branch unlikes it. Example: likeCount 3 becomes 2 locally, the stored
                        // countLikes is decremented on the server, and the marker is removed.
                        if (dataSnapshot.exists()) {
                            final long newCount = likeCount - 1;
                            message.setCountLikes(newCount);

                            // ServerValue.increment adjusts the stored counter atomically on the
                            // server, so likes from other users arriving at the same time are not
                            // overwritten. The local newCount, by contrast, comes from the count
                            // captured at bind time.
                            Home.getRootReference().child("Chats")
                                    .child(chatRoomId).child(message.getMessageID())
                                    .child("countLikes")
                                    .setValue(ServerValue.increment(-1L));

                            Home.getRootReference().child("ChatInteraction")
                                    .child("MessageLikes").child(message.getMessageID())
                                    .child(currentUserId)
                                    .removeValue();

                            // Only positive counts are written to the view. When the count falls
                            // to 0 the text view is left as it was.
                            if (newCount > 0) {
                                androidx.appcompat.widget.a_2.i("", newCount, holder.likeCountText);
                            }

                        } else {
                            // No marker means a new like. Example: likeCount 0 becomes 1, the
                            // server counter rises by one, the marker is set to true, and the
                            // device gives a vibration tick.
                            final long newCount = likeCount + 1;
                            message.setCountLikes(newCount);

                            Home.getRootReference().child("Chats")
                                    .child(chatRoomId).child(message.getMessageID())
                                    .child("countLikes")
                                    .setValue(ServerValue.increment(1L));

                            Home.getRootReference().child("ChatInteraction")
                                    .child("MessageLikes").child(message.getMessageID())
                                    .child(currentUserId)
                                    .setValue(Boolean.TRUE);

                            if (newCount > 0) {
                                androidx.appcompat.widget.a_2.i("", newCount, holder.likeCountText);
                            }
                            if (context != null) {
                                VibrationHelper.vibrateTick(context);
                            }
                        }
                    }

                    // A cancelled read only releases the guard; no counter or marker changes.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        likeInProgress = false;
                    }
                });

        return true;
    }

    /**
     * If the message still has text, an image or a video, it is soft-deleted: its content fields
     * are blanked and the whole object is written back, so the row stays as a deleted placeholder.
     * A message that is already blank has its node removed from Chats altogether, so deleting a
     * placeholder a second time removes it.
     */
    public final void deleteMessage(final ChatNachrichtBasisklasse message, final int index) {
        boolean textEmpty = message.getMessage() == null || message.getMessage().isEmpty();
        boolean imgEmpty = message.getImageURL() == null || message.getImageURL().isEmpty();
        boolean vidEmpty = message.getVidURL() == null || message.getVidURL().isEmpty();

        if (!textEmpty || !imgEmpty || !vidEmpty) {
            message.setMessage("");
            message.setImageURL("");
            message.setReplyMessage("");
            message.setThmbURL("");
            message.setVidURL("");

            Home.getRootReference().child("Chats")
                    .child(chatRoomId).child(message.getMessageID())
                    .setValue(message);

            // Clear last message preview if this was the last item
            if (messages.size() - 1 == index) {
                Home.getRootReference().child("ChatUebersicht")
                        .child(chatKey).child("lastMessage")
                        .setValue("");
            }

            // The local item is replaced and the full list is rebound, so the row shows the
            // deleted hint without waiting for a Firebase update.
            messages.set(index, message);
            notifyDataSetChanged();

            // Moderator deletions are logged with action code 3 and a detail string made of
            // chatKey and the message id joined by " $%& ".
            if (Home.isAnyModerator) {
                ModerationHelper.logModerationAction(3,
                        chatKey + " $%& " + message.getMessageID());
            }

        } else {
            Home.getRootReference().child("Chats")
                    .child(chatRoomId).child(message.getMessageID())
                    .removeValue();
        }
    }

    /**
     * Positions at or past the end of the list, and items that are not messages, are ignored.
     * Deselecting removes the first matching id and refreshes the row. When the list becomes
     * empty, selection mode ends and the activity animates back. Every toggle updates the
     * activity's badge with the new count, so MessageActivity.instance must be set.
     */
    public final void toggleSelection(int pos) {

        if (pos >= messages.size()) return;

        ChatBasisklasse basis = messages.get(pos);
        if (!(basis instanceof ChatNachrichtBasisklasse)) return;

        String messageId = ((ChatNachrichtBasisklasse) basis).getMessageID();

        if (this.selectedIds.contains(messageId)) {
            for (int i = 0; i < this.selectedIds.size(); i++) {
                String id = this.selectedIds.get(i);
                if (id.equals(messageId)) {
                    this.selectedIds.remove(i);
                    notifyItemChanged(pos);
                    break;
                }
            }
            if (this.selectedIds == null || this.selectedIds.isEmpty()) {
                selectionMode = false;
                MessageActivity.instance.animateSelectionSwitch();
            }
            MessageActivity.instance.updateMessageCountBadge(selectedIds.size());
        } else {
            // Selecting always turns selectionMode on, even when it was already on.
            this.selectedIds.add(messageId);
            notifyItemChanged(pos);
            selectionMode = true;
            MessageActivity.instance.updateMessageCountBadge(selectedIds.size());
        }

    }

    /**
     * Stable ids: messages get a numeric id from messageIdMapper, and date banners use their
     * timestamp (-2 if it is not a Long). Other kinds get fixed ids: ChatThread -1,
     * NewMessagesBanner -3, and everything else, such as ads and the typing item, -4.
     */
    @Override
    public long getItemId(int position) {
        ChatBasisklasse basis = messages.get(position);

        if (basis instanceof ChatNachrichtBasisklasse) {
            String messageId = ((ChatNachrichtBasisklasse) basis).getMessageID();
            return messageIdMapper.toNumericId(messageId);
        }

        // Systemelemente bekommen feste negative IDs, Datumsbanner ihren Zeitstempel
        if (basis instanceof ChatThread) {
            return -1L;
        }
        if (basis instanceof ChatDate) {
            try {
                return (Long) ((ChatDate) basis).getTimestamp();
            } catch (Exception e) {
                return -2L;
            }
        }
        if (basis instanceof NewMessagesBanner) {
            return -3L;
        }
        return -4L;
    }

    /**
     * The branches are checked in order: banner, ad, date, seen, typing, group message, and
     * anything else is cast to PrivateMessage. Any message with a non-empty hint code becomes type
     * 6 whatever its sender. Other messages become types 0, 1, 7 or 8 by sender and by whether
     * they carry media without text.
     */
    @Override
    public int getItemViewType(int position) {
        ChatBasisklasse chatNachricht = messages.get(position);

        if (chatNachricht instanceof NewMessagesBanner) {
            return 3;

        } else if (chatNachricht instanceof ChatBasic) {
            return 9;

        } else if (chatNachricht instanceof ChatDate) {
            return 2;

        } else if (chatNachricht instanceof ChatThread) {
            return 4;

        } else if (chatNachricht instanceof ChatPrivate) {
            return 5;

        } else if (chatNachricht instanceof GroupMessage) {
            GroupMessage groupMsg = (GroupMessage) chatNachricht;

            if (!TextUtils.isEmpty(groupMsg.getHintCode())) return 6;

            boolean e = groupMsg.getMessage() == null || groupMsg.getMessage().isEmpty();
            boolean imgURLempty = groupMsg.getImageURL() == null || groupMsg.getImageURL().isEmpty();
            boolean vidURLempty = groupMsg.getVidURL() == null || groupMsg.getVidURL().isEmpty();
            // Whether the message only contains an image or video without text
            boolean singleImageMessage = (e && !imgURLempty) || (e && !vidURLempty);

            if (groupMsg.getSenderUID().equals(currentUserId)) {
                // Current user in group chat
                if (singleImageMessage) {
                    // PUREIMAGE CURRENT USER
                    return 8;
                } else {
                    return 1;
                }
            } else {
                // Other user in group chat
                if (singleImageMessage) {
                    // PUREIMAGE OTHER
                    return 7;
                } else {
                    return 0;
                }
            }

        } else {

            PrivateMessage privateMessage = (PrivateMessage) chatNachricht;

            if (!TextUtils.isEmpty(privateMessage.getHintCode())) return 6;

            boolean e = privateMessage.getMessage() == null || privateMessage.getMessage().isEmpty();
            boolean imgURLempty = privateMessage.getImageURL() == null || privateMessage.getImageURL().isEmpty();
            boolean vidURLempty = privateMessage.getVidURL() == null || privateMessage.getVidURL().isEmpty();
            // Whether the message only contains an image or video without text
            boolean singleImageMessage = (e && !imgURLempty) || (e && !vidURLempty);

            // Private-message ownership goes through senderIdOf, since a private message holds
            // only a user1/user2 flag rather than a sender id.
            if (senderIdOf(privateMessage)
                    .equals(currentUserId)) {
                // Current user in private chat
                if (singleImageMessage) {
                    // PUREIMAGE CURRENT USER
                    return 8;
                } else {
                    return 1;
                }
            } else {
                // Other user in private chat
                if (singleImageMessage) {
                    // PUREIMAGE OTHER
                    return 7;
                } else {
                    return 0;
                }
            }
        }
    }

    /**
     * Every row with a text view is capped at 16 lines. Only left-hand rows hide the see-more
     * button and post CollapseRunnable, which runs after layout, when the real line count is
     * known. Right-hand rows keep the cap, and this method leaves their button alone.
     */
    public final void collapseMessage(final MessageViewHolder holder, boolean leftMsg) {
        if (holder.messageText == null) return;

        holder.messageText.setMaxLines(16);

        if (!leftMsg) return;

        holder.seeMoreButton.setVisibility(View.GONE);

        holder.messageText.post(new CollapseRunnable(
                holder
        ));
    }

    /**
     * Paints the highlight colour at once; after 1500 ms, HighlightRunnable fades it to
     * transparent over 300 ms. The Handler is bound to the calling thread's looper, which is the
     * main thread during binding.
     */
    public final void highlightMessage(final MessageViewHolder holder) {
        holder.messageWrapper.setBackgroundResource(R.color.message_highlited_background);
        new Handler().postDelayed(new HighlightRunnable(this, holder), 1500);
    }

    /**
     * Works like toggleLike, but for emoji reactions 3 to 10. It refuses while another toggle is
     * pending or when the user sent the message, and otherwise returns true with the outcome
     * decided asynchronously. The same subPath key names the counter under the message and the
     * reaction bucket under EmojiReactions.
     */
    public final boolean toggleEmojiReaction(final MessageViewHolder holder,
                                             final ChatNachrichtBasisklasse message,
                                             final long counterValue, final long emojiType) {
        if (likeInProgress) return false;
        if (currentUserId.equals(senderIdOf(message))) return false;
        likeInProgress = true;

        final String subPath = androidx.concurrent.futures.a_2.c("e", emojiType, "c");

        android.support.v4.media.b_2.b("ChatInteraction", "EmojiReactions", subPath)
                .child(message.getMessageID())
                .child(currentUserId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        likeInProgress = false;

                        final TextView targetView;
                        if (emojiType == 3) {
                            targetView = holder.emoji3CountText;
                        } else if (emojiType == 4) {
                            targetView = holder.emoji4CountText;
                        } else if (emojiType == 5) {
                            targetView = holder.emoji5CountText;
                        } else if (emojiType == 6) {
                            targetView = holder.emoji6CountText;
                        } else if (emojiType == 7) {
                            targetView = holder.emoji7CountText;
                        } else if (emojiType == 8) {
                            targetView = holder.emoji8CountText;
                        } else if (emojiType == 9) {
                            targetView = holder.emoji9CountText;
                        } else if (emojiType == 10) {
                            targetView = holder.emoji10CountText;
                        } else {
                            // For an emojiType outside 3 to 10, the callback stops here after
                            // releasing the guard, so nothing is animated or written.
                            return;
                        }
                        Animation animPulse = AnimationUtils.loadAnimation(context, R.anim.pulse_like_message);
                        targetView.startAnimation(animPulse);

                        // An existing marker means the user already reacted, so this branch
                        // removes the reaction. Example: counterValue 4 becomes 3 on the message
                        // object, the server counter is decremented, and the marker is removed.
                        if (dataSnapshot.exists()) {
                            final long newCount = counterValue - 1;

                            if (emojiType == 3) {
                                message.setE3c(newCount);
                            } else if (emojiType == 4) {
                                message.setE4c(newCount);
                            } else if (emojiType == 5) {
                                message.setE5c(newCount);
                            } else if (emojiType == 6) {
                                message.setE6c(newCount);
                            } else if (emojiType == 7) {
                                message.setE7c(newCount);
                            } else if (emojiType == 8) {
                                message.setE8c(newCount);
                            } else if (emojiType == 9) {
                                message.setE9c(newCount);
                            } else if (emojiType == 10) {
                                message.setE10c(newCount);
                            }

                            Home.getRootReference().child("Chats")
                                    .child(chatRoomId).child(message.getMessageID())
                                    .child(subPath)
                                    .setValue(ServerValue.increment(-1L));

                            Home.getRootReference().child("ChatInteraction")
                                    .child("EmojiReactions")
                                    .child(subPath)
                                    .child(message.getMessageID())
                                    .child(currentUserId)
                                    .removeValue();

                            if (newCount > 0) {
                                androidx.appcompat.widget.a_2.i("", newCount, targetView);
                            }

                        } else {
                            final long newCount = counterValue + 1;

                            if (emojiType == 3) {
                                message.setE3c(newCount);
                            } else if (emojiType == 4) {
                                message.setE4c(newCount);
                            } else if (emojiType == 5) {
                                message.setE5c(newCount);
                            } else if (emojiType == 6) {
                                message.setE6c(newCount);
                            } else if (emojiType == 7) {
                                message.setE7c(newCount);
                            } else if (emojiType == 8) {
                                message.setE8c(newCount);
                            } else if (emojiType == 9) {
                                message.setE9c(newCount);
                            } else if (emojiType == 10) {
                                message.setE10c(newCount);
                            }

                            Home.getRootReference().child("Chats")
                                    .child(chatRoomId).child(message.getMessageID())
                                    .child(subPath)
                                    .setValue(ServerValue.increment(1L));

                            Home.getRootReference().child("ChatInteraction")
                                    .child("EmojiReactions")
                                    .child(subPath)
                                    .child(message.getMessageID())
                                    .child(currentUserId)
                                    .setValue(Boolean.TRUE);

                            // Unlike the removal branch, adding a reaction always writes the new
                            // count into the view, since newCount here is at least 1 whenever the
                            // starting count is not negative.
                            targetView.setText("" + newCount);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        likeInProgress = false;
                    }
                });

        return true;
    }

    /**
     * Counts only binds of message rows; banners, ads, hints and indicators return before it is
     * incremented.
     */
    public long bindCount = 0L;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final MessageViewHolder holder = (MessageViewHolder) viewHolder;

        // Set on every bind, so a recycled holder loses a stale highlight unless this position is
        // the one requested.
        holder.isHighlighted = (position == highlightPosition);

        boolean timeBanner = holder.viewType == 2;
        boolean messagesStartBanner = holder.viewType == 3;
        boolean seenIsHere = holder.viewType == 4;
        boolean isTyping = holder.viewType == 5;
        boolean hintMessage = holder.viewType == 6;
        boolean OTHERpureImage = holder.viewType == 7;
        boolean CUpureImage = holder.viewType == 8;
        boolean adStuff = holder.viewType == 9;

        ChatBasisklasse chatNachricht = messages.get(position);

        // Start Handling all bar message stuff -----------------------------------------------

        if (timeBanner) {
            ChatDate specificChatNachricht = (ChatDate) chatNachricht;
            holder.messageText.setText(specificChatNachricht.getDate());


        } else if (messagesStartBanner) {
            NewMessagesBanner specificChatNachricht = (NewMessagesBanner) chatNachricht;
            holder.messageText.setText(specificChatNachricht.getText());


        } else if (adStuff) {

            // Ad rows get their content from NativeAdBinder through the ad views the holder looked
            // up at creation.
            NativeAdBinder.bindNativeAdFromHolder(context, holder);

            if (useLightBubbles) {
                holder.usernameWrapper.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
            } else {
                holder.usernameWrapper.setBackgroundResource(0);
            }

        } else if (seenIsHere) {
            ChatThread specificChatNachricht = (ChatThread) chatNachricht;

            if (useLightBubbles) {
                holder.seenHintWrapper.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
            } else {
                holder.seenHintWrapper.setBackgroundResource(0);
            }

        } else if (isTyping) {
            // Typing rows need nothing bound beyond their layout.
            final ChatPrivate chatTyping = (ChatPrivate) chatNachricht;

        } else if (hintMessage) {
            ChatNachrichtBasisklasse specificChatNachricht = (ChatNachrichtBasisklasse) chatNachricht;
            holder.messageText.setText(HintTextFormatter.format(context, specificChatNachricht.getHintCode()));
            holder.messageText.clearAnimation();

            // Inside this branch hintMessage is always true, so only group chats adjust the
            // margins. Consecutive hint messages are pulled together with 2dp on the joined side
            // and 10dp elsewhere. Example at density 2.0: a hint with hints both above and below
            // gets 4px top and bottom, and a lone hint gets 20px each.
            if (hintMessage && isGroupChat) {
                boolean nextIsBasic = false;
                boolean previousIsBasic = false;

                if (messages.size() > position + 1) {
                    ChatBasisklasse nextChatBasis = messages.get(position + 1);
                    if (nextChatBasis instanceof GroupMessage) {
                        final GroupMessage nextGroupHintMsg = (GroupMessage) nextChatBasis;
                        if (!TextUtils.isEmpty(nextGroupHintMsg.getHintCode())) {
                            nextIsBasic = true;
                        }
                    }
                }

                if (position != 0) { // Index -1 vermeiden
                    ChatBasisklasse previousBasis = messages.get(position - 1);
                    if (previousBasis instanceof GroupMessage) {
                        final GroupMessage previousGroupHintMsg = (GroupMessage) previousBasis;
                        if (!TextUtils.isEmpty(previousGroupHintMsg.getHintCode())) {
                            previousIsBasic = true;
                        }
                    }
                }

                float density = context.getResources().getDisplayMetrics().density;
                int normalMargin = (int) (10 * density); // 10dp Standard margin
                int smallMargin = (int) (2 * density);   // 2dp margin when connecting to a sequence
                int topMargin = previousIsBasic ? smallMargin : normalMargin;
                int bottomMargin = nextIsBasic ? smallMargin : normalMargin;

                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, topMargin, 0, bottomMargin);
                holder.messageWrapper.setLayoutParams(layoutParams);
            }


        } else {

            // END  Handling all bar message stuff -----------------------------------------------

            bindCount++;

            // isPureImage covers media-only rows (types 7 and 8); isLeftHolder covers other users'
            // rows (types 0 and 7).
            boolean isPureImage = (OTHERpureImage || CUpureImage);
            boolean isLeftHolder = holder.viewType == 0 || holder.viewType == 7;

            // defines chatMessage, used for all cases
            final ChatNachrichtBasisklasse message;
            if (chatNachricht instanceof PrivateMessage) {
                message = (PrivateMessage) chatNachricht;
            } else {
                message = (GroupMessage) chatNachricht;
            }

            // Stored so that createTouchListener and the holder-based listeners can reach the
            // bound message later.
            holder.message = message;

            // Update selection state in holder
            holder.isSelected = selectedIds.contains(message.getMessageID());

            // Everything below requires non-null text. With null text none of the row's content,
            // menu or counters is updated on this bind.
            if (message.getMessage() != null) {

                if (isLeftHolder) {
                    if (useLightBubbles) {
                        holder.usernameWrapper.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
                    } else {
                        holder.usernameWrapper.setBackgroundResource(0);
                    }
                } else {
                    if (useLightBubbles) {
                        holder.forwardedHint.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
                    } else {
                        holder.forwardedHint.setBackgroundResource(0);

                    }

                }

                final long likeCount = message.getCountLikes();
                final long dislikeCount = message.getCountDislikes();
                final long e3c = message.getE3c();
                final long e4c = message.getE4c();
                final long e5c = message.getE5c();
                final long e6c = message.getE6c();
                final long e7c = message.getE7c();
                final long e8c = message.getE8c();
                final long e9c = message.getE9c();
                final long e10c = message.getE10c();

                // Null image or video URLs become empty strings and are trimmed, so URLs made only
                // of whitespace count as no media in hasImage and hasVideo.
                String imageURL = message.getImageURL();
                String emptyVideoURL = message.getVidURL();
                if (emptyVideoURL == null) emptyVideoURL = "";
                imageURL = imageURL != null ? imageURL : "";
                String videoURL = emptyVideoURL;
                imageURL = imageURL.trim();
                videoURL = videoURL.trim();
                final boolean hasImage = !TextUtils.isEmpty(imageURL);
                final boolean hasVideo = !TextUtils.isEmpty(videoURL);

                // Edited Hint
                if (!isPureImage) holder.editedHint.setVisibility(message.isEdited() ? View.VISIBLE : View.GONE);

                // Forwarded Hint
                holder.forwardedHint.setVisibility(message.isForwarded() ? View.VISIBLE : View.GONE);

                // Update Reply Message Display --------------------------------------------------------------------------------------------------------
                String replyText = message.getReplyMessage();
                String replyFrom = message.getReplyMessageFrom();

                // A null reply hides both reply views. Otherwise the reply text and its author are
                // shown or hidden separately, each hidden when blank after trimming.
                if (replyText == null) {
                    holder.replyText.setVisibility(View.GONE);
                    holder.replyFromText.setVisibility(View.GONE);
                } else {
                    String replyMsg = replyText.trim();
                    if (TextUtils.isEmpty(replyMsg)) {
                        holder.replyText.setVisibility(View.GONE);
                    } else {
                        holder.replyText.setVisibility(View.VISIBLE);
                        holder.replyText.setText(replyMsg);
                    }

                    if (replyFrom != null && !TextUtils.isEmpty(replyFrom.trim())) {
                        holder.replyFromText.setVisibility(View.VISIBLE);
                        holder.replyFromText.setText(replyFrom);
                    } else {
                        holder.replyFromText.setVisibility(View.GONE);
                    }
                } // Update Reply Message Display End--------------------------------------------------------------------------------------------------------

                String replyId = message.getReplyMessageID();
                holder.replyText.setOnClickListener(new ReplyClickListener(this, message, replyId, holder, replyFrom));

                // The selected background wins over a highlight; the highlight fade only starts on
                // rows that are not selected.
                if (holder.isSelected) {
                    holder.messageWrapper.setBackgroundResource(R.color.message_selected_background);
                } else {
                    holder.messageWrapper.setBackgroundResource(R.color.transparent);

                    if (holder.isHighlighted) {
                        highlightMessage(holder);
                    }
                }

                String visibleMSG = null;

                // width is how many non-breaking spaces are appended after the text. It stays 16
                // for normal text, is 5 for one or two symbols shown large and 12 for three or
                // more matching symbols. Example: "hi" fails the pattern, so it keeps the default
                // text size and 16 padding spaces.
                int width = 16;
                if (!isPureImage) {
                    final String editedMessage = message.getMessage();
                    // length() counts UTF-16 units, so a character stored as a surrogate pair uses
                    // two of the three units allowed.
                    if (editedMessage.length() < 4) {
                        // The whole string must consist of characters from the listed ranges, each
                        // optionally followed by the variation selector, for the large display to
                        // apply.
                        if (editedMessage.matches("(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)+")) {
                            int emojiCount = EmojiCounter.count(editedMessage);
                            if (emojiCount <= 2) {
                                // A single symbol is shown at 57sp and two at 42sp, and both play
                                // the one-symbol animation.
                                if (EmojiCounter.isSingleEmoji(editedMessage.trim())) {
                                    holder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 57);
                                } else {
                                    holder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
                                }
                                final Animation animation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.one_emoji_message_animation);
                                holder.messageText.startAnimation(animation);
                                holder.messageText.setOnClickListener(new MentionClickListener(this, editedMessage));
                                width = 5;

                            } else {
                                width = 12;
                                // Each text path sets or clears the click listener explicitly, so
                                // a recycled holder cannot keep the mention listener from an
                                // earlier large-symbol message.
                                holder.messageText.setOnClickListener(null);
                                holder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                            }
                        } else {
                            holder.messageText.setOnClickListener(null);
                            DisplayUtils.applyTextSize(context, holder.messageText);
                        }
                    } else {
                        holder.messageText.setOnClickListener(null);
                        DisplayUtils.applyTextSize(context, holder.messageText);
                    }

                    visibleMSG = repeat("\u00A0", width);
                    // Drawables are cleared first because deleted-message rows put an icon on the
                    // left of this view, and recycled holders would otherwise keep it.
                    holder.messageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    if (isLeftHolder) {
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.textcolor));
                    } else {
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.white_chat_schrift));
                    }

                    // visibleMSG is appended after the value built from the message text, so the
                    // padding always follows the text.
                    holder.messageText.setText(android.support.v4.media.c_2.i(editedMessage).append(visibleMSG).toString());
                }

                // Deleted Message Hint --------------------------------------------------------------------------------------------------------

                if (message.getMessage().equals("") && imageURL.equals("") && videoURL.equals("")) {
                    if (isLeftHolder) {
                        if (isDarkTheme) {
                            holder.messageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_ic_deleted_weiss, 0, 0, 0);
                        } else {
                            holder.messageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_ic_deleted, 0, 0, 0);
                        }
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.hint_gray_chatdeleted));
                    } else {

                        holder.messageText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_ic_deleted_weiss, 0, 0, 0);
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.white_chatdeleted));
                    }

                    holder.messageText.setText(repeat(" ", 2) + context.getString(R.string.deleted_message) + repeat("\u00A0", 16));

                }
                // Deleted Message Hint End --------------------------------------------------------------------------------------------------------

                // Formatting time
                final long time = ((Long) message.getTimestamp());
                final boolean showSec = false;
                final boolean zeigeNurZeit = true;
                final String dateTime = AppUtils.formatTimestamp(time, showSec, context, true, zeigeNurZeit, true);
                holder.timestampText.setText(dateTime);
                // END formatting time

                if (showSenderInfo && isLeftHolder) {

                    holder.userImage.setVisibility(View.VISIBLE);
                    holder.senderNameText.setVisibility(View.VISIBLE);

                    ActivityHelper.runIfActive(context, new com.google.android.exoplayer2.offline.l_2(holder));

                    Home.getRootReference().child("Users")
                            .child(senderIdOf(message))
                            .child("profilePhoto")
                            .addListenerForSingleValueEvent(new MediaUrlListener(this, holder));


                    if (nameCache.containsKey(senderIdOf(message))) {
                        holder.senderNameText.setBackgroundResource(0);
                        holder.senderNameText.setText(nameCache.get(senderIdOf(message)));


                    } else {
                        // The run of spaces gives the placeholder bar a visible width until the
                        // name arrives.
                        String space = "                             ";
                        holder.senderNameText.setText(space);
                        holder.senderNameText.setBackgroundResource(R.drawable.text_init_bar_nostroke);
                        Home.getRootReference()
                                .child("Users")
                                .child(senderIdOf(message))
                                .child("fullName")
                                .addListenerForSingleValueEvent(new ValueTextListener(this, holder, message));
                    }

                    Home.getRootReference().child("verifiedusers")
                            .child(senderIdOf(message))
                            .addListenerForSingleValueEvent(new VisibilityListener(holder));
                }

                // The shown text minus the padding, used for copying, replying and YouTube
                // detection. String.trim only removes characters up to U+0020, so the non-breaking
                // spaces (U+00A0) survive it and are stripped by the loop. Example: "Hi" plus 16
                // padding spaces gives "Hi".
                String clickToCopyMessage;

                if (!isPureImage) {
                    clickToCopyMessage = holder.messageText.getText().toString().trim();
                    while (clickToCopyMessage.endsWith("\u00A0")) {
                        clickToCopyMessage = clickToCopyMessage.substring(0, clickToCopyMessage.length() - 1);
                    }
                } else {
                    clickToCopyMessage = "";
                }

                // The listeners capture this message, position and URLs at bind time.
                final DeleteMessageClickListener deleteMessageClickListener = new DeleteMessageClickListener(this, message, position);

                final CopyTextClickListener copyTextClickListener = new CopyTextClickListener(this, clickToCopyMessage);

                final SetTextClickListener setTextInEditTextClick = new SetTextClickListener(clickToCopyMessage);

                final EditMessageClickListener editMessageClickListener = new EditMessageClickListener(this, message);

                final ForwardClickListener forwardClickListener = new ForwardClickListener(this, message, position, videoURL);

                final ShowUsernameClickListener showUsernameClickLis = new ShowUsernameClickListener(this, message);

                final ReplyClickListener2 replyPrivately = new ReplyClickListener2(this, message);

                final MessageIdClickListener messageIdClickLis = new MessageIdClickListener(this, message);

                final MessageActionClickListener muteUserFeedbackClick = new MessageActionClickListener(this, message);

                final SendTextClickListener downloadImage = new SendTextClickListener(this, imageURL);
                final VideoDownloadClickListener downloadVideo = new VideoDownloadClickListener(this, videoURL);
                final RemoveGroupMemberClickListener removeGroupUserClickListener = new RemoveGroupMemberClickListener(this, message);

                final MakeAdminClickListener makeAdminClick = new MakeAdminClickListener(this, message);
                final PinMessageClickListener pinMessageClickLis = new PinMessageClickListener(this, message);

                // The three lists are parallel: each entry adds its title, listener and icon
                // together, so indexes line up. The order of the checks below is the order of the
                // menu.
                List<String> menuItems = new ArrayList<>();
                List<View.OnClickListener> listeners = new ArrayList<>();
                List<Drawable> icons = new ArrayList<>();

                if (!isReadOnly) {
                    menuItems.add(context.getString(R.string.reply));
                    listeners.add(setTextInEditTextClick);
                    icons.add(context.getResources().getDrawable(R.drawable.ic_reply3_gespiegelt));
                }
                if (hasImage) {
                    menuItems.add(context.getString(R.string.download_image));
                    listeners.add(downloadImage);
                    icons.add(context.getResources().getDrawable(R.drawable.bottomsheet_ic_download));
                }
                if (hasVideo) {
                    menuItems.add(context.getString(R.string.download_video));
                    listeners.add(downloadVideo);
                    icons.add(context.getResources().getDrawable(R.drawable.bottomsheet_ic_download));
                }

                // ReplyPrivately Feature
                if ((isModerator || isGroupChat) && !senderIdOf(message).equals(Home.getCurrentUserId())) {
                    menuItems.add(context.getString(R.string.ReplyPrivately));
                    listeners.add(replyPrivately);
                    icons.add(context.getResources().getDrawable(R.drawable.ic_set_avatar));
                }

                if (!isPureImage && !TextUtils.isEmpty(message.getMessage())) {
                    menuItems.add(context.getString(R.string.copy_text));
                    listeners.add(copyTextClickListener);
                    icons.add(context.getResources().getDrawable(R.drawable.ic_copy));
                }


                String textContent = message.getMessage();
                // Forward needs some content, so deleted placeholders cannot be forwarded.
                if ((textContent != null && !textContent.isEmpty())
                        || hasImage || hasVideo) {
                    menuItems.add(context.getString(R.string.Forward));
                    listeners.add(forwardClickListener);
                    icons.add(context.getResources().getDrawable(R.drawable.ic_reply3));
                }

                if (!isReadOnly) {
                    if (isModerator || isGroupChat) {
                        menuItems.add(context.getString(R.string.mention_user));
                        listeners.add(showUsernameClickLis);
                        icons.add(context.getResources().getDrawable(R.drawable.ic_at));
                    }
                }

                // Pin is hidden in read-only and moderator views. Private chats always offer it;
                // group chats only to admins.
                if (!isReadOnly && !isModerator) {
                    if (!isGroupChat || (isGroupChat && isCurrentUserAdmin)) {
                        menuItems.add(context.getString(R.string.Pin));
                        listeners.add(pinMessageClickLis);
                        icons.add(context.getResources().getDrawable(R.drawable.ic_pin2));
                    }
                }

                if (!isReadOnly && senderIdOf(message).equals(currentUserId)) {
                    menuItems.add(context.getString(R.string.EditMessage));
                    listeners.add(editMessageClickListener);
                    icons.add(context.getResources().getDrawable(R.drawable.ic_set_edit_cut));
                }

                // First the deleter must be a moderator, the sender or a group admin. Then admins
                // and moderators see delete on any row, placeholders included (which deleteMessage
                // removes entirely), while a plain sender sees it only while the text or image is
                // non-empty, so a video-only message with no text gets none.
                if (!isReadOnly) {
                    boolean userIsGroupAdminAndNoMsgInMsg = isGroupChat && isCurrentUserAdmin;
                    if (Home.isAnyModerator || senderIdOf(message).equals(currentUserId) || userIsGroupAdminAndNoMsgInMsg) {
                        if (isCurrentUserAdmin || Home.isAnyModerator || !message.getMessage().equals("") || !imageURL.equals("")) {
                            menuItems.add(context.getString(R.string.delete));
                            listeners.add(deleteMessageClickListener);
                            icons.add(context.getResources().getDrawable(R.drawable.ic_set_delete));
                        }
                    }
                }

                if (!senderIdOf(message).equals(currentUserId)) {
                    menuItems.add(context.getString(R.string.report));
                    listeners.add(messageIdClickLis);
                    icons.add(context.getResources().getDrawable(R.drawable.ic_set_bug));
                }

                if (!isReadOnly) {
                    if (isModerator && !senderIdOf(message).equals(currentUserId)) {
                        menuItems.add(context.getString(R.string.mute_user_feed));
                        listeners.add(muteUserFeedbackClick);
                        icons.add(context.getResources().getDrawable(R.drawable.ic_set_muted));
                    }
                }

                // Making another member admin and removing them from the group appear only for
                // group admins, on messages sent by someone else.
                if (!isReadOnly && isGroupChat && isCurrentUserAdmin) {
                    if (!senderIdOf(message).equals(currentUserId)) {
                        menuItems.add(context.getString(R.string.MakeThisUserAdmin));
                        listeners.add(makeAdminClick);
                        icons.add(context.getResources().getDrawable(R.drawable.ic_cancel));

                        menuItems.add(context.getString(R.string.RemoveUserFromGroup));
                        listeners.add(removeGroupUserClickListener);
                        icons.add(context.getResources().getDrawable(R.drawable.ic_cancel));
                    }
                }

                final ChatMessageStyleOptionMenu optionMenu = new ChatMessageStyleOptionMenu(context, menuItems, icons, listeners);

                holder.optionMenu = optionMenu;
                // Like, dislike and emoji handlers are attached only on other users' messages
                // outside read-only mode, which matches the sender check inside toggleLike and
                // toggleEmojiReaction. Each handler carries the count read at bind time as the
                // base for the plus-or-minus-one update.
                if (!isReadOnly) {
                    if (!senderIdOf(message).equals(currentUserId)) {

                        final MessageClickListener messageClickListener = new MessageClickListener(this, holder, message, likeCount);
                        final DislikeClickListener dislikeClickListener = new DislikeClickListener(this, holder, message, dislikeCount);
                        optionMenu.setOnLikeClick(messageClickListener);
                        optionMenu.setOnDislikeClick(dislikeClickListener);

                        final ReactionClickListener e3ClickListener = new ReactionClickListener(this, holder, message, e3c);
                        final LikeClickListener e4ClickListener = new LikeClickListener(this, holder, message, e4c);
                        final MessageActionListener5 e5ClickListener = new MessageActionListener5(this, holder, message, e5c);
                        final MessageActionListener6 e6ClickListener = new MessageActionListener6(this, holder, message, e6c);
                        final MessageActionListener7 e7ClickListener = new MessageActionListener7(this, holder, message, e7c);
                        final MessageActionListener8 e8ClickListener = new MessageActionListener8(this, holder, message, e8c);
                        final MessageActionListener9 e9ClickListener = new MessageActionListener9(this, holder, message, e9c);
                        final MediaClickListener e10ClickListener = new MediaClickListener(this, holder, message, e10c);

                        optionMenu.setOnE3Click(e3ClickListener);
                        optionMenu.setOnE4Click(e4ClickListener);
                        optionMenu.setOnE5Click(e5ClickListener);
                        optionMenu.setOnE6Click(e6ClickListener);
                        optionMenu.setOnE7Click(e7ClickListener);
                        optionMenu.setOnE8Click(e8ClickListener);
                        optionMenu.setOnE9Click(e9ClickListener);
                        optionMenu.setOnE10Click(e10ClickListener);


                    }

                }

                // New STUFF --------------------------------------------------------------------------------------------------------
                if (!hasImage && !hasVideo) {
                    holder.imageWrapper.setVisibility(View.GONE);

                    if (CaptionFilter.containsYoutubeLink(clickToCopyMessage)) {
                        final String id = CaptionFilter.extractVideoId(clickToCopyMessage);
                        final String thumbnailUrl = CaptionFilter.getThumbnailUrl(clickToCopyMessage);

                        if (thumbnailUrl != null) {
                            ActivityHelper.runIfActive(context, new ReferencedImageLoadListener(this, thumbnailUrl, holder));
                            final GroupNameCallback groupNameCallback = new GroupNameCallback(this, holder, id);
                            if (!holder.messageText.getText().toString().startsWith("\u25b6\ufe0f YouTube")) {
                                String cachedTitle = ImageCache.get(id);
                                if (cachedTitle == null) {
                                    CaptionFilter.YoutubeTitleFetcher gg = new CaptionFilter.YoutubeTitleFetcher(groupNameCallback);
                                    gg.execute(id);
                                } else {
                                    showYoutubePreview(holder.messageText, cachedTitle);
                                }
                            }
                        } else {
                            TextLinkifier.linkifyUsernamesInView(holder.messageText, context, activity);
                            TextLinkifier.linkifyUrls(holder.messageText, context, activity);
                        }
                    } else if (!isPureImage) {
                        TextLinkifier.linkifyUsernamesInView(holder.messageText, context, activity);
                        TextLinkifier.linkifyUrls(holder.messageText, context, activity);
                    }

                } else {

                    // The loading drawable is set first so a recycled holder never shows the
                    // previous row's image while the new one loads.
                    holder.messageImage.setImageResource(R.drawable.ic_loading_big);

                    holder.imageWrapper.setVisibility(View.VISIBLE);

                    String imageUrlToLoad = imageURL;
                    // Video rows show the video's thumbnail, or a default thumbnail from resources
                    // when thmbURL is empty; image rows load imageURL itself.
                    if (hasVideo) {
                        String thmbUrl = message.getThmbURL();
                        if (thmbUrl != null && !thmbUrl.isEmpty()) {
                            imageUrlToLoad = thmbUrl;
                        } else {
                            imageUrlToLoad = context.getString(R.string.defaultpic_videothumbnail);
                        }
                    }

                    if (hasVideo) {
                        holder.videoIndicator.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the indicator's space in the layout for
                        // image rows.
                        holder.videoIndicator.setVisibility(View.INVISIBLE);
                    }

                    imageUrlToLoad = com.appodeal.ads.networking.a_2.d(imageUrlToLoad, 8);

                    ActivityHelper.runIfActive(context, new ChatImageLoadListener(this, imageUrlToLoad, holder));

                    holder.messageImage.setOnClickListener(new MessageClickListener2(
                            this, position, hasImage, imageURL, message, isLeftHolder, holder, imageUrlToLoad));

                    // Haptic feedback is turned off for the image, whose long-click is handled by
                    // a listener given this row's option menu.
                    holder.messageImage.setHapticFeedbackEnabled(false);

                    holder.messageImage.setOnLongClickListener(new MessageLongClickListener(this, optionMenu));


                    if (!isPureImage) {
                        TextLinkifier.linkifyUsernamesInView(holder.messageText, context, activity);
                        TextLinkifier.linkifyUrls(holder.messageText, context, activity);
                    }
                }

                // Collapsing applies only in group and moderator views; in plain private chats
                // rows keep whatever line limit the layout gives them.
                if (showSenderInfo || isGroupChat) {
                    collapseMessage(holder, isLeftHolder);
                }

                Resources r = context.getResources();
                // px15 is computed from 18 dp; for example, at density 2.0 it is 36 px, and px0 is
                // always 0.
                int px0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, r.getDisplayMetrics());
                int px15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, r.getDisplayMetrics());

                androidx.appcompat.widget.a_2.i("", likeCount, holder.likeCountText);
                androidx.appcompat.widget.a_2.i("", dislikeCount, holder.dislikeCountText);
                androidx.appcompat.widget.a_2.i("", e3c, holder.emoji3CountText);
                androidx.appcompat.widget.a_2.i("", e4c, holder.emoji4CountText);
                androidx.appcompat.widget.a_2.i("", e5c, holder.emoji5CountText);
                androidx.appcompat.widget.a_2.i("", e6c, holder.emoji6CountText);
                androidx.appcompat.widget.a_2.i("", e7c, holder.emoji7CountText);
                androidx.appcompat.widget.a_2.i("", e8c, holder.emoji8CountText);
                androidx.appcompat.widget.a_2.i("", e9c, holder.emoji9CountText);
                androidx.appcompat.widget.a_2.i("", e10c, holder.emoji10CountText);

                // With no positive counter the reaction row is hidden and the bubble gets no
                // bottom margin. Otherwise the row shows with the 18dp margin, and each counter's
                // wrapper is visible only when its count is above 0. Example: likeCount 2 and
                // every other count 0 shows the row with only the thumbs-up entry.
                if (likeCount <= 0 && dislikeCount <= 0 && e3c <= 0 && e4c <= 0 && e5c <= 0 && e6c <= 0 && e7c <= 0 && e8c <= 0 && e9c <= 0 && e10c <= 0) {
                    holder.likeWrapper.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rowWrapper.getLayoutParams();
                    params.bottomMargin = px0;
                    holder.rowWrapper.setLayoutParams(params);
                } else {

                    holder.likeWrapper.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rowWrapper.getLayoutParams();
                    params.bottomMargin = px15;
                    holder.rowWrapper.setLayoutParams(params);


                    if (likeCount > 0) {
                        holder.thumbsUpWrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.thumbsUpWrapper.setVisibility(View.GONE);
                    }

                    if (dislikeCount > 0) {
                        holder.thumbsDownWrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.thumbsDownWrapper.setVisibility(View.GONE);
                    }

                    if (dislikeCount > 0) {
                        holder.thumbsDownWrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.thumbsDownWrapper.setVisibility(View.GONE);
                    }

                    if (e3c > 0) {
                        holder.emoji3Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji3Wrapper.setVisibility(View.GONE);
                    }
                    if (e4c > 0) {
                        holder.emoji4Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji4Wrapper.setVisibility(View.GONE);
                    }
                    if (e5c > 0) {
                        holder.emoji5Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji5Wrapper.setVisibility(View.GONE);
                    }
                    if (e6c > 0) {
                        holder.emoji6Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji6Wrapper.setVisibility(View.GONE);
                    }
                    if (e7c > 0) {
                        holder.emoji7Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji7Wrapper.setVisibility(View.GONE);
                    }
                    if (e8c > 0) {
                        holder.emoji8Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji8Wrapper.setVisibility(View.GONE);
                    }
                    if (e9c > 0) {
                        holder.emoji9Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji9Wrapper.setVisibility(View.GONE);
                    }
                    if (e10c > 0) {
                        holder.emoji10Wrapper.setVisibility(View.VISIBLE);
                    } else {
                        holder.emoji10Wrapper.setVisibility(View.GONE);
                    }
                }
                // New STUFF --------------------------------------------------------------------------------------------------------

                if (!isPureImage) {
                    // Attached last, after holder.message and holder.optionMenu are set, since
                    // createTouchListener reads both. Pure-image rows get no text touch handler.
                    holder.messageText.setOnTouchListener(createTouchListener(holder));
                }

                // In plain private chats left rows have no avatar, except media-only rows, whose
                // avatar is left as the layout sets it.
                if (isLeftHolder && !showSenderInfo && !isPureImage) {
                    holder.userImage.setVisibility(View.GONE);
                }

                if (isLeftHolder) {
                    holder.userImage.setOnClickListener(new OpenProfileClickListener(this, message));
                }

                // A run is a stretch of adjacent messages from the same sender. Any non-message
                // item, such as a date banner, breaks the run because only message items are
                // compared.
                final String currentSenderId = senderIdOf(message);


                // Prüfe Abschnitt: gleicher Absender davor / danach ---------------------------------------------------------------------------
                boolean nextMessageExists = false;
                if (messages.size() > position + 1)  // Danach
                {
                    ChatBasisklasse nextChatBasisklasse = messages.get(position + 1);

                    if (nextChatBasisklasse instanceof ChatNachrichtBasisklasse) {
                        ChatNachrichtBasisklasse nextChatNachrichtBasisklasse = ((ChatNachrichtBasisklasse) nextChatBasisklasse);

                        if (currentSenderId.equals(senderIdOf(nextChatNachrichtBasisklasse))) {
                            nextMessageExists = true;
                        }
                    }
                }

                boolean previousExists = false;
                // Vorher
                if (position != 0) {  // Index -1 vermeiden
                    ChatBasisklasse previousChatBasisklasse = messages.get(position - 1);

                    if (previousChatBasisklasse instanceof ChatNachrichtBasisklasse) {
                        ChatNachrichtBasisklasse previousChatNachrichtBasisklasse = ((ChatNachrichtBasisklasse) previousChatBasisklasse);

                        if (currentSenderId.equals(senderIdOf(previousChatNachrichtBasisklasse))) {
                            previousExists = true;
                        }
                    }
                }

                // Prüfe Abschnitt  Ende ------------------------------------------------------------------------------------------------------------


                float density = context.getResources().getDisplayMetrics().density;
                // Joined sides get 1dp of padding and open sides 5dp. Example at density 3.0: a
                // message in the middle of a run gets 3px top and bottom, and a lone message gets
                // 15px.
                int margin5 = (int) (5 * density); // 5dp Standard padding
                int margin1 = (int) (1 * density);   // 1dp padding when connecting to a sequence
                int topMargin = previousExists ? margin1 : margin5;
                int bottomMargin = nextMessageExists ? margin1 : margin5;
                holder.messageWrapper.setPadding(margin5, topMargin, margin5, bottomMargin);

                // Every branch uses the same bubble drawable and only changes the sender details
                // on left rows. The name shows on the first message of a run and the avatar on the
                // last. INVISIBLE keeps the avatar's space so text in the middle of a run stays
                // aligned.
                if (nextMessageExists && previousExists) {
                    if (isLeftHolder) {
                        holder.bubbleFrame.setBackground(bubbleStyle.leftBubble());
                        holder.senderNameText.setVisibility(View.GONE);
                        holder.verifiedBadge.setVisibility(View.GONE);
                        holder.userImage.setVisibility(View.INVISIBLE);
                    } else {
                        holder.bubbleFrame.setBackground(bubbleStyle.rightBubble());
                    }


                } else if (nextMessageExists) {
                    if (isLeftHolder) {
                        holder.bubbleFrame.setBackground(bubbleStyle.leftBubble());
                        holder.senderNameText.setVisibility(View.VISIBLE);
                        holder.userImage.setVisibility(View.INVISIBLE);
                    } else {
                        holder.bubbleFrame.setBackground(bubbleStyle.rightBubble());
                    }

                } else if (previousExists) {

                    if (isLeftHolder) {
                        holder.bubbleFrame.setBackground(bubbleStyle.leftBubble());
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.senderNameText.setVisibility(View.GONE);
                        holder.verifiedBadge.setVisibility(View.GONE);
                    } else {
                        holder.bubbleFrame.setBackground(bubbleStyle.rightBubble());
                    }


                } else {

                    if (isLeftHolder) {
                        holder.bubbleFrame.setBackground(bubbleStyle.leftBubble());
                        holder.userImage.setVisibility(View.VISIBLE);
                        holder.senderNameText.setVisibility(View.VISIBLE);

                    } else {
                        holder.bubbleFrame.setBackground(bubbleStyle.rightBubble());
                    }

                }

                // Without sender info, left rows hide the name, badge and avatar whatever the
                // grouping above set.
                if (!showSenderInfo) {
                    if (isLeftHolder) {
                        holder.senderNameText.setVisibility(View.GONE);
                        holder.verifiedBadge.setVisibility(View.GONE);
                        holder.userImage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Serves every view type. findViewById returns null for ids missing from the inflated layout,
     * so each field is only usable for the types whose layout contains that id. viewType is fixed
     * here and read by onBindViewHolder.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public View messageWrapper, rowWrapper, likeWrapper, thumbsUpWrapper, thumbsDownWrapper, emoji3Wrapper, emoji4Wrapper,
                emoji5Wrapper, emoji6Wrapper, emoji7Wrapper, emoji8Wrapper, emoji9Wrapper, emoji10Wrapper, editedHint, forwardedHint, seenHintWrapper, seeMoreButton, usernameWrapper;
        public FrameLayout bubbleFrame;
        public FrameLayout adContainer;

        public TextView messageText, senderNameText, timestampText, replyText, replyFromText, likeCountText, dislikeCountText,
                emoji3CountText, emoji4CountText, emoji5CountText, emoji6CountText, emoji7CountText, emoji8CountText, emoji9CountText, emoji10CountText;

        public ImageView userImage, verifiedBadge, messageImage;
        public View imageWrapper;
        public View videoIndicator;

        public ChatMessageStyleOptionMenu optionMenu;

        public int viewType;
        public boolean isHighlighted, isSelected;

        public ChatNachrichtBasisklasse message;

        public NativeIconView nativeIconView;
        public NativeMediaView nativeMediaView;
        public NativeAdView nativeAdView;
        public Button adActionButton;

        public MessageViewHolder(@NonNull View view, int viewType) {
            super(view);
            this.viewType = viewType;
            messageWrapper = view.findViewById(R.id.wrapper_alles);
            messageText = view.findViewById(R.id.showMessage);
            userImage = view.findViewById(R.id.user_img);
            timestampText = view.findViewById(R.id.timestamp_message_right);
            verifiedBadge = view.findViewById(R.id.verified___message);
            senderNameText = view.findViewById(R.id.message_left_sendername);
            replyText = view.findViewById(R.id.replymessage);
            replyFromText = view.findViewById(R.id.replymessageFrom);
            bubbleFrame = view.findViewById(R.id.framewrapper);
            messageImage = view.findViewById(R.id.message_image);
            videoIndicator = view.findViewById(R.id.videoIndicator);
            imageWrapper = view.findViewById(R.id.imageWrapper);
            ImageView seenIsHereImage = view.findViewById(R.id.isTypingImage);
            rowWrapper = view.findViewById(R.id.wrapperX);
            usernameWrapper = view.findViewById(R.id.username_wrapper);
            seeMoreButton = view.findViewById(R.id.seeMoreButton);
            likeWrapper = view.findViewById(R.id.likeWrapper);
            thumbsUpWrapper = view.findViewById(R.id.wrapThumbsUp);
            thumbsDownWrapper = view.findViewById(R.id.wrapThumbsDown);
            likeCountText = view.findViewById(R.id.likeCount);
            dislikeCountText = view.findViewById(R.id.dislikeCount);

            emoji3Wrapper = view.findViewById(R.id.wrapE3);
            emoji4Wrapper = view.findViewById(R.id.wrapE4);
            emoji5Wrapper = view.findViewById(R.id.wrapE5);
            emoji6Wrapper = view.findViewById(R.id.wrapE6);
            emoji7Wrapper = view.findViewById(R.id.wrapE7);
            emoji8Wrapper = view.findViewById(R.id.wrapE8);
            emoji9Wrapper = view.findViewById(R.id.wrapE9);
            emoji10Wrapper = view.findViewById(R.id.wrapE10);

            emoji3CountText = view.findViewById(R.id.e3Count);
            emoji4CountText = view.findViewById(R.id.e4Count);
            emoji5CountText = view.findViewById(R.id.e5Count);
            emoji6CountText = view.findViewById(R.id.e6Count);
            emoji7CountText = view.findViewById(R.id.e7Count);
            emoji8CountText = view.findViewById(R.id.e8Count);
            emoji9CountText = view.findViewById(R.id.e9Count);
            emoji10CountText = view.findViewById(R.id.e10Count);

            editedHint = view.findViewById(R.id.editedHint);
            forwardedHint = view.findViewById(R.id.forwardedHint);
            seenHintWrapper = view.findViewById(R.id.seenHintWrapper);
            adContainer = view.findViewById(R.id.adContainer);
            isSelected = false;

            // Begin AdContainer stuff -------------------------------------------------------------
            adActionButton = (Button) view.findViewById(R.id.ad_actionbutton);
            nativeAdView = (NativeAdView) view.findViewById(R.id.native_item);
            nativeMediaView = (NativeMediaView) view.findViewById(R.id.appodeal_media_view_content);
            nativeIconView = (NativeIconView) view.findViewById(R.id.appodeal_icon_view);
            // End AdContainer stuff -------------------------------------------------------------

        }

    }


}
