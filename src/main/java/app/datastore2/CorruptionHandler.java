/*
 * Callback contract invoked with a CorruptionException, returning its result through a Kotlin
 * continuation.
 */
package app.datastore2;

import androidx.datastore.core.CorruptionException;

import kotlin.coroutines.Continuation;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException corruptionException, Continuation continuation);
}
