/*
 * Declares two fetches, each returning an untyped RxJava Single.
 */
package app.links;

import io.reactivex.Single;

public interface SingleDataSource {

    Single fetchPrimary();

    Single fetchSecondary();

}
