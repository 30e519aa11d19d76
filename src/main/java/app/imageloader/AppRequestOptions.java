package app.imageloader;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import f0.e;

import m.f;
import m.g_2;
import m.l_2;

import w.j;

/**
 * Request options whose overrides only narrow return types to AppRequestOptions so chained calls
 * keep this class.
 */
public final class AppRequestOptions extends e {

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 z(@NonNull l_2 transformation) {
        return (AppRequestOptions) y(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 A() {
        return (AppRequestOptions) super.A();
    }

    @CheckResult
    @NonNull
    public final AppRequestOptions applyOptions(@NonNull f0.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 a(@NonNull f0.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public final f0.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public final Object clone() throws CloneNotSupportedException {
        // clone delegates to d_5 so both paths return the same copy type.
        return (AppRequestOptions) super.d_5();
    }

    @Override
    @CheckResult
    public final f0.a_2 d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 f(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 g(@NonNull p.l_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 h(@NonNull j mode) {
        return (AppRequestOptions) super.h(mode);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 i() {
        return (AppRequestOptions) super.i();
    }

    @Override
    @NonNull
    public final f0.a_2 k() {
        // Sets the flag on this instance itself and returns it without making a copy, unlike the
        // other overrides.
        v = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 p(int width, int height) {
        return (AppRequestOptions) super.p(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 q(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.q(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 r() {
        return (AppRequestOptions) super.r();
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 t(@NonNull g_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.t(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 u(@NonNull f key) {
        return (AppRequestOptions) super.u(key);
    }

    @Override
    @CheckResult
    @NonNull
    public final f0.a_2 v() {
        return (AppRequestOptions) super.v();
    }
}
