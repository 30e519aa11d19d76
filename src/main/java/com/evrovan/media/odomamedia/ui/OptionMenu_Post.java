/*
 * Shows a bottom sheet of actions for one post: pin or unpin it on the owner's profile, mute or
 * unmute its author, copy an internal link, share, report, download, delete, edit, and open the
 * image or video fullscreen. newInstance stores the post's ids, media paths, caption, timestamp,
 * host activity and player in fields. onCreateView reads those fields once to choose which buttons
 * are visible and to attach every click handler. Most handlers confirm through a dialog or a
 * Firebase single-value read before acting, and their finishing paths call onActionDone to dismiss
 * the sheet. A storage-permission launcher is registered at construction, and its result restarts
 * the same download the button would have started.
 */
package com.evrovan.media.odomamedia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.EditPost;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.media.VideoPlayerHelper;

import app.moderation.ModerationHelper;
import app.moderation.ReportFragment;
import app.moderation.FragmentLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.comments.PostBinder;

import app.ui.binding.OptionMenuBinding;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;
import app.callbacks.DownloadHelper2;
import app.callbacks.LinkOpener;

import app.users.BlockedUsers;

import app.util.MuteStorage;

import app.database.PostDeleter;

import app.models.UserProfile;
import app.models.Photo;

import app.share.ShareBottomSheet;

import app.post.upload.AppUtils;

/**
 * All state lives in plain fields filled by newInstance, and nothing is written to the arguments
 * Bundle. An instance recreated by the system therefore starts with null ids and takes the error
 * branch at the end of onCreateView.
 */
public class OptionMenu_Post extends BottomSheetDialogFragment {

    /**
     * Bound in onCreateView. Listeners that run later, after Firebase reads, still write to it, so
     * it has to outlive the initial setup.
     */
    private OptionMenuBinding mBinding;
    /**
     * The host activity passed in by the caller. It is used instead of getActivity() where another
     * fragment must be shown, such as the share sheet and the report launcher.
     */
    private BaseActivity appCompatActivity;
    /**
     * Only forwarded to the report launcher. The fullscreen-image intent always sends true for its
     * extra of the same name, whatever this field holds.
     */
    private boolean calledFromImmersive;
    /**
     * Handed unchanged to the fullscreen video helper.
     */
    private StyledPlayerView styleVideoPlayer;
    /**
     * Whenever both imagePath and videoPath are non-empty, imagePath wins, both for downloading
     * and for the fullscreen button.
     */
    private String imagePath, videoPath, postID, postCaption;
    /**
     * Compared with Home.getCurrentUserId() to split the owner's view (pin, edit, delete) from
     * everyone else's (report, mute).
     */
    private String post_UserID;

