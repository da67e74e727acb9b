/*
 * Writes five PurchaseTicketActivity fields into a Bundle and reads them back, using each field's
 * own name as its key. H is created with a prefix string built from this class's name, together
 * with the BUNDLERS map.
 */
package pl.melvoza.garralix.view.api;

import android.content.Intent;
import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

public class PurchaseTicketActivity$$Icepick<T extends PurchaseTicketActivity> extends c.b<T> {
    private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
    private static final c.a H = new c.a("pl.melvoza.garralix.view.api.PurchaseTicketActivity$$Icepick.", BUNDLERS);

    @Override public void restore(T target, Bundle state) {
        // With no saved state, the fields keep their current values.
        if (state == null) {
            return;
        }
        target.mConnectionList = H.g(state, "mConnectionList");
        target.mFeedbackData = H.g(state, "mFeedbackData");
        target.mResultIntent = (Intent) H.e(state, "mResultIntent");
        target.mOrderId = H.g(state, "mOrderId");
        target.mResultState = H.c(state, "mResultState");
        // The fields here are assigned before the superclass state is restored. save does the
        // reverse and writes the superclass state first.
        super.restore(target, state);
    }

    @Override public void save(T target, Bundle state) {
        super.save(target, state);
        H.o(state, "mConnectionList", target.mConnectionList);
        H.o(state, "mFeedbackData", target.mFeedbackData);
        H.m(state, "mResultIntent", target.mResultIntent);
        H.o(state, "mOrderId", target.mOrderId);
        // The key strings must match those read in restore. Changing a key on one side only loses
        // that value.
        H.k(state, "mResultState", target.mResultState);
    }
}
