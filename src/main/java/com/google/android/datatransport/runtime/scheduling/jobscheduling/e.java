package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.bumptech.glide.RequestManager;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.ImagePickerActivity;
import app.imageloader.ActivityHelper;

/**
 * One-object callbacks; the kind picks the job:
 * 5 the global chat's picture (the app logo) in the chat screen's header (d the screen),
 * 6 the storage permission's answer: granted opens the media picker (d the picker screen),
 * 7 an avatar reset to the default picture until the user's own photo arrives (d the view).
 */
public final class e implements ActivityHelper.ImageLoadCallback, ActivityResultCallback<Boolean> {
    /**
     * Selects the job. loadImage handles 5 and, as its else branch, every other kind.
     * onActivityResult never reads it.
     */
    public final int c;
    public final Object d;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public e(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        if (this.c == 5) {
            // Only kind 5 takes d as a MessageActivity. Every other kind casts d to ImageView, so
            // a picker-screen target reaching loadImage throws ClassCastException.
            MessageActivity activity = (MessageActivity) this.d;
            requestManager.load(R.drawable.applogo).into(activity.binding.profileImage);
        } else {
            requestManager.load(R.drawable.default_profile_pic).into((ImageView) this.d);
        }
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // A null answer counts as not granted; comparing against TRUE avoids unboxing null.
        if (Boolean.TRUE.equals(granted)) {
            ((ImagePickerActivity) this.d).launchMediaPicker();
        }
    }
}