    /**
     * A value of 0 means no timestamp, and the fullscreen image then gets an empty second
     * description line.
     */
    private long postTimestamp;
    private String usernameOfPost;

    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which the Activity Result API requires. The result is routed to handlePermissionResult.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> handlePermissionResult(isGranted)
            );
    private String reportID;

    /**
     * Factory that copies every argument straight into fields. The activity and player references
     * are held for as long as this fragment lives.
     */
    public static OptionMenu_Post newInstance(String postID, String imagePath, String videoPath, String post_UserID,
                                              BaseActivity appCompatActivity, StyledPlayerView styleVideoPlayer,
                                              boolean calledFromImmersive, long postTimestamp,
                                              String usernameOfPost, String postCaption
    ) {
        OptionMenu_Post fragment = new OptionMenu_Post();
        fragment.postID = postID;
        fragment.imagePath = imagePath;
        fragment.videoPath = videoPath;
        fragment.post_UserID = post_UserID;
        fragment.appCompatActivity = appCompatActivity;
        fragment.styleVideoPlayer = styleVideoPlayer;
        fragment.calledFromImmersive = calledFromImmersive;
        fragment.postTimestamp = postTimestamp;
        fragment.postCaption = postCaption;
        fragment.usernameOfPost = usernameOfPost;
        return fragment;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, so that the bottom-dialog theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the dialog fragment attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.bottomsheet_post, parent, false);
        mBinding = OptionMenuBinding.bind(rootView);


        // All wiring needs both the post author's id and the signed-in user's id. If either is
        // null, the else branch at the end shows an error and dismisses.
        if (post_UserID != null && Home.getCurrentUserId() != null) {

            // Pinning is offered only on the user's own posts.
            if (post_UserID.equals(Home.getCurrentUserId())) {
                mBinding.bottomsheetPinPostButton.setVisibility(View.VISIBLE);
            } else {
                mBinding.bottomsheetPinPostButton.setVisibility(View.GONE);
            }

            // Owners cannot report or mute themselves. For other users' posts, edit and delete
            // stay visible only when Home.isAnyModerator is set, so a moderator sees edit, delete,
            // report and mute together.
            if (post_UserID.equals(Home.getCurrentUserId())) {
                mBinding.bottomsheetReportButton.setVisibility(View.GONE);
                mBinding.bottomsheetMuteButton.setVisibility(View.GONE);
            } else {
                if (!Home.isAnyModerator) {
                    mBinding.bottomsheetEditButton.setVisibility(View.GONE);
                    mBinding.bottomsheetDeleteButton.setVisibility(View.GONE);
                }
            }

            // Whitespace-only paths count as absent. For example, imagePath "  " with videoPath
            // null gives two false values and hides the download button.
            boolean hasContent = (imagePath != null && imagePath.trim().length() != 0);
            boolean hasVideo = (videoPath != null && videoPath.trim().length() != 0);
            if (!hasContent && !hasVideo) {
                mBinding.bottomsheetDownloadButton.setVisibility(View.GONE);
            }

            if (post_UserID.equals(Home.getCurrentUserId())) {
                // The pin button gets no click listener until this read of the post's pin entry
                // returns, so the handler always knows whether the post is pinned.
                c_2.c(Home.getRootReference().child("UserSettings"), "PinnedPostList").child(postID).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The callback can arrive after the sheet is gone. Returning on a null
                        // context avoids getString on a detached fragment.
                        if (getContext() == null) return;

                        // Captured once here and reused by the click and confirm handlers, so the
                        // action always follows the state read when the sheet opened.
                        boolean isPinned = dataSnapshot.exists();
                        if (isPinned) {
                            mBinding.bottomsheetPinPostButtonText.setText(getContext().getString(R.string.UnpinPostToProfile));
                        }

                        mBinding.bottomsheetPinPostButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The confirmation text matches the action the yes button will
                                // perform.
                                String message = "";
                                if (isPinned) {
                                    message = getString(R.string.UnpinPostToProfile);
                                } else {
                                    message = getString(R.string.PinPostToProfile);
                                }
                                // Runs only when the user confirms with yes.
                                View.OnClickListener del = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (isPinned) {
                                            // Unpinning removes the entry and decrements the
                                            // counter with ServerValue.increment. The server
                                            // applies the increment atomically, so updates from
                                            // several devices combine without reading the count
                                            // first.
                                            c_2.c(Home.getRootReference().child("UserSettings"), "PinnedPostList").child(postID).removeValue();
                                            c_2.c(Home.getRootReference().child("UserSettings"), "PinnedPostCount").setValue(ServerValue.increment(-1L));
                                            if (getActivity() != null) {
                                                ToastUsus.showInfo(getActivity(), getString(R.string.Unpinned));
                                            }
                                            onActionDone();
                                        } else {
                                            // Pinning reads the counter first so that the limit
                                            // can be checked before anything is written.
                                            c_2.c(Home.getRootReference().child("UserSettings"), "PinnedPostCount").addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                                    // A missing counter counts as 0. For example, a
                                                    // count of 2 lets the pin through and raises it to
                                                    // 3, and the next attempt sees 3 and gets the limit
                                                    // dialog.
                                                    long currentCount = dataSnapshot.exists() ? dataSnapshot.getValue(Long.class) : 0L;
                                                    // at most three posts can be pinned
                                                    if (currentCount >= 3) {
                                                        if (getContext() != null) {
                                                            // The same limit of 3 is formatted into the message,
                                                            // so the text and the check agree.
                                                            String msg = String.format(getString(R.string.PinPostToProfile_LimitReached), 3);
                                                            new DialogOneButton(getContext(), "", msg, getString(R.string.ok_caps), null).createAndShow();
                                                        }
                                                    } else {
                                                        c_2.c(Home.getRootReference().child("UserSettings"), "PinnedPostList").child(postID).setValue(true);
                                                        c_2.c(Home.getRootReference().child("UserSettings"), "PinnedPostCount").setValue(ServerValue.increment(1L));
                                                        if (getActivity() != null) {
                                                            ToastUsus.showInfo(getActivity(), getString(R.string.Pinned));
                                                        }
                                                    }
                                                    // Dismisses after either outcome, whether the post
                                                    // was pinned or the limit dialog was shown.
                                                    onActionDone();
                                                }

                                                @Override
                                                public void onCancelled(@NonNull DatabaseError databaseError) {
                                                    // A failed counter read shows an error and leaves
                                                    // the sheet open.
                                                    if (getActivity() != null) ToastUsus.showError(getActivity());
                                                }
                                            });
                                        }
                                    }
                                };
                                // Cancel is given no listener, so only del does any work.
                                View.OnClickListener btn2 = null;
                                DialogTwoButtons dlg = new DialogTwoButtons(getContext(), "",
                                        message,
                                        getString(R.string.cancel),
                                        getString(R.string.yes),
                                        btn2, del);
                                dlg.createAndShow();
                            }
                        });
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // If the pin state cannot be read, the pin button is hidden rather than
                        // left without a listener.
                        mBinding.bottomsheetPinPostButton.setVisibility(View.GONE);
                    }
                });
            }

            // The author counts as muted when found in either the permanent list "Feed_MutedUIDs"
            // or the temporary list from BlockedUsers. Both lists are read once, when the view is
            // created.
            final ArrayList<String> finalMutedUIDs = MuteStorage.getList(getContext(), "Feed_MutedUIDs");
            final List<String> tempMutedUsers = BlockedUsers.getTempMutedUsers(getContext());
            final ArrayList<String> allMutedStuff = new ArrayList<>();
            allMutedStuff.addAll(finalMutedUIDs);
            allMutedStuff.addAll(tempMutedUsers);
            final boolean isUserMuted = allMutedStuff.contains(post_UserID);

            if (isUserMuted) {
                mBinding.bottomsheetMuteButtonText.setText(getString(R.string.Unmute));
            }

            mBinding.bottomsheetMuteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (isUserMuted) {
                        View.OnClickListener unmuteAction = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the author from the list they were actually found in.
                                // The temporary list "Feed_MutedUIDs_Temp" is checked first and
                                // the permanent one is the fallback.
                                boolean success = tempMutedUsers.contains(post_UserID)
                                        ? MuteStorage.removeFromList(post_UserID, getContext(), "Feed_MutedUIDs_Temp")
                                        : MuteStorage.removeFromList(post_UserID, getContext(), "Feed_MutedUIDs");
                                // The sheet is dismissed only if the removal reports success. On
                                // failure an error toast shows and the sheet stays open.
                                if (success) {
                                    ToastUsus.showWithIcon(getActivity(), getString(R.string.user_unmuted), getResources().getDrawable(R.drawable.ic_rocket_small), -1);
                                    onActionDone();
                                } else {
                                    ToastUsus.showError(getActivity());
                                }
                            }
                        };
                        new DialogTwoButtons(getContext(), "", getString(R.string.unmute_user_desc),
                                getString(R.string.cancel), getString(R.string.Unmute), null, unmuteAction).createAndShow();
                    } else {

                        SimpleCallback muteCallback = new SimpleCallback() {
                            @Override
                            public void einfachesCallback() {
                                onActionDone();
                            }
                        };

                        // Muting, including any dialogs it needs, is left to BlockedUsers, and
                        // muteCallback dismisses the sheet when it calls back.
                        BlockedUsers.muteUser(post_UserID, getActivity(), getContext(), muteCallback);
                    }
                }
            });


            mBinding.copyInternalLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The link is built from the literal "hub/ps" and postID. A null result aborts
                    // with an error toast and copies nothing.
                    final String link = androidx.appcompat.view.a_2.b("hub/ps", postID);
                    if (link == null) {
                        ToastUsus.showError(getActivity());
                        return;
                    }

                    // The copy happens only after the explanation flow calls back. The context is
                    // checked again because the sheet may be gone by then.
                    SimpleCallback inNewMethodeInClassAufrufen = new SimpleCallback() {
                        @Override public void einfachesCallback() {
                            if (getContext() != null) {
                                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(link);
                                ToastUsus.showCopied(getActivity());
                                onActionDone();
                            }
                      }
                    };

                    LinkOpener.showInternalLinkExplanation(getContext(), inNewMethodeInClassAufrufen);
                }
            });


            // Share ignores the cached fields and reads the full Photo record, because
            // ShareBottomSheet takes a Photo object and the owner's id from it.
            mBinding.bottomsheetShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(view);

                    Home.getRootReference().child("Photo").child(postID).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (getContext() == null) return;
                            if (dataSnapshot.exists()) {
                                Photo currentPhoto = dataSnapshot.getValue(Photo.class);
                                BaseActivity activity = appCompatActivity;
                                ShareBottomSheet shareDialog = new ShareBottomSheet();
                                shareDialog.post = currentPhoto;
                                shareDialog.userId = currentPhoto.getUserID();
                                shareDialog.activity = activity;
                                // The share sheet is added to the host activity's fragment
                                // manager, not this fragment's, so it survives this sheet's
                                // dismissal. commitAllowingStateLoss allows the commit even after
                                // the activity has saved its state.
                                FragmentTransaction ft = appCompatActivity.getSupportFragmentManager().beginTransaction();
                                ft.add(shareDialog, "SharePostBottomFragment");
                                ft.commitAllowingStateLoss();
                                onActionDone();
                            } else {
                                // A missing Photo record shows an error and dismisses. A cancelled
                                // read, handled below, shows an error but leaves the sheet open.
                                ToastUsus.showError(getActivity());
                                onActionDone();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            ToastUsus.showError(getActivity());
                        }
                    });
                }
            });


            // Report dismisses this sheet first, then opens the report UI on the stored host
            // activity.
            mBinding.bottomsheetReportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(view);

                    SimpleCallback nachAktion = new SimpleCallback() {
                        @Override public void einfachesCallback() { onActionDone(); }
                    };

                    // Runs after the report flow calls back.
                    // ReportFragment.checkReportCountAndMute then works with the author id, and
                    // nachAktion is its completion callback.
                    SimpleCallback dannReportDialogTasks = new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            ReportFragment.checkReportCountAndMute(appCompatActivity, post_UserID, nachAktion);
                        }
                    };

                    onActionDone();
                    FragmentLauncher.show(appCompatActivity, postID,
                            dannReportDialogTasks, calledFromImmersive, 1, false, post_UserID);
                }
            });


            mBinding.bottomsheetDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(view);

                    // If the permission is already granted, the download starts here. Otherwise
                    // the launcher asks for it and handlePermissionResult repeats this same choice
                    // once the answer arrives.
                    if (requestPermission()) {

                        SimpleCallback schliessDialog = new SimpleCallback() {
                            @Override
                            public void einfachesCallback() {
                                onActionDone();
                            }
                        };

                        // The image is tried first, so a post with both media downloads only the
                        // image.
                        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                            downloadImage(imagePath, getActivity(), schliessDialog, true);

                        } else if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                            downloadVideo(videoPath, getActivity(), schliessDialog, schliessDialog);
                        }
                    }
                }
            });


            // Delete always asks for confirmation first. Owners delete directly, while others go
            // through moderation checks on the author's profile.
            mBinding.bottomsheetDeleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(view);

                    View.OnClickListener auswahlWeg = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The try covers only work that runs synchronously here. The Firebase
                            // callbacks below run later, outside this catch.
                            try {
                                if (post_UserID.equals(Home.getCurrentUserId())) {
                                    loeschePost();

                                } else {

                                    // Loads the author's profile so ModerationHelper can decide
                                    // from it whether the moderation path may go on.
                                    Home.getRootReference().child("Users").child(post_UserID).addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                            if (getContext() == null) return;
                                            UserProfile currUser = dataSnapshot.getValue(UserProfile.class);


                                            SimpleCallback abbrechen = new SimpleCallback() {
                                                @Override
                                                public void einfachesCallback() {
                                                    onActionDone();
                                                }
                                            };

                                            SimpleCallback erfolg = new SimpleCallback() {
                                                @Override
                                                public void einfachesCallback() {
                                                    loeschePost();
                                                }
                                            };

                                            SimpleCallback onMod = new SimpleCallback() {
                                                @Override
                                                public void einfachesCallback() {
                                                    // erfolg deletes the post and abbrechen only
                                                    // dismisses the sheet.
                                                    // ModerationHelper.checkDailyLimit picks which one
                                                    // runs.
                                                    ModerationHelper.checkDailyLimit(
                                                            getActivity(), 1,
                                                            erfolg, abbrechen);
                                                }
                                            };

                                            // Moderators, and authors whose profile is missing,
                                            // skip the flag check and go straight to the
                                            // daily-limit check.
                                            if (Home.isModerator || currUser == null) {
                                                onMod.einfachesCallback();

                                            } else {
                                                ModerationHelper.invokeOnFlags(currUser, onMod);
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError databaseError) {
                                            ToastUsus.showError(getActivity());
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUsus.showError(getActivity());
                                onActionDone();
                            }
                        }
                    };


                    // Cancelling does nothing, and the sheet stays open.
                    View.OnClickListener onCancel = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    };

                    DialogTwoButtons dlg = new DialogTwoButtons(getContext(),"", getString(R.string.are_you_sure_you_want_to_delete),
                            getString(R.string.cancel), getString(R.string.yes),
                            onCancel, auswahlWeg);

                    dlg.createAndShow();

                }
            });


            mBinding.bottomsheetEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post id reaches EditPost through its static field, so the field must be
                    // set before startActivity.
                    EditPost.postID = postID;
                    Intent i = new Intent(getContext(), EditPost.class);
                    startActivity(i);
                    onActionDone();
                }
            });


            // Picks the fullscreen behaviour by media type, with the image taking priority. With
            // no media the button is hidden.
            if (hasContent) {
                mBinding.bottomsheetFullscreenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String url = imagePath;
                        // If the path is empty, the handler returns without opening anything or
                        // dismissing the sheet.
                        if (TextUtils.isEmpty(url)) return;
                        int sizeMultiplier = 5;
                        url = com.appodeal.ads.networking.a_2.d(url, sizeMultiplier);

                        String descText2 = "";

                        // A timestamp of 0 leaves the line empty. A post from the same day
                        // (daysSince 0) gets formatRelative, and an older one, for example
                        // daysSince 3, gets formatTimeAgo.
                        if (postTimestamp != 0) {
                            long daysSincePost = PostBinder.daysSince(postTimestamp);

                            if (daysSincePost == 0) {
                                descText2 = AppUtils.formatRelative(postTimestamp);
                            } else {
                                descText2 = AppUtils.formatTimeAgo(
                                        postTimestamp, getContext());
                            }
                        }



                        String username = usernameOfPost;
                        // The image URL, the author's name and the time text are passed as extras.
                        Intent i = new Intent(getActivity(), FullscreenImageActivity.class);
                        i.putExtra("ImageURL", url);
                        i.putExtra("downloadIsWithWatermark", true);
                        i.putExtra("calledFromImmersive", true);
                        i.putExtra("topBarDescText", username);
                        i.putExtra("topBarDescText2", descText2);
                        getActivity().startActivity(i);
                        // The transition override has to follow startActivity to affect this
                        // launch.
                        getActivity().overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
                        onActionDone();
                    }
                });

            } else if (hasVideo) {
                mBinding.bottomsheetFullscreenButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // If openFullscreen throws, an error toast shows and the sheet stays open.
                       // It is dismissed only on success.
                       try {
                            VideoPlayerHelper.openFullscreen(
                                    getContext(), styleVideoPlayer, postTimestamp, postCaption, usernameOfPost);
                            onActionDone();
                        } catch (Exception e) {
                            if (getActivity() != null) ToastUsus.showError(getActivity());
                           e.printStackTrace();
                        }
                    }
                });

            } else {
                // With neither an image nor a video, there is nothing to open fullscreen.
                mBinding.bottomsheetFullscreenButton.setVisibility(View.GONE);
            }


        } else {
            // Reached when either user id is null. The view is still returned, but with no click
            // handlers attached.
            ToastUsus.showError(getActivity());
            onActionDone();
        }

        return rootView;
    }



    /**
     * Returns true only if the permission is already held. Otherwise it launches the request and
     * returns false, and the caller stops, because the answer arrives later in
     * handlePermissionResult.
     */
    public boolean requestPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }


    /** Entry for forwarders that hand a permission result to a given menu. */
    public static void onPermissionResult(OptionMenu_Post menu, Boolean isGranted) {
        // Static forwarder that passes a permission result to the given menu's handler.
        menu.handlePermissionResult(isGranted);
    }

    /**
     * When the permission is granted, this repeats the image-first download choice of the download
     * button. When it is denied, an explanation dialog shows and the sheet stays open.
     */
    private void handlePermissionResult(boolean isGranted) {
        if (isGranted) {
            SimpleCallback ausgefuehrtCallback = new SimpleCallback() {
                @Override
                public void einfachesCallback() {
                    onActionDone();
                }
            };
            // resume the download that asked for the permission
            if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                downloadImage(imagePath, getActivity(), ausgefuehrtCallback, true);
            } else if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
                downloadVideo(videoPath, getActivity(), ausgefuehrtCallback, ausgefuehrtCallback);
            }

        } else {
            new DialogOneButton(getContext(), "", getString(R.string.permission_expl),
                    getString(R.string.ok_caps), null, false).createAndShow();
        }
    }



    /**
     * The same callback fills all three callback slots, so whichever of them PostDeleter calls
     * dismisses the sheet.
     */
    private void loeschePost() {
        SimpleCallback schluss = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                onActionDone();
            }
        };

        PostDeleter.startDeletePost(getActivity(), true, postID, schluss, schluss, schluss, null, false, null);
    }

    /**
     * The file name ends with the current time in milliseconds and ".mp4", so two downloads get
     * distinct names unless they start in the same millisecond.
     */
    public static void downloadVideo(String videoDownloadUrl, Activity activity, SimpleCallback  erfolg, SimpleCallback  abbruch) {

        String fileName = c_2.i("video_").append(System.currentTimeMillis()).append(".mp4").toString();

        // Adapts the one-argument callback to the no-argument erfolg. The value it receives is
        // ignored.
        SimpleCallback2 rueckgabe = new SimpleCallback2() {
            @Override
            public void einfachesCallback(Object returnedParam) {
                erfolg.einfachesCallback();
            }
        };

        // Always downloads with the watermark and with forceDownload set.
        downloadVideo(videoDownloadUrl, activity, rueckgabe, abbruch, fileName, true, true);
    }

    private static void downloadVideo(String videoDownloadUrl, Activity activity, SimpleCallback2 erfolg, SimpleCallback abbruch,
                                      String customFileName, boolean withWatermark, boolean forceDownload) {
        DownloadHelper2.downloadFromStorage(activity, videoDownloadUrl, forceDownload, customFileName, withWatermark, erfolg, abbruch, false);
    }


    /**
     * Passes the request straight to DownloadHelper2.startDownload. schliessDialog is the
     * completion callback handed on to it.
     */
    private static void downloadImage(String downloadURL, Activity activity, SimpleCallback schliessDialog, boolean local) {

        DownloadHelper2.startDownload(activity, downloadURL, local, schliessDialog);
    }

    /**
     * Broadcasts a media-scan request for the file at the given path, as a file Uri, so that the
     * system media index can pick it up.
     */
    private void galleryAddPic(String currentPhotoPath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }



    /**
     * Plays the tap animation on the pressed view. The action itself starts at once, without
     * waiting for the animation to end.
     */
    public void animate(View act_view) {
        act_view.startAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.anim__1));
    }

    /**
     * Every handler ends here. The sheet closes through dismiss().
     */
    public void onActionDone() {
        dismiss();
    }
}
