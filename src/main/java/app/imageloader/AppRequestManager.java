package app.imageloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import c0.g_2;
import c0.l_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import f0.e;

import java.io.File;

/**
 * Request manager that hands out AppRequestBuilder and AppRequestOptions so callers never get the
 * base types.
 */
public final class AppRequestManager extends RequestManager {

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder k() {
        // Builds a request for a0.c_2 results with the shared RequestManager.o options applied.
        return (AppRequestBuilder) h(a0.c_2.class).C_2(RequestManager.o);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        // The builder from j is loaded in place, so the same instance with the file set is
        // returned.
        RequestBuilder builder = j();
        builder.load(file);
        return (AppRequestBuilder) builder;
    }

    @Override
    public final void s(@NonNull e options) {
        // options of another type are wrapped so that the request always gets AppRequestOptions
        if (options instanceof AppRequestOptions) {
            super.s(options);
        } else {
            super.s(new AppRequestOptions().applyOptions(options));
        }
    }

    public AppRequestManager(@NonNull Glide glide, @NonNull g_2 lifecycle, @NonNull l_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder h(@NonNull Class resourceClass) {
        // Every request type is built here, which is why the casts in the other methods hold.
        return new AppRequestBuilder<>(c, this, resourceClass, d);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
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
