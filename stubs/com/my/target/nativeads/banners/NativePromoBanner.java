// Stand-in for myTarget's native promo banner data (myTarget SDK not served here).
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/**
 * Unlike myTarget's class, which also offers votes, domain, category and age restrictions, this
 * stub holds only these six values.
 */
public class NativePromoBanner extends NativeBanner {

    private final String title;
    private final String description;
    private final String ctaText;
    private final ImageData icon;
    private final ImageData image;
    private final float rating;

    public NativePromoBanner(String title, String description, String ctaText, ImageData icon, ImageData image, float rating) {
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = icon;
        this.image = image;
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public ImageData getIcon() {
        return icon;
    }

    public ImageData getImage() {
        return image;
    }

    // 0 when the ad has no rating.
    public float getRating() {
        return rating;
    }
}
