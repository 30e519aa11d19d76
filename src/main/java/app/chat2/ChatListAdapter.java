package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chat.model.ChatItem;
import chat.model.ChatOverview;
import chat.model.GroupLastMessage;
import chat.model.RoomLastMessage;
import com.bumptech.glide.Glide;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.chat3.ChatsFragment;
import app.post.upload.AppUtils;

/**
 * The chats page's list: one row per entry of the user's chat list (private chats, group chats and
 * the global chat, "GLOBAL_CHAT_ID"). ChatsFragment owns the displayed lists and changes them in
 * place; each row's overview (ChatUebersicht/{id}) is read when the row is bound, by
 * ChatOverviewLoader or, for the global chat, ChatSnapshotListener. A tap opens the chat.
 */
public final class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatViewHolder> {
    public static final String GLOBAL_CHAT_ID = "GLOBAL_CHAT_ID";

    public Context context;
    public Activity activity;
    public ChatsFragment chatsFragment;
    public String myUid;

    /** The fragment's displayed lists, all in the same order. */
    public List chatIds;
    public List timestamps;
    public List unreadFlags;
    public List images;
    public List previews;
    /** Chats the user pinned to the top; the fragment hands a new list after changes. */
    public List pinnedIds;

    /**
     * Per row: the loaded overview, whether it is loaded, and who is typing. items and chatItems
     * are the same list under the names the row loaders use.
     */
    public List<ChatItem> items = new ArrayList<>();
    public List<ChatItem> chatItems = items;
    public List<Boolean> loadedFlags = new ArrayList<>();
    public List<String> typingTexts = new ArrayList<>();
    public LoadingTracker loadingTracker = new LoadingTracker();
    /** Chats whose typing status is watched already. */
    public HashSet<String> watchedTyping = new HashSet<>();

    public ChatListAdapter(Context context, Activity activity, List chatIds, List timestamps, List unreadFlags,
                           List images, List previews, ChatsFragment chatsFragment, List pinnedIds, String myUid) {
        this.context = context;
        this.activity = activity;
        this.chatIds = chatIds;
        this.timestamps = timestamps;
        this.unreadFlags = unreadFlags;
        this.images = images;
        this.previews = previews;
        this.chatsFragment = chatsFragment;
        this.pinnedIds = pinnedIds;
        this.myUid = myUid;
    }

