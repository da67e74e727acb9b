/*
 * Lays out a RecyclerView list like LinearLayoutManager, but catches an IndexOutOfBoundsException
 * thrown during child layout and hands it with a message to o.a.a.c instead of letting it escape;
 * other exceptions still propagate.
 */
package pl.melvoza.garralix.ui.normaloffer.connectionlist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Logged instead of crashing the list
            o.a.a.c(e, "meet a IOOBE in RecyclerView");
        }
    }
}
