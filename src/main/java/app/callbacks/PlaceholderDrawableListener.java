package app.callbacks;

import android.graphics.drawable.Drawable;

import com.evrovan.nnkphbs.patriots.R;

/**
 * Glide listener that shows a placeholder image in the grid cell when loading fails.
 */
public final class PlaceholderDrawableListener implements f0.d_2<Drawable> {
    public final ProfileGridAdapter.GridViewHolder viewHolder;

    public PlaceholderDrawableListener(ProfileGridAdapter.GridViewHolder gridViewHolder) {
        this.viewHolder = gridViewHolder;
    }

    @Override
    public final void a(Object obj) {
        // A successful load leaves the view untouched.
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void b() {
        // The failure callback swaps in the big loading icon.
        this.viewHolder.gridImage.setImageResource(R.drawable.ic_load_big);
    }
}
