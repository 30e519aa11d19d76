/*
 * Shows a single post full screen. The post id comes from a constructor or, after the system
 * recreates the fragment, from the arguments bundle, and onCreateView reads the post once from the
 * database. If the post exists, PostBinder fills the views, a video starts through
 * VideoPlayerHelper, and the spinner gives way to the content; a missing post shows the deleted
 * hint. Closing goes through closeThis, which runs the caller's callback when one was given and
 * otherwise pops the back stack. The player is paused on pause unless skipPauseCleanup is set, and
 * released on destroy.
 */
package app.follow;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.luolc.emojirain.EmojiRainLayout;

import app.blur.BlurHelper;
import app.callbacks.SimpleCallback;
import app.comments.PostBinder;
import app.media.VideoPlayerHelper;
import app.models.Photo;
import app.session.SessionHelper;
import app.ui.binding.PostViewerBinding;

@Deprecated
public class PhotoViewFragment extends Fragment {

    /**
     * True when the post is read from the moderation path instead of the Photo node.
     */
    public boolean isModerationPost;
    public PostViewerBinding binding;
    public BaseActivity activity;
    /**
     * Set only by the four-argument constructor; it decides whether closing runs callback or pops
     * the back stack.
     */
    public boolean hasCallback;
    public SimpleCallback callback;
    public @Nullable ViewGroup container;
    // when set, the next pause does not pause the video
    public static boolean skipPauseCleanup = false;
    public Photo post;
    /**
     * Each constructor and the restore path set sourceTag to an empty string; ownerId holds the
     * tag given to the four-argument constructor.
     */
    public String sourceTag, photoId, ownerId;

    /**
     * Used when the system recreates the fragment: onCreateView then reads the fields from the
     * arguments and takes activity from the host if it is a BaseActivity.
     */
    public PhotoViewFragment() {}

    // for moderation post open
    public PhotoViewFragment(String photoId, BaseActivity activity) {
        // The id and moderation flag are also kept in the arguments so the fragment can be
        // recreated by the system.
        Bundle args = new Bundle();
        args.putString("photoId", photoId);
        args.putBoolean("isModerationPost", true);
        this.setArguments(args);
        this.photoId = photoId;
        this.activity = activity;
        this.isModerationPost = true;
        this.ownerId = null;
        this.sourceTag = "";
    }

    /**
     * Opens a regular post; the tag is stored as ownerId both in a field and in the arguments, and
     * callback becomes the close action.
     */
    public PhotoViewFragment(String postID, BaseActivity activity, String tag, SimpleCallback callback) {
        Bundle args = new Bundle();
        args.putString("photoId", postID);
        args.putBoolean("isModerationPost", false);
        args.putString("ownerId", tag);
        this.setArguments(args);
        this.photoId = postID;
        this.activity = activity;
        this.isModerationPost = false;
        this.ownerId = tag;
        this.hasCallback = true;
        this.callback = callback;
        this.sourceTag = "";
    }

