/*
 * Declares reading the cart as a Single and adding items as a Completable.
 */
package app.data.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ShoppingCartApi {
   Single getCart();

   Completable addToCart(List items);
}
