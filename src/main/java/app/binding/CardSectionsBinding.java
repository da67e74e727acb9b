/*
 * Binds a LinearLayout root holding three included card sections and wraps each in its own
 * binding, so callers reach a section's children through summary, cardInfo or cardDetail. bind
 * finds each section root by id and delegates to that section's bind at once, before looking for
 * the next section.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSectionsBinding implements ViewBinding {
    public final CardDetailBinding cardDetail;
    public final CardInfoBinding cardInfo;
    public final CardSummaryBinding summary;
    private final LinearLayout root;

    private CardSectionsBinding(LinearLayout linearLayout, CardSummaryBinding cardSummaryBinding, CardInfoBinding cardInfoBinding, CardDetailBinding cardDetailBinding) {
        this.root = linearLayout;
        this.summary = cardSummaryBinding;
        this.cardInfo = cardInfoBinding;
        this.cardDetail = cardDetailBinding;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static CardSectionsBinding bind(View view) {
        int missingId;
        View summaryView = ViewBindings.findChildViewById(view, ResourceIds.resIdxI9);
        if (summaryView != null) {
            // The summary is bound before the info section is searched for, so a child missing
            // inside the summary throws from CardSummaryBinding ahead of any missing-section error
            // here.
            CardSummaryBinding summaryBinding = CardSummaryBinding.bind(summaryView);
            View infoView = ViewBindings.findChildViewById(view, ResourceIds.resIdxJ9);
            if (infoView != null) {
                CardInfoBinding infoBinding = CardInfoBinding.bind(infoView);
                View detailView = ViewBindings.findChildViewById(view, ResourceIds.resIdxK9);
                if (detailView != null) {
                    CardDetailBinding detailBinding = CardDetailBinding.bind(detailView);
                    return new CardSectionsBinding((LinearLayout) view, summaryBinding, infoBinding, detailBinding);
                }
                missingId = ResourceIds.resIdxK9;
            } else {
                missingId = ResourceIds.resIdxJ9;
            }
        } else {
            missingId = ResourceIds.resIdxI9;
        }
        // Only a missing section root reaches this throw; failures inside a section throw from
        // that section's own bind.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
