/*
 * Runs the comment or reply sheet for one photo, binding the supplied views to a list loaded from
 * Firebase. The constructor only stores views and flags. loadInitialPage then sets up the emoji
 * popup and count label, builds the adapter over a fresh comments list, and starts one loader.
 * Replies and older posts page from the Realtime Database; newer top-level comments page from a
 * Firestore query into queryItems. refreshComments shows the list, prepends the caption once,
 * restores the saved draft and checks the block list. It relies on the views and adapter state
 * that loadInitialPage prepares, so loadInitialPage must run first.
 */
package app.comments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.emojiview.view.AXEmojiPopupLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.Query;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import java.util.ArrayList;
import java.util.Map;

import app.callbacks.CommentAdapter;
import app.callbacks.CommentCallback;
import app.callbacks.CommentDiffing;
import app.callbacks.ImageButtonTintWatcher;
import app.callbacks.PagedListLoader;
import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;

import app.chat.DraftManager;

import app.models.Comment;
import app.models.MediaCaption;
import app.models.Photo;

import app.post.upload.AppUtils;
import app.util.CompactNumberFormat;

import app.device.DeviceUtil;
import app.emoji.EmojiCounter;
import app.emoji.EmojiRainHelper;

public final class CommentSection {

    public BaseActivity activity;
    public View rootView;

    public TextView titleView;
    public LinearLayout contentLayout;
    /**
     * Text inserted into the input after a short delay when the sheet opens on a post that already
     * has comments or replies.
     */
    public String initialText;

    public EmojiRainLayout emojiRain;
    public View emptyView;
    public TextView countLabel;
    public EditText inputField;
    public AXEmojiPopupLayout emojiPopup;
    public ImageButton emojiButton;

    public Photo photo;
    public boolean editable;
    public String photoId;
    public SimpleCallback closeCallback;

    public String postUserId;
    public String firstComment;
    public boolean interactive;
    public ProgressBar progressBar;
    /**
     * In reply mode the sheet lists replies to parentComment instead of the photo's top-level
     * comments, and every label uses the reply strings.
     */
    public boolean isReplyMode;
    public Comment parentComment;

    public RecyclerView commentsList;
    /**
     * The same list object is handed to the adapter and the Realtime Database loader, so it is
     * replaced before the adapter is built.
     */
    public ArrayList comments;

    public View headerView;
    public View scrollTopButton;
    public ImageView closeButton;
    public ImageButton submitButton;

    /**
     * Set once the caption row has been prepended, so a later refreshComments(true) does not add
     * it again.
     */
    public boolean draftSaved;
    /**
     * While true, refreshComments leaves contentLayout hidden; loadInitialPage resets it to false.
     */
    public boolean loading;

    public ArrayList pendingItems;

    /**
     * Item list for the Firestore path only; the Realtime Database path fills comments instead.
     */
    public ArrayList<Map<String, Object>> queryItems;

    public CommentAdapter adapter;
    /**
     * The count shown in countLabel: the parent's reply count in reply mode, otherwise the photo's
     * comment count, and 0 when there is no photo.
     */
    public long totalCount;

    /**
     * Only stores references. No listener or loader starts until loadInitialPage. photoId stays
     * null when photo is null, and commentsRef then returns null.
     */
    public CommentSection(BaseActivity activity, EmojiRainLayout emojiRain, View emptyView, ImageButton emojiButton, EditText inputField, AXEmojiPopupLayout emojiPopup, LinearLayout layout, Photo photo, TextView countLabel, RecyclerView commentsList, SimpleCallback closeCallback, ImageView closeButton, ProgressBar progressBar, String postUserId, View headerView, ImageButton submitButton, DraftManager unused, TextView titleView, View rootView, boolean editable, String firstComment, boolean interactive, boolean isReplyMode, Comment parentComment, String initialText) {
        this.activity = activity;
        this.emojiButton = emojiButton;
        this.emojiRain = emojiRain;
        this.emptyView = emptyView;
        this.inputField = inputField;
        this.emojiPopup = emojiPopup;
        this.contentLayout = layout;
        this.initialText = initialText;
        this.photo = photo;
        // A null photo leaves photoId null, which later makes loadInitialPage show an error
        // instead of loading.
        if (photo != null)
            this.photoId = photo.getPhotoID();
        this.countLabel = countLabel;
        this.commentsList = commentsList;
        this.scrollTopButton = null;
        this.closeCallback = closeCallback;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.postUserId = postUserId;
        this.headerView = headerView;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.rootView = rootView;
        this.editable = editable;
        this.firstComment = firstComment;
        this.interactive = interactive;
        this.isReplyMode = isReplyMode;
        this.parentComment = parentComment;

        this.comments = new ArrayList();
        this.queryItems = new ArrayList();
    }

