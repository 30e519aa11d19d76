package app.imaging;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.imageloader.ActivityHelper;
import app.stories.StoryAdapter;

/**
 * Loads a story owner's profile photo into the story bar item's unseen-ring image; the kind c
 * names the caller's slot, d is the URL and e the item's holder.
 */
public final class ProfilePhotoTask implements ActivityHelper.ImageLoadCallback {
    public final int c;
    public final Object d;
    public final Object e;

    public ProfilePhotoTask(Object d, Object e, int c) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public final void loadImage(RequestManager requestManager) {
        // e must be a StoryViewHolder and d a String, or the casts throw ClassCastException.
        StoryAdapter.StoryViewHolder holder = (StoryAdapter.StoryViewHolder) e;
        // The default photo shows until the URL's image arrives.
        requestManager.load((String) d).placeholder(R.drawable.default_profile_pic).into(holder.storyPhotoUnseen);
    }
}
