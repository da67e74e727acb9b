/*
 * Declares one RxJava Single call that sends a contact message string.
 */
package app.data.api;

import io.reactivex.Single;

public interface ContactApi {
   Single sendContactMessage(String message);
}
