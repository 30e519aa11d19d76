/*
 * Load listener for one profile grid cell. Only a failure changes the cell, setting its gridImage
 * to the ic_load_big drawable; a successful load leaves the cell unchanged.
 */
package app.callbacks;

import android.graphics.drawable.Drawable;

import com.evrovan.nnkphbs.patriots.R;

public final class PlaceholderDrawableListener implements app.loading.LoadListener<Drawable> {
    public final ProfileGridAdapter.GridViewHolder viewHolder;

    public PlaceholderDrawableListener(ProfileGridAdapter.GridViewHolder gridViewHolder) {
        this.viewHolder = gridViewHolder;
    }

    @Override
    public final void onLoaded(Drawable obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void onFailed() {
        this.viewHolder.gridImage.setImageResource(R.drawable.ic_load_big);
    }
}
