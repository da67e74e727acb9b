/*
 * Contract for applying a two-argument transform function asynchronously through a Kotlin
 * continuation.
 */
package app.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataTransform {
    Object transform(Function2 function2, Continuation continuation);
}
