/*
 * Feeds a RecyclerView list of activity notifications: date banners, a new-count badge, a summary
 * row with total and new counts, ad slots, and ordinary like, comment and follow entries.
 * getItemViewType maps each item's class to a type number, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the row by that type. Ordinary entries start
 * one-shot database reads for the username, avatar, post thumbnail and verified flag. Their
 * listeners receive this adapter or the row's views and update the row when the data arrives.
 * usernameCache lets a repeat sender skip the username read.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ActivityHelper;
import app.models.DateHeaderItem;
import app.models.Notification;
import app.models.NotificationBadge;
import app.models.NotificationCounts;
import app.models.NotificationSimple;
import app.post.upload.AppUtils;
import app.ui.text.TextDrawable;
import app.util.CompactNumberFormat;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.luolc.emojirain.EmojiRainLayout;

import java.util.HashMap;
import java.util.List;

import xyz.hanks.library.bang.SmallBangView;

public final class LikeNotificationAdapter extends RecyclerView.Adapter {

    public Context context;
    public Activity activity;
    public List<Notification> items;
    public String tag = "LikeNotificationAdapter";
    public boolean emojiRainShown;
    /**
     * Raw map from sender user id to display name. onBindViewHolder reads it to skip the username
     * read, and no code in this class writes to it.
     */
    public HashMap usernameCache;
    public HashMap photoCache;

    public LikeNotificationAdapter(Context context, Activity activity, List<Notification> objects) {
        this.context = context;
        this.activity = activity;
        this.items = objects;
        emojiRainShown = false;
        this.usernameCache = new HashMap();
        this.photoCache = new HashMap();
    }

    /**
     * Opens UserProfileActivity for the notification's sender through the "SearchedUserid" extra.
     * Any exception while starting is printed and swallowed, so a failed start leaves the screen
     * unchanged.
     */
    public final void openUserProfile(Notification notification) {
        try {
            Intent intent = new Intent(context, UserProfileActivity.class);
            intent.putExtra("SearchedUserid", notification.getUserid());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops emojis over the given layout only on API level 30 or newer, and only when the
     * TimedDialogHelper check under its own key with 5000L allows it. A vibration pattern is
     * triggered before the drop.
     */
    public final void startEmojiRain(int amount, EmojiRainLayout layout) {
        if (Build.VERSION.SDK_INT <= 29) {
            return;
        }
        if (TimedDialogHelper.shouldShowAgain(activity, "IS_EMOJI_RAIN_ALLOWED_LIKE_FRAG", 5000L, true)) {
            VibrationHelper.vibratePattern(this.context, "");
            Context context = this.context;
            if (context != null) {
                // The layout's drawable set is cleared first so that repeated rains do not pile up
                // entries; each of the four strings then becomes one TextDrawable.
                layout.i.clear();
                String[] emojis = {"\ud83d\udc4d", "\u2764", "\ud83e\udd73", ""};
                for (int index = 0; index < 4; index++) {
                    String emoji = emojis[index];
                    TextDrawable drawable = new TextDrawable(context.getResources(), emoji);
                    layout.i.add(drawable);
                }
            }
            // keep the amount of dropped emojis in a sensible range
            if (amount < 3) {
                // Traced: 1 becomes 3, 3 becomes 4, 10 stays 10 and 25 becomes 30; values from 4
                // to 19 pass unchanged.
                amount = 3;
            } else if (amount == 3) {
                amount = 4;
            } else if (amount >= 20) {
                amount = 30;
            }
            layout.setPer(amount);
            layout.b();
        }
    }


    /**
     * Holds every view id that the row layouts may use. findViewById yields null for ids missing
     * from the inflated layout, so each bind branch touches only the fields its own layout
     * provides. viewType records which layout was inflated, and onBindViewHolder branches on it.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView userImage, postImage, verifiedBadge, videoIndicator;
        public TextView usernameText, commentText, timeText, dateText, collapsedCountText, totalCountText, newCountText;
        public View wrapperView, collapsedDivider, emojiDividerView, newNotifiesWrapper, totalCountWrapper;
        public EmojiRainLayout emojiContainer;
        public SmallBangView bangView;
        public FrameLayout adContainer, bannerContainer;
        public int viewType;


        public ItemViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            userImage = itemView.findViewById(R.id.like_each_item_user_img);
            postImage = itemView.findViewById(R.id.like_each_item_post_image);
            videoIndicator = itemView.findViewById(R.id.videoIndicator);
            usernameText = itemView.findViewById(R.id.like_each_item_username);
            verifiedBadge = itemView.findViewById(R.id.verified);
            commentText = itemView.findViewById(R.id.like_each_item_comment);
            dateText = itemView.findViewById(R.id.like_date);
            timeText = itemView.findViewById(R.id.like_uhrzeit);
            wrapperView = itemView.findViewById(R.id.wrapper_alles_notification);
            collapsedCountText = itemView.findViewById(R.id.amountCollapses);
            collapsedDivider = itemView.findViewById(R.id.amountCollapsesTrenner);
            totalCountText = itemView.findViewById(R.id.totalCount);
            newCountText = itemView.findViewById(R.id.newCount);
            bangView = itemView.findViewById(R.id.textViewAnimation_smallbang);
            newNotifiesWrapper = itemView.findViewById(R.id.newNotifiesWrapper);
            totalCountWrapper = itemView.findViewById(R.id.totalCountWrapper);
            emojiContainer = itemView.findViewById(R.id.group_emoji_container);
            emojiDividerView = itemView.findViewById(R.id.bottomDividerForEmojiDrop);
            bannerContainer = itemView.findViewById(R.id.bannerContainer);
            adContainer = itemView.findViewById(R.id.adContainer);



            this.viewType = viewType;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        ItemViewHolder viewHolder;

        // Type numbers come from getItemViewType: 0 is a date banner, 1 an ordinary notification,
        // 2 the new badge, 3 the summary counts and 5 an ad container. No item maps to 4.
        if (viewType == 0) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.like_datumbanner_layout, viewGroup, false);
            viewHolder = new ItemViewHolder(view, viewType);

        } else if (viewType == 1){

            view = LayoutInflater.from(context)
                    .inflate(R.layout.like_each_item_layout, viewGroup, false);
            viewHolder = new ItemViewHolder(view, viewType);
        } else if (viewType == 2){

            view = LayoutInflater.from(context)
                    .inflate(R.layout.like_new_indikator_layout, viewGroup, false);
            viewHolder = new ItemViewHolder(view, viewType);
        } else if (viewType == 3) {

            view = LayoutInflater.from(context)
                    .inflate(R.layout.like_info_layout, viewGroup, false);
            viewHolder = new ItemViewHolder(view, viewType);
        } else if (viewType == 5) {

            view = LayoutInflater.from(context)
                    .inflate(R.layout.like_each_item_layout_ad_container, viewGroup, false);
            viewHolder = new ItemViewHolder(view, viewType);
        }
        else {

            viewHolder = new ItemViewHolder(null, viewType);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // The tests run in order and the first match wins. Anything that is not a DateHeaderItem,
        // NotificationBadge, NotificationCounts or NotificationSimple is treated as an ordinary
        // notification, type 1.
        return (items.get(position) instanceof DateHeaderItem) ? 0 : (items.get(position) instanceof NotificationBadge) ? 2 : (items.get(position) instanceof NotificationCounts) ? 3 : (items.get(position) instanceof NotificationSimple) ? 5 : 1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // set data

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        String tokens;
        // Branching uses the type stored in the holder when it was created rather than recomputing
        // it from the item.
        boolean isDatum = viewHolder.viewType == 0;
        boolean isNewIndikator = viewHolder.viewType == 2;
        boolean isSummaryCountItem = viewHolder.viewType == 3;
        boolean isAdItem2 = viewHolder.viewType == 5;

        if (isDatum) {
            // just a date banner - no further work necessary
            DateHeaderItem dateHeaderItem = (DateHeaderItem) items.get(position);
            // The banner layout reuses the usernameText field for the date string, as the badge
            // below does for its new count.
            viewHolder.usernameText.setText(dateHeaderItem.getDate());
        } else if (isAdItem2) {
            // ad container items need no binding here
        }
        else {


            if (isNewIndikator) {
                NotificationBadge notify = (NotificationBadge) items.get(position);
                viewHolder.usernameText.setText(notify.getNrNew());
            } else if (isSummaryCountItem) {

                NotificationCounts nSummaryCounts = (NotificationCounts) items.get(position);
                // CompactNumberFormat.formatCountShort shortens both counts for display. Tapping
                // the total wrapper opens NotificationsCountListener with the same counts object.
                viewHolder.totalCountText.setText(CompactNumberFormat.formatCountShort(nSummaryCounts.getCountGesamtNotifies()));
                viewHolder.newCountText.setText(CompactNumberFormat.formatCountShort(nSummaryCounts.getCountNewNotifies()));

                View.OnClickListener notificationsCountListener = new NotificationsCountListener(this, nSummaryCounts);
                viewHolder.totalCountWrapper.setOnClickListener(notificationsCountListener);

                // Only a positive new count shows the badge area; zero hides the wrapper and the
                // divider with GONE, so the row collapses.
                if (nSummaryCounts.getCountNewNotifies() > 0) {
                    // show the new notifies
                    viewHolder.newNotifiesWrapper.setVisibility(View.VISIBLE);
                    viewHolder.bangView.setSelected(true);

                    // show the divider for the emoji rain
                    viewHolder.emojiDividerView.setVisibility(View.VISIBLE);

                    // A Handler on the calling thread's looper runs CountAnimationTask 500 ms
                    // after the bind, giving it this holder and the counts.
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new CountAnimationTask(this, viewHolder, nSummaryCounts), 500);

                    // Tapping the bang view hands the counts and this holder to
                    // NotifyCountClickListener.
                    View.OnClickListener notifyCountClickListener = new NotifyCountClickListener(this, nSummaryCounts, viewHolder);
                    viewHolder.bangView.setOnClickListener(notifyCountClickListener);


                } else {
                    viewHolder.newNotifiesWrapper.setVisibility(View.GONE);

                    viewHolder.emojiDividerView.setVisibility(View.GONE);
                }
            } else {
                // else it is a normal like an other activity notification
                // GET THE DATA TO EXTRACT
                final Notification notification = items.get(position);
                Integer getNotificationsCollapsedIntoThisOne_count = notification.getNotificationsCollapsedIntoThisOne_Count();
                final String typeCode = notification.getText();

                // Falls back to the loading-failed text when the stored code matches none of the
                // known keys. Likes, follows, follow requests, chat mentions and profile visits
                // must match their key exactly. Comment and reply codes only need to start with
                // their key; replaceFirst swaps that prefix for the localized phrase and keeps the
                // rest, so the key plus " nice" becomes the phrase plus " nice".
                String typeTranslatedString_standard = context.getString(R.string.loading_failed);
                if (typeCode.equals(context.getString(R.string.key___liked_your_post))) {
                    typeTranslatedString_standard = context.getString(R.string.liked_your_post);
                } else if (typeCode.startsWith(context.getString(R.string.key___commented))) {
                    typeTranslatedString_standard = typeCode.replaceFirst(context.getString(R.string.key___commented),
                            context.getString(R.string.commented_your_post));
                } else if (typeCode.startsWith(context.getString(R.string.key___replied_comment))) {
                    typeTranslatedString_standard = typeCode.replaceFirst(context.getString(R.string.key___replied_comment),
                            context.getString(R.string.RepliedToYourComment));
                } else if (typeCode.equals(context.getString(R.string.key___following_you))) {
                    typeTranslatedString_standard = context.getString(R.string.started_following_you);
                }  else if (typeCode.equals(context.getString(R.string.KEY___REQUESTED_FOLLOW_YOU))) {
                    typeTranslatedString_standard = context.getString(R.string.requested_to_follow_you);
                } else if (typeCode.equals(context.getString(R.string.key___mentioned_in_global_chat))) {
                    typeTranslatedString_standard = context.getString(R.string.mentioned_you_in_the_global_chat);
                } else if (typeCode.equals(context.getString(R.string.key___visited_profile))) {
                    typeTranslatedString_standard = context.getString(R.string.visited_your_profile);
                }

                // Newlines become spaces first, then each pair of spaces becomes one, all in a
                // single pass. Two newlines between words end up as one space, but a run of three
                // spaces only shrinks to two.
                tokens = typeTranslatedString_standard.replace("\n", " ").replace("  ", " ");

                // show how many this notification collapsed
                if (getNotificationsCollapsedIntoThisOne_count > 1) {
                    // A count of 3 shows "3x". Counts of 1 or less hide the label with INVISIBLE,
                    // which keeps its space so the row does not shift.
                    String newText = getNotificationsCollapsedIntoThisOne_count + "x";
                    viewHolder.collapsedCountText.setText(newText);
                    viewHolder.collapsedCountText.setVisibility(View.VISIBLE);
                    viewHolder.collapsedDivider.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.collapsedCountText.setVisibility(View.INVISIBLE);
                    viewHolder.collapsedDivider.setVisibility(View.INVISIBLE);
                }

                // Rows are recycled, so the background is cleared and the text set on every bind.
                // Html.fromHtml renders any markup inside the phrase.
                viewHolder.commentText.setBackgroundResource(0);
                viewHolder.commentText.setText(Html.fromHtml(tokens));

                ImageView finalUserImage = viewHolder.userImage;
               TextView usernameText = viewHolder.usernameText;


                final String publisherId = notification.getUserid();



                // Avatar vorbereiten
                usernameText.setText("");

                ActivityHelper.runIfActive(context, new com.google.android.datatransport.runtime.scheduling.jobscheduling.e(finalUserImage, 7));


                    // A cached name is shown at once. Otherwise a placeholder bar background and a
                    // blank run of spaces hold the space while one read of Users/<id>/username
                    // goes to UsernameValueListener, which gets the adapter, the text view and the
                    // id.
                    if (usernameCache.containsKey(publisherId)) {

                        usernameText.setBackgroundResource(0);
                        usernameText.setText((CharSequence) usernameCache.get(publisherId));
                        // An earlier lookup for this recycled row must not overwrite the name.
                        usernameText.setTag(null);

                    } else {
                        usernameText.setBackgroundResource(R.drawable.text_init_bar);

                        usernameText.setText("                             ");
                        Home.getRootReference().child("Users").child(publisherId).child("username")
                                .addListenerForSingleValueEvent(
                                        new UsernameValueListener(this, usernameText, publisherId));
                    }


                // The avatar read hands its result to ProfileImageListener together with the row's
                // user image view.
                android.support.v4.media.b_2.b("Users", publisherId, "profilePhoto")
                        .addListenerForSingleValueEvent(new ProfileImageListener(
                                this, finalUserImage));


                // FLAG THAT IF IT IS AN VIDEO POST
                viewHolder.videoIndicator.setVisibility(View.INVISIBLE);
                // The video indicator is reset to INVISIBLE before this test on every bind, so a
                // recycled row never keeps an earlier row's indicator. Only post notifications
                // show the post image and read Photo/<postId>/imagePath once for
                // VideoThumbnailListener; other entries hide the image with GONE.
                if (notification.isIspost()) {



                    viewHolder.postImage.setVisibility(View.VISIBLE);



                    // Thumbnail des Posts
                    String postId = notification.getPostid();

                    ActivityHelper.runIfActive(context, new com.google.android.exoplayer2.source.c_2(viewHolder, 2));

                    Home.getRootReference().child("Photo").child(postId).child("imagePath")
                               .addListenerForSingleValueEvent(new VideoThumbnailListener(this, postId, viewHolder));



                } else {
                    viewHolder.postImage.setVisibility(View.GONE);
                }

                // Only a Long timestamp fills the two text fields; a null or any other type leaves
                // them as they were for this row.
                Object myobj = notification.getTimestamp();

                if (null != myobj) {

                    if (myobj instanceof Long) {

                        // if it is a long
                        long time = (long) myobj;

                        viewHolder.dateText.setBackgroundResource(0);
                        viewHolder.timeText.setBackgroundResource(0);
                        // The time text comes from AppUtils.formatTimestamp with these flags. The
                        // date text comes from DateUtils.getRelativeTimeSpanString, measured
                        // against the current time, for example "5 minutes ago".
                        viewHolder.timeText.setText(AppUtils.formatTimestamp(time, false, this.context, false, false, true));
                        viewHolder.dateText.setText("" + DateUtils.getRelativeTimeSpanString(time));
                    }
                }


                // The avatar, the username and the whole row each get their own listener built
                // from this adapter and the notification. Taps on the avatar or the name are
                // handled by their own listeners, apart from taps elsewhere on the row.
                viewHolder.userImage.setOnClickListener(new PresenterClickListener(this, notification));
                viewHolder.usernameText.setOnClickListener(new PresenterItemClickListener(this, notification));

                viewHolder.itemView.setOnClickListener(new NotificationClickListener(this, notification));


                // verified badge stays hidden until the lookup below finds the user
                viewHolder.verifiedBadge.setVisibility(View.GONE);


                // The verified lookup reads verifiedusers/<userid> once and passes the whole
                // holder to VisibilityListener.
                Home.getRootReference().child("verifiedusers").child(notification.getUserid()).addListenerForSingleValueEvent(new VisibilityListener(viewHolder));


                // The long-click listener keeps the adapter position from this bind, so it refers
                // to the position the row had when it was bound.
                View.OnLongClickListener onLongClickListener = new LikeLongClickListener(this, notification, position);
                viewHolder.wrapperView.setOnLongClickListener(onLongClickListener);
            }
        }

    }

    @Override
    public int getItemCount() {

        // Counts every item, banners and ad slots included. The list is the caller's own object,
        // not a copy, so any change to it must be reported to the adapter.
        return items.size();
    }

}
