/*
 * Declares one parameterless RxJava Single call that fetches the session.
 */
package app.data.api;

import io.reactivex.Single;

public interface SessionApi {
   Single getSession();
}
