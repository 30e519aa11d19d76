/*
 * Runs one chat screen for a private conversation, a group chat or the global chat, using the
 * Firebase Realtime Database for messages and state, Firebase Storage for media, and a Firestore
 * trigger document written for each sent message. onCreate checks sign-in and e-mail verification
 * and reads the intent extras. It then reaches setUpUI_Alles by one of three paths: directly for
 * the global chat, after loading the member list for a group, or through the direct-message
 * restriction check for a private chat. setUpUI_Alles_2 wires the views, the paging loader and the
 * live listeners, and sending runs from the send button through spam and rate checks to
 * sendWithSlowModeCheck, sendMessageOrMedia and finally sendMessage, which writes the message,
 * counters and overview entries. Long-lived listeners are registered with listenerManager under
 * fixed keys; onPause detaches them all and onResume attaches them again.
 */
package com.evrovan.media.odomamedia.messages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.dispatch.q0_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo;
import com.evrovan.media.odomamedia.messages.groupchats.ActivityGroupInfo_GlobalChat;
import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;
import com.evrovan.media.odomamedia.models.ChatBasisklasse;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.profile.Login;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.settings.ChatSettings_RestrictMessageable;
import com.evrovan.media.odomamedia.ui.OptionMenu_GlobalChat;
import com.evrovan.media.odomamedia.ui.OptionMenu_GruppenChat;
import com.evrovan.media.odomamedia.ui.OptionMenu_InsideChat;
import com.evrovan.media.odomamedia.ui.SwipeReply;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButtonWithImage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsWithImage;
import com.evrovan.media.odomamedia.utils.LinearLayoutManagerWrapper;
import com.evrovan.media.odomamedia.utils.android.EditTextGIF;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;

import app.blocking.BlockedUsers;
import app.callbacks.ChatMessageLoader;
import app.callbacks.ChildListenerEntry;
import app.callbacks.ImagePickCallback;
import app.callbacks.ImagePickerActivity;
import app.callbacks.MessageInputWatcher;
import app.callbacks.SimpleCallback;
import app.callbacks.StringUtils;
import app.callbacks.TimedDialogHelper;
import app.chat.BannedUserListener;
import app.chat.CallbackClickListener;
import app.chat.CopyTextClickListener;
import app.chat.OnlineStatusRunnable;
import app.chat.DraftManager;
import app.chat.ForwardMessageClickListener;
import chat.GroupMembershipListener;
import chat.HideEmojiRainHintRunnable;
import app.chat.HideIndicatorTask;
import app.chat.ExceptionToastCallback;
import app.chat.PictureSelectedCallback;
import app.chat.LastMessageUpdater;
import app.chat.MuteChatListener;
import app.chat.DailyLimitCheckListener;
import app.chat.DailyLimitSimpleListener;
import app.chat.StringValueListener;
import app.chat.ShareMessageListener;
import app.chat.DailyLimitListener;
import app.chat.DailyLimitTimeListener;
import app.chat.TypingWatcher;
import app.chat.UnmuteChatListener;
import app.chat.ToolbarClickListener;
import app.chat.ExceptionCrashCallback;
import app.chat.DualUriSelectedCallback;
import app.chat.GroupDescriptionListener;
import app.chat2.ChatMessageAdapter;
import app.chat3.ChatsFragment;
import chat.model.GroupLastMessage;
import chat.model.GroupMessage;
import chat.model.PrivateMessage;
import chat.model.RoomLastMessage;
import app.chat4.ChatBackgroundLoader;
import app.chat4.GcState;
import app.chat4.MessageHolder;
import app.database.FirebaseKeys;
import app.database.UserBlocker;
import app.database.ValueListenerManager;
import databinding.ActivityMessageBinding;
import device.DeviceUtil;
import app.display.ImmersiveModeHelper;
import app.emoji.EmojiCounter;
import app.emoji.EmojiRainHelper;
import app.imageloader.ActivityHelper;
import app.chat.ChatKeys;
import app.models.ChatDate;
import app.models.NewMessagesBanner;
import app.models.ChatThread;
import app.feed.FeedLoadListener;
import app.post.upload.AppUtils;
import app.post.upload.ImageUploader;
import app.post.upload.MediaUploader;
import app.util.MuteStorage;
import app.follow.EmailVerifyDialogs;

public class MessageActivity extends ImagePickerActivity {
    /**
     * Reply preview text kept in a static field; it is filled from privatelyReplyingTo when the
     * screen opens and emptied by the cancel-reply button.
     */
    public static String replyPreview;
    /**
     * Set near the end of onCreate to the newest screen. showKeyboard and the scroll button's jump
     * read it, so with two screens alive it points at the later one. It stays unset when onCreate
     * returns early for a signed-out or unverified user.
     */
    public static MessageActivity instance;
    /**
     * True while the list can't scroll further down. The scroll listener recomputes it and
     * onCreate resets it to true. onListUpdated scrolls to the bottom on new data only while it
     * holds or right after one's own send.
     */
    public static boolean atBottom = true;
    public static ChatsFragment chatsFragmentRef;
    public static EmojiRainLayout emojiRainLayout;
    /**
     * Day of the last message passed through shouldInsert, used to decide where a date header
     * goes. Being static, it keeps its value from an earlier screen, because nothing in onCreate
     * resets it.
     */
    public static Date lastMessageDate;
    /**
     * The reply preview view. Non-blank text in it shows the reply bar through its text watcher,
     * and it tells sendMessage to attach replyToMessageId.
     */
    public static TextView replyMessageView;
    /**
     * Created in setUpUI_Alles_2 and stacked from the end, so a short list sits at the bottom the
     * way chat lists do.
     */
    public static LinearLayoutManagerWrapper layoutManager;
    /**
     * Static alias of binding.editText, assigned in onCreate so the static showKeyboard can reach
     * the input.
     */
    public static EditTextGIF messageEditText;
    /**
     * Message ids remembered for the scroll-to-bottom button. The last entry is the next place the
     * button jumps to.
     */
    public MessageHolder scrollPositionStack;
    /**
     * True for a picked image and false for a picked video; sendMessageOrMedia uses it to choose
     * between the image and video uploaders and storage folders.
     */
    public boolean isImageSelected;
    /**
     * Set when a video is picked, so the 60-second video limit applies; it is cleared once an
     * upload starts.
     */
    public boolean isVideoPending;
    public long videoDurationMillis;
    /**
     * Picked media waiting to be sent. While it is non-null, a send goes to the upload path
     * instead of the text path. sendMessage and the cancel button set it back to null.
     */
    public Uri selectedMediaUri;
    /**
     * Media URLs for the next sendMessage call. sendMessage reads all three once and then clears
     * them, as does the cancel-media button.
     */
    public String pendingImageUrl;
    public String pendingVideoUrl;
    public String pendingThumbnailUrl;
    public String otherUserId;
    /**
     * Chat id from the "chatuebersicht_id" extra. It keys the Chats, ChatUebersicht, Chats_Info
     * and ChatGruppen paths, and the value "GLOBAL_CHAT_ID" marks the global chat.
     */
    public String chatId;
    public String forwardedMessage;
    public String forwardedImageUrl;
    public String forwardedVideoUrl;
    public String forwardedThumbnailUrl;
    /**
     * Text from the "initMessage" extra, placed in the input instead of the saved draft when
     * nothing is being forwarded.
     */
    public String initMessage;
    /**
     * Key for the typing and emoji-rain nodes: built from both uids in a private chat, equal to
     * chatId otherwise.
     */
    public String chatKey;
    /**
     * Raw "new_messages" extra. It is parsed into newMessageCount and blanked by sendMessage once
     * messages have loaded.
     */
    public String newMessagesExtra;
    /**
     * Reply context passed in through extras. It is sent along with the next message and then
     * cleared.
     */
    public String privatelyReplyingTo;
    public String privatelyReplyingFrom;
    public boolean isGroupChat;
    public boolean isSlowMode;
    public boolean isGroupAdmin;
    public boolean isPrivateChat;
    /**
     * Whether each side has accepted the private chat, where user1's flag is chatOk1. A missing
     * extra counts as accepted.
     */
    public boolean chatOk1;
    public boolean chatOk2;
    public boolean openedFromPush;
    /**
     * True when my uid sorts before the partner's. It picks which of the User1/User2 database
     * fields are mine.
     */
    public boolean isMeUser1;
    public String userId1;
    public String userId2;
    /**
     * Node that holds the chat's own counters and typing flag: "GlobalChat" for the global chat,
     * chatId otherwise.
     */
    public String firebaseChatKey;
    /**
     * Last value of the partner's lastMessageSeenBy field, read by the listener that adds the seen
     * marker.
     */
    public boolean lastMessageSeenByOther;
    /**
     * Uids whose group or global messages shouldInsert drops, loaded from local storage in
     * setUpUI_Alles_2.
     */
    public ArrayList<String> mutedUids;
    public ArrayList<String> blockedUids;
    public ActivityMessageBinding binding;
    public Timer dateIndicatorTimer;
    public String myUid;
    public ChatMessageLoader messageLoader;
    public DatabaseReference rootRef;
    public DraftManager draftManager;
    public Intent intent;
    public ValueListenerManager listenerManager;
    public boolean hasChatBackground;
    public DatabaseReference otherEmojiRainRef;
    /**
     * Set once the seen marker has been appended, so the marker is added at most once per screen.
     */
    public boolean hasSeenIndicator;
    /**
     * Mirrors whether the partner's isOnChat node exists. sendEmojiRain shows the "is seeing your
     * rain" hint only while it is true.
     */
    public boolean isOtherOnChat;
    /**
     * Id of the message being replied to. sendMessage uses it only while the reply view still
     * holds text.
     */
    public String replyToMessageId;
    public boolean isDarkMode;
    public TypingWatcher typingWatcher;
    public DatabaseReference myEmojiRainRef;
    public ChatMessageAdapter messageAdapter;
    /**
     * Items shown by the adapter. Besides messages it holds ChatDate headers, a NewMessagesBanner
     * and a ChatThread seen marker, so every reader checks for ChatNachrichtBasisklasse before
     * casting.
     */
    public ArrayList messages;
    /**
     * Member uids loaded in onCreate; sendMessage walks it to update each member's indicator and
     * overview order.
     */
    public ArrayList groupMemberIds;
    /**
     * Minimum gap between one member's group messages, in milliseconds, read from the group's
     * Infos/slowMode.
     */
    public long slowModeIntervalMillis = 0L;
    /**
     * Expected number of unread messages from the intent. sendMessage sets it to -1 so the banner
     * can no longer match.
     */
    public int newMessageCount = 0;
    public boolean hasLoadedMessages = false;
    public boolean isScrollButtonVisible = false;
    public boolean isGlobalChat = false;
    /**
     * Number shown on the selection badge. Its resting value is 1 (see updateMessageCountBadge),
     * not 0.
     */
    public int selectedCount = 1;
    public boolean isChatMuted = false;
    /**
     * Blocks double sends. The send button sets it when a send starts, and the paths that finish
     * or refuse a send clear it.
     */
    public boolean isSendingMessage = false;
    /**
     * Makes onListUpdated scroll to the bottom and not count the update as an incoming message.
     */
    public boolean scrollAfterSend = false;
    /** Whether the group's welcome dialog is shown on entering the chat, as OnlineFlagListener reads it. */
    public boolean isWelcomeDialogShown;
    /**
     * Name last read from the group or global typing node; empty when the node is missing.
     */
    public String typingUsername = "";
    /**
     * Number of loaded messages that are not group hint messages, compared with newMessageCount to
     * place the banner.
     */
    public long loadedMessageCount = 0L;

    /**
     * Shows or hides the empty-chat greeting. It stays hidden while the unblock bar is visible,
     * even when show is true.
     */
    public static void showNoMessagesHint(MessageActivity activity, boolean show) {
        if (!show) {
            activity.binding.noMessagesYetWrapper.setVisibility(View.GONE);
        } else if (activity.binding.blockedUnblockbuttonWrapper.getVisibility() == View.VISIBLE) {
            activity.binding.noMessagesYetWrapper.setVisibility(View.GONE);
        } else {
            activity.binding.noMessagesYetWrapper.setVisibility(View.VISIBLE);
            // a random greeting gif out of 13
            String gifUrl;
            // nextInt(13) + 1 yields 1 to 13. Values 2 to 13 pick their own gif and 1 falls to the
            // default, so each of the 13 gifs is equally likely.
            switch (new Random().nextInt(13) + 1) {
                case 2: gifUrl = activity.getString(R.string.defaultpic_greetgif2); break;
                case 3: gifUrl = activity.getString(R.string.defaultpic_greetgif3); break;
                case 4: gifUrl = activity.getString(R.string.defaultpic_greetgif4); break;
                case 5: gifUrl = activity.getString(R.string.defaultpic_greetgif5); break;
                case 6: gifUrl = activity.getString(R.string.defaultpic_greetgif6); break;
                case 7: gifUrl = activity.getString(R.string.defaultpic_greetgif7); break;
                case 8: gifUrl = activity.getString(R.string.defaultpic_greetgif8); break;
                case 9: gifUrl = activity.getString(R.string.defaultpic_greetgif9); break;
                case 10: gifUrl = activity.getString(R.string.defaultpic_greetgif10); break;
                case 11: gifUrl = activity.getString(R.string.defaultpic_greetgif11); break;
                case 12: gifUrl = activity.getString(R.string.defaultpic_greetgif12); break;
                case 13: gifUrl = activity.getString(R.string.defaultpic_greetgif13); break;
                default: gifUrl = activity.getString(R.string.defaultpic_greetgif1); break;
            }
            // The chosen URL goes to a helper that runs only while the activity is still alive.
            ActivityHelper.runIfAlive(activity, new q0_2(activity, gifUrl, 4));
            // With a custom chat background the three hint views get a fixed backdrop drawable.
            if (activity.hasChatBackground) {
                activity.binding.noMessagesYetGif.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
                activity.binding.noMessagesYetText.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
                activity.binding.endtoendEncryptedHint.setBackgroundResource(R.drawable.username_weisser_fix_hintergrund);
            }
        }
    }

