/*
 * Models e-commerce analytics events and the items they carry as immutable Serializable values.
 * Each nested event class passes its own arguments plus a bitmask to the masked constructor. That
 * constructor swaps the masked arguments for defaults (null, "PLN" or "undefined"), then the
 * private constructor stores all nine fields. EcommerceItem can be filled field by field or built
 * from a Connection, where helper methods turn the change count, stations, ticket period and train
 * brands into label strings. getTax and getApplicationId expose the discount and affiliation under
 * the EcommerceEvent names.
 */
package app.analytics2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;

import kotlin.collections.CollectionsKt;

/**
 * Nine nullable fields are set once and never change; every nested event class reaches them
 * through the masked constructor.
 */
public abstract class AnalyticsEvent implements Serializable, EcommerceEvent {

    /**
     * Single shared instance, built through the marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Monetary value of the event; ViewItemListEvent passes no value, so it stays null there.
     */
    private final Double value;

    /**
     * BeginCheckoutEvent stores an empty list here; the other events store the caller's list
     * reference as given.
     */
    private final List<EcommerceItem> items;

    /**
     * AddToCartEvent stores an empty string here, while the other events store null or the
     * caller's coupon.
     */
    private final String coupon;

    private final String loginMethod;

    private final String transactionId;

    private final String paymentType;

    private final Double discount;

    /**
     * Defaults to "PLN" only when mask bit 128 is set; ViewItemListEvent's mask lacks that bit, so
     * its currency stays null.
     */
    private final String currency;

    /**
     * Defaults to "undefined" through mask bit 256, which every event class here sets.
     */
    private final String affiliation;

    // Each bit set in mask replaces the matching argument with its default value.
    public AnalyticsEvent(final Double value, final List items, final String coupon, final String loginMethod, final String transactionId, final String paymentType, final Double discount, final String currency, final String affiliation, final int mask, final DefaultConstructorMarker constructor) {
        // Bits 8 to 256 cover loginMethod through affiliation; value, items and coupon have no bit
        // and always pass through unchanged. Example: 504 = 8+16+32+64+128+256 nulls loginMethod,
        // transactionId, paymentType and discount, and sets currency to "PLN" and affiliation to
        // "undefined".
        this(value, items, coupon, (mask & 8) != 0 ? null : loginMethod, (mask & 16) != 0 ? null : transactionId, (mask & 32) != 0 ? null : paymentType, (mask & 64) != 0 ? null : discount, (mask & 128) != 0 ? "PLN" : currency, (mask & 256) != 0 ? "undefined" : affiliation);
    }

    public final String getAffiliation() {
        return affiliation;
    }

    public final String getCoupon() {
        return coupon;
    }

    public final String getCurrency() {
        return currency;
    }

    public final List getItems() {
        return items;
    }

    public final String getLoginMethod() {
        return loginMethod;
    }

    public final String getPaymentType() {
        return paymentType;
    }

