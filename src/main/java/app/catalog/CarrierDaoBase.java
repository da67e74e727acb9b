/*
 * Abstract carrier DAO whose final replaceAll clears the table only for a non-empty list, then
 * inserts the list and returns the ids.
 */
package app.catalog;

import io.reactivex.Single;

import java.util.List;

import app.model2.EditableCarrier;

public abstract class CarrierDaoBase {
    public abstract Single insertAll(List<EditableCarrier> carriers);

    public abstract void deleteAll();

    public abstract List insertAndReturn(List<EditableCarrier> carriers);

    public final List replaceAll(List carriers) {
        if (!carriers.isEmpty()) {
            deleteAll();
        }
        return insertAndReturn(carriers);
    }
}
