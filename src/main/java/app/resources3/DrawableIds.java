/*
 * Gives the drawable resources used by views and adapters Java names. Every field copies a
 * pl.torrevex.R.drawable id, mostly under a camel-case form of the resource name, though some,
 * such as ic_start_station, keep the resource's own spelling. Code reads the fields by name, so a
 * renamed or deleted drawable breaks compilation at the matching line here rather than at each
 * caller. The class has no state and no behaviour beyond these constants.
 */
package app.resources3;

/** Drawable ids the views and adapters read by name. */
public final class DrawableIds {
    /**
     * Private, so the holder cannot be instantiated; all members are static.
     */
    private DrawableIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int logoMr = pl.torrevex.R.drawable.logo_mr;
    public static final int logoIr = pl.torrevex.R.drawable.logo_ir;
    public static final int logoSr = pl.torrevex.R.drawable.logo_sr;
    public static final int logoSkmT = pl.torrevex.R.drawable.logo_skm_t;
    public static final int logoRegio = pl.torrevex.R.drawable.logo_regio;
    public static final int logoSpecial = pl.torrevex.R.drawable.logo_special;
    public static final int icAdd = pl.torrevex.R.drawable.ic_add;
    /**
     * The three station markers keep their underscore names, matching the resource names exactly.
     */
    public static final int ic_start_station = pl.torrevex.R.drawable.ic_start_station;
    public static final int ic_end_station = pl.torrevex.R.drawable.ic_end_station;
    public static final int ic_via_station = pl.torrevex.R.drawable.ic_via_station;
    public static final int drawableWide17 = pl.torrevex.R.drawable.drawable_wide17;
    /**
     * Carriage pieces come in body, left, right, footer and overlay variants, each mapped one to
     * one onto a carriage_* resource, so a new variant needs both a new resource and a new line
     * here.
     */
    public static final int carriageBodyAlternate = pl.torrevex.R.drawable.carriage_body_alternate;
    public static final int carriageBodyThree = pl.torrevex.R.drawable.carriage_body_three;
    public static final int carriageBodyFive = pl.torrevex.R.drawable.carriage_body_five;
    public static final int carriageBodyFour = pl.torrevex.R.drawable.carriage_body_four;
    public static final int carriageBodyExtra = pl.torrevex.R.drawable.carriage_body_extra;
    public static final int carriageLeft = pl.torrevex.R.drawable.carriage_left;
    public static final int carriageLeftAlternate = pl.torrevex.R.drawable.carriage_left_alternate;
    public static final int carriageRight = pl.torrevex.R.drawable.carriage_right;
    public static final int carriageRightAlternate = pl.torrevex.R.drawable.carriage_right_alternate;
    public static final int carriageFooterFour = pl.torrevex.R.drawable.carriage_footer_four;
    public static final int carriageFooterFive = pl.torrevex.R.drawable.carriage_footer_five;
    public static final int carriageOverlayThree = pl.torrevex.R.drawable.carriage_overlay_three;
    public static final int carriageFooterThree = pl.torrevex.R.drawable.carriage_footer_three;
    public static final int carriageBodyDefault = pl.torrevex.R.drawable.carriage_body_default;
    public static final int drawableSmall3 = pl.torrevex.R.drawable.drawable_small3;
    public static final int connectionStopIcon = pl.torrevex.R.drawable.connection_stop_icon;
    public static final int stopIcon = pl.torrevex.R.drawable.stop_icon;
    /**
     * Card drawables, with card_default listed alongside the branded ones.
     */
    public static final int cardAmex = pl.torrevex.R.drawable.card_amex;
    public static final int cardDiners = pl.torrevex.R.drawable.card_diners;
    public static final int cardDefault = pl.torrevex.R.drawable.card_default;
    public static final int cardMaestro = pl.torrevex.R.drawable.card_maestro;
    public static final int cardMastercard = pl.torrevex.R.drawable.card_mastercard;
    public static final int cardVisa = pl.torrevex.R.drawable.card_visa;
    public static final int backIcon = pl.torrevex.R.drawable.back_icon;
    public static final int navigationIcon = pl.torrevex.R.drawable.navigation_icon;
    /**
     * Each numbered field points at the resource with the same number, so drawableWide15 is
     * drawable_wide15.
     */
    public static final int drawableWide15 = pl.torrevex.R.drawable.drawable_wide15;
    public static final int drawableSmall18 = pl.torrevex.R.drawable.drawable_small18;
    public static final int drawableWide7 = pl.torrevex.R.drawable.drawable_wide7;
    public static final int drawableSmall23 = pl.torrevex.R.drawable.drawable_small23;
    public static final int drawableSmall24 = pl.torrevex.R.drawable.drawable_small24;
    public static final int drawableSmall20 = pl.torrevex.R.drawable.drawable_small20;
    public static final int drawableSmall16 = pl.torrevex.R.drawable.drawable_small16;
    public static final int drawableSmall12 = pl.torrevex.R.drawable.drawable_small12;
    public static final int drawableSmall17 = pl.torrevex.R.drawable.drawable_small17;
    public static final int drawableWide12 = pl.torrevex.R.drawable.drawable_wide12;
    public static final int drawableWide13 = pl.torrevex.R.drawable.drawable_wide13;
    public static final int drawableWide18 = pl.torrevex.R.drawable.drawable_wide18;
    public static final int drawableWide19 = pl.torrevex.R.drawable.drawable_wide19;
    /**
     * Nothing depends on the order of these fields, so new ids can go anywhere in the class.
     */
    public static final int bannerPlaceholder = pl.torrevex.R.drawable.banner_placeholder;
}
