/*
 * Click handler that opens a group's picture in FullscreenImageActivity, titled with the group
 * name shown in the row. The URL passed is the result of a_2.d(imageUrl, 6) when that is
 * non-empty, otherwise imageUrl itself. Any exception along the way is printed and swallowed, so
 * the click then has no effect.
 */
package app.chat2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evrovan.media.odomamedia.ui.FullscreenImageActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class FullscreenImageClickListener implements View.OnClickListener {

    public final GroupListAdapter adapter;
    public final String imageUrl;
    public final GroupListAdapter.GroupViewHolder viewHolder;

    public FullscreenImageClickListener(GroupListAdapter adapter, String imageUrl, GroupListAdapter.GroupViewHolder viewHolder) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        try {
            String finalImageURL = com.appodeal.ads.networking.a_2.d(imageUrl, 6);

            // Fallback order is d's result first, then the raw imageUrl; if both are empty nothing
            // opens.
            if(TextUtils.isEmpty(finalImageURL)) {
                if(TextUtils.isEmpty(imageUrl)) {
                    return;
                } else {
                    finalImageURL = imageUrl;
                }
            }

            // The name view is read at click time, so if the name has not loaded yet the title is
            // whatever placeholder text the view holds, such as the run of spaces the group list
            // sets.
            final String topBarDescText = viewHolder.nameText.getText().toString();

            final Intent intentFullscreenImage = new Intent(adapter.activity, FullscreenImageActivity.class);
            intentFullscreenImage.putExtra("ImageURL", finalImageURL);
            // Pictures opened from this screen are flagged for download without watermark, unlike
            // chat message images.
            intentFullscreenImage.putExtra("downloadIsWithWatermark", false);
            intentFullscreenImage.putExtra("topBarDescText", topBarDescText);
            adapter.activity.startActivity(intentFullscreenImage);
            // The new screen fades in with fade_in_hochschieb while the current one uses the empty
            // animation.
            adapter.activity.overridePendingTransition(R.anim.fade_in_hochschieb, R.anim.empty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
