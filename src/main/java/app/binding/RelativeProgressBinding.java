/*
 * Binds a RelativeLayout root to a title, three label and value rows, a progress bar and a footer.
 * contentLayout is not a separate child: bind casts the root itself and passes it as both rootView
 * and contentLayout, so the two fields and getRoot share one object. Every other view is found by
 * resource id: bind looks up ten children in a fixed order and throws a NullPointerException
 * naming the first one missing. On success, every view goes into the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources3.ResourceIds;

/** View binding for a RelativeLayout with text rows and a progress bar. */
public final class RelativeProgressBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    public final TextView titleText;

    /**
     * Looked up by progressFirstRow. firstLabel and firstValue are found by searching from the
     * root, not through this row.
     */
    public final LinearLayout firstRow;

    public final TextView firstLabel;

    public final TextView firstValue;

    /**
     * Same object as rootView, placed by bind rather than found by id.
     */
    public final RelativeLayout contentLayout;

    public final TextView secondLabel;

    public final LinearLayout secondRow;

    public final TextView secondValue;

    public final LinearLayout thirdRow;

    public final TextView thirdValue;

    public final ProgressBar progressBar;

    public final LinearLayout footerLayout;

    private RelativeProgressBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
                                    @NonNull LinearLayout firstRow, @NonNull TextView firstLabel,
                                    @NonNull TextView firstValue, @NonNull RelativeLayout contentLayout,
                                    @NonNull TextView secondLabel, @NonNull LinearLayout secondRow,
                                    @NonNull TextView secondValue, @NonNull LinearLayout thirdRow,
                                    @NonNull TextView thirdValue, @NonNull ProgressBar progressBar,
                                    @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.contentLayout = contentLayout;
        this.secondLabel = secondLabel;
        this.secondRow = secondRow;
        this.secondValue = secondValue;
        this.thirdRow = thirdRow;
        this.thirdValue = thirdValue;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
    }


    /**
     * Order: title, first row, first label, first value, second label, second row, second value,
     * third row, third value, progress bar, footer. The second pair checks the label before its
     * row. For example, if the third row is missing, id is progressThirdRow, and the third value,
     * progress bar and footer are never looked up.
     */
    public static RelativeProgressBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.progressTitleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.progressFirstRow;
                LinearLayout firstRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (firstRow != null) {
                    id = ResourceIds.progressFirstLabel;
                    TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = ResourceIds.progressFirstValue;
                        TextView firstValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (firstValue != null) {
                            // The root cast happens after the first four lookups. A root that is
                            // not a RelativeLayout therefore passes those lookups and then fails
                            // with ClassCastException, not with the missing-view message.
                            RelativeLayout contentLayout = (RelativeLayout) rootView;
                            id = ResourceIds.progressSecondLabel;
                            TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (secondLabel != null) {
                                id = ResourceIds.progressSecondRow;
                                LinearLayout secondRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (secondRow != null) {
                                    id = ResourceIds.progressSecondValue;
                                    TextView secondValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (secondValue != null) {
                                        id = ResourceIds.progressThirdRow;
                                        LinearLayout thirdRow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (thirdRow != null) {
                                            id = ResourceIds.progressThirdValue;
                                            TextView thirdValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (thirdValue != null) {
                                                // The progress bar is required like the text views;
                                                // a layout without progressBar cannot be bound.
                                                id = ResourceIds.progressBar;
                                                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = ResourceIds.progressFooterLayout;
                                                    LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (footerLayout != null) {
                                                        // contentLayout fills both the root and the content
                                                        // layout arguments, which is what ties the two
                                                        // fields together.
                                                        return new RelativeProgressBinding(contentLayout, titleText, firstRow, firstLabel, firstValue, contentLayout, secondLabel, secondRow, secondValue, thirdRow, thirdValue, progressBar, footerLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only the break path gets here, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same RelativeLayout that contentLayout holds.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