    /** Counts rows as their overviews arrive; once all shown rows are there, the page shows. */
    public final class LoadingTracker {
        public void onChatLoaded() {
            for (Boolean loaded : loadedFlags) {
                if (!loaded) {
                    return;
                }
            }
            if (chatsFragment != null && chatsFragment.getContext() != null) {
                chatsFragment.showContent();
            }
        }
    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView profileImageView;
        public TextView usernameView;
        public ImageView verifiedView;
        public ImageView pinnedIndicatorView;
        public TextView timestampView;
        public View messagePreviewWrapperView;
        public ImageView seenCheckView;
        public TextView messagePreviewView;
        public TextView newMessagesCountView;
        public View isTypingHintView;
        public TextView isTypingTextView;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.wrapper_alles);
            profileImageView = itemView.findViewById(R.id.profileImage);
            usernameView = itemView.findViewById(R.id.username);
            verifiedView = itemView.findViewById(R.id.verified);
            pinnedIndicatorView = itemView.findViewById(R.id.pinnedIndicator);
            timestampView = itemView.findViewById(R.id.timestamp);
            messagePreviewWrapperView = itemView.findViewById(R.id.messagePreviewWrapper);
            seenCheckView = itemView.findViewById(R.id.seenCheck);
            messagePreviewView = itemView.findViewById(R.id.messagePreview);
            newMessagesCountView = itemView.findViewById(R.id.numberHowManyNewMessages);
            isTypingHintView = itemView.findViewById(R.id.isTypingHint);
            isTypingTextView = itemView.findViewById(R.id.isTypingText);
        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatuebersicht, parent, false));
    }

    @Override
    public int getItemCount() {
        return chatIds.size();
    }

    /** A chat keeps its id while rows move (the fragment sets stable ids). */
    @Override
    public long getItemId(int position) {
        return chatIds.get(position).hashCode();
    }

    /** Keeps the per-row lists as long as the fragment's list; a changed length starts them over. */
    public final void syncRows() {
        if (items.size() == chatIds.size()) {
            return;
        }
        items.clear();
        loadedFlags.clear();
        typingTexts.clear();
        for (int i = 0; i < chatIds.size(); i++) {
            items.add(null);
            loadedFlags.add(false);
            typingTexts.add("");
        }
    }

    /** Called after each change of the fragment's lists: the rows follow its new length. */
    public final void updateEmptyState() {
        syncRows();
        if (chatIds.isEmpty() && chatsFragment != null && chatsFragment.getContext() != null) {
            chatsFragment.showContent();
        }
    }

    /** Reads every row again. */
    public final void refresh() {
        items.clear();
        syncRows();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        syncRows();
        String chatId = (String) chatIds.get(position);
        holder.rootLayout.setOnLongClickListener(null);
        holder.pinnedIndicatorView.setVisibility(pinnedIds != null && pinnedIds.contains(chatId) ? View.VISIBLE : View.GONE);
        holder.newMessagesCountView.setVisibility(View.GONE);
        holder.seenCheckView.setVisibility(View.GONE);
        holder.verifiedView.setVisibility(View.GONE);
        bindTyping(holder, position);

        if (GLOBAL_CHAT_ID.equals(chatId)) {
            Home.getRootReference().child("ChatUebersicht").child(GLOBAL_CHAT_ID)
                    .addListenerForSingleValueEvent(new ChatSnapshotListener(this, position, holder));
        } else {
            Home.getRootReference().child("ChatUebersicht").child(chatId)
                    .addListenerForSingleValueEvent(new ChatOverviewLoader(this, position, holder, chatId));
        }
    }

    /** Shows "... is typing" instead of the preview while someone types in this chat. */
    public final void bindTyping(ChatViewHolder holder, int position) {
        String typing = typingTexts.get(position);
        if (TextUtils.isEmpty(typing)) {
            holder.isTypingHintView.setAlpha(0f);
            holder.isTypingHintView.setVisibility(View.GONE);
            holder.messagePreviewWrapperView.setAlpha(1f);
            return;
        }
        holder.isTypingHintView.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).post(new TypingIndicatorRunnable(this,
                (TextView) holder.messagePreviewView, typing, holder.isTypingTextView, holder.isTypingHintView));
    }

    /** Watches a chat's typing status once; TypingStatusListener updates the row. */
    public final void watchTyping(String chatId, boolean isGroup, String otherUserId) {
        if (!watchedTyping.add(chatId)) {
            return;
        }
        if (isGroup) {
            Home.getRootReference().child("ChatGruppen").child(chatId).child("Dynamisch").child("isTyping")
                    .addValueEventListener(new TypingStatusListener(this, chatId));
        } else {
            Home.getRootReference().child("Chats_TypingInfo").child(chatId).child(otherUserId).child("isTyping")
                    .addValueEventListener(new TypingStatusListener(this, chatId));
        }
    }

    public final void bindPrivateChat(ChatViewHolder holder, int position, ChatOverview chat) {
        final String chatId = (String) chatIds.get(position);
        final boolean isMeUser1 = chat.getUserID1().equals(myUid);
        final String otherUserId = isMeUser1 ? chat.getUserID2() : chat.getUserID1();
        watchTyping(chatId, false, otherUserId);

        loadName(holder, Home.getRootReference().child("Users").child(otherUserId).child("username"));
        loadImage(holder, Home.getRootReference().child("Users").child(otherUserId).child("profilePhoto"),
                R.drawable.default_profile_pic);
        Home.getRootReference().child("verifiedusers").child(otherUserId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        holder.verifiedView.setVisibility(snapshot.exists() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
        bindTime(holder, chat.getLastMessageTimestamp());
        holder.messagePreviewView.setText(chat.getLastMessage());
        // My own last message shows whether the other side saw it; theirs shows my unread count.
        boolean fromMe = chat.isLastMessageFromUser1() == isMeUser1;
        if (fromMe) {
            boolean seen = isMeUser1 ? chat.isLastMessageSeenByUser2() : chat.isLastMessageSeenByUser1();
            holder.seenCheckView.setVisibility(seen ? View.VISIBLE : View.GONE);
        }
        int unread = isMeUser1 ? chat.getCountNewMessagesUser1() : chat.getCountNewMessagesUser2();
        if (unread > 0) {
            holder.newMessagesCountView.setVisibility(View.VISIBLE);
            holder.newMessagesCountView.setText(String.valueOf(unread));
        }

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("userid", otherUserId);
                intent.putExtra("chatuebersicht_id", ChatOverview.getUebersichtID(chat));
                intent.putExtra("isMeUser1", isMeUser1);
                intent.putExtra("chatOK1", chat.isChatOK1());
                intent.putExtra("chatOK2", chat.isChatOK2());
                openChat(intent, holder);
            }
        });
    }

    public final void bindGroupChat(ChatViewHolder holder, int position, GroupLastMessage chat) {
        final String groupId = (String) chatIds.get(position);
        watchTyping(groupId, true, null);
        loadName(holder, Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos").child("Name"));
        loadImage(holder, Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos").child("Bild"),
                R.drawable.default_group_pic);
        if (chat != null) {
            bindTime(holder, chat.getLastMessageTimestamp());
            holder.messagePreviewView.setText(chat.getLastMessage());
            holder.seenCheckView.setVisibility(myUid.equals(chat.getLastMessageUID()) ? View.VISIBLE : View.GONE);
        }
        showUnreadFlag(holder, position);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("chatuebersicht_id", groupId);
                intent.putExtra("istChatGruppe", true);
                openChat(intent, holder);
            }
        });
    }

    public final void bindGlobalChat(ChatViewHolder holder, int position, RoomLastMessage chat) {
        holder.usernameView.setText(context.getString(R.string.Global_Chat));
        holder.profileImageView.setImageResource(R.drawable.applogo);
        bindTime(holder, chat.getLastMessageTimestamp());
        holder.messagePreviewView.setText(chat.getLastMessage());
        showUnreadFlag(holder, position);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("userid", GLOBAL_CHAT_ID);
                intent.putExtra("chatuebersicht_id", GLOBAL_CHAT_ID);
                openChat(intent, holder);
            }
        });
    }

    /** Group and global chats carry no count of their own: the fragment's flag marks them new. */
    public final void showUnreadFlag(ChatViewHolder holder, int position) {
        if (position < unreadFlags.size() && Boolean.TRUE.equals(unreadFlags.get(position))) {
            holder.newMessagesCountView.setVisibility(View.VISIBLE);
            holder.newMessagesCountView.setText("");
        }
    }

    public final void openChat(Intent intent, ChatViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            chatsFragment.clearNewMessageFlag(position);
        }
        // The chat clears this row's flag again when it closes; leaving the global chat drops its row.
        MessageActivity.chatsFragmentRef = chatsFragment;
        intent.putExtra("chatsFragmentRef_Position", position);
        context.startActivity(intent);
    }

    public final void bindTime(ChatViewHolder holder, Object timestamp) {
        if (timestamp instanceof Long && (Long) timestamp > 0L) {
            holder.timestampView.setText(AppUtils.formatTimeWithOptions((Long) timestamp, false, context, true, true));
        } else {
            holder.timestampView.setText("");
        }
    }

    public final void loadName(ChatViewHolder holder, com.google.firebase.database.DatabaseReference ref) {
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                holder.usernameView.setText(snapshot.exists() ? String.valueOf(snapshot.getValue()) : "-");
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                holder.usernameView.setText("-");
            }
        });
    }

    public final void loadImage(ChatViewHolder holder, com.google.firebase.database.DatabaseReference ref, int placeholder) {
        holder.profileImageView.setImageResource(placeholder);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists() && activity != null && !activity.isDestroyed()) {
                    Glide.with(activity).load(String.valueOf(snapshot.getValue()))
                            .placeholder(placeholder).into(holder.profileImageView);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }
}