    /**
     * Returns early without touching any view when the activity is gone, or when reply mode has no
     * parent comment, because the reply count and query path both need that parent.
     */
    public final void loadInitialPage() {
        if (this.activity == null)
            return;

        if (isReplyMode && parentComment == null)
            return;

        // Resets the per-load state so a repeated call starts from zero instead of carrying over
        // an old count or loading flag.
        this.pendingItems = new ArrayList();
        this.totalCount = 0;
        this.loading = false;

        // The emoji popup's last argument is true only when the theme mode reported by DeviceUtil
        // equals 1.
        EmojiCounter.setupEmojiPopup(this.activity, this.emojiButton, this.inputField, this.emojiPopup, DeviceUtil.getThemeMode(this.activity) == 1);
        // Kept invisible until refreshComments reveals it, so the sheet does not show half-bound
        // content.
        this.contentLayout.setVisibility(View.INVISIBLE);

        // Example: a parent comment with 3 replies gives totalCount 3 and the label "3" plus the
        // plural reply string.
        if (isReplyMode) {
            this.totalCount = parentComment.getReplyCount();
        } else {
            if (this.photo != null)
                this.totalCount = photo.getCommentCount();
        }

        updateCountLabel();

        // On a top-level post with no comments, the keyboard opens after 500 ms so the user can
        // write the first one; otherwise any initialText is inserted as a mention after 200 ms.
        // Both delayed tasks recheck the activity because the sheet may have closed meanwhile.
        if (this.totalCount == 0 && !isReplyMode) {
            (new Handler()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (activity == null)
                                return;
                            showKeyboard(CommentSection.this);
                        }
                    }, 500);
        } else if (this.initialText != null && !this.initialText.isEmpty()) {
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity == null)
                        return;
                    insertMention(initialText);
                }
            }, 200);
        }

        // Shows the scroll-to-top button only while the list can still scroll upward, and hides it
        // once the first row is at the top.
        if (this.scrollTopButton != null) {
            this.commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (recyclerView.canScrollVertically(-1)) {
                        scrollTopButton.setVisibility(View.VISIBLE);
                    } else {
                        scrollTopButton.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        this.commentsList.setHasFixedSize(true);
        // A new list is created here so the adapter and loader below share one fresh list instead
        // of one filled by an earlier load.
        this.comments = new ArrayList();

        CommentCallback emojiCallback = new CommentCallback() {
            @Override
            public void einfachesCallback(Object data) {
                // Emoji payloads arrive as Object and are cast to String before the rain animation
                // plays.
                if (activity == null || data == null)
                    return;

                EmojiRainHelper.show(activity, (String) data, emojiRain);
            }
        };

        // Non-interactive sheets pass a null reply callback to the adapter, so only interactive
        // ones hand closeCallback down.
        SimpleCallback replyCallback = interactive ? closeCallback : null;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);

        this.adapter = new CommentAdapter(this.photo, this.activity, this.comments, emojiCallback, replyCallback, this.editable, this.postUserId, this, this.isReplyMode, this.parentComment);
        this.commentsList.setLayoutManager(layoutManager);
        this.commentsList.setAdapter(this.adapter);

        // The filter is passed only to the Realtime Database loader; the Firestore path uses
        // CommentListLoader instead.
        BlockedCommentFilter commentFilter = new BlockedCommentFilter(this);

        // A parent id is needed only for reply paths; top-level paths ignore the third argument of
        // commentsRef.
        String parentCommentId = isReplyMode ? parentComment.getCommentID() : null;
        DatabaseReference commentsRef = commentsRef(this.isReplyMode, this.photoId, parentCommentId);

        // A null reference means a missing photo id, or a reply sheet without a parent id, so
        // nothing is loaded.
        if (commentsRef == null) {
            // Only show error if we are still attached to the activity
            if (activity != null) {
                ToastUsus.showError(activity);
            }
        } else {
            // Replies always take the Realtime Database path, whatever the cutoff result.
            boolean isAfterCutoff = AppUtils.isAfterCutoff(this.photo);

            if (this.isReplyMode || !isAfterCutoff) {
                // Replies and older posts are paged from the Realtime Database
                PagedListLoader firebaseLoader = new PagedListLoader(this.activity, this.commentsList, this.comments, this.adapter, commentsRef, 14, commentFilter, Comment.class, false, false);
                firebaseLoader.loadNextPage();
            } else {
                // Top-level comments come from Firestore, ranked by wilsonScore
                photo.getPhotoID();
                Query firestoreQuery = Home.getFirestoreCollection()
                        .document("Triggers")
                        .collection("Comment")
                        .document(photo.getPhotoID())
                        .collection("Comments")
                        .orderBy("wilsonScore", Query.Direction.DESCENDING);

                CommentDiffing fsComments = new CommentDiffing(this.activity, this.commentsList, this.queryItems, firestoreQuery, 14, new CommentListLoader(this));
                fsComments.loadNextPage();
            }
        }

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty input asks for confirmation before closing so a typed comment is not
                // dropped silently; an empty input closes at once.
                if (inputField.getText().length() != 0) {
                    // Only the second listener, bound to the "yes" button, runs closeCallback; the
                    // first listener is null.
                    DialogTwoButtons popup = new DialogTwoButtons(activity, "", activity.getString(R.string.are_you_sure_cancel), activity.getString(R.string.cancel), activity.getString(R.string.yes), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeCallback.einfachesCallback();
                        }
                    });
                    popup.createAndShow();
                } else {
                    closeCallback.einfachesCallback();
                }
            }
        });

        // These listeners keep parent views from taking over touch gestures that start in the
        // input or the emoji popup.
        if (this.interactive) {
            this.inputField.setOnTouchListener(new CommentTouchListener());
            this.emojiPopup.setOnTouchListener(new CommentTouchListenerAlt());
        }

        this.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard(CommentSection.this);
            }
        });

        this.countLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToPosition(0) jumps to the first row; any exception is printed and ignored
                // so a tap on the label cannot crash the sheet.
                try {
                    commentsList.scrollToPosition(0);  // 0 index for first item
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static so other handlers and delayed tasks can open the keyboard for a given section; it
     * does nothing once the activity reference is null.
     */
    public static void showKeyboard(CommentSection section) {
        if (section.activity == null)
            return;

        // Focus must come first, because the input method shows the keyboard only for a focused
        // view.
        section.inputField.requestFocus();

        InputMethodManager imm = (InputMethodManager) section.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(section.inputField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds the Realtime Database path: PhotoInteraction/photoId/CommentReplies/commentId for
     * replies, PhotoInteraction/photoId/Comments otherwise. Returns null when photoId is null, or
     * when a reply path lacks commentId.
     */
    public static DatabaseReference commentsRef(boolean isReply, String photoId, String commentId) {
        if (photoId == null)
            return null;

        if (isReply) {
            if (commentId == null)
                return null;
            return Home.getRootReference().child("PhotoInteraction").child(photoId).child("CommentReplies").child(commentId);
        } else {
            return Home.getRootReference().child("PhotoInteraction").child(photoId).child("Comments");
        }
    }

    /**
     * Reply counts live under PhotoInteraction/photoId/Comments/commentId/replyCount, top-level
     * counts under Photo/photoId/commentCount. Unlike commentsRef, this method makes no null
     * checks.
     */
    public static DatabaseReference commentCountRef(boolean isReply, String photoId, String commentId) {
        if (isReply) {
            return Home.getRootReference().child("PhotoInteraction").child(photoId).child("Comments").child(commentId).child("replyCount");
        } else {
            return Home.getRootReference().child("Photo").child(photoId).child("commentCount");
        }
    }

    /**
     * Appends text as a mention unless it is already present as a whole word, then focuses the
     * input and shows the keyboard. Any exception is printed and swallowed.
     */
    public final void insertMention(String text) {
        try {
            String inputText = this.inputField.getText().toString();
            String toInsert = text + " ";

            // A space is added to both sides so matches must end on a word boundary. Example:
            // input "hi @ann" with text "@ann" gives "hi @ann " containing "@ann ", so nothing is
            // added. Input "@anna" does not contain "@ann ", so "@ann" is inserted.
            boolean shouldInsert = !(inputText + " ").contains(toInsert);
            if (shouldInsert) {
                // Non-blank input gets a separating space first. Example: "hi" becomes "hi @ann ",
                // while an empty input becomes "@ann ".
                if (inputText.trim().length() > 0)
                    this.inputField.append(" " + toInsert);
                else
                    this.inputField.append(toInsert);
            }

            this.inputField.requestFocus();
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.inputField, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Always hides the progress bar and sets the empty view from the list size. Only when b is
     * true does it also add the caption row, restore the draft and start the block check.
     */
    public final void refreshComments(boolean b) {
        this.progressBar.setVisibility(View.GONE);
        // contentLayout stays hidden while the loading flag is set.
        if (!this.loading) {
            this.contentLayout.setVisibility(View.VISIBLE);
        }

        if (b) {
            // TextUtils.isEmpty also covers null, so the caption row is prepended at index 0 only
            // for a non-empty firstComment, and at most once per section.
            if (!this.draftSaved && this.firstComment != null && !TextUtils.isEmpty(this.firstComment)) {
                this.comments.add(0, new MediaCaption(this.postUserId, this.firstComment));
                this.draftSaved = true;
            }

            // Without the post owner's id, the block-list path below cannot be built, so the sheet
            // shows an error and closes instead.
            if (this.postUserId == null) {
                ToastUsus.showError(this.activity);
                this.closeCallback.einfachesCallback();
            } else {
                // The list and header become visible only when there is at least one row,
                // including the caption row added above.
                if (this.comments != null && this.comments.size() > 0) {
                    this.commentsList.setVisibility(View.VISIBLE);
                    this.headerView.setVisibility(View.VISIBLE);
                }

                // The submit button starts disabled; the tint watcher attached here reacts to
                // later edits of the input.
                this.inputField.addTextChangedListener(new ImageButtonTintWatcher(this.submitButton, this.activity));
                this.submitButton.setEnabled(false);

                // One key per post, the one the comment screens save the draft under.
                String s = "DRAFTED_MESSAGE_FOR___" + "comments_" + this.photoId;
                // The input is cleared before the draft is appended, so the restored draft
                // replaces any earlier text instead of adding to it.
                this.inputField.setText("");
                String draftedText = "";

                try {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                    // A missing key returns "", and a read failure keeps "", so appending below is
                    // always safe to do.
                    draftedText = sharedPreferences.getString(s, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                this.inputField.append(draftedText);

                // Reads BlockedUsers/postUserId/currentUserId once; CommentSubmitter handles the
                // result.
                DatabaseReference reference = Home.getRootReference().child("BlockedUsers").child(this.postUserId).child(Home.getCurrentUserId());
                reference.addListenerForSingleValueEvent(new CommentSubmitter(this));
            }
        }

        // Runs whether or not b is set, so the empty view always follows the current list
        // contents.
        if (this.comments.isEmpty()) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses singular, plural or "none" strings by totalCount. Only counts above 1 go through
     * CompactNumberFormat.
     */
    public final void updateCountLabel() {
        if (this.activity == null)
            return;

        String countStr = "" + this.totalCount;
        countStr = CompactNumberFormat.formatString(countStr, false);

        // Use pre-defined strings
        String finalStr;
        // Example: 0 gives the "no comments" or "no replies" string, 1 gives "1 " plus the
        // singular word, and any larger count gives the compact number plus the plural word.
        if (this.totalCount == 0) {
            if (isReplyMode) {
                finalStr = activity.getString(R.string.NoReplies);
            } else {
                finalStr = activity.getString(R.string.No_comments);
            }
        } else if (this.totalCount == 1) {
            if (isReplyMode) {
                finalStr = "1 " + activity.getString(R.string.replay_lattercase);
            } else {
                finalStr = "1 " + activity.getString(R.string.comment_lattercase);
            }
        } else {
            if (isReplyMode) {
                finalStr = countStr + " " + activity.getString(R.string.replies_lattercase);
            } else {
                finalStr = countStr + " " + activity.getString(R.string.comments_lattercase);
            }
        }

        this.countLabel.setText(finalStr);
    }
}
