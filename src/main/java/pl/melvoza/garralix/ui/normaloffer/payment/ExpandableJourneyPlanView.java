/*
 * Shows connections inside an inflated expandable container. setupView inflates the layout, adds
 * one ConnectionDetailsView per connection to the container's g view, measures that content once,
 * wires the toggle and then attaches the result. A click on f calls e() when l() returns true and
 * otherwise passes the measured contentHeight to g(int).
 */
package pl.melvoza.garralix.ui.normaloffer.payment;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.skydoves.expandablelayout.ExpandableLayout;

import java.util.List;

import base.domain.model.entities.Connection;

import pl.melvoza.garralix.ui.connectiondetails.ConnectionDetailsView;
import pl.torrevex.R;

public class ExpandableJourneyPlanView extends FrameLayout {

    private List<Connection> journeyPlans;

    private ExpandableLayout expandableLayout;

    private int contentHeight = 0;

    public ExpandableJourneyPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void measureContent() {
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_large);
        int widthPadding = margin * 2;
        int heightPadding = margin + getResources().getDimensionPixelSize(R.dimen.margin_small);
        // Measuring happens before the root is attached, so the width comes from the screen less
        // two large margins, not from the parent. For example, a 1080 px screen with 48 px margins
        // allows at most 984 px. An UNSPECIFIED height lets the content report its full height.
        int widthSpec = MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels - widthPadding, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        expandableLayout.g.measure(widthSpec, heightSpec);
        // One large plus one small margin is added as vertical padding. The value is computed only
        // once, when setupView runs.
        contentHeight = expandableLayout.g.getMeasuredHeight() + heightPadding;
    }

    private void addConnectionViews() {
        for (Connection journeyPlan : journeyPlans) {
            ConnectionDetailsView connectionDetailsView = new ConnectionDetailsView(getContext(), journeyPlan, null);
            expandableLayout.g.addView(connectionDetailsView);
        }
        measureContent();
    }

    private void setToggleClickListener() {
        expandableLayout.f.setOnClickListener(v -> {
            if (expandableLayout.l()) {
                expandableLayout.e();
            } else {
                expandableLayout.g(contentHeight);
            }
        });
    }

    public void setupView(List<Connection> journeyPlans) {
        this.journeyPlans = journeyPlans;
        // The layout is found and filled before it is added to this view, so measureContent runs
        // on a detached tree.
        View root = FrameLayout.inflate(getContext(), R.layout.summary_journey_plan, null);
        expandableLayout = root.findViewById(R.id.summary_journey_plan_expandable_container);
        addConnectionViews();
        setToggleClickListener();
        addView(root);
    }
}
