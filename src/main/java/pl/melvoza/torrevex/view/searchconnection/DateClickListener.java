/*
 * Passes the view's chosen date and time, as epoch milliseconds, to the supplied callback on a
 * debounced click. The date is read when the click happens, so later date changes are picked up.
 */
package pl.melvoza.torrevex.view.searchconnection;

import android.view.View;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ticketlist.DebouncedClickListener;

public final class DateClickListener extends DebouncedClickListener {
    final Function1 callback;
    final SearchConnectionView view;

    DateClickListener(Function1 lambda, SearchConnectionView view) {
        super(0L, null, 3, null);
        this.callback = lambda;
        this.view = view;
    }

    @Override
    public void onSingleClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.callback.invoke(SearchConnectionView.access$getViewModel(this.view).getChosenDateTime().toInstant().toEpochMilli());
    }
}
