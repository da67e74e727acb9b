/*
 * Builds analytics e-commerce events (add to cart, view cart, remove from cart, begin checkout,
 * purchase, item list) from booking data. The public methods gather passengers or prices and pass
 * them to one of two private builders, which make one EcommerceItem per passenger. Items are
 * numbered through the shared static passengerCounter: list builders reset it to zero first, while
 * singleFareSummary carries on from its last value. Passenger-based items take their price from
 * the connection's selected price, or its first price if none is selected. Reservation-based items
 * use the cost and tariff text the caller passes in.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationPassenger;

import kotlin.collections.CollectionsKt;

public final class FareCalculator {

    /**
     * The single instance, reached through INSTANCE or through its alias instance below; both
     * fields point to the same object.
     */
    public static final FareCalculator INSTANCE = new FareCalculator();
    /** The name the booking presenters read. */
    public static final FareCalculator instance = INSTANCE;
    /**
     * Static and shared by every method and every caller, so it holds the last item index assigned
     * by whichever build ran most recently.
     */
    private static int passengerCounter;

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private FareCalculator() {
    }

    /**
     * Makes one item per passenger whose isSelected is exactly TRUE. Every item gets the same
     * tariff text, season and two-way flags, and price, all taken from the connection's chosen
     * Price. Items are numbered 1, 2, 3… in list order.
     */
    private List<AnalyticsEvent.EcommerceItem> buildPassengerFares(
            List<Passenger> passengers,
            Connection conn
    ) {
        // Reset so that the numbering of this list starts at 1 and ignores earlier calls.
        passengerCounter = 0;

        // Use the selected price, falling back to the first one
        Price selectedPrice = null;
        // Takes the first price flagged as selected. For prices [A, B] with only B selected, B is
        // used; a later selected price is never reached because of the break.
        List<Price> prices = conn.getPrices();
        if (prices != null) {
            for (Price price : prices) {
                if (price.isSelected()) {
                    selectedPrice = price;
                    break;
                }
            }
        }
        // When no price is selected, the first price is used instead, so [A, B] with none selected
        // yields A. A null or empty list leaves selectedPrice null, and the items then carry empty
        // tariff text, false flags and a null price.
        if (selectedPrice == null) {
            List<Price> allPrices = conn.getPrices();
            selectedPrice = allPrices != null ? CollectionsKt.firstOrNull(allPrices) : null;
        }

        // Stays empty when there is no price or the price has no tariff names.
        String tariffName = "";
        if (selectedPrice != null) {
            List<String> tariffNames = selectedPrice.getTariffNames();
            if (tariffNames != null) {
                // Joins with ", " and no prefix, suffix or limit, so ["Normal", "Weekend"] becomes
                // "Normal, Weekend".
                tariffName = CollectionsKt.joinToString(
                        tariffNames,
                        ", ",
                        "", "", -1, "...", null
                );
            }
        }

        // A null isSelected counts as not selected, because the comparison is with Boolean.TRUE.
        List<Passenger> selectedPassengers = new ArrayList<>();
        for (Passenger passenger : passengers) {
            if (Intrinsics.areEqual(passenger.isSelected(), Boolean.TRUE)) {
                selectedPassengers.add(passenger);
            }
        }

        List<AnalyticsEvent.EcommerceItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedPassengers, 10));
        for (Passenger passenger : selectedPassengers) {
            // Incremented before use, so the first item gets index 1.
            passengerCounter++;
            Discount discount = passenger.getDiscount();
            String name = discount != null ? discount.getName() : null;
            // A passenger without a discount, or with a discount that has no name, is reported as
            // "Normalny".
            if (name == null) {
                name = "Normalny";
            }
            Discount shortDiscount = passenger.getDiscount();
            String discountShortName = shortDiscount != null ? shortDiscount.getShortDiscountText() : null;
            // The short code falls back to "N" on its own, so a discount with a name but no short
            // text still gets "N".
            if (discountShortName == null) {
                discountShortName = "N";
            }
            // The value string is parsed per item: "12.50" gives 12.5, while text that is not a
            // number, such as "12,50", gives null rather than throwing.
            Double price = null;
            if (selectedPrice != null) {
                String value = selectedPrice.getValue();
                if (value != null) {
                    price = StringsKt.toDoubleOrNull(value);
                }
            }
            items.add(new AnalyticsEvent.EcommerceItem(
                    name,
                    discountShortName,
                    conn,
                    passengerCounter,
                    tariffName,
                    selectedPrice != null && selectedPrice.isSeason(),
                    selectedPrice != null && selectedPrice.isTwoWay(),
                    price,
                    null, 256, null
            ));
        }
        return items;
    }

    /**
     * Makes one item per reservation passenger without any selection filter. Every item carries
     * the same caller-supplied totalCost, tariff text and flags, so the cost is not split among
     * the passengers.
     */
    private List<AnalyticsEvent.EcommerceItem> buildReservationFares(
            List<ReservationPassenger> passengers,
            Connection conn,
            double totalCost,
            String tariffNames,
            boolean isSeason,
            boolean isTwoWay
    ) {
        // Reset so that reservation items are numbered from 1.
        passengerCounter = 0;

        List<AnalyticsEvent.EcommerceItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passengers, 10));
        for (ReservationPassenger passenger : passengers) {
            passengerCounter++;
            Discount discount = passenger.getDiscount();
            String name = discount != null ? discount.getName() : null;
            if (name == null) {
                name = "Normalny";
            }
            Discount shortDiscount = passenger.getDiscount();
            String discountShortName = shortDiscount != null ? shortDiscount.getShortDiscountText() : null;
            if (discountShortName == null) {
                discountShortName = "N";
            }
            items.add(new AnalyticsEvent.EcommerceItem(
                    name,
                    discountShortName,
                    conn,
                    passengerCounter,
                    tariffNames,
                    isSeason,
                    isTwoWay,
                    Double.valueOf(totalCost),
                    null, 256, null
            ));
        }
        return items;
    }

    /**
     * The event value is the first item's price, which is totalCost itself. Three passengers with
     * totalCost 45.0 give a value of 45.0, not 135.0. An empty passenger list gives 0.0, and a
     * null orderId is sent as an empty string.
     */
    public final AnalyticsEvent.PurchaseEvent reservationSummary(
            List<ReservationPassenger> passengers,
            Connection connection,
            String orderId,
            String loginMethod,
            double totalCost,
            String tariffNames,
            boolean isSeason,
            boolean isTwoWay
    ) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        Intrinsics.checkNotNullParameter(tariffNames, "tariffNames");
        List<AnalyticsEvent.EcommerceItem> items = buildReservationFares(
                passengers,
                connection,
                totalCost,
                tariffNames,
                isSeason,
                isTwoWay
        );

        AnalyticsEvent.EcommerceItem firstItem = CollectionsKt.firstOrNull(items);
        Double firstPrice = firstItem != null ? firstItem.getPrice() : null;

        return new AnalyticsEvent.PurchaseEvent(
                firstPrice != null ? firstPrice : 0.0,
                items,
                orderId != null ? orderId : "",
                loginMethod
        );
    }
    
    /**
     * Wraps the given total unchanged; no items are built for this event.
     */
    public final AnalyticsEvent.BeginCheckoutEvent createTotal(double total) {
        return new AnalyticsEvent.BeginCheckoutEvent(total);
    }
    
    /**
     * Keeps passengers whose isMain is exactly FALSE (null is left out), appends passengerToAdd
     * and builds items from that list. The builder still drops unselected passengers, so
     * passengerToAdd only appears if its isSelected is TRUE. The event value is the first item's
     * price, or 0.0 when no item remains.
     */
    public final AnalyticsEvent.AddToCartEvent mainFareWithPassenger(
            Passenger passengerToAdd,
            List<Passenger> passengers,
            Connection connection
    ) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Collection<Passenger> nonMainPassengers = new ArrayList<>();
        for (Passenger p : passengers) {
            if (Intrinsics.areEqual(p.isMain(), Boolean.FALSE)) {
                nonMainPassengers.add(p);
            }
        }
        // A fresh mutable copy, so appending passengerToAdd never changes the caller's list.
        List<Passenger> passengersSnapshot = CollectionsKt.toMutableList(nonMainPassengers);
        
        if (passengerToAdd != null) {
            passengersSnapshot.add(passengerToAdd);
        }
        
        List<AnalyticsEvent.EcommerceItem> items = buildPassengerFares(
                passengersSnapshot,
                connection
        );
        
        AnalyticsEvent.EcommerceItem firstItem = CollectionsKt.firstOrNull(items);
        Double firstPrice = firstItem != null ? firstItem.getPrice() : null;

        return new AnalyticsEvent.AddToCartEvent(
                firstPrice != null ? firstPrice : 0.0,
                items
        );
    }
    
    /**
     * The same passenger filtering and item building as mainFareWithPassenger, wrapped in a
     * ViewCartEvent instead of an AddToCartEvent.
     */
    public final AnalyticsEvent.ViewCartEvent fareForNonMainPassengers(
            Passenger passengerToAdd,
            List<Passenger> passengers,
            Connection connection
    ) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Collection<Passenger> nonMainPassengers = new ArrayList<>();
        for (Passenger p : passengers) {
            if (Intrinsics.areEqual(p.isMain(), Boolean.FALSE)) {
                nonMainPassengers.add(p);
            }
        }
        List<Passenger> passengersSnapshot = CollectionsKt.toMutableList(nonMainPassengers);
        
        if (passengerToAdd != null) {
            passengersSnapshot.add(passengerToAdd);
        }
        
        List<AnalyticsEvent.EcommerceItem> items = buildPassengerFares(
                passengersSnapshot,
                connection
        );
        
        AnalyticsEvent.EcommerceItem firstItem = CollectionsKt.firstOrNull(items);
        Double firstPrice = firstItem != null ? firstItem.getPrice() : null;

        return new AnalyticsEvent.ViewCartEvent(
                firstPrice != null ? firstPrice : 0.0,
                items
        );
    }
    
    /**
     * Items and value are built as in reservationSummary. paymentAmount is passed separately and
     * does not affect the event value, which is the first item's totalCost or 0.0.
     */
    public final AnalyticsEvent.PurchaseWithPaymentEvent paymentSummary(
            List<ReservationPassenger> passengers,
            Connection connection,
            String orderId,
            String paymentId,
            String paymentMethodName,
            double paymentAmount,
            String loginMethod,
            double totalCost,
            String tariffNames,
            boolean isSeason,
            boolean isTwoWay
    ) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethodName, "paymentMethodName");
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        Intrinsics.checkNotNullParameter(tariffNames, "tariffNames");
        List<AnalyticsEvent.EcommerceItem> items = buildReservationFares(
                passengers,
                connection,
                totalCost,
                tariffNames,
                isSeason,
                isTwoWay
        );
        
        AnalyticsEvent.EcommerceItem firstItem = CollectionsKt.firstOrNull(items);
        Double firstPrice = firstItem != null ? firstItem.getPrice() : null;

        return new AnalyticsEvent.PurchaseWithPaymentEvent(
                firstPrice != null ? firstPrice : 0.0,
                items,
                orderId != null ? orderId : "",
                paymentId,
                paymentMethodName,
                paymentAmount,
                loginMethod
        );
    }
    
    /**
     * The same filtering as the add-to-cart path: non-main passengers plus the given passenger,
     * then only the selected ones become items, reported as a RemoveFromCartEvent.
     */
    public final AnalyticsEvent.RemoveFromCartEvent fareForPassengerOnly(
            Passenger passenger,
            List<Passenger> passengers,
            Connection connection
    ) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        Intrinsics.checkNotNullParameter(connection, "connection");
        Collection<Passenger> nonMainPassengers = new ArrayList<>();
        for (Passenger p : passengers) {
            if (Intrinsics.areEqual(p.isMain(), Boolean.FALSE)) {
                nonMainPassengers.add(p);
            }
        }
        List<Passenger> snapshot = CollectionsKt.toMutableList(nonMainPassengers);
        
        if (passenger != null) {
            snapshot.add(passenger);
        }
        
        List<AnalyticsEvent.EcommerceItem> items = buildPassengerFares(
                snapshot,
                connection
        );
        
        AnalyticsEvent.EcommerceItem firstItem = CollectionsKt.firstOrNull(items);
        Double firstPrice = firstItem != null ? firstItem.getPrice() : null;

        return new AnalyticsEvent.RemoveFromCartEvent(
                firstPrice != null ? firstPrice : 0.0,
                items
        );
    }
    
    /**
     * Mixes two price sources. The tariff text, season flag and two-way flag come from the
     * connection's selected or first price, while the item price and event value come from the
     * price argument. The single item always has index 1, and passengerCounter is left unchanged.
     */
    public final AnalyticsEvent.RemoveFromCartEvent singleTariffSummary(
            String discountName,
            String discountShortName,
            Connection connection,
            Price price
    ) {
        Intrinsics.checkNotNullParameter(discountName, "discountName");
        Intrinsics.checkNotNullParameter(discountShortName, "discountShortName");
        Intrinsics.checkNotNullParameter(connection, "connection");
        
        // Use the selected price, falling back to the first one
        Price selectedPrice = null;
        List<Price> prices = connection.getPrices();
        if (prices != null) {
            for (Price p : prices) {
                if (p.isSelected()) {
                    selectedPrice = p;
                    break;
                }
            }
        }
        
        // The same fallback as the passenger builder: the first price when none is selected, or
        // null for a null or empty list.
        if (selectedPrice == null) {
            List<Price> allPrices = connection.getPrices();
            selectedPrice = allPrices != null ? CollectionsKt.firstOrNull(allPrices) : null;
        }
        
        String tariffName = "";
        if (selectedPrice != null) {
            List<String> tariffNames = selectedPrice.getTariffNames();
            if (tariffNames != null) {
                tariffName = CollectionsKt.joinToString(
                        tariffNames,
                        ", ",
                        "", "", -1, "...", null
                );
            }
        }
        
        boolean isSeason = selectedPrice != null && selectedPrice.isSeason();
        boolean isTwoWay = selectedPrice != null && selectedPrice.isTwoWay();
        
        // A null price argument, or one whose value is missing or not numeric, leaves the item
        // price null.
        Double totalCost = null;
        if (price != null) {
            String value = price.getValue();
            if (value != null) {
                totalCost = StringsKt.toDoubleOrNull(value);
            }
        }
        
        AnalyticsEvent.EcommerceItem item = new AnalyticsEvent.EcommerceItem(
                discountName,
                discountShortName,
                connection,
                1,
                tariffName,
                isSeason,
                isTwoWay,
                totalCost,
                null, 256, null
        );
        
        // Parses the same value again, so the event value equals the item price, or 0.0 when that
        // is null.
        Double eventValue = null;
        if (price != null) {
            String value = price.getValue();
            if (value != null) {
                eventValue = StringsKt.toDoubleOrNull(value);
            }
        }

        return new AnalyticsEvent.RemoveFromCartEvent(
                eventValue != null ? eventValue : 0.0,
                CollectionsKt.listOf(item)
        );
    }

    /**
     * Builds one item priced from the connection's selected or first price. It increments
     * passengerCounter without resetting it, so the index continues from the last build: after a
     * three-passenger list the counter is 3 and this item gets 4. Two calls in a row give 4, then
     * 5.
     */
    public final AnalyticsEvent.ViewCartEvent singleFareSummary(
            String discountName,
            String discountShortName,
            Connection connection
    ) {
        Intrinsics.checkNotNullParameter(discountName, "discountName");
        Intrinsics.checkNotNullParameter(discountShortName, "discountShortName");
        Intrinsics.checkNotNullParameter(connection, "connection");
        passengerCounter++;

        // Use the selected price, falling back to the first one
        Price selectedPrice = null;
        List<Price> prices = connection.getPrices();
        if (prices != null) {
            for (Price p : prices) {
                if (p.isSelected()) {
                    selectedPrice = p;
                    break;
                }
            }
        }

        if (selectedPrice == null) {
            List<Price> allPrices = connection.getPrices();
            selectedPrice = allPrices != null ? CollectionsKt.firstOrNull(allPrices) : null;
        }

        String tariffName = "";
        if (selectedPrice != null) {
            List<String> tariffNames = selectedPrice.getTariffNames();
            if (tariffNames != null) {
                tariffName = CollectionsKt.joinToString(
                        tariffNames,
                        ", ",
                        "", "", -1, "...", null
                );
            }
        }

        boolean isSeason = selectedPrice != null && selectedPrice.isSeason();
        boolean isTwoWay = selectedPrice != null && selectedPrice.isTwoWay();

        // Unlike singleTariffSummary, the cost here comes from the same chosen price as the tariff
        // text and flags.
        Double totalCost = null;
        if (selectedPrice != null) {
            String value = selectedPrice.getValue();
            if (value != null) {
                totalCost = StringsKt.toDoubleOrNull(value);
            }
        }

        AnalyticsEvent.EcommerceItem item = new AnalyticsEvent.EcommerceItem(
                discountName,
                discountShortName,
                connection,
                passengerCounter,
                tariffName,
                isSeason,
                isTwoWay,
                totalCost,
                null, 256, null
        );

        // The event value is the item's own price, or 0.0 when the price could not be parsed.
        Double itemPrice = item.getPrice();

        return new AnalyticsEvent.ViewCartEvent(
                itemPrice != null ? itemPrice : 0.0,
                CollectionsKt.listOf(item)
        );
    }

    /**
     * Makes one item per price rather than per passenger, all with the same discount name and
     * code, and indexes them 1, 2, 3… by position in prices. With a null passenger every item is
     * reported as "Normalny" / "N". Each item is tagged with listName, which the other builders do
     * not pass.
     */
    public final AnalyticsEvent.ViewItemListEvent priceListFares(
            Passenger passenger,
            Connection connection,
            List<Price> prices,
            String listName
    ) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Intrinsics.checkNotNullParameter(prices, "prices");
        Intrinsics.checkNotNullParameter(listName, "listName");
        passengerCounter = 0;

        List<AnalyticsEvent.EcommerceItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prices, 10));
        for (Price price : prices) {
            passengerCounter++;

            Discount discount = passenger != null ? passenger.getDiscount() : null;
            String name = discount != null ? discount.getName() : null;
            if (name == null) {
                name = "Normalny";
            }

            Discount shortDiscount = passenger != null ? passenger.getDiscount() : null;
            String discountShortName = shortDiscount != null ? shortDiscount.getShortDiscountText() : null;
            if (discountShortName == null) {
                discountShortName = "N";
            }

            // Each item uses its own price's tariff names, season flag, two-way flag and value,
            // not the connection's selected price.
            String tariffName = CollectionsKt.joinToString(
                    price.getTariffNames(),
                    ", ",
                    "", "", -1, "...", null
            );

            items.add(new AnalyticsEvent.EcommerceItem(
                    name,
                    discountShortName,
                    connection,
                    passengerCounter,
                    tariffName,
                    price.isSeason(),
                    price.isTwoWay(),
                    StringsKt.toDoubleOrNull(price.getValue()),
                    listName
            ));
        }

        return new AnalyticsEvent.ViewItemListEvent(items);
    }
}
