/*
 * Declares RxJava Single calls to update a user and to read its details, regions, addresses and
 * documents.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.UpdateUser;

public interface UserUpdateApi {
   Single updateUser(UpdateUser user);

   Single getUserDetails();

   Single getUserRegions();

   Single getUserAddresses();

   Single getUserDocuments();
}
