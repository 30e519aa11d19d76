/*
 * Shows a bottom sheet with one add-story row that starts the image picker on Home.instance and,
 * once a picked image is finished, opens AddStoryActivity with its Uri. onCreateView checks the
 * required views, wires the row and dismisses the sheet as soon as the picker starts, so the
 * picker callbacks run after the sheet is gone and use Home.instance rather than this fragment.
 * Without a Home instance the row shows an error toast instead.
 */
package com.evrovan.media.odomamedia.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.stories.AddStoryActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.ui.binding.WrapperBinding;

import app.callbacks.ImagePickCallback;

public class OptionMenu_Story extends BottomSheetDialogFragment {

    private WrapperBinding mBinding;

    /**
     * No arguments are stored, so a fragment re-created by the system has nothing to restore.
     */
    public static OptionMenu_Story newInstance() {
        OptionMenu_Story fragment = new OptionMenu_Story();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same modal bottom-sheet style as the profile sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppModalStyleBottomDialog);
    }


    public void animate(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim__1);
        viewToAnimate.startAnimation(animation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_story, container, false);

        // look up the required views in layout order; the first missing one is reported
        LinearLayout addStoryButton = null;
        // Zero means every id was found; the chain stops at the first absent id and the later
        // lookups are skipped.
        int missingId = 0;
        if ((addStoryButton = ViewBindings.findChildViewById(view, R.id.addstory)) == null) {
            missingId = R.id.addstory;
        } else if (ViewBindings.findChildViewById(view, R.id.addstory_icon) == null) {
            missingId = R.id.addstory_icon;
        } else if (ViewBindings.findChildViewById(view, R.id.magahub_at_bottom) == null) {
            missingId = R.id.magahub_at_bottom;
        } else if (ViewBindings.findChildViewById(view, R.id.toggle) == null) {
            missingId = R.id.toggle;
        } else if (ViewBindings.findChildViewById(view, R.id.tv_bottom_sheet_heading) == null) {
            missingId = R.id.tv_bottom_sheet_heading;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootLayout = (LinearLayout) view;
        mBinding = new WrapperBinding(rootLayout, addStoryButton);

        addStoryButton.setOnClickListener(new View.OnClickListener() {
            // Uri from the latest picker stage, shared by all callbacks of this listener; each
            // stage overwrites it, and doAfterFinished reads it right after its own assignment.
            public Uri mImageUri;

            @Override
            public void onClick(View v) {

                ImagePickCallback callback = new ImagePickCallback() {
                    @Override
                    public void doWithImageUriAfterChoosingPhoto(Uri imageUri, boolean selectedFromGallery) {
                        mImageUri = imageUri;
                    }

                    @Override
                    public void doWithImageUriAfterCroppingPhoto(Uri imageUri) {
                        mImageUri = imageUri;
                    }

                    @Override
                    public void doAfterFinished(Uri imageUri, boolean videoBoolean, byte[] thumbnailByte) {
                        mImageUri = imageUri;
                        // The sheet is dismissed by now (the pick call below dismisses it right
                        // after it starts), so the activity the picker runs on starts the screen.
                        Intent intent = new Intent(Home.instance, AddStoryActivity.class);
                        // The Uri is passed as a Parcelable extra under the ImageUri key.
                        intent.putExtra("ImageUri", mImageUri);
                        Home.instance.startActivity(intent);
                        onActionDone();
                    }

                    @Override
                    public void permissionDenied() {
                        // Shown on Home.instance because the sheet has been dismissed by the time
                        // the picker reports a denial.
                        new DialogOneButton(Home.instance, "", Home.instance.getString(R.string.permission_expl),
                                Home.instance.getString(R.string.ok_caps), null, false).createAndShow();
                    }

                    @Override
                    public void doAfterFinished_Video(Uri videoUri, long durationMs) {

                    }
                };

                // Home.instance hosts the picker so its results outlive this sheet; without it
                // only an error toast appears, and only while the fragment still has an activity.
                if (Home.instance != null) {
                    ImageLoadingUsusNeu.chooseImage(Home.instance, callback,
                            true);
                    // Dismissed right after starting the picker, not after a result arrives.
                    onActionDone();
                } else {
                    if (getActivity() != null) {
                        ToastUsus.showError(getActivity());
                    }
                }

            }
        });

        return view;
    }


    // wird aufgerufen, nachdem die Aktion beinahe fertig ist
    public void onActionDone() {
        dismiss();
    }

}
