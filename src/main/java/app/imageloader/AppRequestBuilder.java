/*
 * A subclass of Glide's RequestBuilder whose loading and option methods each pass through to the
 * parent and cast the result to AppRequestBuilder. The casts succeed only while the parent hands
 * back an AppRequestBuilder; otherwise they throw ClassCastException. AppRequestManager.as creates
 * these builders. addListener is the only method that returns this itself instead of the parent's
 * result.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * RequestBuilder is extended raw, and TranscodeType is never passed to it. The overrides therefore
 * return raw RequestBuilder or BaseRequestOptions types, and callers lose the resource type.
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * The load overloads for Uri, File, Object, String and Integer only set the model through the
     * parent. The overload is chosen at compile time from the argument's static type, so a String
     * held in an Object variable goes to load(Object).
     */
    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions transform(@NonNull Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    /**
     * The arguments go straight to RequestBuilder; transcodeClass is the resource class that
     * AppRequestManager.as passes in.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder addListener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        // The parent's return value is ignored, and callers always get this same builder back.
        super.addListener(listener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        // apply merges the given options into this request through the parent and casts what it
        // returns.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder listener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        // Unlike addListener, listener returns the parent's result. In Glide, listener replaces
        // any listeners set earlier instead of adding one.
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    public final AppRequestBuilder<TranscodeType> clone() {
        // The covariant return type lets a clone keep the AppRequestBuilder type with no cast at
        // the call site.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions centerCrop() {
        // This and the other option methods declare BaseRequestOptions even though they cast to
        // AppRequestBuilder. Callers must cast again before chaining a builder-only call such as
        // load.
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions downsample(@NonNull DownsampleStrategy mode) {
        return (AppRequestBuilder) super.downsample(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions override(int width, int height) {
        // Width comes first, so override(200, 100) asks for a target 200 pixels wide and 100
        // pixels high.
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        // set stores a value for one option key through the parent; the annotations require both
        // arguments to be non-null.
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions signature(@NonNull Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final com.bumptech.glide.request.BaseRequestOptions circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }
}
