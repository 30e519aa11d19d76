/*
 * Shows a bottom sheet listing twelve fixed playback speeds, marks the one stored in
 * VideoPlayerHelper.currentSpeed, and applies a tapped speed to the shared player. onCreateView
 * inflates the layout, looks up each row's container, indicator and text view by ID, and wraps
 * them in a StatsGridBinding. It then copies the shared speed into currVal and highlights it. Each
 * row's click listener writes a PLAYSPEED into currVal, redraws the highlight through updateUI,
 * then calls updatePlayer, which pushes the speed to VideoPlayerHelper.player when one exists and
 * closes the sheet. currVal and mBinding are shared by these methods, so updateUI and
 * removeSelectionForAll can run only after onCreateView has built the binding.
 */
package com.evrovan.media.odomamedia.ui.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovan.nnkphbs.patriots.R;

import app.media.VideoPlayerHelper;

import app.ui.binding.StatsGridBinding;

/**
 * Created through newInstance with no arguments; everything it shows is read from
 * VideoPlayerHelper when its view is built.
 */
public class BottomFragmentPlayspeed extends BottomSheetDialogFragment {


    /**
     * Views found in onCreateView; null until then, so any call to updateUI or
     * removeSelectionForAll before onCreateView would fail on it.
     */
    private StatsGridBinding mBinding;
    /**
     * Speed marked as selected; seeded from VideoPlayerHelper.currentSpeed and overwritten by each
     * row tap before updateUI and updatePlayer read it.
     */
    private PLAYSPEED currVal;
    /**
     * Assigned only inside the show listener, so it stays null until the dialog has been displayed
     * once.
     */
    private BottomSheetDialog bottomSheetDialog;




    /**
     * Speeds offered by the sheet in ascending order; each constant carries the multiplier handed
     * to PlaybackParameters, e.g. V1_5 gives 1.5f, one and a half times normal rate. It is also
     * the type stored in VideoPlayerHelper.currentSpeed by updatePlayer.
     */
    public enum PLAYSPEED {


        V0_1(0.1f),
        V0_25(0.25f),
        V0_5(0.5f),
        V0_75(0.75f),
        /**
         * Normal speed; its tap target is row5Wrapper, but its highlight uses the row9 label and
         * icon, as mapped in updateUI.
         */
        V1(1f),
        V1_25(1.25f),
        V1_5(1.5f),
        V1_75(1.75f),
        V2_0(2f),
        V3_0(3f),
        V4_0(4f),
        V5_0(5f);


        /**
         * Multiplier fixed per constant at declaration and never changed.
         */
        private final float floatVal;


        PLAYSPEED(float floatVal) { this.floatVal = floatVal; }

        public float getFloatVal() { return floatVal; }
    }


