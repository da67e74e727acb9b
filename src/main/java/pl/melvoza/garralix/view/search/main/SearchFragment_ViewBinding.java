/*
 * Binds seven views of SearchFragment from its inflated layout, two of them from the
 * available-tickets section. The constructor looks up each required view by id and type, assigning
 * the matching fields that the fragment's lifecycle methods use. unbind nulls the same fields and
 * works once per binding.
 */
package pl.melvoza.garralix.view.search.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.melvoza.garralix.ui.SnapRecyclerView;
import pl.melvoza.garralix.ui.connection.SearchConnectionView;
import pl.melvoza.garralix.ui.normaloffer.main.SearchGlassView;
import pl.torrevex.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the layout or the view has another
    // type. The field name string only identifies the field in that failure.
    target.mSearchConnectionView = Utils.findRequiredViewAsType(source, R.id.search_connection_view, "field 'mSearchConnectionView'", SearchConnectionView.class);
    target.mSearchGlassView = Utils.findRequiredViewAsType(source, R.id.search_glass_view, "field 'mSearchGlassView'", SearchGlassView.class);
    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_glass_container, "field 'mSearchButton'", LinearLayout.class);
    target.mOffersRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_offers_recycler_view, "field 'mOffersRecyclerView'", SnapRecyclerView.class);
    target.mRadioArrival = Utils.findRequiredViewAsType(source, R.id.search_radio_arrival, "field 'mRadioArrival'", RadioButton.class);
    target.availableOrdersSnapRecyclerView = Utils.findRequiredViewAsType(source, R.id.availableTicketsSnapRecyclerView, "field 'availableOrdersSnapRecyclerView'", RecyclerView.class);
    target.availableTicketTextView = Utils.findRequiredViewAsType(source, R.id.availableTicketTextView, "field 'availableTicketTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code touching these views finds null. That is why loadNearestStation
    // and onDateChanged check mSearchConnectionView first.
    target.mSearchConnectionView = null;
    target.mSearchGlassView = null;
    target.mSearchButton = null;
    target.mOffersRecyclerView = null;
    target.mRadioArrival = null;
    target.availableOrdersSnapRecyclerView = null;
    target.availableTicketTextView = null;
  }
}
