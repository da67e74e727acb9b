/*
 * Declares applying and removing a discount code on an order identified by a String id.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.DiscountCodeRequest;

public interface DiscountApi {
   Single applyDiscountCode(String orderId, DiscountCodeRequest request);

   Single removeDiscount(String orderId);
}
