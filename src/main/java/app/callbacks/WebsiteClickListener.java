/*
 * On click, passes the profile's trimmed website string to LinkOpener.handleLink, giving the
 * adapter's activity as both the second and third arguments.
 */
package app.callbacks;

import android.view.View;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;

public class WebsiteClickListener implements View.OnClickListener {

    public final ProfileGridAdapter holder;

    public WebsiteClickListener(ProfileGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

            String website = holder.profile.getWebsite().trim();

            BaseActivity baseActivity = holder.activity;
            LinkOpener.handleLink(website, baseActivity, baseActivity);

        }

}
