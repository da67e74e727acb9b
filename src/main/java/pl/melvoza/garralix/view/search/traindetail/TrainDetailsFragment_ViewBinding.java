/*
 * Holds the fragment from the bind in the constructor until a single unbind, and looks up the view
 * with the id train_stops_recycler_view.
 */
package pl.melvoza.garralix.view.search.traindetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c;

import pl.torrevex.R;

/**
 * Binds zalriZoRecyclerView from the inflated view and clears it again on unbind.
 */
public class TrainDetailsFragment_ViewBinding implements Unbinder {
  private TrainDetailsFragment target;

  public TrainDetailsFragment_ViewBinding(TrainDetailsFragment target, View source) {
    this.target = target;

    target.zalriZoRecyclerView = c.d(source, R.id.train_stops_recycler_view, "field 'zalriZoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainDetailsFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zalriZoRecyclerView = null;
  }
}
