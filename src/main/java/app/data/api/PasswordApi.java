/*
 * Declares one RxJava Single call that requests a password reset for an email.
 */
package app.data.api;

import io.reactivex.Single;

public interface PasswordApi {
   Single resetPassword(String email);
}
