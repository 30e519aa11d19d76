package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the rows of R.layout.bottomsheet_choose_image_source (camera, image, video), which
 * ImageSourceBottomSheet looks up itself and hands over.
 */
public final class ChooseImageSourceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout chooseCamera;

    @NonNull
    public final LinearLayout chooseImage;

    @NonNull
    public final LinearLayout chooseVideo;

    // The rows in the order the sheet shows them, which the opening bounce plays through.
    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    /**
     * Takes views the caller already found; nothing is inflated or looked up here.
     */
    public ChooseImageSourceBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout chooseCamera, @NonNull LinearLayout chooseImage,
            @NonNull LinearLayout chooseVideo) {
        this.rootLayout = rootLayout;
        this.chooseCamera = chooseCamera;
        this.chooseImage = chooseImage;
        this.chooseVideo = chooseVideo;
        // The order fields are the same views as camera, image and video, in that order; a new row
        // order needs these three lines changed too.
        this.firstOption = chooseCamera;
        this.secondOption = chooseImage;
        this.thirdOption = chooseVideo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
