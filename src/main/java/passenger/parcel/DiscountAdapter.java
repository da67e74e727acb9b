/*
 * Supplies a spinner with one TextView per Discount from the given list, for both the closed
 * spinner and its drop-down. Each row is built fresh by createItemView, which sets 16sp text in
 * the item font and padding from applyPadding. Drop-down rows get larger padding and are switched
 * to multi-line in a posted step. Lookups go through getOrNull, so getItem returns null for an
 * out-of-range position, while getView and getDropDownView throw IllegalStateException for one.
 */
package passenger.parcel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Discount;

import resources.FontIds;

import app.ui.UiUtils;

public final class DiscountAdapter extends ArrayAdapter<Discount> {
   public static final DiscountAdapter.Companion Companion = new DiscountAdapter.Companion((DefaultConstructorMarker)null);
   /**
    * Count and item lookups read this list rather than ArrayAdapter's own storage.
    */
   private final List<Discount> discounts;

   public DiscountAdapter(Context context, List<Discount> discounts) {
      super(context, android.R.layout.simple_spinner_dropdown_item, discounts);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(discounts, "discounts");
      this.discounts = discounts;
   }

   @Override
   public boolean isEnabled(int position) {
      return true;
   }

   @Override
   public int getCount() {
      return this.discounts.size();
   }

   @Override
   public long getItemId(int position) {
      // The id is the position itself. DiscountSelectionListener reads the Discount's own id
      // instead.
      return (long)position;
   }

   @Override
   public Discount getItem(int position) {
      // Returns null instead of throwing for a position outside 0 until size; for example,
      // position 3 on a three-item list gives null.
      return CollectionsKt.getOrNull(this.discounts, position);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // convertView is never reused, so every call builds a new TextView.
      Discount item = CollectionsKt.getOrNull(this.discounts, position);
      if (item != null) {
         TextView itemView = this.createItemView(item, false);
         if (itemView != null) {
            return itemView;
         }
      }

      // Reached only when the position has no item.
      throw new IllegalStateException();
   }

   @Override
   public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Discount item = CollectionsKt.getOrNull(this.discounts, position);
      if (item != null) {
         TextView itemView = this.createItemView(item, true);
         if (itemView != null) {
            return itemView;
         }
      }

      throw new IllegalStateException();
   }

   private final TextView createItemView(Discount item, boolean isDropDown) {
      TextView view = new TextView(this.getContext());
      // -16777216 is 0xFF000000 as a signed int, which is opaque black in ARGB.
      view.setTextColor(-16777216);
      view.setText(item.getDiscountText());
      view.setTextSize(16.0F);
      view.setTypeface(ResourcesCompat.getFont(view.getContext(), FontIds.itemFont));
      this.applyPadding(view, isDropDown);
      if (isDropDown) {
         // drop-down rows may wrap so the full discount text is visible
         view.post(() -> showFullMessage(view));
      }

      return view;
   }

   private static final void showFullMessage(TextView view) {
      Intrinsics.checkNotNullParameter(view, "$this_apply");
      view.setSingleLine(false);
   }

   private final void applyPadding(TextView view, boolean isDropDown) {
      UiUtils uiUtils = UiUtils.instance;
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // Drop-down rows get 12dp on every side and the closed spinner's selected view gets 6dp,
      // each converted to pixels for this context.
      int padding = uiUtils.dpToPx(context, isDropDown ? 12 : 6);
      view.setPadding(padding, padding, padding, padding);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
