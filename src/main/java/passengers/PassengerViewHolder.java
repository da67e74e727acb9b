/*
 * Holds the views of one passenger list row, found by resource id once when the holder is created
 * so that binding code can reuse them through the getters. Each lookup result is checked for null,
 * so an item layout that lacks any of the four ids fails at construction rather than later when
 * the row is bound.
 */
package passengers;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds;

public final class PassengerViewHolder extends RecyclerView.ViewHolder {
    private CheckBox checkBox;
    private ConstraintLayout container;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * The casts require a ConstraintLayout, a CheckBox and two TextViews under these ids; any
     * other view type there throws ClassCastException.
     */
    public PassengerViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        super(view);
        View findViewById = view.findViewById(ResourceIds.passengerItemContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.container = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(ResourceIds.passengerItemCheckBox);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds.passengerItemTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.titleView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(ResourceIds.passengerItemSubtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.subtitleView = (TextView) findViewById4;
    }

    public final CheckBox getCheckBox() {
        return this.checkBox;
    }

    public final ConstraintLayout getContainer() {
        return this.container;
    }

    public final TextView getSubtitleView() {
        return this.subtitleView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }
}
