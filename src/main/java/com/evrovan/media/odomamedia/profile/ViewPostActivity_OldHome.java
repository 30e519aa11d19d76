package com.evrovan.media.odomamedia.profile;

import android.os.Bundle;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.follow.PhotoViewFragment;

/**
 * One post on its own screen, for the classic (non-immersive) home. Extras: "postID", and from
 * a profile grid "userID" (the owner), "userPostList_ID" (the post's key in the owner's list)
 * and "isOpenedFromGridView".
 */
public class ViewPostActivity_OldHome extends BaseActivity {
    public String postId;
    public String userId;
    public String userPostListId;
    public boolean openedFromGridView;
    public PhotoViewFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_post_single);
        postId = getIntent().getStringExtra("postID");
        userId = getIntent().getStringExtra("userID");
        userPostListId = getIntent().getStringExtra("userPostList_ID");
        openedFromGridView = getIntent().getBooleanExtra("isOpenedFromGridView", false);
        // Without a post id there is nothing to show, so the screen closes at once. The other
        // extras may be null, and userId goes to the fragment as it is.
        if (postId == null) {
            finish();
            return;
        }
        // The post's back button and back key close the screen.
        fragment = new PhotoViewFragment(postId, this, userId, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                finish();
            }
        });
        // replace() rather than add(): when onCreate runs again after recreation, the new fragment
        // takes the container instead of stacking on the restored one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.viewPostSingle_container, fragment).commit();
    }
}