    /**
     * Focuses the shared input and asks the input method to show the keyboard. It relies on the
     * static instance and messageEditText, and any exception, such as one of them not being set
     * yet, is printed and ignored.
     */
    public static void showKeyboard() {
        try {
            messageEditText.requestFocus();
            ((InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(messageEditText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Applies the group slow mode before sending. Admins and members of chats without slow mode go
     * straight to sendMessageOrMedia; others first read their last send time.
     */
    public final void sendWithSlowModeCheck(String message) {
        Objects.toString(selectedMediaUri);
        if (isSlowMode && !isGroupAdmin) {
            // Single read of this member's LastMsgStamp, which sendMessage writes with the server
            // time after each send in slow mode.
            Home.getDatabaseRef().child("ChatGruppen").child(chatId).child("NutzerDaten").child(myUid).child("LastMsgStamp")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // If the read fails, the screen closes once the error dialog is confirmed.
                    SimpleCallback finishCallback = new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            MessageActivity.this.finish();
                        }
                    };
                    Context context = MessageActivity.this;
                    new DialogOneButton(context, "", context.getString(R.string.error_occurred),
                            context.getString(R.string.ok_caps), new CallbackClickListener(finishCallback), false)
                            .createAndShow();
                }

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (MessageActivity.this == null) {
                        return;
                    }
                    // A missing stamp counts as 0, so elapsed equals the current time, far above
                    // any interval, and the message goes out.
                    long lastStamp = snapshot.exists() ? snapshot.getValue(Long.class).longValue() : 0L;
                    long elapsed = System.currentTimeMillis() - lastStamp;
                    // Strictly greater, so a gap exactly equal to the interval is still refused.
                    // Example: with a 30000 ms interval and the last send 12000 ms ago, the
                    // message is refused with 18000 ms remaining.
                    if (elapsed > slowModeIntervalMillis) {
                        sendMessageOrMedia(message);
                    } else {
                        // slow mode: tell the user the interval and how long to wait
                        String hint = getString(R.string.SlowDownErrorHint);
                        long interval = slowModeIntervalMillis;
                        // The options table is loaded before the reverse lookup that turns the
                        // interval back into the index of the matching option text.
                        GroupSettingsAdvanced.loadSlowModeOptions();
                        int optionIndex = (Integer) GroupSettingsAdvanced.getKeyByValue(GroupSettingsAdvanced.slowModeOptions, interval);
                        String intervalText = androidx.appcompat.widget.a_2.g(hint, " ")
                                .append(GroupSettingsAdvanced.getSlowModeText(MessageActivity.this, optionIndex)).toString();
                        // Remaining time split into parts. Example: 3725000 ms gives seconds 3725
                        // % 60 = 5, minutes 62 % 60 = 2 and hours 1, so the text lists 1 hour, 2
                        // minutes and 5 seconds, separated by commas. Whole days are dropped by
                        // the % 24, and under one second no part is added.
                        long remaining = slowModeIntervalMillis - elapsed;
                        int seconds = (int) (remaining / 1000L) % 60;
                        int minutes = (int) (remaining / 60000L % 60L);
                        int hours = (int) (remaining / 3600000L % 24L);
                        String waitText = getString(R.string.SlowDownErrorHint2);
                        boolean hasHours = hours > 0;
                        boolean hasMinutes = minutes > 0;
                        boolean hasSeconds = seconds > 0;
                        if (hasHours) {
                            waitText = waitText + " " + hours + " " + getString(R.string.SlowDownErrorHint_hours);
                        }
                        if (hasMinutes) {
                            if (hasHours) {
                                waitText = androidx.appcompat.view.a_2.b(waitText, ",");
                            }
                            waitText = waitText + " " + minutes + " " + getString(R.string.SlowDownErrorHint_minutes);
                        }
                        if (hasSeconds) {
                            if (hasHours || hasMinutes) {
                                waitText = androidx.appcompat.view.a_2.b(waitText, ",");
                            }
                            waitText = waitText + " " + seconds + " " + getString(R.string.SlowDownErrorHint_seconds);
                        }
                        String dialogText = androidx.browser.browseractions.a_2.e(intervalText, "\n\n", waitText);
                        // Confirming the dialog clears the flags the send button set, so the user
                        // can try again.
                        View.OnClickListener resetListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isSendingMessage = false;
                                scrollAfterSend = false;
                            }
                        };
                        new DialogOneButtonWithImage(MessageActivity.this, "", dialogText,
                                getString(R.string.ok_caps), resetListener,
                                getResources().getDrawable(R.drawable.ic_slow_snail), false).createAndShow();
                    }
                }
            });
        } else {
            sendMessageOrMedia(message);
        }
    }

    /**
     * Sends either the picked media or the typed text. The media path starts an upload; the text
     * path checks the network and calls sendMessage with a fresh id. Both end by clearing
     * isSendingMessage.
     */
    public final void sendMessageOrMedia(String message) {
        if (selectedMediaUri != null) {
            // Image uploads go through a 5-second limit kept under their own key; a refusal shows
            // the too-fast dialog and nothing is uploaded.
            if (!TimedDialogHelper.shouldShowAgain(this, "IS_IMAGE_IN_CHAT_ALLOWED", 5000L, true)) {
                TimedDialogHelper.showTimedDialog(this, getString(R.string.OhNo),
                        getString(R.string.YoureTooFast_image_chat), true);
            } else if (isVideoPending && !TimedDialogHelper.shouldShowAgain(this, "IS_NEW_POST_VIDEO_ALLOWED", 60000L, true)) {
                TimedDialogHelper.showTimedDialog(this, "", getString(R.string.YoureTooFast), false);
            } else {
                if (isVideoPending) {
                    isVideoPending = false;
                    videoDurationMillis = 0L;
                }
                Objects.toString(selectedMediaUri);
                videoDurationMillis = 0L;
                // The message id is taken from a push key under Chats and normalized. It names the
                // storage folder and is given to the success callback.
                String messageId = FirebaseKeys.normalize(rootRef.child("Chats").push().getKey());
                String chatFolder = isGroupChat ? "gruppenchats" : "chats";
                boolean isImage = isImageSelected;
                String mediaFolder = isImage ? "photos" : "videos";
                String fileName = isImage ? com.appodeal.ads.networking.a_2.e("img") : "video";
                StorageReference folderRef = Home.getStorageRef().child(mediaFolder).child(chatFolder).child(chatId)
                        .child("userID").child(Home.getMyUid()).child(messageId);
                if (isImageSelected) {
                    PictureSelectedCallback onUploaded = new PictureSelectedCallback(this, messageId);
                    ExceptionToastCallback onFailed = new ExceptionToastCallback(this);
                    StorageReference imageRef = folderRef.child(fileName);
                    new ImageUploader(this, selectedMediaUri, 350, imageRef, onUploaded, onFailed).upload();
                } else {
                    DualUriSelectedCallback onUploaded = new DualUriSelectedCallback(this, messageId);
                    ExceptionCrashCallback onFailed = new ExceptionCrashCallback(this);
                    new MediaUploader(this, selectedMediaUri, folderRef, onUploaded, onFailed, videoDurationMillis).uploadVideo();
                }
            }
            // Cleared as soon as the upload is started, not when it finishes, so the send button
            // works again while the upload runs.
            isSendingMessage = false;
        } else {
            try {
                // When offline, a dialog is shown and the method returns before the input is
                // cleared, so the typed text stays for a retry.
                if (!Home.isNetworkAvailable(this)) {
                    DialogOneButtonWithImage dialog = new DialogOneButtonWithImage(this,
                            getString(R.string.no_network),
                            getString(R.string.no_network_desc),
                            getString(R.string.try_again), null,
                            getResources().getDrawable(R.drawable.ic_no_wifi_no_internet), false);
                    dialog.setImageTintResourceInt(R.color.black);
                    dialog.createAndShow();
                    isSendingMessage = false;
                    return;
                }
                sendMessage(message, FirebaseKeys.normalize(rootRef.child("Chats").push().getKey()));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DraugasD", "FEHLER BEI NACHRICHTSENDEN: " + e.getMessage());
            }
            // Runs whether sendMessage succeeded or threw, since its exceptions are caught and
            // logged just above.
            messageEditText.setText("");
            isSendingMessage = false;
        }
    }

    /**
     * Ends selection mode. The count goes back to 1, its resting value, and the adapter forgets
     * the selected ids and redraws before the mode flag drops.
     */
    public final void clearSelectedMessages() {
        selectedCount = 1;
        binding.selectedCount.setText("" + selectedCount);
        ChatMessageAdapter adapter = messageAdapter;
        adapter.selectedIds.clear();
        adapter.notifyDataSetChanged();
        adapter.selectionMode = false;
    }

    /**
     * Cross-fades from the selection bar to the info bar in two 150 ms steps.
     */
    public final void animateSelectionSwitch() {
        binding.wrapperInfoBar.setVisibility(View.GONE);
        binding.wrapperSelectBar.setVisibility(View.VISIBLE);
        binding.wrapperSelectBar.setAlpha(1.0F);
        binding.wrapperSelectBar.animate().alpha(0.0F).setDuration(150L);
        new Handler().postDelayed(() -> {
            binding.wrapperSelectBar.setAlpha(0.0F);
            binding.wrapperSelectBar.setVisibility(View.GONE);
            binding.wrapperInfoBar.setAlpha(0.0F);
            binding.wrapperInfoBar.setVisibility(View.VISIBLE);
            binding.wrapperInfoBar.animate().alpha(1.0F).setDuration(150L);
            // Second pass after the fade-in: it sets the selection bar's alpha to 1 and the check
            // then always passes, so the bar ends hidden with alpha 0 and the info bar stays
            // visible.
            new Handler().postDelayed(() -> {
                binding.wrapperSelectBar.setAlpha(1.0F);
                binding.wrapperInfoBar.setVisibility(View.VISIBLE);
                if (binding.wrapperSelectBar.getAlpha() != 0.0F) {
                    binding.wrapperSelectBar.setAlpha(0.0F);
                    binding.wrapperSelectBar.setVisibility(View.GONE);
                }
            }, 150L);
        }, 150L);
    }

    /**
     * Plays an emoji rain locally. In a private chat it also writes the emoji to my EmojiRain
     * node, where the partner's emoji-rain listener picks it up.
     */
    public final void sendEmojiRain(String emoji) {
        DatabaseReference emojiRef = myEmojiRainRef;
        if (emojiRef != null && isPrivateChat) {
            emojiRef.setValue(emoji);
            // The hint naming the partner is shown only while their isOnChat node exists, and is
            // hidden again after the emoji-rain duration.
            if (isOtherOnChat) {
                long duration = getResources().getInteger(R.integer.emoji_rain_duration);
                String name = binding.fullname.getText().toString();
                String hint = String.format(getString(R.string.x_seeing_your_emoji_rain), name);
                binding.emojirainHintOtherIsSeeing.setText(hint);
                binding.emojirainHintOtherIsSeeing.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageActivity activity = MessageActivity.this;
                        if (activity != null) {
                            activity.binding.emojirainHintOtherIsSeeing.setVisibility(View.GONE);
                        }
                    }
                }, duration);
            }
        }
        EmojiRainHelper.show(this, emoji, binding.groupEmojiContainer);
    }

    /**
     * Copies the chat's total message count into my own per-user counter:
     * GlobalChat/<uid>/LastMessageCount for the global chat, the group's
     * NutzerDaten/<uid>/MessageCount for groups. Private chats write nothing here. onPause and
     * onResume both call it.
     */
    public final void syncMessageCount() {
        if (isGlobalChat) {
            android.support.v4.media.session.d_2.a("GlobalChat", "MessageCount")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A missing total is stored as 0.
                    long count = snapshot.exists() ? ((Long) snapshot.getValue()).longValue() : 0L;
                    Home.getDatabaseRef().child("GlobalChat").child(myUid).child("LastMessageCount")
                            .setValue(Long.valueOf(count));
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {}
            });
        } else if (isGroupChat) {
            android.support.v4.media.b_2.a(Home.getDatabaseRef().child("ChatGruppen"), chatId, "Dynamisch", "MessageCount")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    long count = snapshot.exists() ? ((Long) snapshot.getValue()).longValue() : 0L;
                    Home.getDatabaseRef().child("ChatGruppen").child(chatId).child("NutzerDaten")
                            .child(myUid).child("MessageCount").setValue(Long.valueOf(count));
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {}
            });
        }
    }

    /**
     * Explains why the partner can't be messaged. Reason 1 and 2 pick their description and any
     * other value leaves it empty. Closing the dialog leaves the screen.
     */
    public final void showMessagingRestrictedDialog(int reason) {
        String description = reason == 1
                ? getString(R.string.ThisUserRestrictedWhoCanMessageHim_Error1)
                : reason == 2
                ? getString(R.string.ThisUserRestrictedWhoCanMessageHim_Error2) : "";
        View.OnClickListener closeListener = v -> {
            if (openedFromPush && !Home.isRunning) {
                openHome();
            }
            finish();
        };
        new DialogOneButton(this, getString(R.string.ThisUserRestrictedWhoCanMessageHim), description,
                getString(R.string.ok_caps), closeListener, false).createAndShow();
    }

    /**
     * Moves the chat to the top of both users' overview lists by storing the negated current time,
     * so ascending order puts the newest first. Example: chats touched at 1000 and 2000 store
     * -1000 and -2000, and -2000 sorts first.
     */
    public final void updateChatOverviewTimestamp(String uid1, String uid2) {
        long currentTimeMillis = System.currentTimeMillis();
        DatabaseReference reference = android.support.v4.media.session.d_2.a("ChatUebersichtListe", uid1).child(chatId);
        long order = -currentTimeMillis;
        reference.setValue(Long.valueOf(order));
        Home.getDatabaseRef().child("ChatUebersichtListe").child(uid2).child(chatId).setValue(Long.valueOf(order));
    }

    /**
     * Builds the text copied for the selected messages, in chat order.
     */
    public final String buildCopyText(boolean withName, boolean withDate) {
        ArrayList selectedIds = messageAdapter.selectedIds;
        ArrayList positions = new ArrayList<>();
        // Nested search maps each selected id to its list position, checking every item for every
        // selected id.
        for (int i = 0; i < selectedIds.size(); i++) {
            for (int j = 0; j < messages.size(); j++) {
                ChatBasisklasse item = (ChatBasisklasse) messages.get(j);
                if (item instanceof ChatNachrichtBasisklasse
                        && ((ChatNachrichtBasisklasse) item).getMessageID().equals(selectedIds.get(i))) {
                    positions.add(Integer.valueOf(j));
                }
            }
        }
        HashMap usernames = messageAdapter.nameCache;
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        // Sorting the positions makes the output follow the chat order, not the order in which
        // messages were selected.
        Collections.sort(positions);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < positions.size(); i++) {
            int position = (Integer) positions.get(i);
            ChatBasisklasse item = (ChatBasisklasse) messages.get(position);
            if (item instanceof ChatNachrichtBasisklasse) {
                ChatNachrichtBasisklasse chatMessage = (ChatNachrichtBasisklasse) item;
                String text = chatMessage.getMessage();
                long timestamp = (Long) chatMessage.getTimestamp();
                String prefix = "";
                String senderUid;
                // Private chat ids join both uids with an underscore, and isMessageFromUser1
                // refers to the uid that comes first.
                if (chatMessage instanceof PrivateMessage) {
                    // private chat ids are made of both uids, the sender follows from isMessageFromUser1
                    PrivateMessage privateMessage = (PrivateMessage) chatMessage;
                    String currentChatId = chatId;
                    // Tells whether my uid is the first part; stripping "<me>_" and "_<me>" leaves
                    // the partner's uid.
                    boolean startsWithMe = currentChatId.contains(Home.getMyUid() + "_");
                    senderUid = Home.getMyUid();
                    String otherUid = currentChatId.replace(Home.getMyUid() + "_", "")
                            .replace(android.support.v4.media.c_2.i("_").append(Home.getMyUid()).toString(), "");
                    if (privateMessage.isMessageFromUser1() ? !startsWithMe : startsWithMe) {
                        senderUid = otherUid;
                    }
                } else {
                    senderUid = ((GroupMessage) chatMessage).getSenderUID();
                }
                // Names come from the adapter's cache; a name not loaded yet is replaced by a
                // placeholder.
                String username = (String) usernames.get(senderUid);
                if (username == null) {
                    username = "username-not-loaded";
                }
                // Entries after the first start with a blank line. withName and withDate add the
                // sender name and the formatted time, and either one ends the prefix with a colon
                // line before the text.
                if (i != 0) {
                    prefix = "\n\n";
                }
                if (withName) {
                    prefix = androidx.appcompat.view.a_2.b(prefix, username);
                }
                if (withDate) {
                    if (withName) {
                        prefix = androidx.appcompat.view.a_2.b(prefix, ", ");
                    }
                    prefix = android.support.v4.media.c_2.i(prefix).append(format.format(new Date(timestamp))).toString();
                }
                if (withName || withDate) {
                    prefix = androidx.appcompat.view.a_2.b(prefix, ": \n");
                }
                builder.append(prefix + text);
            }
        }
        return builder.toString();
    }

    /**
     * Opens the media chooser inherited from ImagePickerActivity. The callback switches the input
     * area into "send media" mode and stores the picked uri.
     */
    public final void openMediaPicker() {
        ImagePickCallback callback = new ImagePickCallback() {
            @Override
            public void doAfterFinished(Uri uri, boolean cropped, byte[] bytes) {
                binding.sendButton.setEnabled(true);
                binding.sendButton.setColorFilter(ContextCompat.getColor(MessageActivity.this,
                        R.color.sky_blue2), PorterDuff.Mode.MULTIPLY);
                binding.addImageButton.setVisibility(View.GONE);
                binding.sendButton.setVisibility(View.VISIBLE);
                binding.sendImgWrapper.setVisibility(View.VISIBLE);
                binding.sendMediaPreviewText.setText(getString(R.string.send_image));
                binding.videoIndicator.setVisibility(View.INVISIBLE);
                // An image sets isImageSelected and leaves isVideoPending as it was.
                selectedMediaUri = uri;
                isImageSelected = true;
            }

            @Override
            public void doAfterFinished_Video(Uri uri, long durationMillis) {
                // A video clears isImageSelected, sets isVideoPending and keeps the reported
                // duration.
                isImageSelected = false;
                selectedMediaUri = uri;
                isVideoPending = true;
                binding.sendButton.setEnabled(true);
                binding.sendButton.setColorFilter(ContextCompat.getColor(MessageActivity.this,
                        R.color.sky_blue2), PorterDuff.Mode.MULTIPLY);
                binding.addImageButton.setVisibility(View.GONE);
                binding.sendButton.setVisibility(View.VISIBLE);
                binding.sendImgWrapper.setVisibility(View.VISIBLE);
                binding.sendMediaPreviewText.setText(getString(R.string.send_video));
                binding.videoIndicator.setVisibility(View.VISIBLE);
                videoDurationMillis = durationMillis;
            }

            @Override
            public void permissionDenied() {
                Context context = MessageActivity.this;
                new DialogOneButton(context, "", context.getString(R.string.permission_expl),
                        getString(R.string.ok_caps), null, false).createAndShow();
            }

            @Override
            public void doWithImageUriAfterChoosingPhoto(Uri uri, boolean cropped) {}

            @Override
            public void doWithImageUriAfterCroppingPhoto(Uri uri) {}
        };
        showImageLoadingChooser(binding.messageImagePreview, callback, 0, 0, false, true, null, false);
    }

    /**
     * Cross-fades from the typing hint back to the last-seen line in 100 ms steps. The delayed
     * checks force the typing hint to alpha 0 in case its fade did not end there.
     */
    public final void hideTypingHint() {
        binding.isTypingHint.animate().alpha(0.0F).setDuration(100L);
        new Handler().postDelayed(() -> {
            if (binding.isTypingHint.getAlpha() != 0.0F) {
                binding.isTypingHint.setAlpha(0.0F);
            }
            binding.lastseen.animate().alpha(1.0F).setDuration(100L);
            new Handler().postDelayed(() -> {
                if (binding.isTypingHint.getAlpha() != 0.0F) {
                    binding.isTypingHint.setAlpha(0.0F);
                }
            }, 100L);
        }, 100L);
    }

    /**
     * Back closes, in this order: the emoji popup, then selection mode, then the screen itself.
     * Each earlier case returns without leaving.
     */
    @Override
    public final void onBackPressed() {
        if (binding.emojiPopupLayout.isShowing()) {
            binding.emojiPopupLayout.dismiss();
            return;
        }
        ChatMessageAdapter adapter = messageAdapter;
        if (adapter != null && adapter.selectionMode) {
            clearSelectedMessages();
            animateSelectionSwitch();
            return;
        }
        // When the chat was opened from a notification and Home is not running, Home is started
        // before the screen closes.
        if (openedFromPush && !Home.isRunning) {
            openHome();
        }
        super.onBackPressed();
    }

    /**
     * Sets up the screen: it binds the layout, checks authentication, reads the extras and picks
     * the setup path for the chat type, then registers the moderation listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        // Night mode value 1 selects the dark chat background.
        isDarkMode = DeviceUtil.getNightMode(this) == 1;
        if (isDarkMode) {
            binding.chatRootLayout.setBackgroundResource(R.drawable.chat_bg_3_darkmode);
        }
        ImmersiveModeHelper.applyImmersiveMode(this);
        atBottom = true;
        listenerManager = new ValueListenerManager();
        binding.goBack.setOnClickListener(v -> {
            if (openedFromPush && !Home.isRunning) {
                openHome();
            }
            finish();
        });
        binding.wrapperSelectBar.setVisibility(View.GONE);
        binding.wrapperInfoBar.setVisibility(View.VISIBLE);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Without a signed-in user the session is cleared, Login is opened and setup stops.
        if (auth.getCurrentUser() == null) {
            auth.signOut();
            startActivity(new Intent(this, Login.class));
            finish();
            return;
        }
        auth.getCurrentUser().reload();
        // An unverified e-mail shows the verify dialog and stops setup. The dialog's callback
        // closes the screen.
        if (!auth.getCurrentUser().isEmailVerified()) {
            EmailVerifyDialogs.showVerifyEmailDialog(this, true, new SimpleCallback() {
                @Override
                public void einfachesCallback() {
                    MessageActivity.this.finish();
                }
            });
            return;
        }

        messageEditText = binding.editText;
        intent = getIntent();
        otherUserId = intent.getStringExtra("userid");
        myUid = auth.getCurrentUser().getUid();
        chatId = intent.getStringExtra("chatuebersicht_id");
        forwardedMessage = intent.getStringExtra("ForwardedMessage");
        forwardedImageUrl = intent.getStringExtra("ForwardedMessageImageURL");
        forwardedVideoUrl = intent.getStringExtra("ForwardedMessageVideoURL");
        forwardedThumbnailUrl = intent.getStringExtra("ForwardedMessageThumbnailURL");
        newMessagesExtra = intent.getStringExtra("new_messages");
        initMessage = intent.getStringExtra("initMessage");
        isGroupChat = intent.getBooleanExtra("istChatGruppe", false);
        privatelyReplyingTo = intent.getStringExtra("privatelyReplyingTo");
        privatelyReplyingFrom = intent.getStringExtra("privatelyReplyingFrom");
        chatOk1 = intent.getBooleanExtra("chatOK1", true);
        chatOk2 = intent.getBooleanExtra("chatOK2", true);
        String openPush = intent.getStringExtra("isOpenPushNotify");
        // Only the exact string "true" counts; any other value or a missing extra means the screen
        // was not opened from a notification.
        openedFromPush = openPush != null && openPush.equals("true");
        String groupOpenPush = intent.getStringExtra("istChatGruppe_OpenPush");
        // A notification for a group forces group mode even when the boolean extra is absent.
        if (groupOpenPush != null && groupOpenPush.equals("true")) {
            isGroupChat = true;
        }
        if (isGroupChat && !chatId.contains("na6Zxy")) {
            chatId.contains("nsfw");
        }
        // The draft is keyed by chatId, so each chat keeps its own unsent text.
        draftManager = new DraftManager(this, binding.editText, chatId);
        firebaseChatKey = chatId;
        String node = firebaseChatKey;
        // The global chat is recognized only by this id; its data lives under the "GlobalChat"
        // node.
        if (node != null && node.equals("GLOBAL_CHAT_ID")) {
            firebaseChatKey = "GlobalChat";
            isGlobalChat = true;
        }
        // Private means neither group nor global; several listeners further down are registered
        // only in that case.
        isPrivateChat = !isGroupChat & !isGlobalChat;
        if (isGroupChat) {
            android.support.v4.media.b_2.b("ChatGruppen", chatId, "Mitglieder").child(Home.getMyUid())
                    .addListenerForSingleValueEvent(new GroupMembershipListener(this));
        }
        boolean groupChat = isGroupChat;
        if (!groupChat && !isGlobalChat) {
            isMeUser1 = myUid.compareTo(otherUserId) < 0;
            pruefeObDMRestriktionenErlauben(root);
        } else if (isGlobalChat) {
            setUpUI_Alles(root);
        } else if (groupChat) {
            // For groups the member list is read once before the UI is set up, because sendMessage
            // needs it to notify each member.
            groupMemberIds = new ArrayList<>();
            ValueEventListener membersListener = new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    Context context = MessageActivity.this;
                    if (context == null) {
                        return;
                    }
                    View.OnClickListener closeListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (openedFromPush && !Home.isRunning) {
                                openHome();
                            }
                            MessageActivity.this.finish();
                        }
                    };
                    new DialogOneButton(context, "", context.getString(R.string.error_occurred),
                            getString(R.string.ok_caps), closeListener, false).createAndShow();
                }

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Keys under Mitglieder are the member uids.
                    for (DataSnapshot member : snapshot.getChildren()) {
                        String key = member.getKey();
                        groupMemberIds.add(key);
                    }
                    setUpUI_Alles(root);
                }
            };
            Home.getDatabaseRef().child("ChatGruppen").child(chatId).child("Mitglieder")
                    .addListenerForSingleValueEvent(membersListener);
        }
        instance = this;
        String other = otherUserId;
        // Moderation listeners are registered unless the partner is one fixed uid.
        if (other == null || !other.equals("nwnqQ1LieaaofxvtAg9ojOBRIeD2")) {
            DatabaseReference moderationRef = Home.getModerationRef();
            // Keys are fixed strings, so adding a listener under the same key again refers to the
            // same entry. The temporary and permanent chat blocks are watched for every chat, and
            // two global-chat bans are added for the global chat.
            listenerManager.addListener("IMMERLISTENER___BANNEDUSERS_HASH", new BannedUserListener(this),
                    moderationRef.child("BannedUsers").child(myUid));
            listenerManager.addListener("IMMERLISTENER___BLOCKEDCHATTING24H_HASH", new DailyLimitListener(this),
                    android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a("UserLimits", "Blocked"),
                            myUid, "Chatting", "Temp"));
            listenerManager.addListener("IMMERLISTENER___BLOCKEDCHATTINGPERM_HASH", new DailyLimitCheckListener(this),
                    android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a("UserLimits", "Blocked"),
                            myUid, "Chatting", "Permanently"));
            if (isGlobalChat) {
                listenerManager.addListener("IMMERLISTENER___TEMP_BANNED_GC_HASH", new DailyLimitTimeListener(this),
                        android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a("UserLimits", "Blocked"),
                                myUid, "Chatting", "TempGC"));
                listenerManager.addListener("IMMERLISTENER___PERMA_BANNED_GC_HASH", new DailyLimitSimpleListener(this),
                        android.support.v4.media.session.d_2.a("UserLimits", "Blocked").child(myUid).child("GlobalChat"));
            }
        }
    }

    /**
     * Releases listeners and records how many messages were shown.
     */
    @Override
    public final void onDestroy() {
        Log.d("MessageActivity", "onDestroy");
        listenerManager.detachAll();
        ChatMessageLoader loader = messageLoader;
        // The loader's child listeners are removed one by one, since they are not part of
        // listenerManager.
        if (loader != null && loader.registrations != null) {
            for (int i = 0; i < loader.registrations.size(); i++) {
                ChildListenerEntry entry = (ChildListenerEntry) loader.registrations.get(i);
                entry.query.removeEventListener(entry.listener);
            }
        }
        try {
            if (messageAdapter != null) {
                // The adapter's bind count is added with a server-side increment, so concurrent
                // screens don't overwrite each other's totals. The date key comes from a helper.
                String dateKey = com.appodeal.ads.u2_2.d();
                Home.getDatabaseRef().child("Statistics").child(dateKey).child("Interaction").child("MessagesSeenCount")
                        .setValue(ServerValue.increment(messageAdapter.bindCount));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Leaves the chat: it detaches live listeners, stores the read count and the draft, and
     * withdraws presence.
     */
    @Override
    public final void onPause() {
        Log.d("MessageActivity", "onPause");
        listenerManager.detachAll();
        try {
            syncMessageCount();
            draftManager.saveDraft();
            refreshChatsFragment();
            if (isPrivateChat) {
                // Removing isOnChat makes the partner's isOnChat listener set isOtherOnChat back
                // to false.
                Home.getDatabaseRef().child("Chats_TypingInfo").child(chatId).child(myUid).child("isOnChat").removeValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Separate try block, so a failure above does not skip clearing the typing flag.
        try {
            TypingWatcher watcher = typingWatcher;
            if (watcher != null && watcher.typing) {
                watcher.clearTypingState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Announces presence, refreshes the read count and attaches the listeners that onPause
     * detached.
     */
    @Override
    public final void onResume() {
        Log.d("MessageActivity", "onResume");
        // Online status is written for private and global chats, but not for groups.
        if (!isGroupChat && myUid != null) {
            DatabaseReference onlineRef = Home.getDatabaseRef().child("onlinestatus");
            DatabaseReference myOnlineRef = onlineRef.child(myUid);
            Boolean online = Boolean.TRUE;
            myOnlineRef.setValue(online);
            // The onDisconnect write runs on the server when the connection drops, so the status
            // returns to false even if the app is killed.
            onlineRef.child(myUid).onDisconnect().setValue(Boolean.FALSE);
            if (isPrivateChat) {
                // isOnChat is the node the partner's screen watches to set isOtherOnChat.
                Home.getDatabaseRef().child("Chats_TypingInfo").child(chatId).child(myUid).child("isOnChat").setValue(online);
            }
        }
        syncMessageCount();
        listenerManager.attachAll();
        super.onResume();
    }

    public final void showTypingHint() {
        binding.lastseen.animate().alpha(0.0F).setDuration(100L);
        new Handler().postDelayed(() -> {
            if (binding.lastseen.getAlpha() != 0.0F) {
                binding.lastseen.setAlpha(0.0F);
            }
            binding.isTypingHint.animate().alpha(1.0F).setDuration(100L);
            new Handler().postDelayed(() -> {
                if (binding.lastseen.getAlpha() != 0.0F) {
                    binding.lastseen.setAlpha(0.0F);
                }
            }, 100L);
        }, 100L);
    }

    /**
     * Admins and moderators skip the partner's message restrictions and set up the UI directly.
     * Everyone else first reads the partner's DMRestrictionSettings, and the listener receives the
     * root view.
     */
    public void pruefeObDMRestriktionenErlauben(View view) {
        if (!Home.isAdmin && !Home.isModerator) {
            Home.getDatabaseRef().child("UserSettings").child(otherUserId).child("DMRestrictionSettings")
                    .addListenerForSingleValueEvent(new DmRestrictionsListener(this, view));
            return;
        }
        setUpUI_Alles(view);
    }

    /**
     * Marks the private chat as accepted by me, once. Example: as user1 with chatOk1 false and
     * chatOk2 true, chatOk1 becomes true locally and in ChatUebersicht, and the ask bar hides. If
     * my flag is already true it returns early. sendMessage calls it after every send, so replying
     * accepts the chat.
     */
    public final void acceptChatRequest() {
        boolean ok1 = chatOk1;
        if (ok1 && chatOk2) {
            return;
        }
        boolean meUser1 = isMeUser1;
        if (meUser1 && ok1) {
            return;
        }
        if (!meUser1 && chatOk2) {
            return;
        }
        if (meUser1) {
            chatOk1 = true;
            rootRef.child("ChatUebersicht").child(chatId).child("chatOK1").setValue(Boolean.TRUE);
        } else {
            chatOk2 = true;
            rootRef.child("ChatUebersicht").child(chatId).child("chatOK2").setValue(Boolean.TRUE);
        }
        binding.askBlockWrapper.setVisibility(View.GONE);
    }

    /**
     * The slide-down animation runs only if the button is shown.
     */
    public final void hideScrollButton() {
        if (isScrollButtonVisible) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_chat_scroll_bottom_button);
            animation.setFillAfter(true);
            binding.scrollbottomButton.startAnimation(animation);
            isScrollButtonVisible = false;
        }
        binding.newMessagesCameIn.setVisibility(View.GONE);
        // Resetting to two spaces reads as 0 in onListUpdated, because it trims the text before
        // parsing.
        binding.newMessagesCameIn.setText("  ");
    }

    /**
     * First UI stage. For groups it loads the slow-mode setting before setUpUI_Alles_2, so the
     * send path sees the right flags; other chats go straight on. Nothing runs on a finishing or
     * destroyed activity.
     */
    public void setUpUI_Alles(View root) {
        if (!isFinishing() && !isDestroyed()) {
            if (isGroupChat) {
                String groupId = chatId;
                Home.getDatabaseRef().child("ChatGruppen").child(groupId).child("Infos").child("slowMode")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        MessageActivity activity = MessageActivity.this;
                        if (activity != null) {
                            ToastUsus.showConnectionError(activity);
                        }
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A present value switches slow mode on with that interval in
                        // milliseconds; a missing one switches it off.
                        if (snapshot.exists()) {
                            isSlowMode = true;
                            slowModeIntervalMillis = snapshot.getValue(Long.class).longValue();
                        } else {
                            isSlowMode = false;
                        }
                        setUpUI_Alles_2(root);
                    }
                });
            } else {
                setUpUI_Alles_2(root);
            }
            // Non-admins read the group's ShowWelcomeDialog setting, handled by
            // GroupDescriptionListener.
            if (!isGroupAdmin) {
                String groupId = chatId;
                Home.getDatabaseRef().child("ChatGruppen").child(groupId).child("Infos").child("ShowWelcomeDialog")
                        .addListenerForSingleValueEvent(new GroupDescriptionListener(this, groupId));
            }
        }
    }

    /**
     * Second UI stage. It wires the selection bar, the list with swipe-to-reply, the header,
     * sending, media, blocking, scrolling, presence, unread state, mute and the reply, forward and
     * draft prefill.
     */
    public void setUpUI_Alles_2(View view) {
        if (!isFinishing() && !isDestroyed()) {
            binding.unselectAll.setOnClickListener(new ToolbarClickListener(this));
            binding.selectButtonSelect.setOnClickListener(new ShareMessageListener(this));
            binding.selectButtonCopy.setOnClickListener(new CopyTextClickListener(this));
            binding.selectButtonForward.setOnClickListener(new ForwardMessageClickListener(this));
            replyMessageView = binding.replyMessage;
            binding.recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManagerWrapper(this);
            layoutManager.setStackFromEnd(true);
            binding.recyclerView.setLayoutManager(layoutManager);
            SwipeReply swipeReply = new SwipeReply(this, new SwipeReply.SwipeControllerActions() {
                @Override
                public void showReplyUI(int position) {
                    // Swipes on positions that are gone or out of range are ignored, as are
                    // non-message rows.
                    if (position == -1) {
                        return;
                    }
                    if (position >= messages.size()) {
                        return;
                    }
                    ChatBasisklasse item = (ChatBasisklasse) messages.get(position);
                    if (item instanceof ChatNachrichtBasisklasse) {
                        ChatNachrichtBasisklasse chatMessage = (ChatNachrichtBasisklasse) item;
                        String text = chatMessage.getMessage().trim();
                        String imageURL = chatMessage.getImageURL();
                        String vidURL = chatMessage.getVidURL();
                        // The reply preview is prefixed with the photo or video label. Example: a
                        // photo with caption "hi" becomes "<Photo>: hi", and a bare photo just
                        // "<Photo>".
                        if (imageURL != null && !imageURL.isEmpty()) {
                            String label = getString(R.string.photo);
                            text = !text.isEmpty() ? androidx.browser.browseractions.a_2.e(label, ": ", text) : label;
                        } else if (vidURL != null && !vidURL.isEmpty()) {
                            String label = getString(R.string.video);
                            text = !text.isEmpty() ? androidx.browser.browseractions.a_2.e(label, ": ", text) : label;
                        }
                        // Setting the text shows the reply bar through its watcher; the id is kept
                        // for sendMessage.
                        replyMessageView.setText(text);
                        replyToMessageId = chatMessage.getMessageID();
                        showKeyboard();
                    }
                }
            });
            binding.editText.setKeyBoardInputCallbackListener(new GifKeyboardInputListener());
            // Both lists come from local storage and filter group and global messages in
            // shouldInsert.
            mutedUids = MuteStorage.load(this, "Feed_MutedUIDs");
            blockedUids = BlockedUsers.load(this);
            new ItemTouchHelper(swipeReply).attachToRecyclerView(binding.recyclerView);
            // A non-numeric extra is printed and newMessageCount stays 0.
            try {
                String newMessages = newMessagesExtra;
                if (newMessages != null) {
                    newMessageCount = Integer.parseInt(newMessages);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A private chat with oneself is closed at once.
            if (!isGroupChat && otherUserId.equals(myUid)) {
                finish();
                return;
            }
            hasChatBackground = ChatBackgroundLoader.loadBlurredChatBackground(this, binding.chatBackgroundImage);
            rootRef = Home.getDatabaseRef();
            if (isGlobalChat) {
                binding.fullname.setText(getString(R.string.Global_Chat));
                binding.lastseen.setText(getString(com.ablanco.zoomy.R.string.app_name) + " "
                        + getString(R.string.Global_Chat));
                // Until the user has decided, the global chat shows a bar with options to keep it
                // or mute it.
                if (!GcState.hasMadeGcDecision) {
                    binding.leaveGlobalChatButtonWrapper.setVisibility(View.VISIBLE);
                    // Keeping the chat records the decision in memory, in preferences and under
                    // the user's HasDecidedGC flag.
                    binding.hideThisGCButton.setOnClickListener(v -> {
                        binding.leaveGlobalChatButtonWrapper.setVisibility(View.GONE);
                        GcState.loadGcState(MessageActivity.this);
                        GcState.hasMadeGcDecision = true;
                        SharedPreferences.Editor editor = GcState.prefs.edit();
                        editor.putBoolean("KEY_HAS_MADE_GC_DECISION", true);
                        editor.apply();
                        android.support.v4.media.c_2.c(Home.getDatabaseRef().child("UserEigenschaftenspeicher"), "HasDecidedGC")
                                .setValue(Boolean.TRUE);
                    });
                    binding.leaveGCButton.setOnClickListener(v -> {
                        View.OnClickListener muteListener = clicked ->
                                GcState.leaveGroup(MessageActivity.this, chatsFragmentRef, MessageActivity.this);
                        Context context = MessageActivity.this;
                        new DialogTwoButtons(context, context.getString(R.string.Mute_Global_Chat), "",
                                getString(R.string.cancel), getString(R.string.yes), null, muteListener).createAndShow();
                    });
                } else {
                    binding.leaveGlobalChatButtonWrapper.setVisibility(View.GONE);
                }
            } else if (isGroupChat) {
                android.support.v4.media.b_2.a(Home.getDatabaseRef().child("ChatGruppen"), chatId, "Infos", "Name")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        binding.fullname.setText("-");
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            binding.fullname.setText(snapshot.getValue().toString());
                        } else {
                            binding.fullname.setText("-");
                        }
                    }
                });
                binding.lastseen.setText(getString(R.string.GroupChat));
            } else {
                Home.getDatabaseRef().child("Users").child(otherUserId).child("fullName")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            String fullName = snapshot.getValue().toString();
                            binding.fullname.setText(fullName);
                        } else {
                            binding.fullname.setText("-");
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                });
            }
            EmojiCounter.setUp(this, binding.emojiButton, binding.editText, binding.emojiPopupLayout, isDarkMode);
            // Tapping the name or picture opens group info (request 3515) for groups and the
            // global chat, or the partner's profile for private chats. handleOtherActivityResult
            // closes the screen on result 13 for that request.
            View.OnClickListener headerListener = v -> {
                if (isGlobalChat) {
                    startActivityForResult(new Intent(MessageActivity.this, ActivityGroupInfo_GlobalChat.class), 3515);
                } else if (isGroupChat) {
                    Intent groupIntent = new Intent(MessageActivity.this, ActivityGroupInfo.class);
                    groupIntent.putExtra("groupID", chatId);
                    startActivityForResult(groupIntent, 3515);
                } else {
                    Intent profileIntent = new Intent(MessageActivity.this, UserProfileActivity.class);
                    profileIntent.putExtra("SearchedUserid", otherUserId);
                    profileIntent.putExtra("startedFromMessageActivity", true);
                    startActivity(profileIntent);
                }
            };
            binding.namestuffWrapper.setOnClickListener(headerListener);
            binding.profileImage.setOnClickListener(headerListener);
            binding.addImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The preference caches permission once the account has passed the one-day age
                    // check, so later taps skip the database read.
                    if (!PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                            .getBoolean("KEY___DARF_NUTZER_BILD_IN_CHATRAUM", false)) {
                        // accounts younger than one day may not send images
                        Home.getDatabaseRef().child("Users").child(myUid).child("timestampJoined")
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()) {
                                    long joined = (Long) snapshot.getValue();
                                    // A joined time of 0 is replaced by a fixed timestamp before
                                    // the age check. If timestampJoined is missing, nothing
                                    // happens; if the read fails, the picker opens anyway.
                                    if (System.currentTimeMillis() - (joined == 0L ? 1641419038660L : joined)
                                            > 86400000L) {
                                        SharedPreferences.Editor editor = PreferenceManager
                                                .getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putBoolean("KEY___DARF_NUTZER_BILD_IN_CHATRAUM", true);
                                        editor.apply();
                                        openMediaPicker();
                                    } else {
                                        Context context = MessageActivity.this;
                                        if (context != null) {
                                            new DialogOneButton(context, "",
                                                    context.getString(R.string.image_zu_frisch_zu_senden),
                                                    getString(R.string.ok_caps), null, false).createAndShow();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                                openMediaPicker();
                            }
                        });
                    } else {
                        openMediaPicker();
                    }
                }
            });
            messageEditText.addTextChangedListener(new MessageInputWatcher(binding.sendButton, binding.addImageButton, this));
            // userId1 and userId2 follow the uid order chosen in onCreate, so the adapter can tell
            // which side sent a message.
            if (isMeUser1) {
                userId1 = myUid;
                userId2 = otherUserId;
            } else {
                userId1 = otherUserId;
                userId2 = myUid;
            }
            messages = new ArrayList<>();
            if (!isGlobalChat && !isGroupChat) {
                chatKey = ChatKeys.buildChatId(myUid, otherUserId);
            } else {
                chatKey = chatId;
            }
            messageAdapter = new ChatMessageAdapter(this, messages, isGlobalChat, isGroupChat, chatKey, userId1, userId2,
                    isMeUser1, chatId, this, myUid, hasChatBackground);
            // Stable ids let the adapter keep row identity across the many notifyDataSetChanged
            // calls.
            messageAdapter.setHasStableIds(true);
            binding.recyclerView.setAdapter(messageAdapter);
            scrollPositionStack = new MessageHolder(messageAdapter);
            // The pinned-message preview is loaded for every chat except the global one.
            if (!chatId.equals("GLOBAL_CHAT_ID")) {
                android.support.v4.media.b_2.a(Home.getDatabaseRef().child("Chats_Info"), chatId, "PinnedMessages", "preview")
                        .addListenerForSingleValueEvent(new StringValueListener(this));
            }
            // Hooks into the paging loader: it filters and annotates each loaded message, inserts
            // the unread banner and reacts to list updates.
            FeedLoadListener loadListener = new MessageFeedListener(this) {
                public boolean bannerAdded;

                @Override
                public boolean shouldInsert(DataSnapshot snapshot, int loadType, List list, List keys) {
                    // A ChatThread seen marker at the end is removed together with its key before
                    // new items go in.
                    if (list.size() > 0 && list.get(list.size() - 1) instanceof ChatThread) {
                        list.remove(list.size() - 1);
                        keys.remove(keys.size() - 1);
                    }
                    ChatNachrichtBasisklasse value;
                    if (!isGlobalChat && !isGroupChat) {
                        value = snapshot.getValue(PrivateMessage.class);
                    } else {
                        value = snapshot.getValue(GroupMessage.class);
                        String senderUID = ((GroupMessage) value).getSenderUID();
                        // Messages from muted or blocked senders are refused; this filter exists
                        // only for group and global chats.
                        if (mutedUids.contains(senderUID) || blockedUids.contains(senderUID)) {
                            return false;
                        }
                    }
                    // Messages without a timestamp are inserted without any date handling.
                    if (value.getTimestamp() == null) {
                        return true;
                    }
                    long timestamp = (Long) value.getTimestamp();
                    Date date = new Date(timestamp);
                    // A leading date header is taken off, since a new header may be placed in
                    // front below.
                    if (lastMessageDate != null && list.size() > 0 && (ChatBasisklasse) list.get(0) instanceof ChatDate) {
                        list.remove(0);
                        keys.remove(0);
                    }
                    // insert a date header where the day changes
                    if (lastMessageDate != null) {
                        DateFormat format = new SimpleDateFormat("yyyyMMdd");
                        // A header is added where the day, compared as yyyyMMdd, differs from the
                        // previous message's day. Types 3 and 1 put it at the front labelled with
                        // the previous message's day; type 2 appends it labelled with this
                        // message's day.
                        if (!format.format(date).equals(format.format(lastMessageDate))) {
                            if (loadType == 3) {
                                list.add(0, new ChatDate(AppUtils.formatDate(lastMessageDate.getTime(), MessageActivity.this),
                                        timestamp));
                                // Placeholder keys keep the keys list aligned index for index with
                                // the item list.
                                keys.add(0, "INVALIDER_KEY");
                            } else if (loadType == 2) {
                                list.add(new ChatDate(AppUtils.formatDate(date.getTime(), MessageActivity.this), timestamp));
                                keys.add("INVALIDER_KEY");
                            } else if (loadType == 1) {
                                list.add(0, new ChatDate(AppUtils.formatDate(lastMessageDate.getTime(), MessageActivity.this),
                                        timestamp));
                                keys.add(0, "INVALIDER_KEY");
                            }
                        }
                    }
                    lastMessageDate = date;
                    // Group hint messages, such as the unpin notice built in showPinnedMessage,
                    // are not counted toward the banner.
                    if (!(isGroupChat && !TextUtils.isEmpty(((GroupMessage) value).getHintCode()))) {
                        loadedMessageCount += 1L;
                    }
                    return true;
                }

                @Override
                public void onAfterInsert(int loadType, List list, List keys) {
                    // Adds the unread banner once, when the counted messages reach exactly the
                    // number from the intent. Example: new_messages "5" puts "5 <new messages>" in
                    // front after the fifth counted message, for load types 3 or 1. A count of 1
                    // uses the singular text.
                    if (!bannerAdded) {
                        long loaded = loadedMessageCount;
                        if (loaded > 0L) {
                            int expected = newMessageCount;
                            if (loaded == expected && (loadType == 3 || loadType == 1)) {
                                int textRes = expected == 1 ? R.string.xxx_new_message : R.string.xxx_new_messages;
                                list.add(0, new NewMessagesBanner(newMessageCount + " " + getString(textRes)));
                                keys.add(0, "INVALIDER_KEY");
                                bannerAdded = true;
                            }
                        }
                    }
                    if (isGlobalChat || isGroupChat) {
                        com.appodeal.ads.networking.a_2.c();
                    }
                }

                @Override
                public void onListUpdated(boolean firstLoad, List list, List keys, boolean skipCounter) {
                    // The greeting shows only when the list is empty.
                    showNoMessagesHint(MessageActivity.this, list.size() == 0);
                    // On the first load the spinner goes away and hasLoadedMessages is set, which
                    // sendMessage and the blocked listener rely on. For private chats the online
                    // status runnable runs 2 s later.
                    if (firstLoad) {
                        binding.progressBar.setVisibility(View.GONE);
                        hasLoadedMessages = true;
                        refreshChatsFragment();
                        hideTypingHint();
                        if (!isGlobalChat && !isGroupChat) {
                            new Handler().postDelayed(new OnlineStatusRunnable(MessageActivity.this), 2000L);
                        }
                    }
                    // A date header at the top is dropped again, so the list never starts with
                    // one.
                    if (list.size() > 0) {
                        if (list.get(0) instanceof ChatDate) {
                            list.remove(0);
                            keys.remove(0);
                        }
                        if (list.get(0) instanceof ChatNachrichtBasisklasse) {
                            ChatNachrichtBasisklasse firstMessage = (ChatNachrichtBasisklasse) list.get(0);
                        }
                    }
                    // Counts incoming messages while scrolled up. Example: "3" becomes "4", and
                    // the reset text "  " becomes 1. A parse failure shows the "New" text instead.
                    // The counter becomes visible only while the scroll button is shown.
                    if (!scrollAfterSend && !atBottom && !skipCounter) {
                        try {
                            String current = binding.newMessagesCameIn.getText().toString();
                            long count = Long.valueOf(current.trim().isEmpty() ? "0" : current) + 1L;
                            binding.newMessagesCameIn.setText("" + count);
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.newMessagesCameIn.setText(R.string.New);
                        }
                        if (isScrollButtonVisible) {
                            binding.newMessagesCameIn.setVisibility(View.VISIBLE);
                        }
                    }
                    // After one's own send, or while already at the bottom, the list follows to
                    // the newest item.
                    if (scrollAfterSend || atBottom) {
                        scrollToBottom(false);
                        scrollAfterSend = false;
                        atBottom = true;
                    }
                }
            };
            // Both kinds of chat read from Chats/<chatId>; the class given decides whether rows
            // parse as private or group messages.
            if (!isGlobalChat && !isGroupChat) {
                messageLoader = new ChatMessageLoader<>(this, binding.recyclerView, messages, messageAdapter,
                        rootRef.child("Chats").child(chatId), loadListener, PrivateMessage.class);
            } else {
                messageLoader = new ChatMessageLoader<>(this, binding.recyclerView, messages, messageAdapter,
                        rootRef.child("Chats").child(chatId), loadListener, GroupMessage.class);
            }
            // Starts paging; the listener above receives each batch.
            messageLoader.loadNextPage();
            if (isGlobalChat) {
                ActivityHelper.runIfAlive(this, new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(this, 5));
            } else if (isGroupChat) {
                // The group picture from Infos/Bild, or the partner's profilePhoto below, is
                // passed through helpers to the header.
                android.support.v4.media.b_2.a(Home.getDatabaseRef().child("ChatGruppen"), chatId, "Infos", "Bild")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (MessageActivity.this == null) {
                            return;
                        }
                        if (snapshot.exists()) {
                            String imageUrl = com.appodeal.ads.networking.a_2.d(snapshot.getValue().toString(), 3);
                            ActivityHelper.runIfAlive(MessageActivity.this, new com.applovin.exoplayer2.a.r_2(MessageActivity.this, imageUrl, 4));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                });
            } else {
                rootRef.child("Users").child(otherUserId).child("profilePhoto")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            String imageUrl = com.appodeal.ads.networking.a_2.d(snapshot.getValue().toString(), 3);
                            ActivityHelper.runIfAlive(MessageActivity.this, new com.applovin.exoplayer2.a.s_2(MessageActivity.this, imageUrl, 4));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                });
            }
            // Global and group chats store the typing user's name; a missing value, an empty value
            // or one's own username hides the hint.
            if (isGlobalChat) {
                ValueEventListener typingListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            typingUsername = snapshot.getValue().toString();
                            if (!TextUtils.isEmpty(typingUsername) && !typingUsername.equals(Home.getMyUsername())) {
                                binding.isTypingText.setText(typingUsername + " " + getString(R.string.is_typing));
                                showTypingHint();
                            } else {
                                hideTypingHint();
                            }
                        } else {
                            typingUsername = "";
                            hideTypingHint();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___ISTYPING_HASH", typingListener,
                        rootRef.child(firebaseChatKey).child("isTyping"));
            } else if (isGroupChat) {
                ValueEventListener typingListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            typingUsername = snapshot.getValue().toString();
                            if (!TextUtils.isEmpty(typingUsername) && !typingUsername.equals(Home.getMyUsername())) {
                                binding.isTypingText.setText(typingUsername + " " + getString(R.string.is_typing));
                                showTypingHint();
                            } else {
                                hideTypingHint();
                            }
                        } else {
                            typingUsername = "";
                            hideTypingHint();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___ISTYPING_HASH", typingListener,
                        android.support.v4.media.b_2.a(Home.getDatabaseRef().child("ChatGruppen"), chatId, "Dynamisch", "isTyping"));
            } else {
                // Private chats watch the partner's boolean isTyping under chatKey, which
                // setTypingStatus writes. A missing value counts as not typing.
                ValueEventListener typingListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists() ? snapshot.getValue(Boolean.class).booleanValue() : false) {
                            showTypingHint();
                        } else {
                            hideTypingHint();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___ISTYPING_HASH", typingListener,
                        rootRef.child("Chats_TypingInfo").child(chatKey).child(otherUserId).child("isTyping"));
                // Emoji rain: the sender writes to their own EmojiRain node, and this listener
                // plays what the partner wrote.
                if (isPrivateChat) {
                    otherEmojiRainRef = rootRef.child("Chats_TypingInfo").child(chatKey).child(otherUserId).child("EmojiRain");
                    myEmojiRainRef = android.support.v4.media.c_2.c(rootRef.child("Chats_TypingInfo").child(chatKey), "EmojiRain");
                    ValueEventListener emojiRainListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                String emoji = snapshot.getValue(String.class);
                                MessageActivity activity = MessageActivity.this;
                                long duration = activity.getResources().getInteger(R.integer.emoji_rain_duration);
                                String name = activity.binding.fullname.getText().toString();
                                String hint = String.format(activity.getString(R.string.x_triggered_an_emoji_rain),
                                        emoji, name);
                                activity.binding.emojirainHint.setText(hint);
                                activity.binding.emojirainHint.setVisibility(View.VISIBLE);
                                EmojiRainHelper.show(activity, emoji, activity.binding.groupEmojiContainer);
                                new Handler().postDelayed(new HideEmojiRainHintRunnable(activity), duration);
                                // The node is removed after playing, so the same emoji can trigger
                                // again and the rain does not replay when the listener is attached
                                // again.
                                otherEmojiRainRef.removeValue();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {}
                    };
                    listenerManager.addListener("IMMERLISTENER___EMOJIRAIN_HASH_OTHERUSER", emojiRainListener, otherEmojiRainRef);
                    // This is the node the partner writes in onResume and removes in onPause; its
                    // mere existence means they have the chat open.
                    DatabaseReference otherOnChatRef = Home.getDatabaseRef().child("Chats_TypingInfo").child(chatId)
                            .child(otherUserId).child("isOnChat");
                    ValueEventListener onChatListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            isOtherOnChat = snapshot.exists();
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {}
                    };
                    listenerManager.addListener("IMMERLISTENER___IS_ON_CHAT_HASH_OTHERUSER", onChatListener, otherOnChatRef);
                }
            }
            // The watcher is told whether the chat is a group and gets the partner or group id
            // accordingly.
            if (isGroupChat) {
                typingWatcher = new TypingWatcher(myUid, null, this, true, chatId);
            } else {
                typingWatcher = new TypingWatcher(myUid, otherUserId, this, false, null);
            }
            messageEditText.addTextChangedListener(typingWatcher);
            // Sends the typed text or picked media after a series of checks. Each check that fails
            // returns before isSendingMessage is set.
            binding.sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (isSendingMessage) {
                        return;
                    }
                    String text = AppUtils.normalizeNewlines(messageEditText.getText().toString().trim());
                    // Blank text with no media does nothing.
                    if (!TextUtils.isEmpty(text) || selectedMediaUri != null) {
                        if (isGlobalChat) {
                            long kickedAt = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                    .getLong("KEY___ZEITSTEMPEL_WEGEN_SPAM_GEKICKT", 0L);
                            // After a spam kick, sending in the global chat stays blocked for
                            // 300000 ms, that is 5 minutes from the stored time.
                            if (System.currentTimeMillis() - kickedAt < 300000L) {
                                Context context = MessageActivity.this;
                                new DialogOneButton(context, context.getString(R.string.SpamDetected),
                                        getString(R.string.SpamDetected_Desc), getString(R.string.ok_caps),
                                        null, false).createAndShow();
                                return;
                            }
                        }
                        // At most one send per 1000 ms, kept under its own key.
                        if (!TimedDialogHelper.shouldShowAgain(MessageActivity.this, "IS_SENDING_MESSAGE_ALLOWED", 1000L, true)) {
                            Context context = MessageActivity.this;
                            TimedDialogHelper.showTimedDialog(context, context.getString(R.string.YoureTooFast),
                                    getString(R.string.YoureTooFast_message), false);
                            return;
                        }
                        if (isGlobalChat) {
                            // spam detection on the last 20 messages: too many per minute or too many similar ones
                            long now = System.currentTimeMillis();
                            // Two shared lists hold up to the last 20 texts and send times, oldest
                            // first; each new send drops the oldest entry once 20 are stored.
                            if (com.appodeal.ads.networking.a_2.a == null) {
                                com.appodeal.ads.networking.a_2.a = new ArrayList<>();
                            }
                            if (com.appodeal.ads.networking.a_2.a.size() >= 20) {
                                com.appodeal.ads.networking.a_2.a.remove(0);
                            }
                            com.appodeal.ads.networking.a_2.a.add(text);
                            if (com.appodeal.ads.networking.a_2.b == null) {
                                com.appodeal.ads.networking.a_2.b = new ArrayList<>();
                            }
                            if (com.appodeal.ads.networking.a_2.b.size() >= 20) {
                                com.appodeal.ads.networking.a_2.b.remove(0);
                            }
                            com.appodeal.ads.networking.a_2.b.add(Long.valueOf(now));
                            ArrayList recentTexts = com.appodeal.ads.networking.a_2.a;
                            // Too many: at least 17 entries with the oldest under 60 s old.
                            // Example: a 17th message 50 s after the first kept one trips it.
                            boolean tooMany = recentTexts != null && recentTexts.size() >= 17 && System.currentTimeMillis()
                                    - ((Long) com.appodeal.ads.networking.a_2.b.get(0)).longValue() < 60000L;
                            ArrayList history = com.appodeal.ads.networking.a_2.a;
                            boolean tooSimilar;
                            if (history != null && history.size() != 0) {
                                String latest = (String) history.get(history.size() - 1);
                                int similarCount = 0;
                                // Counts earlier texts at least 70 % similar to the newest one and
                                // sent within 240 s; 11 or more count as spam.
                                for (int i = 0; i < com.appodeal.ads.networking.a_2.a.size() - 1; i++) {
                                    long checkTime = System.currentTimeMillis();
                                    if (StringUtils.similarity((String) com.appodeal.ads.networking.a_2.a.get(i), latest) >= 0.7
                                            && checkTime - (Long) com.appodeal.ads.networking.a_2.b.get(i) < 240000L) {
                                        similarCount++;
                                    }
                                }
                                System.out.println("aehnlichkeits count: " + similarCount);
                                tooSimilar = similarCount >= 11;
                            } else {
                                tooSimilar = false;
                            }
                            // A kick stores the current time, which starts the 5-minute block
                            // checked above.
                            if (tooSimilar || tooMany) {
                                long kickedNow = System.currentTimeMillis();
                                SharedPreferences.Editor editor = PreferenceManager
                                        .getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putLong("KEY___ZEITSTEMPEL_WEGEN_SPAM_GEKICKT", kickedNow);
                                editor.apply();
                                Context context = MessageActivity.this;
                                new DialogOneButton(context, context.getString(R.string.SpamDetected),
                                        getString(R.string.SpamDetected_Desc), getString(R.string.ok_caps),
                                        null, false).createAndShow();
                                return;
                            }
                        }
                        // From here the send is under way: double taps are ignored and the next
                        // list update scrolls to the bottom.
                        isSendingMessage = true;
                        scrollAfterSend = true;
                        if (!isGroupChat && !isGlobalChat) {
                            // Non-staff users first check whether the partner blocked them. A read
                            // error resets the flags; a block shows a dialog instead of sending.
                            if (!Home.isAdmin && !Home.isModerator) {
                                Home.getDatabaseRef().child("BlockedUsers").child(otherUserId).child(myUid)
                                        .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {
                                        isSendingMessage = false;
                                        scrollAfterSend = false;
                                    }

                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        if (!snapshot.exists()) {
                                            sendWithSlowModeCheck(text);
                                        } else {
                                            Context context = MessageActivity.this;
                                            new DialogOneButton(context, "", context.getString(R.string.you_are_blocked),
                                                    getString(R.string.ok_caps), null).createAndShow();
                                        }
                                    }
                                });
                            } else {
                                sendWithSlowModeCheck(text);
                            }
                        } else {
                            sendWithSlowModeCheck(text);
                        }
                    }
                }
            });
            // The options menu depends on the chat type: a global or group menu added with state
            // loss allowed, or the private chat menu shown as a dialog.
            binding.options.setOnClickListener(v -> {
                if (isGlobalChat) {
                    OptionMenu_GlobalChat menu = OptionMenu_GlobalChat.newInstance(chatsFragmentRef);
                    menu.setZeigeChatSettingsButton(true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(menu, "optionmenu");
                    transaction.commitAllowingStateLoss();
                } else if (isGroupChat) {
                    OptionMenu_GruppenChat menu = OptionMenu_GruppenChat.newInstance();
                    menu.setInfo(chatId, null);
                    menu.setInfo(chatId, null);
                    menu.setZeigeChatSettingsButton(true);
                    menu.setZeigeDeleteButton(false);
                    menu.setZeigePinButton(false);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(menu, "optionmenu");
                    transaction.commitAllowingStateLoss();
                } else {
                    OptionMenu_InsideChat.newInstance(MessageActivity.this, otherUserId)
                            .show(getSupportFragmentManager(), "optionmenu");
                }
            });
            // Dropping the media clears the uri and pending URLs, and the send button stays
            // enabled only if text remains.
            binding.cancelMessageImage.setOnClickListener(v -> {
                binding.sendImgWrapper.setVisibility(View.GONE);
                selectedMediaUri = null;
                pendingImageUrl = null;
                pendingVideoUrl = null;
                pendingThumbnailUrl = null;
                if (messageEditText.getText().toString().trim().length() > 0) {
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setColorFilter(ContextCompat.getColor(MessageActivity.this,
                            R.color.sky_blue2), PorterDuff.Mode.MULTIPLY);
                    binding.addImageButton.setVisibility(View.GONE);
                } else {
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setColorFilter(ContextCompat.getColor(MessageActivity.this,
                            R.color.hint_gray), PorterDuff.Mode.MULTIPLY);
                    binding.addImageButton.setVisibility(View.VISIBLE);
                }
            });
            // Tapping the greeting bounces it and opens the keyboard on the input.
            View.OnClickListener focusInputListener = v -> {
                binding.noMessagesYetWrapper.startAnimation(AnimationUtils.loadAnimation(MessageActivity.this,
                        R.anim.bouncer4));
                messageEditText.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(messageEditText, InputMethodManager.SHOW_IMPLICIT);
            };
            binding.noMessagesYetText.setOnClickListener(focusInputListener);
            binding.noMessagesYetGif.setOnClickListener(focusInputListener);
            if (!isGlobalChat && !isGroupChat) {
                ValueEventListener blockedListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            binding.bottomBoxDivBar.setVisibility(View.GONE);
                            binding.messageActivityBottom.setVisibility(View.GONE);
                            binding.blockedUnblockbuttonWrapper.setVisibility(View.VISIBLE);
                            binding.noMessagesYetWrapper.setVisibility(View.GONE);
                            binding.blockedUnblockbuttonWrapper.startAnimation(AnimationUtils.loadAnimation(MessageActivity.this,
                                    R.anim.bouncer5_stronger));
                        } else {
                            binding.blockedUnblockbuttonWrapper.setVisibility(View.GONE);
                            binding.bottomBoxDivBar.setVisibility(View.VISIBLE);
                            binding.messageActivityBottom.setVisibility(View.VISIBLE);
                            if (hasLoadedMessages) {
                                showNoMessagesHint(MessageActivity.this, messages.size() == 0);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___BLOCKEDUSERS_HASH", blockedListener,
                        rootRef.child("BlockedUsers").child(myUid).child(otherUserId));
            }
            binding.blockedUnblockbutton.setOnClickListener(v -> {
                binding.blockedUnblockbuttonWrapper.startAnimation(AnimationUtils.loadAnimation(MessageActivity.this,
                        R.anim.bouncer5_stronger));
                // Unblocking removes BlockedUsers/<me>/<partner>, which the listener above sees
                // and reacts to.
                View.OnClickListener unblockListener = clicked ->
                        Home.getDatabaseRef().child("BlockedUsers").child(myUid).child(otherUserId).removeValue();
                UnblockButtonCancelListener cancelListener = new UnblockButtonCancelListener();
                Context context = MessageActivity.this;
                new DialogTwoButtons(context, context.getString(R.string.unblockuser), "",
                        getString(R.string.cancel), getString(R.string.yes), cancelListener, unblockListener)
                        .createAndShow();
            });
            binding.userBlockedInfo.setOnClickListener(v -> {
                binding.blockedUnblockbuttonWrapper.startAnimation(AnimationUtils.loadAnimation(MessageActivity.this,
                        R.anim.bouncer5_stronger));
                View.OnClickListener unblockListener = clicked ->
                        Home.getDatabaseRef().child("BlockedUsers").child(myUid).child(otherUserId).removeValue();
                BlockedInfoCancelListener cancelListener = new BlockedInfoCancelListener();
                Context context = MessageActivity.this;
                new DialogTwoButtons(context, context.getString(R.string.unblockuser), "",
                        getString(R.string.cancel), getString(R.string.yes), cancelListener, unblockListener)
                        .createAndShow();
            });
            // Finds the first visible message id, skipping rows that are not messages. Without one
            // it does nothing.
            binding.scrollbottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    int position = layoutManager.findFirstVisibleItemPosition();
                    String firstVisibleId;
                    while (true) {
                        if (position >= messages.size()) {
                            firstVisibleId = "";
                            break;
                        }
                        ChatBasisklasse item = (ChatBasisklasse) messages.get(position);
                        if (item instanceof ChatNachrichtBasisklasse) {
                            firstVisibleId = ((ChatNachrichtBasisklasse) item).getMessageID();
                            break;
                        }
                        position++;
                    }
                    if (!firstVisibleId.equals("")) {
                        // jump back to the last remembered position, or to the bottom ("-")
                        MessageHolder stack = scrollPositionStack;
                        String targetId;
                        // Jumps back through remembered positions. Example: with stack [a, b], if
                        // b lies below the first visible message, the list scrolls to b,
                        // highlights it and pops it. If b lies above, the stack is cleared and the
                        // list goes to the bottom, as it also does when the stack is empty.
                        if (!stack.items.isEmpty()) {
                            Objects.toString(stack.items);
                            ArrayList ids = stack.items;
                            targetId = (String) ids.get(ids.size() - 1);
                            if (stack.source.indexOfMessage(firstVisibleId) < stack.source.indexOfMessage(targetId)) {
                                ArrayList remembered = stack.items;
                                remembered.remove(remembered.size() - 1);
                            } else {
                                stack.items.clear();
                                targetId = "-";
                            }
                        } else {
                            targetId = "-";
                        }
                        if (targetId.equals("-")) {
                            int lastPosition = messageAdapter.getItemCount() - 1;
                            binding.recyclerView.scrollToPosition(lastPosition);
                            hideScrollButton();
                        } else {
                            int target = messageAdapter.indexOfMessage(targetId);
                            if (target != -1) {
                                ChatMessageAdapter adapter = messageAdapter;
                                instance.binding.recyclerView.scrollToPosition(target);
                                adapter.highlightPosition = target;
                                adapter.notifyItemChanged(target);
                            }
                        }
                    }
                }
            });
            // On each scroll state change the date indicator and scroll button are updated.
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    System.currentTimeMillis();
                    TextView replyView = replyMessageView;
                    MessageActivity activity = MessageActivity.this;
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    // The floating date shows the first visible message's day and is hidden by a
                    // timer 700 ms after the last scroll; any earlier timer is cancelled first, so
                    // only the newest one fires.
                    if (firstVisible != -1 && activity.messages.size() > firstVisible) {
                        ChatBasisklasse item = (ChatBasisklasse) activity.messages.get(firstVisible);
                        if (item instanceof ChatNachrichtBasisklasse) {
                            String dateText = AppUtils.formatDate((Long) ((ChatNachrichtBasisklasse) item).getTimestamp(),
                                    activity);
                            activity.binding.datumsanzeigeOnscroll.setText(dateText);
                        }
                        if (!activity.binding.datumsanzeigeOnscroll.getText().toString().isEmpty()) {
                            activity.binding.datumsanzeigeOnscroll.setVisibility(View.VISIBLE);
                            Timer timer = activity.dateIndicatorTimer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            activity.dateIndicatorTimer = new Timer();
                            activity.dateIndicatorTimer.schedule(new HideIndicatorTask(activity), 700L);
                        }
                    }
                    try {
                        // canScrollVertically(1) is false at the very bottom, so atBottom becomes
                        // true there.
                        atBottom = !recyclerView.canScrollVertically(1);
                        // The button appears when 7 or more items lie below the last visible one.
                        // Example: 100 items with the last visible at 92 leaves 8, so it shows; at
                        // 95 only 5 remain and it hides.
                        if (recyclerView.getAdapter().getItemCount() - layoutManager.findLastVisibleItemPosition() >= 7) {
                            if (!isScrollButtonVisible) {
                                binding.scrollbottomButton.setVisibility(View.VISIBLE);
                                Animation animation = AnimationUtils.loadAnimation(MessageActivity.this,
                                        R.anim.slide_down_chat_scroll_bottom_button_rev);
                                animation.setFillAfter(true);
                                binding.scrollbottomButton.startAnimation(animation);
                                isScrollButtonVisible = true;
                            }
                        } else {
                            hideScrollButton();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
            });
            // Nine emoji drawables feed the rain layout.
            emojiRainLayout = binding.groupEmojiContainer;
            emojiRainLayout.addEmoji(R.drawable.emoji1);
            emojiRainLayout.addEmoji(R.drawable.emoji2);
            emojiRainLayout.addEmoji(R.drawable.emoji3);
            emojiRainLayout.addEmoji(R.drawable.emoji4);
            emojiRainLayout.addEmoji(R.drawable.emoji5);
            emojiRainLayout.addEmoji(R.drawable.emoji6);
            emojiRainLayout.addEmoji(R.drawable.emoji7);
            emojiRainLayout.addEmoji(R.drawable.emoji8);
            emojiRainLayout.addEmoji(R.drawable.emoji9);
            // Private chats only: while the chat is open, my unread markers are reset as soon as
            // they change.
            if (!isGlobalChat && !isGroupChat) {
                String countKey = isMeUser1 ? "countNewMessagesUser1" : "countNewMessagesUser2";
                ValueEventListener countListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Any unread count other than -1 is set back to -1, the value meaning
                        // nothing new for me.
                        if (snapshot.exists() && ((Long) snapshot.getValue()).longValue() != -1L) {
                            rootRef.child("ChatUebersicht").child(chatId).child(countKey).setValue(Integer.valueOf(-1));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___COUNTNEWMESSAGES_HASH", countListener,
                        rootRef.child("ChatUebersicht").child(chatId).child(countKey));
                String mySeenKey = isMeUser1 ? "lastMessageSeenByUser1" : "lastMessageSeenByUser2";
                ValueEventListener mySeenListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // My seen flag is set back to true whenever it turns false.
                        if (snapshot.exists() && !(Boolean) snapshot.getValue()) {
                            rootRef.child("ChatUebersicht").child(chatId).child(mySeenKey).setValue(Boolean.TRUE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___LASTMESSAGESEEN_HASH", mySeenListener,
                        rootRef.child("ChatUebersicht").child(chatId).child(mySeenKey));
                String otherSeenKey = isMeUser1 ? "lastMessageSeenByUser2" : "lastMessageSeenByUser1";
                // When the partner has seen the last message and it was mine, a ChatThread marker
                // and a placeholder key are appended once, and the list scrolls to it if at the
                // bottom.
                ValueEventListener otherSeenListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            lastMessageSeenByOther = (Boolean) snapshot.getValue();
                            MessageActivity activity = MessageActivity.this;
                            ChatBasisklasse lastPrivate = null;
                            for (int i = activity.messages.size() - 1; i >= 0; i--) {
                                ChatBasisklasse item = (ChatBasisklasse) activity.messages.get(i);
                                if (item != null && item instanceof PrivateMessage) {
                                    lastPrivate = item;
                                    break;
                                }
                            }
                            if (lastPrivate == null) {
                                return;
                            }
                            PrivateMessage lastMessage = (PrivateMessage) lastPrivate;
                            if (!activity.hasSeenIndicator && activity.lastMessageSeenByOther) {
                                // only show "seen" below a message that I sent
                                boolean sentByMe = activity.isMeUser1
                                        ? lastMessage.isMessageFromUser1() : !lastMessage.isMessageFromUser1();
                                ArrayList items = activity.messages;
                                if (sentByMe && !(items.get(items.size() - 1) instanceof ChatThread)) {
                                    ChatMessageLoader loader = activity.messageLoader;
                                    ChatThread marker = new ChatThread();
                                    loader.items.add(marker);
                                    activity.messageLoader.keys.add("INVALIDER_KEY");
                                    activity.hasSeenIndicator = true;
                                    try {
                                        activity.messageAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUsus.showGenericError(activity);
                                    }
                                    if (atBottom) {
                                        activity.scrollToBottom(true);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___LASTMESSAGESEEN2_HASH", otherSeenListener,
                        rootRef.child("ChatUebersicht").child(chatId).child(otherSeenKey));
                ValueEventListener newChatsListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Removes the new-chat flag that the partner's sendMessage writes under
                        // Chats_AnzahlNeue.
                        if (snapshot.exists()) {
                            Home.getDatabaseRef().child("Chats_AnzahlNeue").child(myUid).child(chatId).removeValue();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                };
                listenerManager.addListener("IMMERLISTENER___ANZNEUECHATS_HASH", newChatsListener,
                        rootRef.child("Chats_AnzahlNeue").child(myUid).child(chatId));
            }
            // The mute state is the existence of a node under my ChatsMuted settings, keyed by the
            // partner's uid in private chats and by chatId otherwise.
            ValueEventListener mutedListener = new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    MessageActivity activity = MessageActivity.this;
                    if (activity != null) {
                        ToastUsus.showConnectionError(activity);
                    }
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    if (MessageActivity.this == null) {
                        return;
                    }
                    if (snapshot.exists()) {
                        isChatMuted = true;
                        binding.muteOptions.setImageResource(R.drawable.ic_muted_chat);
                    } else {
                        isChatMuted = false;
                        binding.muteOptions.setImageResource(R.drawable.ic_notification_on_2);
                    }
                    // The first result only reveals the icon; later changes bounce it.
                    if (binding.muteOptions.getVisibility() == View.INVISIBLE) {
                        binding.muteOptions.setVisibility(View.VISIBLE);
                    } else {
                        binding.muteOptions.startAnimation(AnimationUtils.loadAnimation(MessageActivity.this,
                                R.anim.bounce_mute_chat));
                    }
                }
            };
            String muteKey = !isGlobalChat && !isGroupChat ? otherUserId : chatId;
            listenerManager.addListener("IMMERLISTENER___CHATMUTED_HASH", mutedListener,
                    Home.getDatabaseRef().child("UserSettings").child(Home.getMyUid()).child("NotificationSettings")
                            .child("ChatsMuted").child(muteKey));
            // Cancelling a reply clears the preview, the target id and the private reply context.
            binding.cancelReply.setOnClickListener(v -> {
                replyPreview = "";
                replyToMessageId = "";
                replyMessageView.setText(replyPreview);
                privatelyReplyingTo = "";
                privatelyReplyingFrom = "";
            });
            replyMessageView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // The reply bar is visible only while the reply view holds non-blank text.
                    if (sequence.toString().trim().length() == 0) {
                        binding.replyWrapper.setVisibility(View.GONE);
                    } else {
                        binding.replyWrapper.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            });
            String replyingTo = privatelyReplyingTo;
            if (replyingTo != null) {
                replyPreview = replyingTo;
                replyMessageView.setText(replyingTo);
                showKeyboard();
            }
            String forwarded = forwardedMessage;
            // Forwarding fills the input and asks for confirmation. The dialog text is cut to 299
            // characters plus "..." when longer than 300; for example, 500 characters become 302.
            // Image forwards show the image, video forwards the thumbnail with a video mark.
            if (forwarded != null) {
                binding.editText.setText(forwarded);
                String dialogText;
                if (forwarded.length() > 300) {
                    dialogText = forwarded.substring(0, 299) + "...";
                } else {
                    dialogText = forwarded;
                }
                String imageUrl = forwardedImageUrl;
                boolean hasImage = imageUrl != null && !TextUtils.isEmpty(imageUrl);
                String videoUrl = forwardedVideoUrl;
                boolean hasVideo = videoUrl != null && !TextUtils.isEmpty(videoUrl);
                View.OnClickListener cancelListener = v -> {
                    forwardedMessage = null;
                    binding.editText.setText("");
                };
                // Confirming sends the forwarded text through the slow-mode check; sendMessage
                // then adds the forwarded media URLs.
                View.OnClickListener sendListener = v -> sendWithSlowModeCheck(forwarded);
                if (hasImage) {
                    DialogTwoButtonsWithImage dialog = new DialogTwoButtonsWithImage(this,
                            getString(R.string.ForwardThreeDots), dialogText,
                            getString(R.string.cancel), getString(R.string.Send), cancelListener, sendListener, null, false);
                    dialog.setImgViewURL(forwardedImageUrl, this);
                    dialog.setSuperDuperLargeImage(true);
                    dialog.createAndShow();
                } else if (hasVideo) {
                    DialogTwoButtonsWithImage dialog = new DialogTwoButtonsWithImage(this,
                            getString(R.string.ForwardThreeDots), dialogText,
                            getString(R.string.cancel), getString(R.string.Send), cancelListener, sendListener, null, false);
                    dialog.setImgViewURL(forwardedThumbnailUrl, this);
                    dialog.setSuperDuperLargeImage(true);
                    dialog.setVideoHintOnImage(true);
                    dialog.createAndShow();
                } else {
                    new DialogTwoButtons(this, getString(R.string.ForwardThreeDots), dialogText,
                            getString(R.string.cancel), getString(R.string.Send), cancelListener, sendListener, false)
                            .createAndShow();
                }
            } else {
                // Without a forward, an initial message from the intent wins over the stored
                // draft.
                String init = initMessage;
                if (init != null && !TextUtils.isEmpty(init)) {
                    binding.editText.setText(initMessage);
                } else {
                    draftManager.restoreDraft();
                }
            }
            // The tap asks to mute or unmute using the same key as the mute listener; the dialog's
            // listeners perform the change.
            binding.muteOptions.setOnClickListener(v -> {
                boolean muted = isChatMuted;
                String targetId;
                if (!isGlobalChat && !isGroupChat) {
                    targetId = otherUserId;
                } else {
                    targetId = chatId;
                }
                if (muted) {
                    UnmuteChatListener unmuteListener = new UnmuteChatListener(MessageActivity.this, targetId);
                    new DialogTwoButtons(MessageActivity.this, "", getString(R.string.unmute_notifications_desc),
                            getString(R.string.cancel), getString(R.string.Unmute), null, unmuteListener)
                            .createAndShow();
                } else {
                    MuteChatListener muteListener = new MuteChatListener(MessageActivity.this, targetId);
                    new DialogTwoButtons(MessageActivity.this, "", getString(R.string.mute_notifications_desc),
                            getString(R.string.cancel), getString(R.string.Mute), null, muteListener)
                            .createAndShow();
                }
            });
            if (isPrivateChat) {
                boolean ok1 = chatOk1;
                // ask whether to accept or block a chat that only the other side has accepted
                if (!(!ok1 && !chatOk2) && !(ok1 && chatOk2) && (!isMeUser1 ? !chatOk2 : !ok1)) {
                    binding.askBlockWrapper.setVisibility(View.VISIBLE);
                    binding.askBlockDmSettings.setOnClickListener(v -> {
                        Intent settingsIntent = new Intent(MessageActivity.this, ChatSettings_RestrictMessageable.class);
                        startActivity(settingsIntent);
                    });
                    binding.askBlockFine.setOnClickListener(v -> acceptChatRequest());
                    // Blocking confirms first, then removes the chat from my overview list and
                    // closes the screen once the block is done.
                    binding.askBlockBlock.setOnClickListener(v -> {
                        View.OnClickListener blockListener = clicked -> {
                            SimpleCallback afterBlock = new SimpleCallback() {
                                @Override
                                public void einfachesCallback() {
                                    Home.getDatabaseRef().child("ChatUebersichtListe").child(Home.getMyUid())
                                            .child(chatId).removeValue();
                                    MessageActivity.this.finish();
                                }
                            };
                            UserBlocker.blockUser(MessageActivity.this, otherUserId, false, afterBlock);
                        };
                        Context context = MessageActivity.this;
                        new DialogTwoButtons(context, "", context.getString(R.string.Chat_AskBlock_Confirm_Blocked),
                                getString(R.string.cancel), getString(R.string.yes), null, blockListener)
                                .createAndShow();
                    });
                }
            }
        }
    }

    /**
     * Jumps to the last item, smoothly or at once, and hides the scroll button. Failures such as a
     * missing adapter are printed and ignored.
     */
    public final void scrollToBottom(boolean smooth) {
        try {
            int lastPosition = messageAdapter.getItemCount() - 1;
            if (smooth) {
                binding.recyclerView.smoothScrollToPosition(lastPosition);
            } else {
                binding.recyclerView.scrollToPosition(lastPosition);
            }
            hideScrollButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the selection badge with a slide in the direction of change. Example: going from 2
     * to 3 slides up, from 3 to 2 plays the reverse. A drop from 1 to 0 is ignored, so the badge
     * keeps its resting 1.
     */
    public final void updateMessageCountBadge(int count) {
        int current = selectedCount;
        if (count == current) {
            return;
        }
        boolean increasing = count >= current;
        if (current == 1 && count == 0) {
            return;
        }
        if (increasing) {
            binding.selectedCount.setInAnimation(this, R.anim.text_anim_slide_up);
            binding.selectedCount.setOutAnimation(this, R.anim.text_anim_slide_down);
        } else {
            binding.selectedCount.setInAnimation(this, R.anim.text_anim_slide_up_rev);
            binding.selectedCount.setOutAnimation(this, R.anim.text_anim_slide_down_rev);
        }
        binding.selectedCount.setText("" + count);
        selectedCount = count;
    }

    /**
     * Writes one message and everything that depends on it: the message itself, the Firestore
     * trigger document, counters, unread flags, the accepted flag, the slow-mode stamp and the
     * overview entry.
     */
    public final void sendMessage(String message, String messageId) {
        // After the first load, sending removes the unread banner's target, so it can't appear
        // later.
        if (hasLoadedMessages) {
            newMessageCount = -1;
            newMessagesExtra = "";
        }
        if (binding.blockedUnblockbuttonWrapper.getVisibility() == View.VISIBLE) {
            ToastUsus.showText(this, getString(R.string.youblockeduser));
            return;
        }
        // Pending media URLs are read once and then cleared, along with the preview, so they can't
        // be sent twice.
        String imageUrl = pendingImageUrl;
        String videoUrl = pendingVideoUrl;
        String thumbnailUrl = pendingThumbnailUrl;
        binding.sendImgWrapper.setVisibility(View.GONE);
        selectedMediaUri = null;
        pendingImageUrl = null;
        pendingVideoUrl = null;
        pendingThumbnailUrl = null;
        String replyText = replyMessageView.getText().toString().trim();
        String replyId;
        // The reply id is sent only while the reply view holds text.
        if (TextUtils.isEmpty(replyText)) {
            replyId = "";
        } else {
            replyId = replyToMessageId;
        }
        privatelyReplyingTo = "";
        String replyingFrom = privatelyReplyingFrom;
        privatelyReplyingFrom = "";
        replyMessageView.setText("");
        replyToMessageId = "";
        // Reply previews longer than 200 characters are cut to 199 plus "...".
        String replyPreviewText = replyText.length() > 200 ? replyText.substring(0, 199) + "..." : replyText;
        // The loader's ignoredKey is set to the new id before and after the write.
        messageLoader.ignoredKey = messageId;
        boolean isForwarded = forwardedMessage != null;
        if (isForwarded) {
            // For a forward, the forwarded image, video and thumbnail fill any pending URL that is
            // null or empty.
            if (imageUrl == null || imageUrl.isEmpty()) {
                String forwardedImage = forwardedImageUrl;
                if (forwardedImage != null && !forwardedImage.isEmpty()) {
                    imageUrl = forwardedImageUrl;
                }
            }
            if (videoUrl == null || videoUrl.isEmpty()) {
                String forwardedVideo = forwardedVideoUrl;
                if (forwardedVideo != null && !forwardedVideo.isEmpty()) {
                    videoUrl = forwardedVideoUrl;
                }
            }
            if (thumbnailUrl == null || thumbnailUrl.isEmpty()) {
                String forwardedThumbnail = forwardedThumbnailUrl;
                if (forwardedThumbnail != null && !forwardedThumbnail.isEmpty()) {
                    thumbnailUrl = forwardedThumbnailUrl;
                }
            }
        }
        forwardedMessage = null;
        forwardedImageUrl = null;
        forwardedVideoUrl = null;
        forwardedThumbnailUrl = null;
        if (isGlobalChat) {
            // ServerValue.TIMESTAMP is replaced by the server's time when written.
            GroupMessage groupMessage = new GroupMessage(messageId, message, ServerValue.TIMESTAMP, replyPreviewText, imageUrl,
                    myUid, 0L, 0L, false, isForwarded, replyId, replyingFrom, "", videoUrl, thumbnailUrl);
            rootRef.child("Chats").child(chatId).child(messageId).setValue(groupMessage);
            HashMap map = new HashMap<>();
            map.put("messageID", groupMessage.getMessageID());
            map.put("message", groupMessage.getMessage());
            map.put("userID", groupMessage.getSenderUID());
            map.put("username", Home.getMyUsername());
            // Global and group messages also write sender and text to a trigger document; private
            // chats write only the message id under the receiver and chat.
            Home.getFirestoreCollection().document("Triggers").collection("PushNotifies").document("GlobalChat").set(map);
        } else if (isGroupChat) {
            GroupMessage groupMessage = new GroupMessage(messageId, message, ServerValue.TIMESTAMP, replyPreviewText, imageUrl,
                    myUid, 0L, 0L, false, isForwarded, replyId, replyingFrom, "", videoUrl, thumbnailUrl);
            rootRef.child("Chats").child(chatId).child(messageId).setValue(groupMessage);
            String groupId = chatId;
            HashMap map = new HashMap<>();
            map.put("messageID", groupMessage.getMessageID());
            map.put("message", groupMessage.getMessage());
            map.put("userID", groupMessage.getSenderUID());
            map.put("username", Home.getMyUsername());
            Home.getFirestoreCollection().document("Triggers").collection("PushNotifies").document("GroupChat").collection(groupId)
                    .document("LastMessage").set(map);
        } else {
            boolean meUser1 = isMeUser1;
            PrivateMessage privateMessage = new PrivateMessage(messageId, message, ServerValue.TIMESTAMP, replyPreviewText,
                    imageUrl, meUser1, 0L, 0L, false, isForwarded, replyId, replyingFrom, "", videoUrl, thumbnailUrl);
            rootRef.child("Chats").child(chatId).child(messageId).setValue(privateMessage);
            String privateChatId = chatId;
            String receiverUid = otherUserId;
            Home.getMyUid();
            HashMap map = new HashMap<>();
            map.put("messageID", privateMessage.getMessageID());
            Home.getFirestoreCollection().document("Triggers").collection("PushNotifies").document("PrivateChat").collection(receiverUid)
                    .document(privateChatId).set(map);
        }
        messageLoader.ignoredKey = messageId;
        if (isGlobalChat) {
            String node = firebaseChatKey;
            // Total counts use server-side increments, so concurrent senders are all counted.
            rootRef.child(node).child("MessageCount").setValue(ServerValue.increment(1L));
        } else if (isGroupChat) {
            android.support.v4.media.b_2.a(Home.getDatabaseRef().child("ChatGruppen"), chatId, "Dynamisch", "MessageCount")
                    .setValue(ServerValue.increment(1L));
            // For every member the indicator flag is flipped (a missing flag counts as true, so
            // the first write is false) and the chat moves to the top of their overview list by
            // negative time.
            for (String memberId : (ArrayList<String>) groupMemberIds) {
                rootRef.child("Chat_NeueNachrichtIndikator").child(memberId)
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // toggling the flag notifies the member's chat list
                        boolean indicator = snapshot.exists() ? ((Boolean) snapshot.getValue()).booleanValue() : true;
                        rootRef.child("Chat_NeueNachrichtIndikator").child(memberId).setValue(Boolean.valueOf(!indicator));
                        long currentTimeMillis = System.currentTimeMillis();
                        Home.getDatabaseRef().child("ChatUebersichtListe").child(memberId).child(chatId)
                                .setValue(Long.valueOf(-currentTimeMillis));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {}
                });
            }
        } else {
            // Marks the chat as new for the partner and flips their indicator flag the same way;
            // their open screen removes the new-chat mark again.
            rootRef.child("Chats_AnzahlNeue").child(otherUserId).child(chatId).setValue(Boolean.TRUE);
            rootRef.child("Chat_NeueNachrichtIndikator").child(otherUserId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    boolean indicator = snapshot.exists() ? ((Boolean) snapshot.getValue()).booleanValue() : true;
                    rootRef.child("Chat_NeueNachrichtIndikator").child(otherUserId).setValue(Boolean.valueOf(!indicator));
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {}
            });
        }
        acceptChatRequest();
        // In slow mode the server time of this send is stored; sendWithSlowModeCheck measures the
        // next gap from it.
        if (isSlowMode) {
            Home.getDatabaseRef().child("ChatGruppen").child(chatId).child("NutzerDaten").child(myUid).child("LastMsgStamp")
                    .setValue(ServerValue.TIMESTAMP);
        }
        if (isGlobalChat) {
            try {
                Home.trackActivity(1, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String imageUrlOrEmpty = imageUrl == null ? "" : imageUrl;
        if (videoUrl == null) {
            videoUrl = "";
        }
        if (isGlobalChat) {
            // isGlobalChat is set only when chatId equals "GLOBAL_CHAT_ID", so the GLOBAL constant
            // is the one chosen.
            ChatTarget room = chatId.equals("GLOBAL_CHAT_ID") ? ChatTarget.GLOBAL : ChatTarget.valueOf(chatId);
            // Media-only messages get a video or photo preview label: video when a video URL is
            // present, photo otherwise.
            String preview = TextUtils.isEmpty(message)
                    ? !videoUrl.equals("") ? getString(R.string.video_message_preview)
                    : getString(R.string.photo_message_preview) : message;
            RoomLastMessage lastMessage = new RoomLastMessage(preview, ServerValue.TIMESTAMP, myUid, room);
            rootRef.child("ChatUebersicht").child(chatId).setValue(lastMessage);
        } else if (isGroupChat) {
            String preview = TextUtils.isEmpty(message)
                    ? !videoUrl.equals("") ? getString(R.string.video_message_preview)
                    : getString(R.string.photo_message_preview) : message;
            GroupLastMessage lastMessage = new GroupLastMessage(chatId, preview, ServerValue.TIMESTAMP, myUid);
            rootRef.child("ChatUebersicht").child(chatId).setValue(lastMessage);
        } else {
            String preview = TextUtils.isEmpty(message)
                    ? !videoUrl.equals("") ? getString(R.string.video_message_preview)
                    : getString(R.string.photo_message_preview) : message;
            String senderUid = myUid;
            String receiverUid = otherUserId;
            String privateChatId = chatId;
            boolean meUser1 = isMeUser1;
            // For private chats the overview is updated by LastMessageUpdater after a read of
            // lastMessageFromUser1, using the preview and media URLs.
            android.support.v4.media.b_2.b("ChatUebersicht", privateChatId, "lastMessageFromUser1")
                    .addListenerForSingleValueEvent(new LastMessageUpdater(this, meUser1, privateChatId, preview,
                            imageUrlOrEmpty, videoUrl, senderUid, receiverUid));
        }
        if (isGlobalChat) {
            Home.getDatabaseRef().child("Chats_Info").child(chatId).child("MessagesCount").setValue(ServerValue.increment(1L));
        }
        binding.addImageButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the new-message mark in the chats list at the position passed in the intent; -1 or a
     * missing list means nothing to clear.
     */
    public final void refreshChatsFragment() {
        Intent startIntent = intent;
        if (startIntent == null) {
            return;
        }
        int position = startIntent.getIntExtra("chatsFragmentRef_Position", -1);
        if (position != -1) {
            ChatsFragment fragment = chatsFragmentRef;
            if (fragment != null) {
                fragment.clearNewMessageFlag(position);
            }
        }
    }

    /**
     * Shows the pinned message bar. Tapping it opens all pinned messages; the unpin button is
     * hidden only for non-admins in groups.
     */
    public final void showPinnedMessage(String preview) {
        boolean canUnpin = !(isGroupChat && !isGroupAdmin);
        binding.pinnedMessagPreview.setText(preview);
        binding.pinnedMessageWrapper.setVisibility(View.VISIBLE);
        if (canUnpin) {
            binding.unpinMessage.setVisibility(View.VISIBLE);
        } else {
            binding.unpinMessage.setVisibility(View.GONE);
        }
        binding.pinnedMessageWrapper.setOnClickListener(v -> {
            Intent pinnedIntent = new Intent(MessageActivity.this, ViewPinnedMessages.class);
            pinnedIntent.putExtra("chatuebersichtID", chatId);
            pinnedIntent.putExtra("istChatGruppe", isGroupChat);
            pinnedIntent.putExtra("userID1", userId1);
            pinnedIntent.putExtra("userID2", userId2);
            pinnedIntent.putExtra("isMeUser1", isMeUser1);
            startActivity(pinnedIntent);
        });
        binding.unpinMessage.setOnClickListener(v -> {
            // Unpinning removes PinnedMessages and posts a system message whose hint code joins a
            // fixed prefix with my username.
            View.OnClickListener unpinListener = clicked -> {
                Home.getDatabaseRef().child("Chats_Info").child(chatId).child("PinnedMessages").removeValue();
                String currentChatId = chatId;
                // system message announcing who unpinned
                String hintCode = android.support.v4.media.c_2.i("5%&%").append(Home.getMyUsername()).toString();
                GroupMessage hintMessage = new GroupMessage("", "", ServerValue.TIMESTAMP, "", "", Home.getMyUid(), 0L, 0L,
                        false, false, "", "", hintCode, "", "");
                String hintId = FirebaseKeys.normalize(Home.getDatabaseRef().child("Chats").push().getKey());
                Home.getDatabaseRef().child("Chats").child(currentChatId).child(hintId).setValue(hintMessage);
                binding.pinnedMessageWrapper.setVisibility(View.GONE);
            };
            Context context = MessageActivity.this;
            new DialogTwoButtons(context, "", context.getString(R.string.UnpinMessage),
                    getString(R.string.cancel), getString(R.string.yes), null, unpinListener).createAndShow();
        });
    }

    public final void openHome() {
        startActivity(new Intent(this, Home.class));
    }

    /**
     * Writes the typing flag under Chats_TypingInfo/<chatKey>/<uid>, the node the partner's
     * private typing listener watches.
     */
    public static void setTypingStatus(String uid, String chatKey, boolean typing) {
        Home.getDatabaseRef().child("Chats_TypingInfo").child(chatKey).child(uid).child("isTyping")
                .setValue(Boolean.valueOf(typing));
    }

    @Override
    public final void handleOtherActivityResult(int requestCode, int resultCode) {
        // Request code 3515 comes from the header's group info screens; result 13 closes this
        // chat.
        if (requestCode == 3515 && resultCode == 13) {
            finish();
        }
    }

    /**
     * Single target used for the global chat's overview entry in sendMessage.
     */
    public enum ChatTarget {
        GLOBAL
    }

    /** Hears the chat partner's profile; its picture goes into the header's avatar. */
    public final class ProfileListener {
        public final MessageActivity outer = MessageActivity.this;
    }

    /** Hears the group's data; its picture goes into the header. */
    public final class GroupDataListener {
        public final MessageActivity outer = MessageActivity.this;
    }
}
