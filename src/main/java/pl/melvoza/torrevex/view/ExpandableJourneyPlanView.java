/*
 * Shows a collapsible journey plan: setConnections fills the expandable's second layout with one
 * ConnectionDetailsView per connection, measures how tall that content will be, and wires the
 * parent layout to toggle it. The measured height is stored in expandedHeight and read by the
 * click handler, so it reflects the connections from the latest setConnections call.
 */
package pl.melvoza.torrevex.view;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ExpandableItemBinding;
import app.connection.ConnectionDetailsItemListener;
import app.resources3.ColorIds;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.List;

import pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView;
import pl.torrevex.domain.model.Connection;

public final class ExpandableJourneyPlanView extends FrameLayout {
    private final ExpandableItemBinding binding;
    /**
     * Target height for expand; zero until setConnections has run.
     */
    private int expandedHeight;

    public ExpandableJourneyPlanView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ExpandableItemBinding inflate = ExpandableItemBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        addView(inflate.getRoot());
    }

    private final void measureExpandedHeight() {
        int padding = getResources().getDimensionPixelSize(ColorIds.journeyPlanPadding);
        int margin = getResources().getDimensionPixelSize(ColorIds.journeyPlanMargin);
        // Width is the whole display width minus padding on both sides, measured with an AT_MOST
        // spec (Integer.MIN_VALUE is that mode) and an UNSPECIFIED height so content can be as
        // tall as it needs; a 1080 px screen with 16 px padding gives 1048.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels - padding * 2;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.binding.expandable.getSecondLayout().measure(widthMeasureSpec, heightMeasureSpec);
        // Padding and margin are each added once to the content height, for example 16 + 400 + 8 =
        // 424.
        int measuredHeight = padding + this.binding.expandable.getSecondLayout().getMeasuredHeight() + margin;
        this.expandedHeight = measuredHeight;
    }

    private final void addConnectionDetails(List list, ConnectionDetailsItemListener listener) {
        Iterator it = list.iterator();
        this.binding.expandable.getSecondLayout().removeAllViews();
        while (it.hasNext()) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ConnectionDetailsView connectionDetailsView = new ConnectionDetailsView(context, null);
            connectionDetailsView.showConnection((Connection) it.next(), listener);
            ViewGroup secondLayout = this.binding.expandable.getSecondLayout();
            // Each connection gets its own details view; views from earlier setConnections calls
            // are removed before the loop.
            secondLayout.addView(connectionDetailsView);
        }
        // Measuring after all views are added makes the height match the final content; an empty
        // list still yields padding plus margin plus the empty layout's height.
        measureExpandedHeight();
    }

    private final void setupToggleClick() {
        // Each call installs a fresh listener that replaces the previous one.
        this.binding.expandable.getParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                setupToggleClick$lambda$1(ExpandableJourneyPlanView.this, view);
            }
        });
    }

    private static final void setupToggleClick$lambda$1(ExpandableJourneyPlanView this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.binding.expandable.isExpanded()) {
            this$0.binding.expandable.collapse();
        } else {
            // Expansion reuses the stored height instead of measuring again.
            this$0.binding.expandable.expand(this$0.expandedHeight);
        }
    }

    public final void setConnections(List list, ConnectionDetailsItemListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (list == null) {
            // A null list is treated as empty, which still clears earlier details.
            list = CollectionsKt.emptyList();
        }
        addConnectionDetails(list, listener);
        setupToggleClick();
    }
}
