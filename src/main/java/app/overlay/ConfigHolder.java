/*
 * Copies the enabled flag, options, layouts and image keys of either a PromoScreenConfig or a
 * ScreenConfig into one shape, and both constructors take the same steps. Null alternates fall
 * back to the primary values, so altLayout and altImageKey are null only when layout and imageKey
 * are null too.
 */
package app.overlay;

import ad.response.CreativeKey;

import layout.Layout;

import options.ScreenOptions;

import screens.PromoScreenConfig;
import screens.ScreenConfig;

public final class ConfigHolder {

    public final Boolean enabled;
    public final ScreenOptions ads;
    public final Layout layout;
    public final Layout altLayout;
    public final CreativeKey imageKey;
    public final CreativeKey altImageKey;

    public ConfigHolder(PromoScreenConfig promoScreen) {
        enabled = promoScreen.enabled;
        ads = promoScreen.options;
        Layout promo = promoScreen.layout;
        layout = promo;
        // A missing alternate layout reuses the primary layout.
        Layout default_ = promoScreen.altLayout;
        if (default_ == null) default_ = promo;
        altLayout = default_;
        CreativeKey promoReviewKey = promoScreen.imageKey;
        imageKey = promoReviewKey;
        // The alternate image key falls back to the primary key in the same way.
        CreativeKey defaultReviewKey = promoScreen.altImageKey;
        if (defaultReviewKey == null) defaultReviewKey = promoReviewKey;
        altImageKey = defaultReviewKey;
    }

    /**
     * Takes the same steps as the PromoScreenConfig constructor, field for field.
     */
    public ConfigHolder(ScreenConfig screen) {
        enabled = screen.enabled;
        ads = screen.options;
        Layout promo = screen.layout;
        layout = promo;
        Layout default_ = screen.altLayout;
        if (default_ == null) default_ = promo;
        altLayout = default_;
        CreativeKey promoReviewKey = screen.imageKey;
        imageKey = promoReviewKey;
        CreativeKey defaultReviewKey = screen.altImageKey;
        if (defaultReviewKey == null) defaultReviewKey = promoReviewKey;
        altImageKey = defaultReviewKey;
    }
}