    /**
     * Called when the post node is missing: the spinner is hidden and the deleted hint shown, and
     * every branch leaves the delete button GONE.
     */
    public void showNoPost() {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.deletedHintWrapper.setVisibility(View.VISIBLE);
        if (!Home.isAnyModerator) {
            if (Home.getCurrentUserId() != null) {
                if (sourceTag != null && sourceTag.equals(Home.getCurrentUserId())) {
                    binding.deleteButton.setVisibility(View.GONE);
                } else {
                    binding.deleteButton.setVisibility(View.GONE);
                }
            } else {
                binding.deleteButton.setVisibility(View.GONE);
            }
        } else {
            binding.deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * After a recreation hasCallback is false, because the arguments do not carry it, so the
     * fragment pops itself.
     */
    public void closeThis() {
        if (hasCallback) {
            callback.einfachesCallback();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        binding = PostViewerBinding.inflate(inflater, container);
        View view = binding.getRoot();

        // photoId is null here only after the no-argument constructor, so the values the other
        // constructors wrote into the arguments are read back; isModerationPost defaults to false
        // when its key is absent.
        if (photoId == null && getArguments() != null) {
            photoId = getArguments().getString("photoId");
            isModerationPost = getArguments().getBoolean("isModerationPost");
            ownerId = getArguments().getString("ownerId");
            sourceTag = "";
        }
        // A host that is not a BaseActivity leaves activity null, which later skips video
        // playback.
        if (activity == null && getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }

        // With no post id there is nothing to load, and returning null leaves the fragment without
        // a view.
        if (photoId == null) {
            return null;
        }

        PostBinder.clearUsernameCache();

        // get post
        DatabaseReference photosNodeRef;

        if (isModerationPost) {
            photosNodeRef = android.support.v4.media.b_2.b("WacheZentrum", "ModAktionenListe", "Posts").child(photoId);
        } else {
            photosNodeRef = Home.getRootReference().child("Photo").child(photoId);
        }

        // A single read, so the screen does not update if the post changes later.
        photosNodeRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    // A missing node shows the deleted hint, and the spinner is hidden by
                    // showNoPost.
                    if (!snapshot.exists()) {
                        showNoPost();
                    } else {
                        // The post field is set before binding so the close and video code below
                        // can use it.
                        post = snapshot.getValue(Photo.class);
                        // check if image
                        String imagePath = post.getImagePath();
                        String videoPath = post.getVideoPath();
                        boolean textOnly = false;
                        // A post is text-only when both paths are null or empty; for example,
                        // image "" and video null give textOnly true.
                        if ((imagePath == null || imagePath.isEmpty())
                                && (videoPath == null || videoPath.isEmpty())
                        ) {
                            textOnly = true;
                        }

                        PostBinder.loadUsername(getContext(), post, binding.postView.usernameText, false, textOnly);

                        try {
                            // PostBinder gets this as its close action, so the same closing rules
                            // apply as for the back button.
                            SimpleCallback callback = new SimpleCallback() {
                                @Override
                                public void einfachesCallback() {
                                    closeThis();
                                }
                            };

                            new PostBinder(activity, post,
                                    binding.postView.usernameText,
                                    false,
                                    binding.postView.timeText, binding.postView.menuButton,
                                    binding.postView.muteButton, binding.postView.dateText, binding.postView.divider,
                                    binding.postView.captionText, binding.postView.avatarImage, binding.postView.viewCountText,
                                    binding.postView.likeButton, binding.postView.likeCountText, binding.postView.commentButton,
                                    binding.postView.shareButton, binding.postView.playerProgress, binding.postView.translateButton,
                                    binding.postView.locationText, binding.postView.commentCountText, binding.postView.imageContainer,
                                    binding.postView.photoImage, binding.postView.verifiedBadge, binding.postView.imageView,
                                    binding.postView.tagsText, binding.postView.saveButton,
                                    binding.postView.playerContainer, null,
                                    false,
                                    binding.bannerContainer, callback,
                                    false, null,  binding.postView.reactionButton,
                                    binding.groupEmojiContainer, 4, null, null, null, null, null, null).bind();

                            // TextUtils.isEmpty treats null and "" alike, so only a non-empty
                            // video path starts playback and image posts skip it.
                            if (!TextUtils.isEmpty(post.getVideoPath())) {
                                // has video
                                if(activity != null) {
                                    // Playback is skipped when no host activity was found.
                                    VideoPlayerHelper.playVideo(
                                            activity,
                                            binding.postView.playerContainer,
                                            post.getPhotoID(),
                                            post.getUserID(),
                                            post.getCaption(),
                                            post.getVideoPath(),
                                            null,
                                            binding.postView.playerProgress,
                                            4
                                    );
                                }
                            }

                            // back to top, to see image
                            binding.titleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    binding.scrollView.fullScroll(View.FOCUS_UP);
                                }
                            });
                        } catch (Exception e) {
                            // A binding failure is only logged; the spinner is still hidden and
                            // the post wrapper still shown below.
                            e.printStackTrace();
                        }

                        binding.progressBar.setVisibility(View.GONE);
                        binding.postViewWrapper.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUsus.g(getActivity());
                }
            }

            // A cancelled read leaves the spinner showing.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // back button
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeThis();
            }
        });

        // close with back button
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed either way, so it reaches no other handler; the
                // callback runs only when one was given.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (hasCallback) {
                        callback.einfachesCallback();
                    }
                    return true;
                }
                return false;
            }
        });

        try {
            EmojiRainLayout rainLayout = binding.groupEmojiContainer;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Non-premium users get the blur unless the KEY___TURNED_OFF_BLUR_NSFW preference is true;
        // premium users never reach this check.
        if (!PremiumSubHelper.isPremium()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
            boolean in_blurnsfw_option = prefs.getBoolean("KEY___TURNED_OFF_BLUR_NSFW", false);
            if(!in_blurnsfw_option) {
                BlurHelper.applyBlur(getActivity());
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // VideoPlayerHelper is called statically, so release acts on whatever player it currently
        // holds.
        VideoPlayerHelper.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (!skipPauseCleanup) {
            VideoPlayerHelper.pause(getContext());
        }
        // The flag is reset on every pause, so one setting covers only one pause.
        skipPauseCleanup = false;
        // The session refresh runs on every pause, whatever the flag says.
        SessionHelper.refreshSession(getContext());
        super.onPause();
    }
}
