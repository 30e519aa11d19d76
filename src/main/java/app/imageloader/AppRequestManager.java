/*
 * A Glide RequestManager subclass whose builder factory, as, always returns a new
 * AppRequestBuilder, so requests started here use that builder type. The asBitmap, asDrawable,
 * asGif and load overrides hand the work to the parent and cast its result. Those casts hold only
 * when the parent builds through as. setRequestOptions makes sure the stored default options are
 * AppRequestOptions.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class AppRequestManager extends RequestManager {

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asGif() {
        // Builds a request for GifDrawable results with Glide's gif decode options applied.
        return (AppRequestBuilder) super.asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        // Takes the drawable builder, sets the file on it, and returns that builder rather than
        // the value load returns.
        RequestBuilder builder = asDrawable();
        builder.load(file);
        return (AppRequestBuilder) builder;
    }

    @Override
    public final void setRequestOptions(@NonNull RequestOptions options) {
        // options of another type are wrapped so that the request always gets AppRequestOptions
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // applyOptions copies the given options onto a new AppRequestOptions, which is then
            // stored.
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder as(@NonNull Class resourceClass) {
        // glide and context are fields inherited from RequestManager; resourceClass becomes the
        // builder's transcodeClass.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        // Unlike load(File) above, this and the next two load overloads leave all the work to the
        // parent and only cast its result.
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) super.load(string);
    }
}
