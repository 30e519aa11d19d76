package loaders;

import com.bumptech.glide.RequestManager;
import com.evrovan.nnkphbs.patriots.R;

import app.chat2.ChatOverviewAdapter;
import app.imageloader.ActivityHelper;

/**
 * Loads a user's profile picture into a chat picker row; kind 4 is the only row kind the callers
 * use.
 */
public final class LoadProfileBildCallback implements ActivityHelper.ImageLoadCallback {
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Argument order differs from field order: url goes to d, target to e, kind to c.
     */
    public LoadProfileBildCallback(Object url, Object target, int kind) {
        this.c = kind;
        this.d = url;
        this.e = target;
    }

    @Override
    public void loadImage(RequestManager requestManager) {
        // d must be a String and e a ChatViewHolder, else the casts throw; kind is not read here.
        requestManager.load((String) d).placeholder(R.drawable.default_profile_pic)
                .into(((ChatOverviewAdapter.ChatViewHolder) e).profileImageView);
    }
}
