/*
 * Backs the chat overview list, one row per position, from three parallel lists: chatIds,
 * isGlobalFlags and chatItems. onBindViewHolder sends each position to one of three paths. The
 * global chat has its own path. Items already held are shown with bindPrivateChat or
 * bindGroupChat. Items not yet held are loaded by ChatRoomLoadListener or ChatLoadListener. The
 * bind methods fill names from nameCache or from single-value database reads, which then fill that
 * cache, and load avatars through loadAvatar. Tapping a row passes a ChatOverviewEntry to the
 * callback and then triggers back navigation on the host fragment's activity.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ids.ChatIdCache;
import app.callbacks.SimpleCallback2;
import chat.model.ChatItem;
import chat.model.ChatOverview;
import chat.model.GroupLastMessage;
import chat.model.RoomLastMessage;
import app.models.ChatOverviewEntry;
import app.chat3.ChatOverviewFragment;
import app.imageloader.ActivityHelper;
import loaders.LoadProfileBildCallback;
import app.post.upload.AppUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import java.util.HashMap;
import java.util.List;

public final class ChatOverviewAdapter extends RecyclerView.Adapter<ChatOverviewAdapter.ChatViewHolder> {
    public Context context;
    public Activity activity;

    /**
     * Indexed by adapter position, like chatIds and isGlobalFlags. getItemCount uses this list's
     * size, so the other two lists must have at least as many entries.
     */
    public List<ChatItem> chatItems;
    public List<String> chatIds;
    /**
     * A true entry means chatItems already holds usable data for that position. A false entry
     * makes onBindViewHolder start a database load for that row.
     */
    public List<Boolean> isGlobalFlags;

    /**
     * Receives the ChatOverviewEntry of the tapped row.
     */
    public SimpleCallback2 callback;

    /**
     * Raw map shared by both bind paths. Group names are keyed by group ID and private chats by
     * the other user's ID, so both kinds of key live in one map. Only names that were found are
     * stored.
     */
    public HashMap nameCache = new HashMap();
    /**
     * Turns string chat IDs into the long values returned by getItemId.
     */
    public ChatIdCache idCache;


    public ChatOverviewFragment host;

    public View globalBadgeView;
    /**
     * Hidden whenever a row is bound from an item that is already held.
     */
    public View globalChatView;


    // Konstruktor mit Kontext und Daten
    public ChatOverviewAdapter(Context context, Activity activity, List<String> chatIds, List<Boolean> isGlobalFlags, List<ChatItem> chatItems, View globalBadgeView, SimpleCallback2 callback, ChatOverviewFragment host, View globalChatView) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.host = host;
        this.chatItems = chatItems;
        this.chatIds = chatIds;
        this.idCache = new ChatIdCache();
        this.isGlobalFlags = isGlobalFlags;
        this.globalBadgeView = globalBadgeView;
        this.globalChatView = globalChatView;
    }


    // ViewHolder-Klasse für Caching direkter Views
    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public TextView timestampView;
        public TextView messagePreviewView;
        public ImageView profileImageView;
        public View messagePreviewWrapperView;
        public ImageView verifiedView;
        public ImageView seenCheckView;

        public View isTypingHintView;

        public View wrapperView;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            usernameView = itemView.findViewById(R.id.username);
            wrapperView = itemView.findViewById(R.id.wrapper_alles);
            timestampView = itemView.findViewById(R.id.timestamp);
            messagePreviewView = itemView.findViewById(R.id.messagePreview);
            profileImageView = itemView.findViewById(R.id.profileImage);
            verifiedView = itemView.findViewById(R.id.verified);
            TextView newMessagesCountView = itemView.findViewById(R.id.numberHowManyNewMessages);
            seenCheckView = itemView.findViewById(R.id.seenCheck);
            isTypingHintView = itemView.findViewById(R.id.isTypingHint);
            TextView isTypingTextView = itemView.findViewById(R.id.isTypingText);
            ImageView pinnedIndicatorView = itemView.findViewById(R.id.pinnedIndicator); // Pinned Indikator
            messagePreviewWrapperView = itemView.findViewById(R.id.messagePreviewWrapper);
        }
    }


    /**
     * bindGroupChat passes true and bindPrivateChat passes false. The flag picks which loader task
     * gets the uri and holder, and the task runs through ActivityHelper on the adapter's context.
     */
    public void loadAvatar(String uri, ChatViewHolder holder, boolean rechteckigeFormInsteadOfKreis) {
        if (rechteckigeFormInsteadOfKreis) {
            ActivityHelper.execute(context, new com.google.android.datatransport.runtime.scheduling.jobscheduling.g_2(uri, holder, 1));
        } else {
            ActivityHelper.execute(context, new LoadProfileBildCallback(uri, holder, 4));
        }
    }


    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_chatuebersicht, parent, false);
        return new ChatViewHolder(view);
    }


    /**
     * Shows the fixed global chat entry: a localized title, an image loaded by
     * GlobalChatImageLoader, and a click handled by ItemSelectClickListener for this position.
     */
    public void bindGlobalChat(ChatViewHolder holder, int position) {
        // Clears the placeholder bar that the other bind paths may have left on this recycled
        // holder.
        holder.usernameView.setBackgroundResource(0);
        holder.usernameView.setText(context.getString(R.string.Global_Chat));
        ActivityHelper.execute(context, new GlobalChatImageLoader(holder));
        holder.wrapperView.setOnClickListener(new ItemSelectClickListener(this, position));
    }


    // Daten an View binden
    public void bindGroupChat(ChatViewHolder holder, int position, GroupLastMessage groupChat) {
        // A null item is logged with its position, and the method returns without touching the
        // row's views.
        if (groupChat == null) {
            Log.e("DraugasD", "chatUebersicht == null (position=" + position + ")");
            return;
        }
        
        String chatID = groupChat.getGroupID();
        // Groups never show the verified badge.
        holder.verifiedView.setVisibility(View.GONE);


        // The seen check appears only when the current user sent the last group message.
        if (groupChat.getLastMessageUID().equals(Home.getCurrentUserId())) {
            holder.seenCheckView.setVisibility(View.VISIBLE);
        } else {
            holder.seenCheckView.setVisibility(View.GONE);
        }


        holder.usernameView.setBackgroundResource(0);
        // On a cache hit the name shows at once. On a miss the row shows blank spaces over the
        // text_init_bar background as a placeholder until the read completes.
        if (nameCache.containsKey(chatID)) {
            // Daten sind im Cache vorhanden
            holder.usernameView.setBackgroundResource(0);
            holder.usernameView.setText((CharSequence) nameCache.get(chatID));
        } else {
            // Daten sind nicht im Cache vorhanden - vorübergehende Bar bis Namen geladened
            holder.usernameView.setText("                             ");
            holder.usernameView.setBackgroundResource(R.drawable.text_init_bar);
            // Hole den Namen aus der Datenbank
            Home.getRootRef().child("ChatGruppen").child(chatID).child("Infos").child("Name").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // The callback skips the holder if it was recycled to another position meanwhile.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    // Removes the placeholder bar whether or not a name was found.
                    holder.usernameView.setBackgroundResource(0);
                    if (snapshot.exists()) {
                        // Name gefunden
                        String username = snapshot.getValue().toString();

                        // Setze den Namen im TextView
                        holder.usernameView.setText(username);

                        // Speichere den Namen im Cache
                        nameCache.put(chatID, username);
                    } else {
                        holder.usernameView.setText("-");
                    }
                }
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // Same recycle check as in onDataChange, so a failed read cannot overwrite a
                    // row that now belongs to another position.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    // Handle error
                    holder.usernameView.setText("-");
                }
            });
        }

        // BILD
        Home.getRootRef().child("ChatGruppen").child(chatID).child("Infos").child("Bild").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The image is read on every bind and never cached. If the node is missing,
                // loadAvatar is not called.
                if (snapshot.exists()) {
                    // The stored string goes through a_2.d(..., 4), and loadAvatar receives its
                    // result. true selects the group-image task.
                    String modifiedUri = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 4);

                    loadAvatar(modifiedUri, holder, true);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });


        // time
        holder.timestampView.setText(AppUtils.formatTimeWithOptions(((Long) groupChat.getLastMessageTimestamp()).longValue(), false, context, true, true));



        // Clears any background left on this holder by a previous bind before the preview text is
        // set.
        holder.messagePreviewView.setBackgroundResource(0);
        holder.messagePreviewView.setText(groupChat.getLastMessage());


        // Captures the bind-time position. On tap it builds the entry from chatIds and chatItems
        // at that index, hands it to the callback, and only then triggers back navigation.
        holder.wrapperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatOverviewEntry klicked = new ChatOverviewEntry(chatIds.get(position), chatItems.get(position));
                callback.einfachesCallback(klicked);
                host.getActivity().onBackPressed();
            }
        });
    }


    /**
     * Same flow as bindGroupChat, but keyed by the other participant's user ID. It also checks
     * that user for the verified badge.
     */
    public void bindPrivateChat(ChatViewHolder holder, int position, ChatOverview privateChat) {
        if (privateChat == null) {
            Log.e("DraugasD", "chatUebersicht == null (position=" + position + ")");
            return;
        }
        String chatID;
        // Picks the other participant. Example: if the current user is userID1, chatID becomes
        // userID2, and the seen check shows when isLastMessageFromUser1 is true, meaning the
        // current user wrote last. If the current user is userID2, the check shows when that flag
        // is false.
        if (privateChat.getUserID1().equals(Home.getCurrentUserId())) {
            chatID = privateChat.getUserID2();
            holder.seenCheckView.setVisibility(privateChat.isLastMessageFromUser1() ? View.VISIBLE : View.GONE);
        } else {
            chatID = privateChat.getUserID1();
            holder.seenCheckView.setVisibility(privateChat.isLastMessageFromUser1() ? View.GONE : View.VISIBLE);
        }


        // USERNAME
        if (nameCache.containsKey(chatID)) {
            // Daten sind im Cache vorhanden
            holder.usernameView.setBackgroundResource(0);
            // The cache is keyed by the other user's ID, so every chat with the same person reuses
            // one username.
            holder.usernameView.setText((CharSequence) nameCache.get(chatID));
        } else {
            // Daten sind nicht im Cache vorhanden
            holder.usernameView.setText("                             ");
            // Same placeholder as for groups: spaces give the bar a width until the username
            // arrives.
            holder.usernameView.setBackgroundResource(R.drawable.text_init_bar);
            // Hole den Usernamen aus der Datenbank
            Home.getRootRef().child("Users").child(chatID).child("username").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Drops the result if the holder was rebound to another position while the
                    // read was running.
                    if (holder.getAdapterPosition() != position) {
                        return;
                    }
                    holder.usernameView.setBackgroundResource(0);
                    if (snapshot.exists()) {
                        // Username gefunden
                        String username = snapshot.getValue().toString();

                        // Setze den Usernamen im TextView
                        holder.usernameView.setText(username);

                        // Speichere den Usernamen im Cache
                        nameCache.put(chatID, username);
                    } else {
                        holder.usernameView.setText("-");
                    }
                }
                // On a failed read the row keeps the blank placeholder text and bar.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }

        // BILD
        android.support.v4.media.b_2.b("Users", chatID, "profilePhoto").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The profile photo is read on every bind. If it is missing, loadAvatar is not
                // called.
                if (snapshot.exists()) {
                    String modifiedUri = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 4);

                    // false selects the task used for private-chat profile photos.
                    loadAvatar(modifiedUri, holder, false);
                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });


        // time
        holder.timestampView.setText(AppUtils.formatTimeWithOptions(((Long) privateChat.getLastMessageTimestamp()).longValue(), false, context, true, true));


        holder.messagePreviewView.setBackgroundResource(0);
        holder.messagePreviewView.setText(privateChat.getLastMessage());


        // Same click behaviour as a group row, using the bind-time position.
        holder.wrapperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatOverviewEntry klicked = new ChatOverviewEntry(chatIds.get(position), chatItems.get(position));
                callback.einfachesCallback(klicked);
                host.getActivity().onBackPressed();
            }
        });


        // VERIFIED CHECK
        holder.verifiedView.setVisibility(View.GONE);

        // VERIFIED CHECK
        Home.getRootRef().child("verifiedusers").child(chatID).addListenerForSingleValueEvent(new VerifiedBadgeListener(holder));
    }

    /**
     * Chooses the bind path from the chat ID and the position's flag. Held items are bound
     * directly. Otherwise a single-value read is started, and its listener receives this adapter,
     * the position and the holder.
     */
    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        String chatID = chatIds.get(position);

        // The literal "GLOBAL_CHAT_ID" marks the global chat entry in chatIds.
        boolean isGlobal = chatID.equals("GLOBAL_CHAT_ID");

        // The preview wrapper is hidden on every bind, whatever kind of chat the row shows.
        holder.messagePreviewWrapperView.setVisibility(View.GONE);


        if (isGlobal) {
            if (isGlobalFlags.get(position)) {
                globalChatView.setVisibility(View.GONE);

                // nutze objekt von chatUebersichtChatRoom
                ChatItem item = chatItems.get(position);

                // Only a RoomLastMessage is accepted for the global entry. Any other type is
                // logged, and the row is left unbound.
                if (item instanceof RoomLastMessage) {
                    RoomLastMessage roomItem = (RoomLastMessage) chatItems.get(position);
                    bindGlobalChat(holder, position);
                } else {
                    Log.e("DraugasD", "FEHLER BEI GLOBALER CHAT (nicht instance von ChatUebersichtChatRoom) (chatuebersicht): " + item);
                }

                
            } else {
                // Der Wert wurde noch nicht im Cache gespeichert
                android.support.v4.media.session.d_2.a("ChatUebersicht", "GLOBAL_CHAT_ID")
                        .addListenerForSingleValueEvent(new ChatRoomLoadListener(this, position, holder));
            }

        } else {

            if (isGlobalFlags.get(position)) {
                globalChatView.setVisibility(View.GONE);

                // nutze objekt von chatOverview
                ChatItem item = chatItems.get(position);

                // The item's runtime type picks the bind path: ChatOverview goes to the
                // private-chat path, GroupLastMessage to the group path, and anything else is
                // logged.
                if (item instanceof ChatOverview) {
                    bindPrivateChat(holder, position, (ChatOverview) chatItems.get(position));
                } else if (item instanceof GroupLastMessage) {
                    bindGroupChat(holder, position, (GroupLastMessage) chatItems.get(position));
                } else {
                    Log.e("DraugasD", "FEHLER BEI ERKENNEN OB PRIVATER ODER GRUPPEN CHAT (chatuebersicht): " + item + ", " + chatID);
                }
            } else {
                // Not yet held: ChatLoadListener reads the query from d_2.a with "ChatUebersicht"
                // and this chat ID once.
                android.support.v4.media.session.d_2.a("ChatUebersicht", chatID)
                        .addListenerForSingleValueEvent(new ChatLoadListener(this, position, holder));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from chatItems alone, so chatIds and isGlobalFlags must cover every
        // index below this size.
        return chatItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0; // Wir haben nur einen Typ in dieser Implementierung
    }

    /**
     * RecyclerView uses these values only when stable IDs are enabled. A RoomLastMessage whose
     * chat room enum has ordinal 0 gives -1, and any other ordinal gives -7. Every other item,
     * ChatOverview or not, maps its chat ID through idCache.
     */
    @Override
    public long getItemId(int position) {
        ChatItem item = chatItems.get(position);
        if (item instanceof RoomLastMessage) {
            if (((RoomLastMessage) item).getChatRoom().ordinal() == 0) {
                return -1;
            } else {
                return -7;
            }
        } else if (item instanceof ChatOverview) {
            String chatId = chatIds.get(position);
            return idCache.toNumericId(chatId);
        } else {
            // case: GroupLastMessage
            String chatId = chatIds.get(position);
            return idCache.toNumericId(chatId);
        }
    }
}
