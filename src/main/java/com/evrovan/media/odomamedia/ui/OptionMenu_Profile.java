/*
 * Shows a bottom sheet of actions on another user's profile: mute or unmute, block or unblock,
 * report, share, and copy an internal profile link. newInstance stores the user id and host
 * activity, and onCreate restores both from the arguments and the host after recreation.
 * onCreateView checks the layout, wires each row and starts a one-time database read that switches
 * the block label to unblock. Actions that finish the flow call onActionDone, which dismisses the
 * sheet. askForMutingUser keeps a per-user counter in default shared preferences and offers a
 * temporary mute on every fourth call, starting with the second.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.a_2;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.moderation.FragmentLauncher;

import app.database.UserBlocker;

import app.ui.binding.CardLayoutBinding;

import app.callbacks.LinkOpener;

import app.callbacks.SimpleCallback;

import app.util.MuteStorage;

import app.share.ProfileShareHelper;

import app.users.BlockedUsers;

import java.util.ArrayList;
import java.util.List;

public class OptionMenu_Profile extends BottomSheetDialogFragment {

    /**
     * Id of the profile the sheet acts on; set by newInstance or restored from the "userID"
     * argument in onCreate, and expected non-null by onCreateView, which calls equals on it.
     */
    private String userID;
    /**
     * Binding over the inflated sheet, built in onCreateView; the click handlers and the
     * block-state read reach the rows through it.
     */
    private CardLayoutBinding mBinding;

    /**
     * The user id is also stored as an argument and the activity is taken from the host, so both
     * are restored if the system recreates the fragment.
     */
    public static OptionMenu_Profile newInstance(String mUserIDNeu, BaseActivity baseActivity) {
        OptionMenu_Profile fragment = new OptionMenu_Profile();
        fragment.userID = mUserIDNeu;
        fragment.baseActivity = baseActivity;
        Bundle args = new Bundle();
        args.putString("userID", mUserIDNeu);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
        // Fills the field only when newInstance did not, as when the system re-creates the
        // fragment through its no-argument constructor.
        if (userID == null && getArguments() != null) {
            userID = getArguments().getString("userID");
        }
        // Falls back to the host only if it is a BaseActivity; otherwise the field stays null and
        // the block, unblock and report actions receive null.
        if (baseActivity == null && getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
    }


    /**
     * Activity handed to UserBlocker and FragmentLauncher; kept as a field so the report row can
     * still pass it after the sheet has been dismissed.
     */
    private BaseActivity baseActivity;

    /**
     * Plays the anim__1 animation once on the tapped view as touch feedback; the view is not
     * changed otherwise.
     */
    public void animate(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim__1);
        viewToAnimate.startAnimation(animation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_profile, container, false);

        // look up the required views in layout order; the first missing one is reported
        LinearLayout blockButton = null;
        TextView blockButtonText = null;
        LinearLayout muteButton = null;
        TextView muteButtonText = null;
        LinearLayout reportButton = null;
        LinearLayout shareButton = null;
        LinearLayout copyLinkButton = null;
        // Zero means nothing is missing, since no resource id is zero; each branch runs only if
        // every earlier lookup succeeded, so later variables stay null once one fails.
        int missingId = 0;
        if ((blockButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_block_button)) == null) {
            missingId = R.id.bottomsheet_block_button;
        } else if (ViewBindings.findChildViewById(view, R.id.bottomsheet_block_button_icon) == null) {
            missingId = R.id.bottomsheet_block_button_icon;
        } else if ((blockButtonText = ViewBindings.findChildViewById(view, R.id.bottomsheet_block_button_text)) == null) {
            missingId = R.id.bottomsheet_block_button_text;
        } else if ((muteButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_mute_button)) == null) {
            missingId = R.id.bottomsheet_mute_button;
        } else if (ViewBindings.findChildViewById(view, R.id.bottomsheet_mute_button_icon) == null) {
            missingId = R.id.bottomsheet_mute_button_icon;
        } else if ((muteButtonText = ViewBindings.findChildViewById(view, R.id.bottomsheet_mute_button_text)) == null) {
            missingId = R.id.bottomsheet_mute_button_text;
        } else if ((reportButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_report_button)) == null) {
            missingId = R.id.bottomsheet_report_button;
        } else if (ViewBindings.findChildViewById(view, R.id.bottomsheet_report_button_icon) == null) {
            missingId = R.id.bottomsheet_report_button_icon;
        } else if ((shareButton = ViewBindings.findChildViewById(view, R.id.bottomsheet_share_button)) == null) {
            missingId = R.id.bottomsheet_share_button;
        } else if (ViewBindings.findChildViewById(view, R.id.bottomsheet_share_button_icon) == null) {
            missingId = R.id.bottomsheet_share_button_icon;
        } else if (ViewBindings.findChildViewById(view, R.id.magahub_at_bottom) == null) {
            missingId = R.id.magahub_at_bottom;
        } else if ((copyLinkButton = ViewBindings.findChildViewById(view, R.id.openprofile_copy_internal_link)) == null) {
            missingId = R.id.openprofile_copy_internal_link;
        } else if (ViewBindings.findChildViewById(view, R.id.openprofile_copy_internal_link_icon) == null) {
            missingId = R.id.openprofile_copy_internal_link_icon;
        } else if (ViewBindings.findChildViewById(view, R.id.toggle) == null) {
            missingId = R.id.toggle;
        } else if (ViewBindings.findChildViewById(view, R.id.tv_bottom_sheet_heading) == null) {
            missingId = R.id.tv_bottom_sheet_heading;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            // Failing at inflation names the exact missing id instead of producing a later null
            // pointer inside a click handler.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout rootLayout = (LinearLayout) view;
        mBinding = new CardLayoutBinding(rootLayout, muteButton, muteButtonText, reportButton, blockButtonText,
                blockButton, shareButton, copyLinkButton);

        // The database paths below use the current user id, so without a signed-in user the sheet
        // dismisses itself at once and returns the view unwired.
        if(Home.getCurrentUserId() == null){
            onActionDone();
            return view;
        }

        // On the user's own profile the body, header and footer rows are hidden, leaving the rows
        // bound as leftColumn and rightColumn (share and copy link); click handlers are still
        // attached to all rows.
        if (userID.equals(Home.getCurrentUserId())) {
            mBinding.footerLayout.setVisibility(View.GONE);
            mBinding.headerLayout.setVisibility(View.GONE);
            mBinding.bodyLayout.setVisibility(View.GONE);
        }

        // Muted state is the union of the permanent feed mute list and the temporary mutes; a user
        // in either list counts as muted.
        final ArrayList<String> tempMuteList_Feed = MuteStorage.getList(getContext(), "Feed_MutedUIDs");

        final List<String> tempMutedUsers = BlockedUsers.getTempMutedUsers(getContext());
        final ArrayList<String> mutedFeedUsers = new ArrayList<>();
        mutedFeedUsers.addAll(tempMuteList_Feed);
        mutedFeedUsers.addAll(tempMutedUsers);
        // Computed once when the view is built and captured by the handler below, so it does not
        // change until the sheet is opened again.
        boolean isUserMuted = mutedFeedUsers.contains(userID);

        if (isUserMuted) {
            mBinding.descriptionText.setText(getString(R.string.Unmute));
        }

        mBinding.bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Muted users get a confirmation dialog before unmuting; others are muted directly
                // through BlockedUsers with a callback that dismisses the sheet.
                if (isUserMuted) {

                    View.OnClickListener okListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean wasMuted = false;
                            // Removes from the list stored under Feed_MutedUIDs_Temp when the user
                            // is among the temporary mutes, else from the permanent list; a user
                            // in both loses only the temporary entry.
                            if (tempMutedUsers.contains(userID)) {
                                wasMuted = MuteStorage.removeFromList(userID, getContext(), "Feed_MutedUIDs_Temp");
                            } else {
                                wasMuted = MuteStorage.removeFromList(userID, getContext(), "Feed_MutedUIDs");
                            }
                            // A false result from removeFromList shows the generic error toast and
                            // keeps the sheet open.
                            if (wasMuted) {
                                ToastUsus.showWithIcon(getActivity(), getString(R.string.user_unmuted),
                                        getResources().getDrawable(R.drawable.ic_rocket_small), -1);
                                onActionDone();
                            } else {
                                ToastUsus.showError(getActivity());
                            }
                        }
                    };

                    new DialogTwoButtons(getContext(), "", getString(R.string.unmute_user_desc), getString(R.string.cancel),
                            getString(R.string.Unmute), null, okListener).createAndShow();

                } else {

                    SimpleCallback callback = new SimpleCallback() {
                        @Override
                        public void einfachesCallback() {
                            onActionDone();
                        }
                    };
                    BlockedUsers.muteUser(userID, getActivity(), getContext(), callback);
                }
            }
        });


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same confirmation serves block and unblock; the current state is read fresh
                // on confirm rather than taken from the label.
                View.OnClickListener okListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Home.getRootReference()
                                .child("BlockedUsers")
                                .child(Home.getCurrentUserId())
                                .child(userID).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

                                // The read completes asynchronously; if the fragment has been
                                // detached meanwhile, nothing is done.
                                if (getContext() == null) {
                                    return;
                                }

                                // An existing BlockedUsers/<me>/<user> node means the user is
                                // blocked, so confirming toggles: an existing node unblocks, a
                                // missing node blocks.
                                if (dataSnapshot.exists()) {
                                    UserBlocker.unblockUser(baseActivity,
                                            userID,true,null,null);
                                    onActionDone();
                                } else {
                                    UserBlocker.blockUser(baseActivity,
                                            userID,true,null);
                                    onActionDone();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                                // A failed read still closes the sheet, without changing the block
                                // state.
                                onActionDone();
                            }
                        });
                    }
                };

                new DialogTwoButtons(getContext(), "", getString(R.string.blockuser_desc_notban), getString(R.string.cancel),
                        getString(R.string.yes), null, okListener).createAndShow();
            }
        };
        mBinding.headerLayout.setOnClickListener(clickListener);


        mBinding.rightColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null result from a_2.b stops here with an error toast, before any explanation
                // dialog is shown.
                String link = a_2.b("hub/pr", userID);
                if (link == null) {
                    ToastUsus.showError(getActivity());
                    return;
                }
                SimpleCallback callback = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {

                        // Copying happens only after LinkOpener's explanation calls back, so the
                        // link is built first but reaches the clipboard later.
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(link);
                        ToastUsus.showLinkCopied(getActivity());
                        onActionDone();
                    }
                };
                LinkOpener.showInternalLinkExplanation(getContext(), callback);
            }
        });


        mBinding.leftColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing leaves the sheet open, unlike the other actions.
                animate(v);
                ProfileShareHelper.shareUserProfile(getActivity(), getContext(), userID);
            }
        });

        mBinding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animate(view);
                // The sheet is dismissed before the report screen is launched; the stored
                // baseActivity is passed, so the launch does not rely on this fragment's host.
                onActionDone();
                FragmentLauncher.show(baseActivity, userID, null, false, 2, false, userID);
            }
        });

        // One-time read that sets the header text to unblock when the node exists; on a missing
        // node or a failed read the layout's default block text remains.
        Home.getRootReference().child("BlockedUsers").child(Home.getCurrentUserId())
                .child(userID).
                addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (getContext() == null) {
                            return;
                        }

                        if (dataSnapshot.exists()) {
                            mBinding.titleText.setText(getString(R.string.unblockuser));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


        mBinding.headerLayout.setOnClickListener(clickListener);

        return view;
    }


    // wird aufgerufen, nachdem die Aktion beinahe fertig ist
    public void onActionDone() {
        // Most actions end here, so changing how the sheet closes only needs this method.
        dismiss();
    }


    public void askForMutingUser(String userID) {

        // The key is built per user, so each reported user has an independent count.
        String key = a_2.b("KEY___COUNT_REPORTED_USER___", userID);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
        int counter = sharedPref.getInt(key, 0);
        int previousCounter = counter;
        counter++;
        // Stored values cycle 1, 2, 3, 0: from a stored 0, successive calls save 1, 2, 3 and then
        // 0 when the count reaches 4.
        if (counter % 4 == 0) {
            counter = 0;
        }

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, counter);
        editor.apply();

        // Tested on the value read before incrementing, so the prompt shows when the stored count
        // was 1, that is on the 2nd, 6th, 10th call for that user.
        if (previousCounter % 4 == 1) {
            // The dialog is posted 100 ms later on the calling thread's Looper; the context check
            // below skips it if the fragment has been detached by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }
                    View.OnClickListener okListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // temp mute
                            SimpleCallback callback = null;
                            // No callback is passed, so this path closes the sheet itself right
                            // after starting the mute.
                            BlockedUsers.muteUser(userID, getActivity(), getContext(), callback);
                            onActionDone();
                        }
                    };
                    View.OnClickListener cancelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onActionDone();
                        }
                    };
                    new DialogTwoButtonsUntereinander(getContext(), getString(R.string.mute_user_questionmark), getString(R.string.ask_mute_user_feed),
                            getString(R.string.mute_user), getString(R.string.cancel), okListener, cancelListener).createAndShow();
                }
            }, 100);

        }
    }


}
