/*
 * One-method contract for anything that exposes an RxJava Maybe through getMaybe.
 */
package reactive;

import io.reactivex.Maybe;

public interface MaybeSource {
    Maybe getMaybe();
}
