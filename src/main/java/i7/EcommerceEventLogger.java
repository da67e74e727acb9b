/*
 * Turns each ecommerce event into one Firebase Analytics event with a standard ecommerce name and
 * parameter bundle. Every item in the event becomes its own Bundle, and those bundles are nested
 * as an array under the event-level parameters. Optional fields are written only when present, so
 * absent values never appear as keys. The Firebase instance is created lazily, on the first event
 * logged.
 */
package i7;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.NoWhenBranchMatchedException;

import callbacks.DataCallback;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.analytics2.EcommerceEvent;
import app.analytics2.EcommerceEvent.AddLoginInfoEvent;
import app.analytics2.EcommerceEvent.AddPaymentInfoEvent;
import app.analytics2.EcommerceEvent.AddToCartEvent;
import app.analytics2.EcommerceEvent.BeginCheckoutEvent;
import app.analytics2.EcommerceEvent.EcommerceItem;
import app.analytics2.EcommerceEvent.PurchaseEvent;
import app.analytics2.EcommerceEvent.RemoveFromCartEvent;
import app.analytics2.EcommerceEvent.ViewItemListEvent;

import kotlin.collections.CollectionsKt;

public final class EcommerceEventLogger implements DataCallback {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Holds the FirebaseAnalytics instance, which is resolved from the context on first access and
     * then reused for every later event.
     */
    private final Lazy analytics;

    public EcommerceEventLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.analytics = LazyKt.lazy(new Function0<FirebaseAnalytics>() {
            @Override
            public final FirebaseAnalytics invoke() {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(EcommerceEventLogger.this.getContext());
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            }
        });
    }

    public final Context getContext() {
        return this.context;
    }

    private final FirebaseAnalytics getAnalytics() {
        Object value = this.analytics.getValue();
        return (FirebaseAnalytics) value;
    }

    @Override // callbacks.DataCallback
    public void onData(EcommerceEvent event) {
        String str;
        Intrinsics.checkNotNullParameter(event, "event");
        Iterable<EcommerceItem> iterableItems = event.getItems();
        // Presizes the list to the item count when the items form a Collection. For other
        // iterables it starts with the default capacity of 10.
        Collection<Bundle> itemsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterableItems, 10));
        for (EcommerceItem item : iterableItems) {
            Bundle bundle = new Bundle();
            String itemId = item.getItemId();
            if (itemId != null) {
                bundle.putString("item_id", itemId);
            }
            String itemName = item.getItemName();
            if (itemName != null) {
                bundle.putString("item_name", itemName);
            }
            // Numeric fields accept any Number: index is narrowed with intValue, and price and
            // discount are widened to double.
            Number index = item.getIndex();
            if (index != null) {
                bundle.putInt("index", index.intValue());
            }
            String itemCategory = item.getItemCategory();
            if (itemCategory != null) {
                bundle.putString("item_category", itemCategory);
            }
            String itemCategory2 = item.getItemCategory2();
            if (itemCategory2 != null) {
                bundle.putString("item_category2", itemCategory2);
            }
            String itemCategory3 = item.getItemCategory3();
            if (itemCategory3 != null) {
                bundle.putString("item_category3", itemCategory3);
            }
            String itemCategory4 = item.getItemCategory4();
            if (itemCategory4 != null) {
                bundle.putString("item_category4", itemCategory4);
            }
            String itemCategory5 = item.getItemCategory5();
            if (itemCategory5 != null) {
                bundle.putString("item_category5", itemCategory5);
            }
            String itemVariant = item.getItemVariant();
            if (itemVariant != null) {
                bundle.putString("item_variant", itemVariant);
            }
            Number price = item.getPrice();
            if (price != null) {
                bundle.putDouble("price", price.doubleValue());
            }
            String itemBrand = item.getItemBrand();
            if (itemBrand != null) {
                bundle.putString("item_brand", itemBrand);
            }
            Number discount = item.getDiscount();
            if (discount != null) {
                bundle.putDouble("discount", discount.doubleValue());
            }
            // The event-level currency is copied into every item bundle as well as into the
            // top-level params, so each item carries the currency.
            String currency = event.getCurrency();
            if (currency != null) {
                bundle.putString("currency", currency);
            }
            // Quantity, list name and list id are written on every item without a null check. A
            // null list name or id is still stored as a key holding null.
            bundle.putInt("quantity", item.getQuantity());
            bundle.putString("item_list_name", item.getItemListName());
            bundle.putString("item_list_id", item.getItemListId());
            itemsList.add(bundle);
        }
        // Example: an AddToCartEvent with one item priced 9.99 at quantity 2, currency PLN and
        // value 19.98 produces one item bundle. That bundle holds price 9.99, quantity 2 and
        // currency PLN. The params then get value 19.98, the one-element items array and currency
        // PLN, and the event is logged as add_to_cart.
        Bundle[] itemsArray = (Bundle[]) itemsList.toArray(new Bundle[0]);
        Bundle params = new Bundle();
        Number value = event.getValue();
        if (value != null) {
            params.putDouble("value", value.doubleValue());
        }
        // An event with no items omits the items key entirely instead of sending an empty array.
        if (!(itemsArray.length == 0)) {
            params.putParcelableArray("items", itemsArray);
        }
        String coupon = event.getCoupon();
        if (coupon != null) {
            params.putString("coupon", coupon);
        }
        String loginMethod = event.getLoginMethod();
        if (loginMethod != null) {
            params.putString("login_method", loginMethod);
        }
        String transactionId = event.getTransactionId();
        if (transactionId != null) {
            params.putString("transaction_id", transactionId);
        }
        String paymentType = event.getPaymentType();
        if (paymentType != null) {
            params.putString("payment_type", paymentType);
        }
        Number tax = event.getTax();
        if (tax != null) {
            params.putDouble("tax", tax.doubleValue());
        }
        String currency2 = event.getCurrency();
        if (currency2 != null) {
            params.putString("currency", currency2);
        }
        String applicationId = event.getApplicationId();
        if (applicationId != null) {
            params.putString("application_id", applicationId);
        }
        // The concrete event subclass alone decides the event name. The parameters built above are
        // the same for every subclass, limited only by which fields are non-null.
        if (event instanceof AddLoginInfoEvent) {
            str = "add_login_info";
        }
        else if (event instanceof AddPaymentInfoEvent) {
            str = "add_payment_info";
        }
        else if (event instanceof AddToCartEvent) {
            str = "add_to_cart";
        }
        else if (event instanceof BeginCheckoutEvent) {
            str = "begin_checkout";
        }
        else if (event instanceof PurchaseEvent) {
            str = "purchase";
        }
        else if (event instanceof RemoveFromCartEvent) {
            str = "remove_from_cart";
        }
        else {
            if (!(event instanceof ViewItemListEvent)) {
                // An EcommerceEvent subtype not listed here throws, after all bundles are built
                // and before anything is logged. Adding a subtype therefore requires a new branch.
                throw new NoWhenBranchMatchedException();
            }
            str = "view_item_list";
        }
        // The first event logged is where the lazy FirebaseAnalytics instance is actually created.
        FirebaseAnalytics analytics = getAnalytics();
        String eventName = str;
        analytics.logEvent(eventName, params);
    }

    /**
     * Empty companion object with no members, kept as a public static field.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
