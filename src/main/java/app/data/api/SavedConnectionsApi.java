/*
 * Declares RxJava Single calls to read saved connections and to save a list of them.
 */
package app.data.api;

import io.reactivex.Single;

import java.util.List;

public interface SavedConnectionsApi {
   Single getSavedConnections();

   Single saveConnections(List connections);
}
