/*
 * Binds a photo's comment list, plus an optional caption row, into RecyclerView rows, and keeps
 * each row's like and dislike state in step with the local Comment objects and Firebase Realtime
 * Database. onBindViewHolder fills each comment row from its Comment and starts single-value reads
 * for the verified flag, the username, the profile photo and whether the current user has already
 * liked it. toggleLike and the remove/decrement/select helpers change the in-memory counts, the
 * row icons and the database nodes together, and the likeInProgress flag stops like requests from
 * overlapping. isReplyMode points the like and delete paths at CommentReplies under parentComment,
 * and makes a single tap insert a mention instead of opening a detail fragment.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FieldValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.models.Comment;
import app.models.CommentItem;
import app.models.MediaCaption;
import app.models.Photo;
import app.comments.CommentSection;
import app.follow.CommentsFragment;
import app.post.upload.AppUtils;
import app.moderation.ModerationHelper;
import app.imageloader.ActivityHelper;
import app.device.DeviceUtil;
import app.emoji.EmojiUtils;
import app.settings.FontSizeSettings;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public List<CommentItem> comments;
    public SimpleCallback commentActionListener;
    public Photo photo;
    public CommentCallback commentCallback;
    public String creatorUserId;
    public boolean isCreatorMode;
    /**
     * True only when DeviceUtil.getThemeMode returns 1 in the constructor; it chooses the icon
     * shown on deleted comments.
     */
    public boolean isDarkTheme;
    public CommentSection commentListHelper;
    /**
     * Copied from photo once, at construction, and used as the key in every PhotoInteraction path,
     * so a null photo leaves it null for all later database calls.
     */
    public String photoId;
    public boolean isReplyMode;
    /**
     * Set while a like read is pending; toggleLike returns at once while it is set, so a fast
     * second tap cannot add a second like.
     */
    public boolean likeInProgress;
    /**
     * Needed whenever isReplyMode is true, because its comment ID is the parent key under
     * CommentReplies.
     */
    public Comment parentComment;
    /**
     * Maps a user ID to a username String; on a hit, onBindViewHolder skips the placeholder bar
     * and the Users/username read.
     */
    public HashMap usernameCache;

    public CommentAdapter(@NonNull Photo photo, BaseActivity activity, List<CommentItem> comments, CommentCallback commentCallback, SimpleCallback commentActionListener, boolean isCreatorMode, String creatorUserId, CommentSection commentListHelper, boolean isReplyMode, Comment parentComment) {

        this.photo = photo;
        if(photo != null) this.photoId = photo.getPhotoID();
        this.activity = activity;
        this.comments = comments;
        this.commentActionListener = commentActionListener;
        this.commentCallback = commentCallback;
        this.isCreatorMode = isCreatorMode;
        this.commentListHelper  = commentListHelper;
        this.creatorUserId = creatorUserId;
        this.isReplyMode = isReplyMode;
        this.parentComment = parentComment;

        usernameCache = new HashMap();

        // A null activity leaves isDarkTheme false, so the light deleted-comment icon is used.
        if(activity != null) isDarkTheme = DeviceUtil.getThemeMode(activity) == 1;
    }

    /**
     * Reads the current user's node at CommentLikes/commentId/userId once. If it exists, the like
     * is taken back; if not, a like is added. With onlyLike true, an existing like is left as it
     * is. Local counts and icons change before the database writes are sent, so the row updates
     * without waiting for the server. Example: likeCount 4 with no like node becomes 5 on screen,
     * the server gets an increment of 1, the like node is set to true, and any dislike by the same
     * user is removed.
     */
    public final void toggleLike(boolean onlyLike, CommentViewHolder commentViewHolder) {
        // TimedDialogHelper.shouldShowAgain is checked under the IS_LIKING_ALLOWED key; when it
        // returns false the tap is dropped with no read at all.
        if (activity != null && TimedDialogHelper.shouldShowAgain(activity, "IS_LIKING_ALLOWED", 200L, true)) {
            if (likeInProgress) {
                return;
            }
            likeInProgress = true;
            Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentLikes").child(commentViewHolder.comment.getCommentID())
                    .child(Home.getCurrentUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // The guard has to be cleared on failure too, or every later like on this
                    // adapter would return early.
                    likeInProgress = false;
                }

                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    DatabaseReference commentRef;
                    // Reply rows keep their counters under CommentReplies/parentId/commentId,
                    // top-level rows under Comments/commentId; each later likeCount and likedByCr
                    // write goes to this reference.
                    if (isReplyMode) {
                        commentRef = Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentReplies")
                                .child(parentComment.getCommentID()).child(commentViewHolder.comment.getCommentID());
                    } else {
                        commentRef = Home.getRootReference().child("PhotoInteraction").child(photoId).child("Comments")
                                .child(commentViewHolder.comment.getCommentID());
                    }
                    if (snapshot.exists()) {
                        // already liked: a double tap never removes the like
                        if (onlyLike) {
                            likeInProgress = false;
                            return;
                        }
                        // Unliking runs in the order local count, then neutral icons, then server
                        // writes, so the screen changes first.
                        decrementLikeCount(commentViewHolder);
                        setNeutralState(commentViewHolder);
                        removeLike(commentViewHolder, commentRef);
                        likeInProgress = false;
                    } else {
                        // Read before setLikeSelected, because that call resets isDisliked to
                        // false.
                        boolean wasDisliked = commentViewHolder.isDisliked;
                        long updatedLikeCount = commentViewHolder.comment.getLikeCount() + 1L;
                        commentViewHolder.comment.setLikeCount(updatedLikeCount);
                        androidx.appcompat.widget.a_2.i("", updatedLikeCount, commentViewHolder.likeCountView);
                        // A creator liking a comment shows the liked-by-creator hint at once,
                        // matching the likedByCr flag written below.
                        if (creatorUserId.equals(Home.getCurrentUserId())) {
                            commentViewHolder.creatorHint.setVisibility(View.VISIBLE);
                        }
                        setLikeSelected(commentViewHolder);
                        // ServerValue.increment is applied on the server, so likes from other
                        // users made at the same moment are added rather than overwritten.
                        commentRef.child("likeCount").setValue(ServerValue.increment(1L));
                        DatabaseReference likeRef = Home.getRootReference().child("PhotoInteraction").child(photoId)
                                .child("CommentLikes").child(commentViewHolder.comment.getCommentID()).child(Home.getCurrentUserId());
                        likeRef.setValue(Boolean.TRUE);
                        if (creatorUserId.equals(Home.getCurrentUserId())) {
                            commentRef.child("likedByCr").setValue(Boolean.TRUE);
                        }
                        likeInProgress = false;
                        // A like replaces a dislike: the dislike count goes down by one locally
                        // and on the server, and the user's CommentDislikes node is deleted.
                        if (wasDisliked) {
                            decrementDislikeCount(commentViewHolder);
                            removeDislike(commentViewHolder, commentRef);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Comment maps to type 0 and MediaCaption to type 1; any other item falls back to 0 and
        // gets the comment layout.
        CommentItem item = comments.get(position);
        if (item instanceof Comment) {
            return 0;
        } else if (item instanceof MediaCaption) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_comment, parent, false);
        } else if (viewType == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_caption_comment, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_comment, parent, false);
        }
        return new CommentViewHolder(view, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CommentViewHolder.
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

        boolean isCommentType = commentViewHolder.viewType == 0;
        boolean isCaptionType = commentViewHolder.viewType == 1;

        // Made once per bind and handed to CommentLikeListener below, with the other click
        // listeners.
        CopyTextListener captionLongClickListener = new CopyTextListener(this, commentViewHolder);

        // Caption rows get text, copy on long press and link spans only, then return before any
        // comment-only work such as reads and view counting.
        if (isCaptionType) {
            final MediaCaption captionItem = (MediaCaption) comments.get(position);
            commentViewHolder.commentText.setText(captionItem.getCaption());
            commentViewHolder.commentText.setOnLongClickListener(new CaptionCopyListener(this, captionItem));
            TextLinkifier.linkifyUsernamesInView(commentViewHolder.commentText, activity, activity);
            TextLinkifier.linkifyUrls(commentViewHolder.commentText, activity, activity);
            return;
        }

        if (!isCommentType) return;

        // Stored on the holder, because the listeners made below read the comment from the holder
        // and not from the list position.
        commentViewHolder.comment = (Comment) comments.get(position);

        // A recycled row may still be playing the emoji animation started by bindCommentText for
        // an earlier comment.
        commentViewHolder.commentText.clearAnimation();

        if (commentViewHolder.comment.isLikedByCr())
            commentViewHolder.creatorHint.setVisibility(View.VISIBLE);
        else
            commentViewHolder.creatorHint.setVisibility(View.GONE);

        // timestamp
        commentViewHolder.timeView.setBackgroundResource(0);
        // Only Long timestamps are shown; with any other type, timeView keeps the text it had from
        // an earlier bind.
        if (commentViewHolder.comment.getTimestamp() instanceof Long) {

            Long timeStamp = (Long) commentViewHolder.comment.getTimestamp();

            Comment comment = commentViewHolder.comment;
            Date now = Calendar.getInstance().getTime();
            int days = 0;
            try {
                Long commentTimeStamp = (Long) comment.getTimestamp();
                Date date2 = new Date(commentTimeStamp);
                long difference = now.getTime() - date2.getTime();
                // Integer divisions truncate at each step. Example: a 36-hour gap is 129,600,000
                // ms, then 129,600 s, 2,160 min, 36 h, and 1 day, shown as "1d".
                days = Math.round(((difference / 1000) / 60) / 60 / 24);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Day bands: 0 uses AppUtils.formatRelative; 1 to 30 shows "Nd"; 31 to 365 shows day
            // and month; older adds a two-digit year. A timestamp a day or more in the future
            // gives a negative count, which falls into the "d" band.
            if(days == 0){
                commentViewHolder.timeView.setText(AppUtils.formatRelative((Long)commentViewHolder.comment.getTimestamp()));
            } else if (days <= 30) {
                commentViewHolder.timeView.setText(String.valueOf(days) + "d");
            }else if (days <= 365) {
                Date date = new Date(timeStamp);
                // SimpleDateFormat uses the default locale here, and LLLL is the stand-alone full
                // month name.
                DateFormat format = new SimpleDateFormat("dd LLLL");
                commentViewHolder.timeView.setText(format.format(date));
            } else {
                Date date = new Date(timeStamp);
                DateFormat format = new SimpleDateFormat("dd LLLL yy");
                commentViewHolder.timeView.setText(format.format(date));
            }
        }

        // The avatar and the username open the same profile listener.
        commentViewHolder.avatarImage.setOnClickListener(new UserProfileListener(this, commentViewHolder));
        commentViewHolder.usernameView.setOnClickListener(new UserProfileListener(this, commentViewHolder));
        commentViewHolder.replyButton.setOnClickListener(new ReplyButtonListener(this, commentViewHolder));

        // copy text
        ClipboardCopyListener copyClickedText = new ClipboardCopyListener(this, commentViewHolder);

        // verified badge
        commentViewHolder.verifiedBadge.setVisibility(View.GONE);
        // The badge is hidden first because rows are recycled; VisibilityListener2 decides from
        // the verifiedusers/userId read whether to show it.
        Home.getRootReference().child("verifiedusers").child(commentViewHolder.comment.getUserID()).addListenerForSingleValueEvent(new VisibilityListener2(commentViewHolder));

        commentViewHolder.viewMoreView.setVisibility(View.GONE);
        // On a cache hit the username, creator styling and comment text are set at once, with no
        // network read.
        if(usernameCache.containsKey(commentViewHolder.comment.getUserID())){
            String username = (String) usernameCache.get(commentViewHolder.comment.getUserID());

            commentViewHolder.usernameView.setBackgroundResource(0);
            commentViewHolder.usernameView.setText(username);

            styleCreatorHighlight(commentViewHolder);
            bindCommentText(commentViewHolder, username);
        } else {
            // loading state
            commentViewHolder.usernameView.setBackgroundResource(R.drawable.text_init_bar_nostroke);
            // The blank spaces give the placeholder background a width until NameLoadListener has
            // the username.
            commentViewHolder.usernameView.setText("                        ");


            // On this path, creator styling and bindCommentText depend on NameLoadListener.
            Home.getRootReference().child("Users").child(commentViewHolder.comment.getUserID()).child("username").addListenerForSingleValueEvent(new NameLoadListener(this, commentViewHolder));
        }

        commentViewHolder.optionsButton.setOnClickListener(new CommentOptionsClickListener(this, commentViewHolder, copyClickedText));

        DelegatingClickListener delegatingClickListener = new DelegatingClickListener(this, commentViewHolder);
        CommentDislikeClickListener commentDislikeClickListener = new CommentDislikeClickListener(this, commentViewHolder);
        LikeClickListener likeClickListener = new LikeClickListener(this, commentViewHolder);

        // Counts come from the local model, which toggleLike and the decrement helpers keep
        // current between binds.
        commentViewHolder.likeCountView.setText("" + commentViewHolder.comment.getLikeCount());
        commentViewHolder.dislikeCountView.setText("" + commentViewHolder.comment.getDislikeCount());

        // Starts neutral so a recycled row never shows the last comment's selection while the like
        // read is pending.
        setNeutralState(commentViewHolder);

        // CommentLikeListener gets all four listeners, so the touch handling for this row is set
        // up from the result of this read.
        DatabaseReference d = Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentLikes").child(commentViewHolder.comment.getCommentID()).child(Home.getCurrentUserId());
        d.addListenerForSingleValueEvent(new CommentLikeListener(this, commentViewHolder, delegatingClickListener, captionLongClickListener, likeClickListener, commentDislikeClickListener));

        // replies
        commentViewHolder.repliesWrapper.setVisibility(View.GONE);
        // The replies link is hidden first and shown only when replyCount is above 0.
        long replyCount = commentViewHolder.comment.getReplyCount();
        if(replyCount > 0){

            String text = null;


            // A count of exactly 1 takes the singular string, anything above it the plural; the
            // count is put into the format as a String.
            if(replyCount == 1){
                text = String.format(activity.getString(R.string.ViewReply), replyCount + "");
            }else{
                text = String.format(activity.getString(R.string.ViewReplies), replyCount + "");
            }

            commentViewHolder.repliesText.setText(text);
            commentViewHolder.repliesWrapper.setVisibility(View.VISIBLE);
            commentViewHolder.repliesWrapper.setOnClickListener(new CommentReplyClickListener(this, commentViewHolder));


        }

        commentViewHolder.container.setOnClickListener(new MentionClickListener(this, commentViewHolder));

        // View counting applies only to photos for which AppUtils.isAfterCutoff is true; for
        // others, binding ends here.
        boolean isAfterCutoff = AppUtils.isAfterCutoff(photo);
        if(!isAfterCutoff) return;

        // count a view only once per comment
        Comment comment = commentViewHolder.comment;
        String postId = photo.getPhotoID();

        if(postId == null) return;

        // AppUtils.cache is static, so a comment counted in one adapter is not counted again in
        // another during the same process.
        if(AppUtils.cache == null) AppUtils.cache = new HashMap<>();

        String currentUid = Home.getCurrentUserId();
        if(currentUid == null) return;

        boolean isCounted = false;
        // The key joins post and comment IDs, e.g. "p1" and "c9" give "p1___c9"; it is marked
        // before the write, so rebinding while scrolling does not count the comment again.
        if(AppUtils.cache.get(postId + "___" + comment.getCommentID()) != null) isCounted = true;

        if(isCounted) return;

        String key = postId + "___" + comment.getCommentID();
        AppUtils.cache.put(key, true);


        String commentPostId = comment.getCommentID();


        // The Firestore trigger document gets a view increment of 1 plus this client's current
        // like and dislike counts for the comment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("viewCountOnlyTrigger", FieldValue.increment(1));
        map.put("boolPreventInfiniteLoop", false);
        map.put("dislikeCount", comment.getDislikeCount());
        map.put("likeCount", comment.getLikeCount());

        Home.getFirestoreCollection().document("Triggers").collection("Comment").document(postId)
                .collection("Comments").document(comment.getCommentID()).update(map);

    }

    /**
     * Marks the post creator's own comments with a filled pill background, 7dp side and 1dp
     * vertical padding and white text. Other rows get no background, zero padding and gray text.
     * Both branches set every property because rows are recycled.
     */
    public final void styleCreatorHighlight(CommentViewHolder commentViewHolder) {
        if(commentViewHolder.comment.getUserID().equals(creatorUserId)) {

            int sidePadding = ModerationHelper.dpToPixels(activity, 7);
            int topPadding = ModerationHelper.dpToPixels(activity, 1);

            commentViewHolder.usernameWrapper.setBackgroundResource(R.drawable.comment_creator_hint);
            commentViewHolder.usernameWrapper.setPadding(sidePadding, topPadding, sidePadding, topPadding);

            commentViewHolder.usernameView.setTextColor(ContextCompat.getColor(activity, R.color.white));

        } else {
            commentViewHolder.usernameWrapper.setBackgroundResource(0);
            commentViewHolder.usernameWrapper.setPadding(0, 0 ,0 ,0);

            commentViewHolder.usernameView.setTextColor(ContextCompat.getColor(activity, R.color.hint_gray_dark));
        }
    }

    /**
     * Handles only the server side of an unlike: counter down by one, the user's like node
     * deleted, and likedByCr cleared if the user is the creator. Local state is changed by
     * decrementLikeCount and setNeutralState.
     */
    public final void removeLike(CommentViewHolder commentViewHolder, DatabaseReference commentRef) {
        commentRef.child("likeCount").setValue(ServerValue.increment(-1));
        Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentLikes").child(commentViewHolder.comment.getCommentID()).child(Home.getCurrentUserId()).removeValue();
        if (creatorUserId.equals(Home.getCurrentUserId())) commentRef.child("likedByCr").setValue(false);
    }

    public final void decrementLikeCount(CommentViewHolder commentViewHolder) {
        // Clamped at 0, so a stale local count of 0 shows 0, not -1.
        long updatedLikeCount = commentViewHolder.comment.getLikeCount() - 1;
        if (updatedLikeCount < 0) {
            updatedLikeCount = 0;
        }
        commentViewHolder.comment.setLikeCount(updatedLikeCount);

        androidx.appcompat.widget.a_2.i("", updatedLikeCount, commentViewHolder.likeCountView);

        // The hint is hidden for the creator, because their like is what set likedByCr.
        if (creatorUserId.equals(Home.getCurrentUserId())) {
            commentViewHolder.creatorHint.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both buttons to the unselected icon and gray tint and clears both flags, the state
     * used before the like read returns and after an unlike.
     */
    public final void setNeutralState(CommentViewHolder commentViewHolder) {
        commentViewHolder.likeButton.setImageResource(R.drawable.inbox_unselected_2);
        commentViewHolder.likeButton.setColorFilter(ContextCompat.getColor(activity, R.color.darkgray));

        commentViewHolder.dislikeButton.setImageResource(R.drawable.inbox_unselected_2);
        commentViewHolder.dislikeButton.setColorFilter(ContextCompat.getColor(activity, R.color.darkgray));

        commentViewHolder.isLiked = false;
        commentViewHolder.isDisliked = false;
    }

    /**
     * Like button and like count share one click listener, and the dislike pair shares another.
     * The comment text gets a GestureDetector: a confirmed single tap opens the detail or, in
     * reply mode, inserts a mention; a long press runs the copy listener; a double tap runs
     * delegatingClickListener as if on the like button.
     */
    public final void setupTouchListeners(CommentViewHolder holder, View.OnClickListener likeClickListener, View.OnLongClickListener captionLongClickListener, View.OnClickListener delegatingClickListener, View.OnClickListener dislikeClickListener) {
        holder.likeButton.setOnClickListener(likeClickListener);
        holder.likeCountView.setOnClickListener(likeClickListener);

        holder.dislikeButton.setOnClickListener(dislikeClickListener);
        holder.dislikeCountView.setOnClickListener(dislikeClickListener);

        GestureDetector gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                String optionalReplyText = null;
                // In reply mode the tap turns into a mention of the shown username, e.g. "@user1".
                if (isReplyMode) optionalReplyText = "@" + holder.usernameView.getText().toString();

                openCommentDetail(holder.comment, optionalReplyText);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown is what lets the detector see the later events of a
                // tap, double tap or long press.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                captionLongClickListener.onLongClick(holder.commentText);
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                delegatingClickListener.onClick(holder.likeButton);
                return true;
            }
        });

        // Every touch event on the comment text goes to the detector, and its return value is what
        // the touch listener returns.
        holder.commentText.setOnTouchListener(new GestureTouchListener(gestureDetector));
    }

    /**
     * Mirrors removeLike for dislikes: server counter down by one and the user's CommentDislikes
     * node deleted; there is no creator flag for dislikes.
     */
    public final void removeDislike(CommentViewHolder commentViewHolder, DatabaseReference commentRef) {
        commentRef.child("dislikeCount").setValue(ServerValue.increment(-1));
        Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentDislikes").child(commentViewHolder.comment.getCommentID()).child(Home.getCurrentUserId()).removeValue();
    }

    public final void decrementDislikeCount(CommentViewHolder commentViewHolder) {
        // Clamped at 0, in the same way as the like count.
        long updatedDislikeCount = commentViewHolder.comment.getDislikeCount() - 1;
        if (updatedDislikeCount < 0) {
            updatedDislikeCount = 0;
        }
        commentViewHolder.comment.setDislikeCount(updatedDislikeCount);

        androidx.appcompat.widget.a_2.i("", updatedDislikeCount, commentViewHolder.dislikeCountView);
    }

    /**
     * Like and dislike stay exclusive: selecting the like resets the dislike icon and sets
     * isDisliked to false.
     */
    public final void setLikeSelected(CommentViewHolder commentViewHolder) {
        commentViewHolder.likeButton.setImageResource(R.drawable.inbox_selected_2);
        commentViewHolder.likeButton.setColorFilter(ContextCompat.getColor(activity, R.color.black2));

        commentViewHolder.dislikeButton.setImageResource(R.drawable.inbox_unselected_2);
        commentViewHolder.dislikeButton.setColorFilter(ContextCompat.getColor(activity, R.color.darkgray));

        commentViewHolder.isLiked = true;
        commentViewHolder.isDisliked = false;
    }

    /**
     * Mirror of setLikeSelected, with the dislike selected and the like reset.
     */
    public final void setDislikeSelected(CommentViewHolder commentViewHolder) {
        commentViewHolder.dislikeButton.setImageResource(R.drawable.inbox_selected_2);
        commentViewHolder.dislikeButton.setColorFilter(ContextCompat.getColor(activity, R.color.black2));

        commentViewHolder.likeButton.setImageResource(R.drawable.inbox_unselected_2);
        commentViewHolder.likeButton.setColorFilter(ContextCompat.getColor(activity, R.color.darkgray));

        commentViewHolder.isLiked = false;
        commentViewHolder.isDisliked = true;
    }

    /**
     * Asks for confirmation, then deletes by writing an empty text, so the node, its counts and
     * its replies stay; bindCommentText shows empty text as the deleted-comment placeholder. Every
     * list entry with the same comment ID in commentListHelper is cleared and redrawn. When the
     * current user is not the author, a moderation action 2 is logged with the photo and comment
     * IDs.
     */
    public final void showDeleteDialog(CommentViewHolder commentViewHolder) {

        // dialog delete
        String title = "";
        DialogTwoButtons dialogTwoButtons = new DialogTwoButtons(activity,
                title, activity.getString(R.string.delete),
                activity.getString(R.string.cancel), activity.getString(R.string.yes), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatabaseReference ref = null;
                if(isReplyMode){
                    ref = Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentReplies").child(parentComment.getCommentID()).child(commentViewHolder.comment.getCommentID());
                } else {
                    ref = Home.getRootReference().child("PhotoInteraction").child(photoId).child("Comments").child(commentViewHolder.comment.getCommentID());
                }

                // The reference is built in the same way as in toggleLike, so replies are cleared
                // under CommentReplies and top-level comments under Comments.
                ref.child("text").setValue("");


                ToastUsus.showDone(activity);

                // clear the text of the deleted comment in the list as well
                CommentSection section = commentListHelper;
                String commentID = commentViewHolder.comment.getCommentID();
                // If updating the list fails, the trace is printed and the moderation log below
                // still runs.
                try {
                    // The loop does not stop at the first match, so duplicate entries of one
                    // comment are all cleared.
                    for (int index = 0; index < section.comments.size(); index++) {
                        CommentItem item = (CommentItem) section.comments.get(index);
                        if (item instanceof Comment) {
                            Comment listedComment = (Comment) item;
                            if (listedComment.getCommentID().equals(commentID)) {
                                listedComment.setText("");
                                section.comments.set(index, listedComment);
                                section.adapter.notifyItemChanged(index);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Removing your own comment is not logged; the log key joins the photo ID and
                // comment ID with a separator string.
                if(!Home.getCurrentUserId().equals(commentViewHolder.comment.getUserID())){
                    ModerationHelper.logModerationAction(2, photoId + " $%& " + commentViewHolder.comment.getCommentID());
                }
            }
        });
        dialogTwoButtons.createAndShow();
    }

    /**
     * A null text is shown as "-", while an empty text shows the deleted placeholder with an icon
     * and gray color. Text shorter than 4 UTF-16 units that matches the emoji pattern is enlarged:
     * two or fewer emojis at 42sp with an animation and a click callback, more at 21sp. Other text
     * uses the saved font size minus 1. The username is then set, and the profile photo is read.
     */
    public final void bindCommentText(CommentViewHolder commentViewHolder, String username) {
        String commentText = commentViewHolder.comment.getText();
        if (commentText == null) {
            commentText = "-";
        }
        if (!TextUtils.isEmpty(commentText)) {
            commentViewHolder.commentText.setText(commentText);
            // Posted to the view's queue so it runs after this bind has set the new text.
            commentViewHolder.commentText.post(new ReadMoreRunnable(commentViewHolder));
            TextLinkifier.linkifyUsernamesInView(commentViewHolder.commentText, activity, activity);
            TextLinkifier.linkifyUrls(commentViewHolder.commentText, activity, activity);
            // Clears the deleted icon a recycled row may still carry.
            commentViewHolder.commentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            commentViewHolder.commentText.setTextColor(ContextCompat.getColor(activity, R.color.textcolor));
            // comments made only of emojis
            if (commentText.length() < 4
                    && commentText.matches("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)+")) {
                // The length limit counts UTF-16 units, and a single emoji outside the Basic
                // Multilingual Plane already takes two of them.
                if (EmojiUtils.countEmojis(commentText) <= 2) {
                    commentViewHolder.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42.0F);
                    commentViewHolder.commentText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.one_emoji_message_animation));
                    String emojiText = commentText;
                    commentViewHolder.commentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only large-emoji comments get this click, which passes the emoji
                            // text to commentCallback.
                            commentCallback.einfachesCallback(emojiText);
                        }
                    });
                } else {
                    // Resets any emoji click listener left on a recycled row.
                    commentViewHolder.commentText.setOnClickListener(null);
                    commentViewHolder.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21.0F);
                }
            } else {
                commentViewHolder.commentText.setOnClickListener(null);
                // The assignment inside the argument also stores the loaded size in the static
                // FontSizeSettings.textSize.
                commentViewHolder.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (FontSizeSettings.textSize = FontSizeSettings.loadTextSize(activity)) - 1);
            }
        } else {
            commentViewHolder.commentText.setText(activity.getString(R.string.deleted_comment));
            // Dark themes use the white icon variant.
            if (isDarkTheme) {
                commentViewHolder.commentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_ic_deleted_weiss, 0, 0, 0);
            } else {
                commentViewHolder.commentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chat_ic_deleted, 0, 0, 0);
            }
            commentViewHolder.commentText.setTextColor(ContextCompat.getColor(activity, R.color.hint_gray_chatdeleted));
            commentViewHolder.commentText.setOnClickListener(null);
            commentViewHolder.commentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (FontSizeSettings.textSize = FontSizeSettings.loadTextSize(activity)) - 1);
        }
        commentViewHolder.usernameView.setText(username);
        // If profilePhoto is missing or the read is cancelled, the avatar is not touched;
        // otherwise the loaded URL is handed to a task run through ActivityHelper.runOnActivity.
        Home.getRootReference().child("Users").child(commentViewHolder.comment.getUserID()).child("profilePhoto")
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    return;
                }
                String photoUrl = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 3);
                ActivityHelper.runOnActivity(activity, new com.google.firebase.firestore.a_2(photoUrl, commentViewHolder, 6));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {}
        });
    }


    @Override
    public final int getItemCount() {
        // Counts the caption item as well, since captions sit in the same list as comments.
        return comments.size();
    }

    /**
     * Forwards every touch to the wrapped GestureDetector and returns its result as the touch
     * listener's return value.
     */
    public static final class GestureTouchListener implements View.OnTouchListener {
        public final GestureDetector gestureDetector;

        public GestureTouchListener(GestureDetector gestureDetector) {
            this.gestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * In reply mode the text is passed to commentListHelper.insertMention and nothing else
     * happens. Otherwise, if an activity is present, a CommentsFragment built from the photo, the
     * creator ID, the comment and its text is added over android.R.id.content and put on the back
     * stack, so Back removes it.
     */
    public final void openCommentDetail(Comment comment, String optionalText) {
        if (isReplyMode) {
            commentListHelper.insertMention(optionalText);
            return;
        }
        if (activity == null) {
            return;
        }
        Photo currentPhoto = photo;
        String creator = creatorUserId;
        String text = comment.getText();
        CommentsFragment commentsFragment = new CommentsFragment();
        commentsFragment.activity = activity;
        commentsFragment.ownerId = text;
        commentsFragment.userId = creator;
        commentsFragment.caption = optionalText;
        commentsFragment.post = currentPhoto;
        // postId is left unset when photo is null; the fragment still gets the comment.
        if (currentPhoto != null) {
            commentsFragment.postId = currentPhoto.getPhotoID();
        }
        commentsFragment.profile = comment;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Four animations: enter and exit for the add, then enter and exit for the back-stack pop.
        transaction.setCustomAnimations(R.anim.slide_in_with_alpha_fast, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_with_alpha_fast);
        transaction.add(android.R.id.content, commentsFragment, CommentsFragment.class.getName());
        transaction.addToBackStack(CommentsFragment.class.getName());
        transaction.commit();
    }

    /**
     * isLiked and isDisliked follow the icon state and are changed only through setNeutralState,
     * setLikeSelected and setDislikeSelected, which keep at most one of them true. comment is set
     * only when a comment row is bound; caption rows leave it unset.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        public boolean isLiked;
        public boolean isDisliked;
        public Comment comment;
        public TextView commentText;
        public View replyButton;
        public TextView usernameView;
        public View usernameWrapper;
        public View container;
        public TextView timeView;
        public View creatorHint;
        public ImageView optionsButton;
        public CircleImageView avatarImage;
        public View verifiedBadge;
        public ImageView likeButton;
        public TextView likeCountView;
        public TextView dislikeCountView;
        public ImageView dislikeButton;
        public View viewMoreView;
        public View repliesWrapper;
        public TextView repliesText;
        public int viewType;

        /**
         * Caption rows use only commentText, so other fields may stay null when their IDs are not
         * in the caption layout.
         */
        public CommentViewHolder(@NonNull View view, int viewType) {
            super(view);
            commentText = (TextView) view.findViewById(R.id.comment_posted);
            replyButton = view.findViewById(R.id.comment_reply);
            usernameView = (TextView) view.findViewById(R.id.comment_posted_username);
            usernameWrapper = view.findViewById(R.id.usernameWrapper);
            container = view.findViewById(R.id.wrap_everything);
            timeView = (TextView) view.findViewById(R.id.comment_time_posted);
            creatorHint = view.findViewById(R.id.likedbycreator_hint);
            TextView commentLikes = (TextView) view.findViewById(R.id.comment_likes);
            optionsButton = (ImageView) view.findViewById(R.id.options);
            avatarImage = (CircleImageView) view.findViewById(R.id.user_img);
            verifiedBadge = view.findViewById(R.id.verified);
            likeButton = (ImageView) view.findViewById(R.id.likeButton);
            likeCountView = (TextView) view.findViewById(R.id.likeCount);
            likeButton = (ImageView) view.findViewById(R.id.likeButton);
            dislikeCountView = (TextView) view.findViewById(R.id.dislikeCount);
            dislikeButton = (ImageView) view.findViewById(R.id.dislikeButton);
            viewMoreView = view.findViewById(R.id.viewmore_text);
            repliesWrapper = view.findViewById(R.id.viewRepliesWrapper);
            repliesText = (TextView) view.findViewById(R.id.viewRepliesText);
            this.viewType = viewType;
        }
    }


}
