/*
 * Binds a details layout made of two column containers, ten text views, a button and a progress
 * overlay into one object with a public final field per view. inflate creates the layout from
 * LayoutIds.details and passes its root to bind. bind performs fourteen id lookups in a fixed
 * order and builds the binding only when all of them succeed. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that had no matching child.
 * getRoot returns the ConstraintLayout the binding was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class DetailsBinding implements ViewBinding {

    public final Button button;

    public final LinearLayout leftColumn;

    public final ProgressOverlayView progressOverlay;

    public final LinearLayout rightColumn;

    private final ConstraintLayout rootView;

    public final AppCompatTextView text1;

    public final AppCompatTextView text10;

    public final AppCompatTextView text2;

    public final AppCompatTextView text3;

    public final AppCompatTextView text4;

    public final AppCompatTextView text5;

    public final AppCompatTextView text6;

    public final AppCompatTextView text7;

    public final AppCompatTextView text8;

    public final AppCompatTextView text9;

    /**
     * Ten of these parameters are AppCompatTextView, so the compiler cannot catch a misplaced
     * argument. The button sits between the eighth and ninth text views, and bind must pass
     * arguments in this exact order or the textN fields point at the wrong views.
     */
    private DetailsBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, Button button, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, ProgressOverlayView progressOverlayView) {
        this.rootView = constraintLayout;
        this.leftColumn = linearLayout;
        this.rightColumn = linearLayout2;
        this.text1 = appCompatTextView;
        this.text2 = appCompatTextView2;
        this.text3 = appCompatTextView3;
        this.text4 = appCompatTextView4;
        this.text5 = appCompatTextView5;
        this.text6 = appCompatTextView6;
        this.text7 = appCompatTextView7;
        this.text8 = appCompatTextView8;
        this.button = button;
        this.text9 = appCompatTextView9;
        this.text10 = appCompatTextView10;
        this.progressOverlay = progressOverlayView;
    }

    /**
     * Lookups run left column, right column, text1 to text8, button, text9, text10, progress
     * overlay. Each assignment to i comes before its lookup so the failure message can name the
     * missing id.
     */
    public static DetailsBinding bind(View view) {
        int i = ResourceIds.detailsLeftColumn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = ResourceIds.detailsRightColumn;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = ResourceIds.detailsText1;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = ResourceIds.detailsText2;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        i = ResourceIds.detailsText3;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView3 != null) {
                            i = ResourceIds.detailsText4;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView4 != null) {
                                i = ResourceIds.detailsText5;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView5 != null) {
                                    i = ResourceIds.detailsText6;
                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView6 != null) {
                                        i = ResourceIds.detailsText7;
                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (appCompatTextView7 != null) {
                                            i = ResourceIds.detailsText8;
                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                            if (appCompatTextView8 != null) {
                                                // The button is searched between text8 and text9,
                                                // mirroring the constructor's parameter order.
                                                // Moving this step means reordering the constructor
                                                // arguments too.
                                                i = ResourceIds.detailsButton;
                                                Button button = (Button) ViewBindings.findChildViewById(view, i);
                                                if (button != null) {
                                                    i = ResourceIds.detailsText9;
                                                    AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatTextView9 != null) {
                                                        i = ResourceIds.detailsText10;
                                                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatTextView10 != null) {
                                                            i = ResourceIds.detailsProgressOverlay;
                                                            ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, i);
                                                            if (progressOverlayView != null) {
                                                                // Casting the root to ConstraintLayout happens only
                                                                // after all fourteen children are found. A different
                                                                // root type therefore surfaces as
                                                                // ClassCastException, not as the missing-view
                                                                // message.
                                                                return new DetailsBinding((ConstraintLayout) view, linearLayout, linearLayout2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, button, appCompatTextView9, appCompatTextView10, progressOverlayView);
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
                }
            }
        }
        // Example: if detailsText5 has no matching child, the first six lookups pass, i equals
        // detailsText5 at fall-through, and getResourceName turns that id into the name placed
        // after the fixed message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root proper layout params and
        // makes inflate return the details root itself, which bind expects. addView is then done
        // explicitly, so viewGroup must be non-null when attachToParent is true.
        View viewInflate = layoutInflater.inflate(LayoutIds.details, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
