/*
 * Declares RxJava Single calls to search addresses by query and to list them.
 */
package app.data.api;

import io.reactivex.Single;

public interface AddressApi {
   Single findAddress(String query);

   Single getAddresses();
}
