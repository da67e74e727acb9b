/*
 * Wraps a Kotlin no-argument function as a click listener: each onSingleClick callback checks the
 * view is non-null, then runs the function and discards its result.
 */
package pl.melvoza.torrevex.view.searchconnection;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ticketlist.DebouncedClickListener;

public final class ClickListener extends DebouncedClickListener {
    final /* synthetic */ Function0 action;

    ClickListener(Function0 lambda) {
        super(0, null, 3, null);
        this.action = lambda;
    }

    @Override
    public void onSingleClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.action.invoke();
    }
}
