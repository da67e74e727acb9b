package app.analytics2;

import java.util.List;

/**
 * What the e-commerce logger (i7.EcommerceEventLogger) reads from an event. The events are the
 * AnalyticsEvent subclasses; the nested types name the Firebase event each one is logged as.
 */
public interface EcommerceEvent {

    Number getValue();

    /** The line items, each an {@link EcommerceItem}. */
    List getItems();

    String getCoupon();

    String getLoginMethod();

    String getTransactionId();

    String getPaymentType();

    Number getTax();

    String getCurrency();

    String getApplicationId();

    /** Logged as add_login_info. */
    interface AddLoginInfoEvent extends EcommerceEvent {
    }

    /** Logged as add_payment_info. */
    interface AddPaymentInfoEvent extends EcommerceEvent {
    }

    /** Logged as add_to_cart. */
    interface AddToCartEvent extends EcommerceEvent {
    }

    /** Logged as begin_checkout. */
    interface BeginCheckoutEvent extends EcommerceEvent {
    }

    /** Logged as purchase. */
    interface PurchaseEvent extends EcommerceEvent {
    }

    /** Logged as remove_from_cart. */
    interface RemoveFromCartEvent extends EcommerceEvent {
    }

    /** Logged as view_item_list. */
    interface ViewItemListEvent extends EcommerceEvent {
    }

    /** One line item of an event. */
    interface EcommerceItem {

        String getItemId();

        String getItemName();

        Number getIndex();

        String getItemCategory();

        String getItemCategory2();

        String getItemCategory3();

        String getItemCategory4();

        String getItemCategory5();

        String getItemVariant();

        Number getPrice();

        String getItemBrand();

        Number getDiscount();

        int getQuantity();

        String getItemListName();

        String getItemListId();
    }
}
