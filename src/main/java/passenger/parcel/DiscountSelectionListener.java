/*
 * Forwards a spinner selection to the dialog's presenter as a DiscountSelected interaction
 * carrying the chosen Discount's id, which it looks up through the adapter by position. A position
 * with no item, or a cleared selection, sends nothing.
 */
package passenger.parcel;

import android.view.View;
import android.widget.AdapterView;

import app.booking3.PassengerInteraction;

import pl.torrevex.domain.model.Discount;

public final class DiscountSelectionListener implements AdapterView.OnItemSelectedListener {
   final DiscountAdapter adapter;
   final PassengerDialogFragment fragment;

   DiscountSelectionListener(DiscountAdapter adapter, PassengerDialogFragment fragment) {
      this.adapter = adapter;
      this.fragment = fragment;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      Discount item = this.adapter.getItem(position);
      if (item != null) {
         int discountId = item.getId();
         PassengerDialogFragment.access$getPresenter(this.fragment).onInteraction(new PassengerInteraction.DiscountSelected(discountId, null));
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
