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

import m.f;
import m.g_2;
import m.l_2;

import w.j;

/**
 * Request builder that keeps every chained call typed as AppRequestBuilder.
 */
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Uri uri) {
        // Each load overload stores the model and marks it as set, returning this same builder
        // rather than a copy.
        H = uri;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable File file) {
        H = file;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable Object model) {
        H = model;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder load(@Nullable String string) {
        H = string;
        J = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 z(@NonNull l_2 transformation) {
        return (AppRequestBuilder) y(transformation, true);
    }

    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 A() {
        return (AppRequestBuilder) super.A();
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder B(@Nullable f0.d_2 listener) {
        // Registers the listener and returns this builder so chaining continues on the same
        // instance.
        super.B(listener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder C_2(@NonNull f0.a_2 options) {
        return (AppRequestBuilder) super.C_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final RequestBuilder I(@Nullable f0.d_2 listener) {
        return (AppRequestBuilder) super.I(listener);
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
        return (AppRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 a(@NonNull f0.a_2 options) {
        // a routes to C_2 so both ways of applying options behave the same.
        return (AppRequestBuilder) super.C_2(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override
    @CheckResult
    public final f0.a_2 d_5() {
        // d_5 is the clone path, returning a copy that carries this builder's state.
        return clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 f(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 g(@NonNull p.l_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 h(@NonNull j mode) {
        return (AppRequestBuilder) super.h(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 i() {
        return (AppRequestBuilder) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 p(int width, int height) {
        return (AppRequestBuilder) super.p(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 q(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.q(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 r() {
        return (AppRequestBuilder) super.r();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 t(@NonNull g_2 option, @NonNull Object value) {
        return (AppRequestBuilder) super.t(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 u(@NonNull f key) {
        return (AppRequestBuilder) super.u(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 v() {
        return (AppRequestBuilder) super.v();
    }
}
