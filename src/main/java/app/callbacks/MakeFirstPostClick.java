/*
 * On click, opens PostActivity from the adapter's activity with a slide-up entry transition.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class MakeFirstPostClick implements View.OnClickListener {

    public final ProfileGridAdapter host;

    public MakeFirstPostClick(final ProfileGridAdapter host) {
        this.host = host;
    }

    @Override public void onClick(View view) {
        host.activity.startActivity(new Intent(host.activity, PostActivity.class));
        // Called right after startActivity, so these slide animations apply to this one
        // transition.
        host.activity.overridePendingTransition(R.anim.act_slideup, R.anim.act_slidedown);
    }
}