    public final Double getDiscount() {
        return discount;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final Double getValue() {
        return value;
    }

    /**
     * The e-commerce logger's "tax" is the discount granted: the two names stand for the seventh
     * field of the same event.
     */
    @Override
    public final Double getTax() {
        return discount;
    }

    /** The logger's "application_id" is the event's affiliation. */
    @Override
    public final String getApplicationId() {
        return affiliation;
    }

    /**
     * Stores the arguments unchanged; defaults exist only in the masked constructor, which runs
     * its substitutions before delegating here.
     */
    private AnalyticsEvent(Double value, final List items, final String coupon, final String loginMethod, final String transactionId, final String paymentType, final Double discount, final String currency, final String affiliation) {
        this.value = value;
        this.items = items;
        this.coupon = coupon;
        this.loginMethod = loginMethod;
        this.transactionId = transactionId;
        this.paymentType = paymentType;
        this.discount = discount;
        this.currency = currency;
        this.affiliation = affiliation;
    }

    public static final class BeginCheckoutEvent extends AnalyticsEvent implements EcommerceEvent.BeginCheckoutEvent {

        public BeginCheckoutEvent(final double value) {
            // Mask 504 defaults every field after coupon, so the event holds the value, an empty
            // item list, a null coupon, "PLN" and "undefined".
            super(value, CollectionsKt.emptyList(), null, null, null, null, null, null, null, 504, null);
        }
    }

    public static final class AddToCartEvent extends AnalyticsEvent implements EcommerceEvent.AddToCartEvent {

        public AddToCartEvent(final double value, final List items) {
            // Same 504 mask as checkout, but coupon is an empty string rather than null.
            super(value, items, "", null, null, null, null, null, null,504, null);
        }
    }

    public static final class ViewItemListEvent extends AnalyticsEvent implements EcommerceEvent.ViewItemListEvent {

        public ViewItemListEvent(final List items) {
            // Mask 256 defaults only affiliation, so value and currency both stay null.
            super(null, items, null, null, null, null, null, null, null,256, null);
        }
    }

    public static final class PurchaseEvent extends AnalyticsEvent implements EcommerceEvent.PurchaseEvent {

        public PurchaseEvent(final double value, final List items, final String coupon, final String loginMethod) {
            // Mask 496 = 16+32+64+128+256 keeps the caller's loginMethod while nulling
            // transactionId, paymentType and discount.
            super(value, items, coupon, loginMethod, null,null, null, null, null, 496, null);
        }
    }

    public static final class PurchaseWithPaymentEvent extends AnalyticsEvent implements EcommerceEvent.PurchaseEvent {

        public PurchaseWithPaymentEvent(final double value, final List items, final String coupon, final String transactionId, final String paymentType, final double discount, final String loginMethod) {
            // Mask 384 = 128+256 defaults only currency and affiliation, so every payment detail
            // from the caller is kept; the primitive discount is boxed into the Double field.
            super(value, items, coupon, loginMethod, transactionId, paymentType, discount,null, null, 384, null);
        }
    }

    public static final class RemoveFromCartEvent extends AnalyticsEvent implements EcommerceEvent.RemoveFromCartEvent {

        public RemoveFromCartEvent(final double value, final List items) {
            // Mask 504 as for AddToCartEvent, but with a null coupon: only value and items come
            // from the caller.
            super(value, items, null, null, null,null, null, null, null, 504, null);
        }
    }

    public static final class ViewCartEvent extends AnalyticsEvent implements EcommerceEvent.AddToCartEvent {

        public ViewCartEvent(final double value, final List items) {
            super(value, items, null, null,null, null, null, null, null, 504, null);
        }
    }

    /**
     * Immutable item with fifteen fields; equals, hashCode and toString each cover all of them, so
     * items with equal fields behave as the same key in hashed collections.
     */
    public static final class EcommerceItem implements Serializable, EcommerceEvent.EcommerceItem {

        private final String itemId;

        private final String itemName;

        private final Integer index;

        private final String itemCategory;

        private final String itemCategory2;

        private final String itemCategory3;

        private final String itemCategory4;

        private final String itemCategory5;

        private final String itemVariant;

        private final Double price;

        private final String itemBrand;

        private final String itemListName;

        private final String itemListId;

        private final Double discount;

        /**
         * Primitive, so never null; the masked constructor substitutes 1 when bit 16384 is set.
         */
        private final int quantity;

        public EcommerceItem(final String itemId, final String itemName, final Integer index, final String itemCategory, final String itemCategory2, final String itemCategory3, final String itemCategory4, final String itemCategory5, final String itemVariant, final Double price, final String itemBrand, final String itemListName, final String itemListId, final Double discount, final int quantity) {
            this.itemId = itemId;
            this.itemName = itemName;
            this.index = index;
            this.itemCategory = itemCategory;
            this.itemCategory2 = itemCategory2;
            this.itemCategory3 = itemCategory3;
            this.itemCategory4 = itemCategory4;
            this.itemCategory5 = itemCategory5;
            this.itemVariant = itemVariant;
            this.price = price;
            this.itemBrand = itemBrand;
            this.itemListName = itemListName;
            this.itemListId = itemListId;
            this.discount = discount;
            this.quantity = quantity;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public EcommerceItem(final String itemId, final String itemName, final Integer index, final String itemCategory, final String itemCategory2, final String itemCategory3, final String itemCategory4, final String itemCategory5, final String itemVariant, final Double price, final String itemBrand, final String itemListName, final String itemListId, final Double discount, final int quantity, final int mask, final DefaultConstructorMarker constructor) {
            // Only bit 8192 (discount becomes null) and bit 16384 (quantity becomes 1) are read,
            // so the other thirteen arguments always pass through.
            this(itemId, itemName, index, itemCategory, itemCategory2, itemCategory3, itemCategory4, itemCategory5, itemVariant, price, itemBrand, itemListName, itemListId, (mask & 8192) != 0 ? null : discount, (mask & 16384) != 0 ? 1 : quantity);
        }

        /**
         * Maps a booked connection onto item fields. itemId joins the discount name and quantity
         * ("X" with 3 gives "X 3"), and index holds the quantity. The categories hold the short
         * name, change label, tariff names and both station names. A null listName becomes
         * "Wyszukiwarka" for both list name and list id. Mask 24576 = 8192+16384 sets discount to
         * null and quantity to 1, so the literal 0 is never stored. connection is dereferenced and
         * must not be null.
         */
        public EcommerceItem(final String discountName, final String discountShortName, final Connection connection, final int quantity, final String tariffNames, final boolean isMonthTicket, final boolean isRoundTrip, final Double price, final String listName) {
            this(discountName + " " + quantity, discountName, quantity, discountShortName, changesLabel(connection), tariffNames, stationName(connection.getStartStation()), stationName(connection.getEndStation()),
                    periodLabel(isRoundTrip, isMonthTicket), price, trainBrandNames(connection), listName == null ? "Wyszukiwarka" : listName, listName == null ? "Wyszukiwarka" : listName, null, 0, 24576, null);
        }

        public EcommerceItem(final String discountName, final String discountShortName, final Connection connection, final int quantity, final String tariffNames, final boolean isMonthTicket, final boolean isRoundTrip, final Double price, final String listName, final int mask, final DefaultConstructorMarker constructor) {
            // Only bit 256 is read; it turns listName into null so the delegate applies its
            // default list name.
            this(discountName, discountShortName, connection, quantity, tariffNames, isMonthTicket, isRoundTrip, price, (mask & 256) != 0 ? null : listName);
        }

        private static String changesLabel(final Connection connection) {
            int changes = connection.getChanges();
            // 0 changes gives "Połączenie bezpośrednie", 1 gives "1 przesiadka", and any other
            // count, e.g. 3, gives "3 przesiadki".
            return changes != 0 ? (changes != 1 ? connection.getChanges() + " przesiadki" : "1 przesiadka") : "Połączenie bezpośrednie";
        }

        private static String stationName(final Station station) {
            // A missing station yields a null category instead of failing.
            return station != null ? station.getName() : null;
        }

        private static String periodLabel(final boolean isRoundTrip, final boolean isMonthTicket) {
            // Both flags give "OKRESOWY T/P", month ticket alone "OKRESOWY TAM", round trip alone
            // "PRZEJAZD T/P", neither "PRZEJAZD TAM".
            return isRoundTrip && isMonthTicket ? "OKRESOWY T/P" : isMonthTicket ? "OKRESOWY TAM" : isRoundTrip ? "PRZEJAZD T/P" : "PRZEJAZD TAM";
        }

        private static String trainBrandNames(final Connection connection) {
            final Iterable<Train> trains = connection.getTrains();
            final Collection<String> brandNames = new ArrayList<>();

            for (Train train : trains) {
                final Brand brand = train.getBrand();
                final String displayName = brand != null ? brand.getDisplayName() : null;
                // Trains without a brand or without a display name are skipped, so trains branded
                // A, none and B give "A, B".
                if (displayName != null) {
                    brandNames.add(displayName);
                }
            }

            // Limit -1 disables truncation, so the "..." marker is never appended; with no names
            // collected the result is an empty string.
            return CollectionsKt.joinToString(brandNames, ", ", "", "", -1, "...", null);
        }

        public final Double getDiscount() {
            return discount;
        }

        public final Integer getIndex() {
            return index;
        }

        public final String getItemBrand() {
            return itemBrand;
        }

        public final String getItemCategory() {
            return itemCategory;
        }

        public final String getItemCategory2() {
            return itemCategory2;
        }

        public final String getItemCategory3() {
            return itemCategory3;
        }

        public final String getItemCategory4() {
            return itemCategory4;
        }

        public final String getItemCategory5() {
            return itemCategory5;
        }

        public final String getItemId() {
            return itemId;
        }

        public final String getItemListId() {
            return itemListId;
        }

        public final String getItemListName() {
            return itemListName;
        }

        public final String getItemName() {
            return itemName;
        }

        public final String getItemVariant() {
            return itemVariant;
        }

        public final Double getPrice() {
            return price;
        }

        public final int getQuantity() {
            return quantity;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EcommerceItem)) {
                return false;
            } else {
                final EcommerceItem that = (EcommerceItem) other;
                // Fields are compared in declaration order with null-aware equality, returning at
                // the first mismatch.
                if (!Intrinsics.areEqual(itemId, that.itemId)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemName, that.itemName)) {
                    return false;
                } else if (!Intrinsics.areEqual(index, that.index)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemCategory, that.itemCategory)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemCategory2, that.itemCategory2)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemCategory3, that.itemCategory3)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemCategory4, that.itemCategory4)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemCategory5, that.itemCategory5)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemVariant, that.itemVariant)) {
                    return false;
                } else if (!Intrinsics.areEqual(price, that.price)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemBrand, that.itemBrand)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemListName, that.itemListName)) {
                    return false;
                } else if (!Intrinsics.areEqual(itemListId, that.itemListId)) {
                    return false;
                } else if (!Intrinsics.areEqual(discount, that.discount)) {
                    return false;
                } else {
                    return quantity == that.quantity;
                }
            }
        }

        @Override
        public int hashCode() {
            int discountHash = 0;
            int result = (itemId == null ? 0 : itemId.hashCode()) * 31;
            result = (result + (itemName == null ? 0 : itemName.hashCode())) * 31;
            result = (result + (index == null ? 0 : index.hashCode())) * 31;
            result = (result + (itemCategory == null ? 0 : itemCategory.hashCode())) * 31;
            result = (result + (itemCategory2 == null ? 0 : itemCategory2.hashCode())) * 31;
            result = (result + (itemCategory3 == null ? 0 : itemCategory3.hashCode())) * 31;
            result = (result + (itemCategory4 == null ? 0 : itemCategory4.hashCode())) * 31;
            result = (result + (itemCategory5 == null ? 0 : itemCategory5.hashCode())) * 31;
            result = (result + (itemVariant == null ? 0 : itemVariant.hashCode())) * 31;
            result = (result + (price == null ? 0 : price.hashCode())) * 31;
            // itemListName and itemListId are dereferenced without a null check, so hashCode
            // throws if either is null; items built from a Connection always have both set.
            result = (((result + (itemBrand == null ? 0 : itemBrand.hashCode())) * 31 + itemListName.hashCode()) * 31 + itemListId.hashCode()) * 31;
            if (discount != null) {
                discountHash = discount.hashCode();
            }

            // Quantity is added last without a further multiply, finishing the same 31-based
            // scheme used for every field.
            return (result + discountHash) * 31 + quantity;
        }

        @Override
        public String toString() {
            return "Item(itemId=" + itemId + ", itemName=" + itemName + ", index=" + index + ", itemCategory=" + itemCategory + ", itemCategory2=" + itemCategory2 + ", itemCategory3="
                    + itemCategory3 + ", itemCategory4=" + itemCategory4 + ", itemCategory5=" + itemCategory5 + ", itemVariant=" + itemVariant + ", price=" + price + ", itemBrand=" + itemBrand
                    + ", itemListName=" + itemListName + ", itemListId=" + itemListId + ", discount=" + discount + ", quantity=" + quantity + ")";
        }
    }

    public static final class Companion {

        private Companion() {

        }

        /**
         * Ignores the marker and delegates to the private constructor; the static Companion field
         * is created this way.
         */
        public Companion(final DefaultConstructorMarker constructor) {
            this();
        }
    }
}
