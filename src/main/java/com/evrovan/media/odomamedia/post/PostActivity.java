/*
 * Runs the screen where a signed-in user writes a new feed post or reposts an existing one,
 * optionally with an image or video. onCreate first checks the Realtime Database for a permanent
 * or temporary posting block and calls setUp only when neither applies, so no input handling or
 * buttons are wired until both reads succeed. setUp loads shared content, a saved draft or repost
 * data into the editor and connects the character counter, media picker, clipboard and post
 * button. A post click passes email, rate-limit and spam checks (checkSpam) before
 * PostSubmitListener takes over, and publishPost writes the post to the Realtime Database and
 * Firestore. Drafts live in default SharedPreferences and are compared with the editor text in
 * confirmExit on exit.
 */
package com.evrovan.media.odomamedia.post;

import app.tasks.PostTaskHelper;

import app.callbacks.ImagePickCallback;
import app.callbacks.ImagePickerActivity;
import app.callbacks.PostButtonWatcher;
import app.callbacks.StringUtils;
import app.callbacks.TimedDialogHelper;

import app.device.DeviceUtil;

import app.emoji.EmojiCounter;

import app.follow.EmailVerifyDialogs;

import app.imageloader.ActivityHelper;

import app.models.Photo;

import app.post.upload.PostFinishCallback;
import app.post.upload.PostHideProgressRunnable;
import app.post.upload.PostSpamCallback;
import app.post.upload.PostSubmitListener;
import app.post.upload.RecentPostsUpdateListener;

import app.util.MuteStorage;

import app.ui.binding.ChatMessageBinding;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.media.c_2;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.applovin.exoplayer2.a.b0_2;
import com.applovin.exoplayer2.a.h0_2;
import com.applovin.exoplayer2.dispatch.p_2;
import com.appodeal.ads.u2_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.Login;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButtonWithImage;
import com.evrovan.media.odomamedia.ui.dialogs.DialogThreeButtonsUntereinander;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The media fields below are filled either by picker callbacks or from repost extras, and
 * checkSpam and the post button read them later.
 */
public class PostActivity extends ImagePickerActivity {
    /**
     * True when DeviceUtil.getMode returns 1; it is only passed on to EmojiCounter.setUp.
     */
    public boolean alwaysNsfw;
    /**
     * Trimmed length seen by the previous onTextChanged call, used to pick the counter animation
     * direction and to skip calls where the length did not change.
     */
    public int lastTextLength;
    public ChatMessageBinding binding;
    /**
     * Media to attach; null means text-only, and the post button accepts a click only if this or
     * the text is non-empty.
     */
    public Uri mediaUri;

    public Timer alertTimer;
    /**
     * Set from the shared MIME type or by a picker's video callback, which also fills
     * videoDurationMs with the value it reports.
     */
    public boolean isVideoMedia;
    public long videoDurationMs;
    public DialogWarte waitDialog;
    /**
     * Repost extras, each read from the launching intent and turned into an empty string when
     * missing, so later code can call isEmpty without a null check.
     */
    public String rePostId, repostImageUrl, repostVideoUrl, repostThumbnailUrl, repostFirstFrameUrl, repostText;
    /**
     * isRepost is true for any non-empty rePostID; hasRepostImage and hasRepostVideo pick which
     * media preview setUp shows.
     */
    public boolean isRepost, hasRepostImage, hasRepostVideo, isImageMedia;
    /**
     * Draft text loaded in setUp; it stays null when no draft was loaded, and confirmExit compares
     * the editor text against it.
     */
    public String savedDraft;
    /**
     * String form of the last chosen media Uri; checkSpam uses it as the media key for
     * non-reposts, and it is reset to an empty string before each picker opens.
     */
    public String pendingImageUri;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ChatMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        final FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Without a signed-in user the screen forwards to Login and returns early, so neither the
        // block check nor setUp runs.
        if (mAuth.getCurrentUser() == null) {
            mAuth.signOut();
            startActivity(new Intent(this, Login.class));
            finish();
            return;
        }

        alwaysNsfw = DeviceUtil.getMode(this) == 1;

        // case reposting or not?
        Intent intent = getIntent();
        // Missing extras are normalised to empty strings here; the nested content checks on a
        // non-null ID leave state unchanged.
        rePostId = intent.getStringExtra("rePostID");
        if (rePostId == null) {
            rePostId = "";
        } else {
            if (rePostId.contains("na6Zxy")) {
            } else if (rePostId.contains("nsfw")) {
            }
        }

        repostImageUrl = intent.getStringExtra("repostImageURL");
        if (repostImageUrl == null) {
            repostImageUrl = "";
        }

        repostVideoUrl = intent.getStringExtra("repostVideoURL");
        if (repostVideoUrl == null) {
            repostVideoUrl = "";
        }

        repostThumbnailUrl = intent.getStringExtra("repostThumbnailURL");
        if (repostThumbnailUrl == null) {
            repostThumbnailUrl = "";
        }

