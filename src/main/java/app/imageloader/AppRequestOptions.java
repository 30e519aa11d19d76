/*
 * A Glide RequestOptions subclass used as the options type of AppRequestManager, which wraps any
 * other options in one. Each override calls the parent and casts the result back to
 * AppRequestOptions. The cast succeeds only while the parent returns this instance or a clone of
 * the same class. applyOptions is the only method added here: it does what apply does but declares
 * AppRequestOptions as its return type, so callers get the subtype without a cast.
 */
package app.imageloader;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions transform(@NonNull Transformation transformation) {
        // Like most overrides here, transform declares RequestOptions, so only applyOptions and
        // clone hand callers the subtype without a cast.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public final AppRequestOptions applyOptions(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // It calls super.apply directly and skips the apply override below; both reach the same
        // parent method.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public final RequestOptions autoClone() {
        // Unlike the other overrides, lock and autoClone lack @CheckResult, so ignoring their
        // return value raises no lint warning.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public final AppRequestOptions clone() {
        // The covariant return type lets callers keep AppRequestOptions from a clone without a
        // cast.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions downsample(@NonNull DownsampleStrategy mode) {
        return (AppRequestOptions) super.downsample(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    public final RequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions override(int width, int height) {
        // Width comes first, so override(300, 150) sets a target 300 pixels wide and 150 pixels
        // high.
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions placeholder(@DrawableRes int resourceId) {
        // resourceId must name a drawable resource, as @DrawableRes marks.
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions set(@NonNull Option option, @NonNull Object value) {
        // set stores one option value under its key through the parent; the annotations require
        // both arguments to be non-null.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }
}