    /**
     * setStyle has to run before the dialog is created in onCreateDialog, which is why it sits
     * here; it applies the app's modal bottom dialog theme.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }


    /**
     * Keeps the dialog built by the superclass and only adds a show listener, because the sheet's
     * container view and its behavior can be reached only once the dialog is displayed.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in
                // its onCreateDialog.
                bottomSheetDialog = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material library's container for the sheet content;
                // the null check keeps a missing container from throwing here.
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    // Initially set the state to expanded
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                // With skip-collapsed on, dragging the sheet down hides it instead of stopping at
                // a collapsed height. This goes through the dialog's own behavior, so it runs even
                // when the container lookup above found nothing.
                bottomSheetDialog.getBehavior().setSkipCollapsed(true);
            }
        });
        return dialog;
    }


    /**
     * Builds the binding by hand: each required view is looked up by ID, and a missing one aborts
     * with a NullPointerException whose message ends with the resource name, so a layout change
     * that drops or renames an ID fails here when the sheet opens.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent and attachToRoot false returns the layout's root itself,
        // unattached; the fragment machinery attaches the returned view later.
        View view = inflater.inflate(R.layout.bottomsheet_video_play_speed, null, false);

        // The toggle is only checked for presence and never kept or passed on, yet removing it
        // from the layout still makes this method throw.
        int id = R.id.toggle;
        ImageView toggle = ViewBindings.findChildViewById(view, id);
        if (toggle == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_1;
        LinearLayout row1Wrapper = ViewBindings.findChildViewById(view, id);
        if (row1Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }


        id = R.id.v0_1_selecterIndicator;
        ImageView row1Icon = ViewBindings.findChildViewById(view, id);
        if (row1Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_1_text;
        TextView row1Label = ViewBindings.findChildViewById(view, id);
        if (row1Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_25;
        LinearLayout row2Wrapper = ViewBindings.findChildViewById(view, id);
        if (row2Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // This indicator ID is spelled with a v_0_25 prefix, unlike the other indicators; the
        // lookup must match the layout's spelling exactly.
        id = R.id.v_0_25_selecterIndicator;
        ImageView row2Icon = ViewBindings.findChildViewById(view, id);
        if (row2Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_25_text;
        TextView row2Label = ViewBindings.findChildViewById(view, id);
        if (row2Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_5;
        LinearLayout row3Wrapper = ViewBindings.findChildViewById(view, id);
        if (row3Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_5_selecterIndicator;
        ImageView row3Icon = ViewBindings.findChildViewById(view, id);
        if (row3Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_5_text;
        TextView row3Label = ViewBindings.findChildViewById(view, id);
        if (row3Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_75;
        LinearLayout row4Wrapper = ViewBindings.findChildViewById(view, id);
        if (row4Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_75_selecterIndicator;
        ImageView row4Icon = ViewBindings.findChildViewById(view, id);
        if (row4Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v0_75_text;
        TextView row4Label = ViewBindings.findChildViewById(view, id);
        if (row4Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // The v1 wrapper is stored as row5Wrapper and no indicator or text is fetched beside it;
        // the v1 ones are fetched further down as row9Icon and row9Label.
        id = R.id.v1;
        LinearLayout row5Wrapper = ViewBindings.findChildViewById(view, id);
        if (row5Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_25;
        LinearLayout row6Wrapper = ViewBindings.findChildViewById(view, id);
        if (row6Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_25_selecterIndicator;
        ImageView row6Icon = ViewBindings.findChildViewById(view, id);
        if (row6Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_25_text;
        TextView row6Label = ViewBindings.findChildViewById(view, id);
        if (row6Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_5;
        LinearLayout row7Wrapper = ViewBindings.findChildViewById(view, id);
        if (row7Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_5_selecterIndicator;
        ImageView row7Icon = ViewBindings.findChildViewById(view, id);
        if (row7Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_5_text;
        TextView row7Label = ViewBindings.findChildViewById(view, id);
        if (row7Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_75;
        LinearLayout row8Wrapper = ViewBindings.findChildViewById(view, id);
        if (row8Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_75_selecterIndicator;
        ImageView row8Icon = ViewBindings.findChildViewById(view, id);
        if (row8Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_75_text;
        TextView row8Label = ViewBindings.findChildViewById(view, id);
        if (row8Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // From here the icon and label numbers run one ahead of the wrapper numbers:
        // row9Icon/row9Label are v1's, row10Icon/row10Label are v2's, and so on up to row13 for
        // v5.
        id = R.id.v1_selecterIndicator;
        ImageView row9Icon = ViewBindings.findChildViewById(view, id);
        if (row9Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v1_text;
        TextView row9Label = ViewBindings.findChildViewById(view, id);
        if (row9Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // row9Wrapper holds the v2 row, so a tap on it selects V2_0 while that speed's highlight
        // lives in row10Icon and row10Label.
        id = R.id.v2;
        LinearLayout row9Wrapper = ViewBindings.findChildViewById(view, id);
        if (row9Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v2_selecterIndicator;
        ImageView row10Icon = ViewBindings.findChildViewById(view, id);
        if (row10Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v2_text;
        TextView row10Label = ViewBindings.findChildViewById(view, id);
        if (row10Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v3;
        LinearLayout row10Wrapper = ViewBindings.findChildViewById(view, id);
        if (row10Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v3_selecterIndicator;
        ImageView row11Icon = ViewBindings.findChildViewById(view, id);
        if (row11Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v3_text;
        TextView row11Label = ViewBindings.findChildViewById(view, id);
        if (row11Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v4;
        LinearLayout row11Wrapper = ViewBindings.findChildViewById(view, id);
        if (row11Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v4_selecterIndicator;
        ImageView row12Icon = ViewBindings.findChildViewById(view, id);
        if (row12Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v4_text;
        TextView row12Label = ViewBindings.findChildViewById(view, id);
        if (row12Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v5;
        LinearLayout row12Wrapper = ViewBindings.findChildViewById(view, id);
        if (row12Wrapper == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v5_selecterIndicator;
        ImageView row13Icon = ViewBindings.findChildViewById(view, id);
        if (row13Icon == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        id = R.id.v5_text;
        TextView row13Label = ViewBindings.findChildViewById(view, id);
        if (row13Label == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
        // here.
        LinearLayout rootView = (LinearLayout) view;


        // The constructor is positional, so the arguments must follow StatsGridBinding's parameter
        // order: wrapper, icon, label for rows 1 to 4 and 6 to 8, row5Wrapper on its own, then
        // icon, label, wrapper from row9Icon onward, ending with row13Icon and row13Label.
        mBinding = new StatsGridBinding(rootView, row1Wrapper, row1Icon, row1Label, row2Wrapper, row2Icon, row2Label,
                row3Wrapper, row3Icon, row3Label, row4Wrapper, row4Icon, row4Label, row5Wrapper,row6Wrapper, row6Icon, row6Label, row7Wrapper, row7Icon, row7Label,
                row8Wrapper, row8Icon, row8Label,row9Icon, row9Label, row9Wrapper, row10Icon, row10Label, row10Wrapper, row11Icon, row11Label, row11Wrapper,
                row12Icon, row12Label, row12Wrapper, row13Icon, row13Label);


        // Copies the shared speed; if it is null, the switch in updateUI throws
        // NullPointerException and the view is never returned.
        currVal = VideoPlayerHelper.currentSpeed;

        // Highlights before any listener exists, so the sheet opens already showing the speed the
        // player was last set to through this sheet.
        updateUI();

        // Every row listener follows the same steps: store a fixed constant, redraw, then apply
        // and dismiss. Because updatePlayer closes the sheet, the new highlight and its bounce are
        // visible only briefly. Example: tapping row3Wrapper (R.id.v0_5) sets V0_5, bolds
        // row3Label, shows row3Icon, and the player receives speed 0.5f.
        mBinding.row1Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V0_1;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row2Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V0_25;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row3Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V0_5;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row4Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V0_75;
                updateUI();
                updatePlayer();
            }
        });

        // row5Wrapper selects V1; the highlight then goes to the row9 pair rather than a row5
        // pair, which the binding does not have.
        mBinding.row5Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V1;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row6Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V1_25;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row7Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V1_5;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row8Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V1_75;
                updateUI();
                updatePlayer();
            }
        });

        // From this listener onward the wrapper number and the highlighted pair differ by one:
        // row9Wrapper gives V2_0 and the row10 pair, through row12Wrapper giving V5_0 and the
        // row13 pair.
        mBinding.row9Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V2_0;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row10Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V3_0;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row11Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V4_0;
                updateUI();
                updatePlayer();
            }
        });

        mBinding.row12Wrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currVal = PLAYSPEED.V5_0;
                updateUI();
                updatePlayer();
            }
        });


        // rootView is the same object as the inflated view, returned for the fragment to attach.
        return rootView;
    }


    /**
     * Clears one row's highlight. Passing null as the typeface selects the default family in
     * normal style rather than keeping the label's own family. INVISIBLE keeps the icon's space,
     * so rows do not shift when the marker moves.
     */
    public void removeSelection(TextView label, View icon) {
        label.setTypeface(null, Typeface.NORMAL);  // set normal
        icon.setVisibility(View.INVISIBLE);
    }