        repostFirstFrameUrl = intent.getStringExtra("repostFirstFrameURL");
        if (repostFirstFrameUrl == null) {
            repostFirstFrameUrl = "";
        }

        repostText = intent.getStringExtra("repostText");
        if (repostText == null) {
            repostText = "";
        }

        // Repost mode depends only on the ID being non-empty, not on whether any repost media URL
        // is present.
        isRepost = !rePostId.isEmpty();
        hasRepostImage = !repostImageUrl.isEmpty();
        hasRepostVideo = !repostVideoUrl.isEmpty();


        // check if user is blocked
        DatabaseReference dbUserBlocked = android.support.v4.media.session.d_2.a("UserLimits", "Blocked")
                .child(Home.getUid())
                .child("Posting")
                .child("Permanently");

        // Two reads run in sequence: the permanent flag first, and the temporary ban only when no
        // permanent entry exists. A database error in either one only shows an error toast, so
        // setUp never runs and the screen stays unwired.
        dbUserBlocked.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Any existing value at the Permanently path counts as a block, whatever it
                // contains.
                if (snapshot.exists()) {
                    // user is blocked permanently
                    showDailyLimitDialog();

                } else {
                    // permanent not blocked, is there a temp block?
                    final DatabaseReference dbTempBan = android.support.v4.media.session.d_2.a("UserLimits", "Blocked")
                            .child(Home.getUid())
                            .child("Posting")
                            .child("Temp");

                    dbTempBan.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.exists()) {
                                // The temporary entry holds an epoch millisecond deadline; for
                                // example, a stored value one hour ahead of the current time
                                // blocks posting, while one already past lets setUp run.
                                long blockedTill = snapshot.getValue(Long.class);
                                long now = System.currentTimeMillis();
                                if (now < blockedTill) {
                                    // user is temp blocked
                                    showDailyLimitDialog();

                                } else {
                                    // no temp block
                                    setUp(binding.getRoot());
                                }
                            } else {
                                // no temp block
                                setUp(binding.getRoot());
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {
                            ToastUsus.showError(PostActivity.this);
                        }
                    });


                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                ToastUsus.showError(PostActivity.this);
            }
        });
    }

    /**
     * Default limit, replaced in setUp by the integer resource before any counter update compares
     * against it.
     */
    public int maxTextLength = 1000;
    /**
     * Wires the editor, media and button handlers and fills the initial text; called only after
     * the block checks pass.
     */
    public void setUp(View rootView) {


        maxTextLength = getResources().getInteger(R.integer.max_post_text_length);
        binding.subtitleSwitcher.setText("/" + maxTextLength);
        // Starts with the counter hidden and timeText shown, the same state the watcher restores
        // when the trimmed text becomes empty.
        resetCharacterCount();

        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Surrounding whitespace is ignored, so typing "ab " gives 2 and the trailing
                // space changes nothing on screen.
                int textLength = charSequence.toString().trim().length();

                // Only real length changes update the counter; for example, going from 5 to 6
                // slides in the up animation, and going from 6 to 5 uses the reverse set.
                if (textLength != lastTextLength) {
                    if (textLength == 0) {
                        resetCharacterCount();
                    } else {
                        boolean wasAdded = textLength > lastTextLength;
                        if (wasAdded) {
                            binding.titleSwitcher.setInAnimation(PostActivity.this, R.anim.text_anim_slide_up_light);
                            binding.titleSwitcher.setOutAnimation(PostActivity.this, R.anim.text_anim_slide_down_light);
                        } else {
                            binding.titleSwitcher.setInAnimation(PostActivity.this, R.anim.text_anim_slide_up_rev_light);
                            binding.titleSwitcher.setOutAnimation(PostActivity.this, R.anim.text_anim_slide_down_rev_light);
                        }
                        binding.titleSwitcher.setText("" + textLength);
                        binding.titleSwitcher.setVisibility(View.VISIBLE);
                        binding.subtitleSwitcher.setVisibility(View.VISIBLE);
                        binding.timeText.setVisibility(View.GONE);
                    }

                    // At or above the limit both child views of the switcher turn red; the try
                    // blocks catch the case where a child is missing or not a TextView.
                    if (textLength >= maxTextLength) {
                        try {
                            ((TextView) binding.titleSwitcher.getChildAt(0)).setTextColor(ContextCompat.getColor(PostActivity.this, R.color.red2));
                            ((TextView) binding.titleSwitcher.getChildAt(1)).setTextColor(ContextCompat.getColor(PostActivity.this, R.color.red2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ((TextView) binding.titleSwitcher.getChildAt(0)).setTextColor(ContextCompat.getColor(PostActivity.this, R.color.hint_gray));
                            ((TextView) binding.titleSwitcher.getChildAt(1)).setTextColor(ContextCompat.getColor(PostActivity.this, R.color.hint_gray));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Updated on every call, including unchanged lengths, so the next comparison
                // always uses the most recent trimmed length.
                lastTextLength = textLength;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Both fields share the same watcher setup, so changing firstEditText (the code writes a
        // timestamp into it whenever media is set) fires the watcher just like typing in the
        // message.
        binding.messageInput.addTextChangedListener(new PostButtonWatcher(binding.actionButton, this, binding.firstEditText));
        binding.firstEditText.addTextChangedListener(new PostButtonWatcher(binding.actionButton, this, binding.firstEditText));




        // Runs before any shared text, draft or repost text is appended, so existing content is
        // separated from what follows by a space.
        if (!TextUtils.isEmpty(binding.messageInput.getText().toString())) {
            binding.messageInput.append(" ");
        }



        // handle content shared via intent
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only ACTION_SEND with a type is handled; text/plain goes into the editor, and image/ or
        // video/ streams are copied locally and passed through the picker flow.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            boolean isTextType = type.startsWith("text/plain");
            boolean isImageType = type.startsWith("image/");
            boolean isVideoType = type.startsWith("video/");
            if (isTextType) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null) {
                    binding.messageInput.append(sharedText);
                }
            } else if (isImageType || isVideoType) {
                isVideoMedia = isVideoType;
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    try {
                        // The shared stream is copied into app storage first and handed to
                        // showImageLoadingChooser as a file Uri; any exception here shows an error
                        // toast and no media is set.
                        String path = copyUriToTempFile(imageUri);
                        File file = new File(path);

                        ImagePickCallback callback = new ImagePickCallback() {

                            @Override
                            public void doWithImageUriAfterChoosingPhoto(Uri resultUri, boolean hasBeenCroppedCorrectly) {
                                // Both mediaUri and pendingImageUri are set here, so the shared
                                // media counts as attached even if a finish callback never runs.
                                pendingImageUri = resultUri.toString();
                                mediaUri = resultUri;
                                isImageMedia = hasBeenCroppedCorrectly;
                            }

                            @Override
                            public void doWithImageUriAfterCroppingPhoto(Uri resultUri) {

                            }

                            // In the shared flow this callback does not check imageUri for null,
                            // unlike the picker callback further down.
                            @Override
                            public void doAfterFinished(Uri imageUri, boolean hasBeenCroppedCorrectly, byte[] gifByteArray) {
                                mediaUri = imageUri;
                                isImageMedia = true;
                                onMediaReady();
                            }

                            // Only the shared-media video path makes badgeImage visible; the
                            // picker's video callback below does not.
                            @Override
                            public void doAfterFinished_Video(Uri videoUri, long timeout) {
                                isImageMedia = false;
                                mediaUri = videoUri;
                                isVideoMedia = true;
                                videoDurationMs = timeout;

                                binding.badgeImage.setVisibility(View.VISIBLE);
                                onMediaReady();
                            }

                            @Override
                            public void permissionDenied() {

                            }
                        };

                        pendingImageUri = "";
                        showImageLoadingChooser(binding.avatarImage, callback, 1, 1, true, true, Uri.fromFile(file), isVideoMedia);
                        // Writing a fresh timestamp fires the watcher on firstEditText, which runs
                        // when shared media is handed to the chooser.
                        binding.firstEditText.setText("" + System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUsus.showError(PostActivity.this);
                    }
                }
            }
        } else if (!isRepost) {
            // A draft is restored only when the screen was not opened by a share and is not a
            // repost; repost text takes the draft's place otherwise.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            savedDraft = prefs.getString("KEY___SAVED_TEXT_ENTWURF", null);
            if (savedDraft != null && !savedDraft.isEmpty()) {
                binding.messageInput.append(savedDraft);
            }
        } else {
            if (repostText != null) {
                binding.messageInput.append(repostText);
            }
        }


        // attachButton closes the screen through the same draft confirmation as the back button.
        binding.attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        DatabaseReference dbUserProfilePhoto = c_2.c(Home.getDbRef().child("Users"), "profilePhoto");
        dbUserProfilePhoto.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Retrieve user's profile photo url
                if (snapshot.exists()) {

                    String url = snapshot.getValue(String.class);
                    url = com.appodeal.ads.networking.a_2.d(url, 3);

                    ActivityHelper.runIfAlive(PostActivity.this, new b0_2(PostActivity.this, url, 4));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // Does nothing when both text and media are empty. Otherwise it shows the email dialog for
        // unverified accounts, or applies the rate limits and then calls exactly one of two
        // callbacks.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //--AntiSpam
                // check if mail verified!
                FirebaseAuth mAuth = FirebaseAuth.getInstance();

                mAuth.getCurrentUser().reload();
                // Unverified users get the verification dialog, and no rate-limit or spam check
                // runs.
                if (!mAuth.getCurrentUser().isEmailVerified()) {
                    EmailVerifyDialogs.showVerifyEmailDialog(PostActivity.this, true, null);
                } else {

                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    String text = binding.messageInput.getText().toString();


                    if (mediaUri != null || (!TextUtils.isEmpty(text))) {

                        PostFinishCallback finishCallback = new PostFinishCallback(PostActivity.this);
                        PostSpamCallback spamCallback = new PostSpamCallback(PostActivity.this);

                        // If FIRST_POST_TIMESTAMP was never stored, the default 0 makes the
                        // difference equal to the current epoch time, far above 259,200,000 ms (72
                        // hours), so the account is treated as older than three days.
                        long spamStempel = System.currentTimeMillis() - PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getLong("FIRST_POST_TIMESTAMP", 0);
                        boolean afterThreeDays = spamStempel > 1000L * 60 * 60 * 72;
                        boolean canPost = false;
                        if (afterThreeDays) {
                            // limit of 120 posts per hour
                            ArrayList<String> array = MuteStorage.getList(PostActivity.this, "KEY___LAST_X_POSTS_TIMESTAMPS");
                            // The limit uses the stored list of recent post timestamps. With fewer
                            // than 120 entries posting is allowed; with 120 or more, the entry at
                            // the last index must be older than one hour.
                            boolean overLimit = array.size() >= 120;

                            if (overLimit) {
                                long deltaNow = System.currentTimeMillis() - (1000L * 60 * 60); // 1 hour ago
                                // The stored entries are strings parsed as epoch milliseconds.
                                long ts = Long.parseLong(array.get(array.size()-1));

                                if (ts < deltaNow) {
                                    canPost = true;
                                } else {
                                    // post limit hit
                                }
                            } else {
                                canPost = true;
                            }

                            if (!canPost) {
                                String message = String.format(getString(R.string.PostLimit_Reached), "120");
                                DialogOneButtonWithImage dialog = new DialogOneButtonWithImage(PostActivity.this, "", message, getString(R.string.ok_caps),
                                        null, getResources().getDrawable(R.drawable.emoji6));
                                dialog.createAndShow();
                            }

                        } else {
                            // //--PremiumSystem
                            // for the first 72hrs, non-premium users have to wait 17 seconds between posts
                            canPost = PremiumSubHelper.isPremium() || TimedDialogHelper.shouldShowAgain(PostActivity.this, "KEY___LAST_POST_STEMPEL", 17_000L, true);

                            // A refused fast post shows the timed dialog here, and the finish
                            // callback below still runs.
                            if (!canPost) {
                                TimedDialogHelper.showTimedDialog(PostActivity.this, getString(R.string.OhNo),
                                        getString(R.string.YoureTooFast_upload_post_new), true);
                            }
                        }

                        // Exactly one of the two callbacks runs per accepted click: the finish
                        // callback when blocked by a rate limit, otherwise the spam callback
                        // whose checks continue the post.
                        if (!canPost) {
                            finishCallback.einfachesCallback();
                        } else {
                            spamCallback.einfachesCallback();
                        }

                    }

                }

            }

        });


        // One listener serves both avatarImage and micButton; it is attached only for non-repost
        // posts.
        View.OnClickListener pickImagesListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePickCallback callback = new ImagePickCallback() {

                    @Override
                    public void doWithImageUriAfterChoosingPhoto(Uri resultUri, boolean hasBeenCroppedCorrectly) {
                        pendingImageUri = resultUri.toString();
                        isImageMedia = hasBeenCroppedCorrectly;
                    }

                    @Override
                    public void doWithImageUriAfterCroppingPhoto(Uri resultUri) {

                    }

                    @Override
                    public void doAfterFinished(Uri imageUri, boolean hasBeenCroppedCorrectly, byte[] gifByteArray) {
                        // A null result leaves any earlier media and the hint unchanged.
                        if (imageUri == null) {
                            return;
                        }

                        mediaUri = imageUri;
                        isImageMedia = true;
                        onMediaReady();
                    }

                    @Override
                    public void doAfterFinished_Video(Uri videoUri, long timeout) {
                        isImageMedia = false;
                        mediaUri = videoUri;
                        isVideoMedia = true;
                        videoDurationMs = timeout;
                        onMediaReady();
                    }

                    @Override
                    public void permissionDenied() {
                        DialogOneButton dialog = new DialogOneButton(PostActivity.this, "", PostActivity.this.getString(R.string.permission_expl), PostActivity.this.getString(R.string.ok_caps), null, false);
                        dialog.createAndShow();
                    }
                };

                // The chooser opens with no source Uri and no video flag, unlike the
                // shared-content path.
                pendingImageUri = "";
                showImageLoadingChooser(binding.avatarImage, callback, 1, 1, true, true, null, false);
            }
        };

        // Hidden for every post type before the repost branch picks the remaining visibility.
        binding.separatorView.setVisibility(View.GONE);
        binding.actionsLayout.setVisibility(View.GONE);

        // Reposts cannot change media: the media row and pick button are hidden and no pick
        // listener is attached.
        if (isRepost) {

            binding.actionButton.setText(getString(R.string.repost));
            binding.mediaLayout.setVisibility(View.INVISIBLE);
            binding.micButton.setVisibility(View.GONE);

            // With neither URL present the content area is removed, and the repost is text only.
            if (!hasRepostImage && !hasRepostVideo) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                // When both repost URLs are present the video wins, and mediaUri holds the remote
                // URL instead of a local file.
                if (hasRepostVideo) {
                    ActivityHelper.runIfAlive(this, new h0_2(PostActivity.this, 5));
                    binding.badgeImage.setVisibility(View.VISIBLE);
                    mediaUri = Uri.parse(repostVideoUrl);
                    binding.firstEditText.setText("" + System.currentTimeMillis());

                } else {
                    ActivityHelper.runIfAlive(this, new p_2(this, 5));
                    mediaUri = Uri.parse(repostImageUrl);
                    binding.firstEditText.setText("" + System.currentTimeMillis());
                }

                binding.extraLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.avatarImage.setOnClickListener(pickImagesListener);
            binding.micButton.setOnClickListener(pickImagesListener);

            // Counts screen openings while the stored count is below 5 and makes mediaLayout
            // visible only during those openings, so a stored 4 becomes 5 and the layout shows one
            // last time.
            if (PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("KEY___AMOUNT_TIME_POST_OPEN", 0) < 5) {
                SharedPreferences.Editor sp2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                sp2.putInt("KEY___AMOUNT_TIME_POST_OPEN",
                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("KEY___AMOUNT_TIME_POST_OPEN", 0) + 1);
                sp2.apply();

                binding.mediaLayout.setVisibility(View.VISIBLE);
            }

        }


        // start with focus
        new Handler().postDelayed(new Runnable() {
            public void run() {
                binding.messageInput.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(binding.messageInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 500);

        // sendButton only copies non-blank editor text to the clipboard with a toast and a bounce
        // animation; it does not post.
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = binding.messageInput.getText().toString();
                if (text != null && !text.trim().isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                    ToastUsus.showCopied(PostActivity.this);
                    view.startAnimation(AnimationUtils.loadAnimation(PostActivity.this, R.anim.bounce_fast_2));
                }

            }
        });



        // EmojiCounter gets the mode flag read in onCreate along with the editor and popup views.
        EmojiCounter.setUp(this, binding.emojiButton, binding.messageInput, binding.emojiPopup, alwaysNsfw);


        binding.secondEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

    }

    /**
     * Closes the screen and decides what happens to the draft. Text equal to the loaded draft
     * closes at once; other non-empty text asks whether to save, discard or cancel; empty text
     * clears the stored draft.
     */
    public void confirmExit() {
        final String text = binding.messageInput.getText().toString();
        // savedDraft is null unless a draft was restored, and equals(null) is false, so without a
        // restored draft only an empty editor skips the dialog.
        boolean draftCorrect = text.equals(savedDraft);

        if (!draftCorrect) {
            if (text.length() != 0) {

                // The discard and save listeners call super.finish directly, bypassing this
                // class's finish override, so no RESULT_OK is set on these exit paths.
                View.OnClickListener listener3 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDraft();
                        PostActivity.super.finish();
                        PostActivity.this.overridePendingTransition(R.anim.act_slidedown_rev, R.anim.act_slideup_rev);
                    }
                };

                View.OnClickListener listener2 = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveDraft(text);
                        if (PostActivity.this != null) {
                            ToastUsus.showCustom(PostActivity.this, PostActivity.this.getString(R.string.draft_saved),
                                    PostActivity.this.getResources().getDrawable(R.drawable.ic_save_diskette), -1);
                        }
                        PostActivity.super.finish();
                        PostActivity.this.overridePendingTransition(R.anim.act_slidedown_rev, R.anim.act_slideup_rev);
                    }
                };

                // Listeners are passed in the same order as the labels save, discard and cancel;
                // cancel has a null listener and leaves the screen open.
                DialogThreeButtonsUntereinander dialog3 = new DialogThreeButtonsUntereinander(this,
                        "", getString(R.string.are_you_sure_cancel),
                        getString(R.string.save_draft), getString(R.string.discard_draft), getString(R.string.cancel),
                        listener2, listener3, null);
                dialog3.createAndShow();

            } else {
                clearDraft();
                super.finish();
                PostActivity.this.overridePendingTransition(R.anim.act_slidedown_rev, R.anim.act_slideup_rev);
            }
        } else {
            // Unchanged draft text is kept in preferences as it is.
            super.finish();
            PostActivity.this.overridePendingTransition(R.anim.act_slidedown_rev, R.anim.act_slideup_rev);
        }
    }

    /**
     * Runs after a successful publish: post-task bookkeeping, closing the wait dialog, clearing
     * the draft, +15 reputation, a toast, and finishing. An exception at any step stops the rest
     * and leaves the screen open.
     */
    public void onPostSuccess() {
        try {
            PostTaskHelper.afterPost(this);

            dismissWaitDialog();
            clearDraft();

            Home.addReputation(15, true);
            ToastUsus.showPosted(this);

            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The draft is reset by storing an empty string, not by removing the key.
     */
    public void clearDraft() {
        saveDraft("");
    }

    @Override
    public void handleOtherActivityResult(int requestCode, int resultCode) {
        // Nothing to handle for PostActivity.
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Every call through this override reports RESULT_OK with an empty intent, then plays the
     * slide-down transition.
     */
    @Override
    public void finish() {
        Intent i = new Intent();
        setResult(Activity.RESULT_OK, i);
        super.finish();
        overridePendingTransition(R.anim.act_slidedown_rev, R.anim.act_slideup_rev);
    }

    /**
     * Writes a finished post to the Realtime Database and Firestore. None of the writes waits for
     * completion or checks for failure, and the call order only matters for the local timestamp
     * written last.
     */
    public void publishPost(String clocut, String profPicDownloadUrl, String postID, String downloadUrl, boolean isVideo,
                            String thumbnailURL, boolean isPrivate, String wordCount, boolean nsfw, String userID) {

        // The detail text comes from secondEditText, while clocut carries the main text.
        String rawText = binding.secondEditText.getText().toString().trim();

        String smallText = "";
        // Only text longer than 141 characters gets a preview: 150 characters give the first 140,
        // and exactly 141 leaves smallText empty.
        if (clocut.length() > 141) {
            smallText = clocut.substring(0, 140);
        }

        Photo postBuild;
        // The two constructors put the profile picture URL in different argument positions: the
        // video post keeps it fifth with two empty strings later, and the image post keeps the
        // fifth empty and puts the profile and thumbnail URLs later. The negated client time sorts
        // newest first in ascending order. The Photo node is then written under postID.
        if (isVideo) {

            postBuild = new Photo(postID, clocut, rawText, downloadUrl, profPicDownloadUrl, ServerValue.TIMESTAMP, 0L, 0L, 0L, false,
                    -System.currentTimeMillis(), "", "", smallText, rePostId, userID);

        } else {

            postBuild = new Photo(postID, clocut, rawText, downloadUrl, "", ServerValue.TIMESTAMP, 0L, 0L, 0L, false,
                    -System.currentTimeMillis(), profPicDownloadUrl, thumbnailURL, smallText, rePostId, userID);

        }

        // perform database operation -> upload the actual data
        Home.getDbRef().child("Photo").child(postID).setValue(postBuild);

        //add to userpostlist
        if (isPrivate || nsfw) {
            // Private or NSFW posts go under the user's own list keyed by wordCount with the post
            // ID as the value; other posts go under the shared list branch below with the value
            // true.
            DatabaseReference dbUserSafeZonePost = Home.getDbRef()
                    .child("UserPostList")
                    .child(Home.getUid())
                    .child(wordCount);
            dbUserSafeZonePost.setValue(postID);

        } else {
            DatabaseReference mDatabaseRef = Home.getDbRef().child("UserPostList");
            DatabaseReference mDatabaseUserList = c_2.c(mDatabaseRef, postID);
            mDatabaseUserList.setValue(true);
        }


        // increase post count
        DatabaseReference dbMyNumPosts = c_2.c(Home.getDbRef().child("Users"), "postCount");
        // ServerValue.increment applies the +1 on the server, so concurrent posts do not overwrite
        // each other's count.
        dbMyNumPosts.setValue(ServerValue.increment(1));


        // store all post fields in the trigger document
        try {

            // Reflection copies every declared Photo field, private ones included, into the
            // trigger map under its Java field name, so renaming a Photo field changes the
            // Firestore key.
            Map photo = new HashMap<>();
            Field[] fields = Photo.class.getDeclaredFields();
            for (Field field : fields) {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                photo.put(field.getName(), field.get(postBuild));
            }

            // add more fields
            photo.put("privateProfile", isPrivate);
            // These two flags are not Photo fields, so they are added to the map by hand.
            photo.put("isNSFWPost", nsfw);

            DocumentReference t2 = Home.getFirestore().document("Triggers")
                    .collection("Photo")
                    .document(postBuild.getPhotoID());
            t2.set(photo);

        } catch (Exception e) {
            // A failure while building or writing the trigger document is only logged; the
            // recent-posts update and the timestamp below still run.
            e.printStackTrace();
        }

        // update recent posts
        long sampleStempel = System.currentTimeMillis();
        // The user's RecentPosts document is read first, and RecentPostsUpdateListener gets the
        // built post and this sample time when the read completes.
        Home.getFirestore().document("RecentPosts")
                .collection("Users")
                .document(Home.getUid())
                .get()
                .addOnCompleteListener(new RecentPostsUpdateListener(postBuild, sampleStempel));


        // remember the timestamp of the last post
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Stored under LAST_POST_TIMESTAMP after all writes have been issued.
        sp.putLong("LAST_POST_TIMESTAMP", System.currentTimeMillis());
        sp.apply();
    }

    /**
     * Checks the current post against two rolling histories kept in static lists, so the history
     * is shared by every instance of this screen in the process. Media keys and texts each keep up
     * to 50 entries with matching timestamp lists. A hit writes a spam marker and shows a dialog;
     * otherwise the private-profile read starts the submit step.
     */
    public void checkSpam() {
        // on post (photo OR caption)
        boolean similar1 = false, flood1 = false, flood3 = false, similar3 = false;

        // For reposts the key joins both URLs with a space, so a repost with neither URL becomes "
        // " (length 1). That key, a null pendingImageUri and any key of 5 characters or fewer all
        // skip the media check.
        String pic = isRepost ? repostImageUrl + " " + repostVideoUrl : pendingImageUri;
        if (pic != null && pic.length() > 5) {


            long now = System.currentTimeMillis();

            if (com.appodeal.ads.networking.a_2.e == null) {
                com.appodeal.ads.networking.a_2.e = new ArrayList<String>();
            }

            // Removing index 0 before adding caps both lists at 50 entries, with index 0 the
            // oldest; the entry and its timestamp are kept in step at the same index.
            if (com.appodeal.ads.networking.a_2.e.size() >= 50) {
                com.appodeal.ads.networking.a_2.e.remove(0);
            }
            com.appodeal.ads.networking.a_2.e.add(pic);

            if (com.appodeal.ads.networking.a_2.f == null) {
                com.appodeal.ads.networking.a_2.f = new ArrayList<Long>();
            }

            if (com.appodeal.ads.networking.a_2.f.size() >= 50) {
                com.appodeal.ads.networking.a_2.f.remove(0);
            }
            com.appodeal.ads.networking.a_2.f.add(now);


            // Flood means 27 or more entries whose oldest kept timestamp is under 60 s old; for
            // example, 30 media posts in 40 seconds with fewer than 50 kept triggers it.
            if (com.appodeal.ads.networking.a_2.e != null && com.appodeal.ads.networking.a_2.e.size() >= 27 && System.currentTimeMillis() - com.appodeal.ads.networking.a_2.f.get(0) < 60000) {
                flood3 = true;
            }


            if (com.appodeal.ads.networking.a_2.e != null && com.appodeal.ads.networking.a_2.e.size() != 0) {
                String newest = com.appodeal.ads.networking.a_2.e.get(com.appodeal.ads.networking.a_2.e.size() - 1);
                int matches = 0;

                // The newest entry is compared with every earlier one but not itself, so a list of
                // one entry gives 0 matches.
                for (int i = 0; i < com.appodeal.ads.networking.a_2.e.size() - 1; i++) {
                    double sim = StringUtils.similarity(com.appodeal.ads.networking.a_2.e.get(i), newest);

                    long nnow = System.currentTimeMillis();
                    // For media keys only similarity of 1 or above counts, and only for entries
                    // from the last two hours.
                    if (sim >= 1d && (nnow - com.appodeal.ads.networking.a_2.f.get(i) < 1000L * 60 * 60 * 2)) {
                        matches++;
                    }

                }

                // 14 such matches set similar3, which is then merged into flood3.
                if (matches >= 14) {
                    similar3 = true;
                }

            }

            flood3 = similar3 || flood3;

        }


        // on post (text)
        String newText = binding.messageInput.getText().toString();

        // Texts shorter than 20 characters, measured untrimmed, skip the text history entirely and
        // cannot trigger flood1 or similar1.
        if (newText.length() >= 20) {
            long now = System.currentTimeMillis();

            if (u2_2.e == null) {
                u2_2.e = new ArrayList<String>();
            }

            if (u2_2.e.size() >= 50) {
                u2_2.e.remove(0);

            }
            u2_2.e.add(newText);

            if (u2_2.f == null) {
                u2_2.f = new ArrayList<Long>();
            }

            if (u2_2.f.size() >= 50) {
                u2_2.f.remove(0);
            }
            u2_2.f.add(now);

            // The text thresholds differ from the media ones: 17 entries within 60 s count as a
            // flood.
            if (u2_2.e != null && u2_2.e.size() >= 17 && System.currentTimeMillis() - u2_2.f.get(0) < 60000) {
                flood1 = true;
            }

            if (u2_2.e != null && u2_2.e.size() != 0) {
                String newest = u2_2.e.get(u2_2.e.size() - 1);
                int matches = 0;

                for (int i = 0; i < u2_2.e.size() - 1; i++) {
                    double sim = StringUtils.similarity(u2_2.e.get(i), newest);

                    long nnow = System.currentTimeMillis();
                    // Texts count as repeats at similarity 0.76 or above within two hours, and 26
                    // matches set similar1.
                    if (sim >= 0.76d && (nnow - u2_2.f.get(i) < 1000L * 60 * 60 * 2)) {
                        matches++;
                    }

                }

                if (matches >= 26) {
                    similar1 = true;
                }

            }

            flood1 = similar1 || flood1;
        }




        // Either flag blocks the post and writes a server timestamp to the spam bucket; the wait
        // dialog closes before the explanation shows.
        if (flood1 || flood3 || similar1 || similar3) {
            //add to spam bucket
            DatabaseReference dbUserSafeZonePost = c_2.c(
                    android.support.v4.media.session.d_2.a("UserLimits", "SpamBlocked"), "FeedSpam");
            dbUserSafeZonePost.setValue(ServerValue.TIMESTAMP);

            //inform
            dismissWaitDialog();
            DialogOneButton dialog = new DialogOneButton(PostActivity.this, getString(R.string.SpamDetected),
                    getString(R.string.SpamDetected_Desc_Post), getString(R.string.ok_caps), null, false);
            dialog.createAndShow();

        } else {

            // get private profile
            DatabaseReference dbUser = Home.getDbRef().child("UserEigenschaftenspeicher");
            // On the non-spam path, the PrivateProfile value is read once and PostSubmitListener
            // continues the post.
            DatabaseReference dbUser2 = c_2.c(dbUser, "PrivateProfile");
            dbUser2.addListenerForSingleValueEvent(new PostSubmitListener(PostActivity.this));

        }
    }


    // == SOME HELPERS ============================

    public void applyTransparentStatusBar() {
        // Sets a white window background behind a transparent status bar before the shared bar
        // settings are applied.
        Window window = getWindow();
        Drawable background = PostActivity.this.getResources().getDrawable(R.drawable.white_drawable);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(PostActivity.this.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
        super.applyBarSettings();
    }

    /**
     * Marks media as attached: the timestamp fires the watcher on firstEditText, the hint changes,
     * and the media row hides.
     */
    public void onMediaReady() {
        binding.firstEditText.setText("" + System.currentTimeMillis());
        binding.messageInput.setHint(getString(R.string.post_hint___after_img_upload));
        binding.mediaLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows text in the header and an alert window background; after 4000 ms
     * PostHideProgressRunnable runs on the UI thread, because TimerTask runs on the Timer's own
     * thread.
     */
    public void showAlert(String text) {
        // Cancelling the old timer means only the newest alert schedules a hide, so back-to-back
        // alerts each stay for the full 4 seconds.
        if (alertTimer != null) {
            alertTimer.cancel();
        }

        alertTimer = new Timer();
        alertTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                PostActivity.this.runOnUiThread(new PostHideProgressRunnable(PostActivity.this));
            }
        }, 4000);

        binding.nameText.setText(text);

        Window window = getWindow();
        Drawable background = PostActivity.this.getResources().getDrawable(R.drawable.alert_post_activity_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(PostActivity.this.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);

        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the draft under the key setUp reads; null is stored as an empty string, which setUp
     * treats as no draft.
     */
    public void saveDraft(String text) {
        if (text == null) {
            saveDraft("");
        } else {
            SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            sp.putString("KEY___SAVED_TEXT_ENTWURF", text);
            sp.apply();
        }
    }

    public void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            // Clearing the field makes later calls do nothing, so the wait dialog is dismissed at
            // most once.
            waitDialog = null;
        }
    }

    /**
     * Shown for both permanent and temporary blocks; its OK button finishes the screen through the
     * RESULT_OK override.
     */
    public void showDailyLimitDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };

        DialogOneButtonWithImage dialog = new DialogOneButtonWithImage(PostActivity.this,
                getString(R.string.ReachedDailyPostLimit), "", getString(R.string.ok_caps), listener,
                getResources().getDrawable(R.drawable.emoji6), false);
        dialog.createAndShow();
    }

    public void resetCharacterCount() {
        // Animations are cleared before the empty text is set, so the reset does not animate; the
        // watcher sets new animations before the next count.
        binding.titleSwitcher.setInAnimation(null);
        binding.titleSwitcher.setOutAnimation(null);
        binding.titleSwitcher.setText("");

        binding.titleSwitcher.setVisibility(View.GONE);
        binding.subtitleSwitcher.setVisibility(View.GONE);
        binding.timeText.setVisibility(View.VISIBLE);
    }

    /**
     * Copies a content Uri into a fixed file under app storage in 1024-byte blocks and returns
     * that file's path.
     */
    public String copyUriToTempFile(Uri uri) {
        File firstDirectory = new File(getFilesDir() + "/temptempodod");
        if (!firstDirectory.exists()) {
            firstDirectory.mkdir();
        }


        // Every call writes to the same file name, so each new copy replaces the previous one.
        File temp = new File(getFilesDir() + "/temptempodod/temp");
        try {
            InputStream ins = getContentResolver().openInputStream(uri);
            FileOutputStream fos = new FileOutputStream(temp);
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = ins.read(buf))) {
                fos.write(buf, 0, n);
            }
            ins.close();
            fos.close();

        } catch (Exception e) {
            // On any failure the exception message is logged and the path is still returned, even
            // if the file is missing or only partly written.
            Log.e("Exception", e.getMessage());
        }

        return temp.getPath();
    }
}
