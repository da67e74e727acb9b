/*
 * Store contract exposing a data source and continuation-based updates driven by a two-argument
 * function.
 */
package app.datastore2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DataStore {
    Y4.b_2 getData();

    Object updateData(Function2 function2, Continuation continuation);
}
