/*
 * Maps a string, such as a number whose first digit encodes a type, to a set of five drawable
 * resource ids. Four fixed instances cover the plain cases. For a first digit of 4 or 5, the
 * parser builds a new instance instead: its body and side drawables are picked from the hash of
 * the first three characters, and its overlay and footer come from the matching fixed type.
 * Getters expose the five ids under two sets of names, and setters can change three of them
 * afterwards.
 */
package pl.melvoza.torrevex.view.newcard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.resources3.DrawableIds;

public final class CarriageType {

    /**
     * Single parser instance; fromCardNumber delegates to it.
     */
    public static final CarriageTypeParser PARSER = new CarriageTypeParser((DefaultConstructorMarker) null);


    public static final class CarriageTypeParser {

        public final CarriageType parse(String carriageNumber) {
            // Null or shorter than three characters falls back to the default type; this also
            // guards the substring(0, 3) below.
            if (carriageNumber == null || carriageNumber.length() < 3) {

                return CarriageType.defaultType();
            }

            CarriageType currentType = parseType(carriageNumber.charAt(0));
            // A leading '3' returns the shared TYPE_3 as is, so that type never takes the
            // mixed-drawable path.
            if (StringsKt.startsWith(carriageNumber, "3", false)) {

                return CarriageType.typeThree();
            }
            // Only a first character of '4' or '5' gets past this check.
            if (currentType == CarriageType.defaultType()) {
                return CarriageType.defaultType();
            }
            // Drawables are picked deterministically from the first three characters.
            int[] carriageMainDrawables = {DrawableIds.carriageBodyAlternate, DrawableIds.carriageBodyThree, DrawableIds.carriageBodyFive, DrawableIds.carriageBodyFour, DrawableIds.carriageBodyExtra};
            String substring = carriageNumber.substring(0, 3);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            int temp = substring.hashCode();
            if (temp < 0) {
                // Flips a negative hash so the remainders below are not negative.
                temp *= -1;
            }
            // Example: a hash of -17 becomes 17, so selector is 17 % 5 = 2 (carriageBodyFive) and
            // secondarySelector is 17 % 3 = 2.
            int selector = temp % 5;
            // Index 2 holds 0 in both side arrays, so a secondarySelector of 2 gives a carriage
            // with no left or right drawable.
            int[] carriageLeftDrawables = {DrawableIds.carriageLeft, DrawableIds.carriageLeftAlternate, 0};
            int[] carriageRightDrawables = {DrawableIds.carriageRight, DrawableIds.carriageRightAlternate, 0};
            int secondarySelector = temp % 3;

            // A new instance carries the picked drawables, so the shared TYPE_4 or TYPE_5 instance
            // keeps its own.
            return new CarriageType(carriageMainDrawables[selector], carriageLeftDrawables[secondarySelector],
                    carriageRightDrawables[secondarySelector], currentType.getOverlayDrawable(), currentType.getFooterDrawable());
        }

        private CarriageTypeParser() {
        }

        public /* synthetic */ CarriageTypeParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Maps the first character to a fixed type: '4', '5' and '3' get their own instance, and
         * anything else gets the default.
         */
        private final CarriageType parseType(char typeDigit) {
            if (typeDigit != '4') {
                return (typeDigit == '5') ? CarriageType.typeFive() : (typeDigit == '3') ? CarriageType.typeThree() : CarriageType.defaultType();
            }

            return CarriageType.typeFour();
        }
    }

    private int drawable;
    private int overlayDrawable;
    private int primaryDrawable;
    private int secondaryDrawable;
    private int footerDrawable;

    /**
     * The four fixed instances are shared, so a setter called on one of them changes it for every
     * later caller of typeThree, typeFour, typeFive or defaultType.
     */
    private static final CarriageType TYPE_4 = new CarriageType(DrawableIds.carriageBodyFour, DrawableIds.carriageLeft, DrawableIds.carriageRight, 0, DrawableIds.carriageFooterFour);

    private static final CarriageType TYPE_5 = new CarriageType(DrawableIds.carriageBodyFive, DrawableIds.carriageLeftAlternate, DrawableIds.carriageRightAlternate, 0, DrawableIds.carriageFooterFive);

    private static final CarriageType TYPE_3 = new CarriageType(DrawableIds.carriageBodyThree, 0, 0, DrawableIds.carriageOverlayThree, DrawableIds.carriageFooterThree);

    private static final CarriageType DEFAULT = new CarriageType(DrawableIds.carriageBodyDefault, DrawableIds.carriageLeft, DrawableIds.carriageRight, 0, 0);

    /**
     * Argument order is body, left (primary), right (secondary), overlay, footer; a 0 id means no
     * drawable for that slot.
     */
    public CarriageType(int drawable, int primaryDrawable, int secondaryDrawable, int overlayDrawable, int footerDrawable) {
        this.drawable = drawable;
        this.primaryDrawable = primaryDrawable;
        this.secondaryDrawable = secondaryDrawable;
        this.overlayDrawable = overlayDrawable;
        this.footerDrawable = footerDrawable;
    }

    public static final CarriageType typeThree() {
        return TYPE_3;
    }

    public static final CarriageType defaultType() {
        return DEFAULT;
    }

    public static final CarriageType typeFive() {
        return TYPE_5;
    }

    public static final CarriageType typeFour() {
        return TYPE_4;
    }

    /** The card style as CreditCardView reads it from a card number. */
    public static final CarriageType fromCardNumber(String cardNumber) {
        return PARSER.parse(cardNumber);
    }

    // CreditCardView's names for the five drawables: the stripe takes the card's colour (the
    // reveal), the logo sits in the footer slot, the chip in the left one.
    public final int getStripeRes() {
        return getDrawable();
    }

    public final int getFrontBackgroundRes() {
        return getOverlayDrawable();
    }

    public final int getBackBackgroundRes() {
        return getSecondaryDrawable();
    }

    public final int getChipRes() {
        return getPrimaryDrawable();
    }

    public final int getLogoRes() {
        return getFooterDrawable();
    }

    public final int getDrawable() {
        return this.drawable;
    }

    public final int getOverlayDrawable() {
        return this.overlayDrawable;
    }

    public final int getSecondaryDrawable() {
        return this.secondaryDrawable;
    }

    public final int getPrimaryDrawable() {
        return this.primaryDrawable;
    }

    public final int getFooterDrawable() {
        return this.footerDrawable;
    }

    public final void setDrawable(int i) {
        this.drawable = i;
    }

    public final void setSecondaryDrawable(int i) {
        this.secondaryDrawable = i;
    }

    public final void setPrimaryDrawable(int i) {
        this.primaryDrawable = i;
    }
}