    /**
     * Covers all twelve label and icon pairs the binding has, one per speed. There is no row5 pair
     * because V1 is highlighted with the row9 pair, so every highlight updateUI can set is cleared
     * here.
     */
    public void removeSelectionForAll() {
        removeSelection(mBinding.row1Label, mBinding.row1Icon);
        removeSelection(mBinding.row2Label, mBinding.row2Icon);
        removeSelection(mBinding.row3Label, mBinding.row3Icon);
        removeSelection(mBinding.row4Label, mBinding.row4Icon);
        removeSelection(mBinding.row9Label, mBinding.row9Icon);
        removeSelection(mBinding.row6Label, mBinding.row6Icon);
        removeSelection(mBinding.row7Label, mBinding.row7Icon);
        removeSelection(mBinding.row8Label, mBinding.row8Icon);
        removeSelection(mBinding.row10Label, mBinding.row10Icon);
        removeSelection(mBinding.row11Label, mBinding.row11Icon);
        removeSelection(mBinding.row12Label, mBinding.row12Icon);
        removeSelection(mBinding.row13Label, mBinding.row13Icon);
    }


    /**
     * Applies currVal to the shared player. When VideoPlayerHelper.player is null, currentSpeed is
     * left unchanged but the sheet still closes, so the tap is not remembered: the next opening
     * reads currentSpeed again in onCreateView.
     */
    public void updatePlayer() {

        PLAYSPEED playspeed = currVal;

        if (VideoPlayerHelper.player != null) {
            // Stored before building the parameters because the next line reads the speed back
            // from currentSpeed.
            VideoPlayerHelper.currentSpeed = playspeed;
            // The single-argument PlaybackParameters constructor sets speed only and leaves pitch
            // at its default; e.g. V0_25 yields a speed of 0.25f.
            PlaybackParameters playbackParameters = new PlaybackParameters(VideoPlayerHelper.currentSpeed.getFloatVal());
            VideoPlayerHelper.player.setPlaybackParameters(playbackParameters);
        }

        // Runs whether or not a player exists, so every tap closes the sheet.
        onActionDone();
    }
    /**
     * Moves the highlight to currVal's row. Clearing all rows comes first; without it the
     * previously chosen row would stay bold with its icon shown next to the new one.
     */
    public void updateUI() {
        removeSelectionForAll();

        TextView label = null;
        View icon = null;


        // Switching on an enum throws NullPointerException if currVal is null, before any case is
        // tried.
        switch (currVal) {
            case V0_1:
                label = mBinding.row1Label;
                icon = mBinding.row1Icon;
                break;
            case V0_25:
                label = mBinding.row2Label;
                icon = mBinding.row2Icon;
                break;
            case V0_5:
                label = mBinding.row3Label;
                icon = mBinding.row3Icon;
                break;
            case V0_75:
                label = mBinding.row4Label;
                icon = mBinding.row4Icon;
                break;
            // V1 takes the row9 pair, which holds the v1 indicator and text found in onCreateView.
            case V1:
                label = mBinding.row9Label;
                icon = mBinding.row9Icon;
                break;
            case V1_25:
                label = mBinding.row6Label;
                icon = mBinding.row6Icon;
                break;
            case V1_5:
                label = mBinding.row7Label;
                icon = mBinding.row7Icon;
                break;
            case V1_75:
                label = mBinding.row8Label;
                icon = mBinding.row8Icon;
                break;
            // V2_0 takes the row10 pair; from here each speed's pair number is one above its
            // wrapper number.
            case V2_0:
                label = mBinding.row10Label;
                icon = mBinding.row10Icon;
                break;
            case V3_0:
                label = mBinding.row11Label;
                icon = mBinding.row11Icon;
                break;
            case V4_0:
                label = mBinding.row12Label;
                icon = mBinding.row12Icon;
                break;
            case V5_0:
                label = mBinding.row13Label;
                icon = mBinding.row13Icon;
                break;
            // No current constant reaches this branch. A constant added without its own case would
            // end here, and the early return leaves every row cleared with nothing highlighted.
            default:
                return;
        }

        // label and icon are always set at this point, since every path that does not set them
        // returns through default.
        icon.setVisibility(View.VISIBLE);
        // Bold is applied over the label's current typeface; removeSelection resets it to the
        // default normal style on the next redraw.
        label.setTypeface(label.getTypeface(), Typeface.BOLD);
        // The bounce replays on every redraw, including the first one when the sheet opens.
        icon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce_fast_2));
    }




    /**
     * No argument bundle is attached; the fragment takes its state from VideoPlayerHelper, not
     * from arguments.
     */
    public static BottomFragmentPlayspeed newInstance() {
        return new BottomFragmentPlayspeed();
    }


    /**
     * Closes the sheet; updatePlayer calls it after every tap, with or without a player.
     */
    public void onActionDone() {
        dismiss();
    }


}
