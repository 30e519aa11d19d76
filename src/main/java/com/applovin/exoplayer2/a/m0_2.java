/*
 * Turns a list of loaded native ads into one success report per ad, and also serves as a
 * player-event callback that forwards three captured values. onLoad sets a listener built from the
 * loader, params and callback on each ad, then skips ads without a banner and reports each
 * remaining ad with fields read from its banner. Any exception while walking the list ends the
 * loop and reports a single internal loading error. Ads already reported stay reported, and later
 * ones are dropped.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m_2;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2, NativeAdLoader.OnLoad {
    public final Object c;
    public final Object d;
    public final Object e;

    @Override
    public final void onLoad(final List list) {
        final com.appodeal.ads.adapters.mytarget.native_ad.b_2 loader = (com.appodeal.ads.adapters.mytarget.native_ad.b_2) this.c;
        final UnifiedNativeParams unifiedNativeParams = (UnifiedNativeParams) this.d;
        final UnifiedNativeCallback unifiedNativeCallback = (UnifiedNativeCallback) this.e;
        Objects.requireNonNull(loader);
        try {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final NativeAd native_ad = (NativeAd) iterator.next();
                // The listener is set before the banner check, so ads skipped below still receive
                // one.
                native_ad.setListener(new com.appodeal.ads.adapters.mytarget.native_ad.a_2(loader, unifiedNativeCallback, unifiedNativeParams));
                if (native_ad.getBanner() == null) {
                    continue;
                }
                // Every field starts as null, so a missing icon, a missing image or a zero rating
                // reaches the callback as null.
                String url = null;
                String url2 = null;
                String title = null;
                String description = null;
                String ctaText = null;
                Float value = null;
                final NativePromoBanner banner = native_ad.getBanner();
                if (banner != null) {
                    String s2;
                    if (banner.getIcon() != null) {
                        s2 = banner.getIcon().getUrl();
                    }
                    else {
                        s2 = null;
                    }
                    String s3;
                    if (banner.getImage() != null) {
                        s3 = banner.getImage().getUrl();
                    }
                    else {
                        s3 = null;
                    }
                    final String title2 = banner.getTitle();
                    final String description2 = banner.getDescription();
                    final String ctaText2 = banner.getCtaText();
                    // A rating of 0.0f counts as absent: 4.5f becomes Float 4.5, while 0.0f leaves
                    // value null.
                    if (banner.getRating() != 0.0f) {
                        value = banner.getRating();
                    }
                    // The image URL goes into url and the icon URL into url2, in the order the
                    // result constructor takes them.
                    url = s3;
                    url2 = s2;
                    title = title2;
                    description = description2;
                    ctaText = ctaText2;
                }
                // Each ad is reported separately, so one load can produce several onAdLoaded
                // calls.
                unifiedNativeCallback.onAdLoaded(new com.appodeal.ads.adapters.mytarget.native_ad.b_2.a_2(unifiedNativeParams, native_ad, title, description, ctaText, url, url2, value));
            }
        }
        catch (Exception ex) {
            // Also covers a null list, because list.iterator() then throws a NullPointerException
            // inside the try.
            unifiedNativeCallback.onAdLoadFailed(LoadingError.InternalError);
        }
    }

    @Override
    public final void invoke(final Object obj) {
        // Forwards the three captured values and the received object to a_2.L; onLoad reads the
        // same fields as different types.
        a_2.L((b_2.a_2) this.c, (j) this.d, (m_2)this.e, (b_2) obj);
    }

    public m0_2(final Object target, final Object argument, final Object extra) {
        this.c = target;
        this.d = argument;
        this.e = extra;
    }
}
