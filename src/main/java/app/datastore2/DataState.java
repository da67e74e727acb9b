/*
 * Common abstract base for the store state variants; each subclass passes null to the marker
 * constructor.
 */
package app.datastore2;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract class DataState {
    private DataState() {
    }

    public DataState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
