/*
 * Click handler that plays a bounce animation on the tapped view, then flips the shared
 * CacheCleaner.uiHidden flag and has CacheCleaner.toggleControls act on the view given at
 * construction.
 */
package app.media;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class BounceClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final View view;

    public BounceClickListener(final BaseActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        final Animation showAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce_video_buttons);
        // The animation runs on the tapped view v, while the controls that get toggled belong to
        // the separate view field.
        v.startAnimation(showAnim);

        CacheCleaner.uiHidden = !CacheCleaner.uiHidden;
        CacheCleaner.toggleControls(view);
    }
}
