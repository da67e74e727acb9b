/*
 * Binds the detail screen layout, whose root is a ConstraintLayout, to its image, divider, title,
 * progress overlay, app bar, two containers and several texts, plus two included sub-layouts
 * wrapped in EmptyBinding and ToolbarBinding2. inflate ends in bind, which searches fourteen
 * children in a fixed order and throws on the first absent one. Three extra fields expose the
 * first, second and third texts under action names, so each of those views can be reached through
 * two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final View divider;
    public final TextView firstText;
    public final LinearLayout firstContainer;
    public final TextView footerText;
    /**
     * Wraps the included view found under the header id; its own bind runs inside this class's
     * bind.
     */
    public final EmptyBinding header;
    public final AppCompatImageView imageView;
    public final ProgressOverlayView progressOverlay;
    public final LinearLayout secondContainer;
    public final TextView secondText;
    /**
     * Wraps the included status view. ToolbarBinding2.bind runs on it before the app bar is looked
     * up, so errors inside it come first.
     */
    public final ToolbarBinding2 status;
    public final AppCompatTextView subtitleText;
    public final TextView thirdText;
    public final TextView titleText;

    // The names the post-payment screen reads its three actions by.
    public final TextView loadConnectionsButton;
    public final TextView addToCalendarButton;
    public final TextView closeButton;
    private final ConstraintLayout root;

    /**
     * Parameter order follows the lookup order in bind, which differs from the field declaration
     * order above. Several parameters share the TextView type, so a reorder would compile and bind
     * the wrong views.
     */
    private DetailScreenBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, View view, EmptyBinding emptyBinding, TextView textView, ProgressOverlayView progressOverlayView, ToolbarBinding2 toolbarBinding2, AppBarLayout appBarLayout, LinearLayout linearLayout, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4, AppCompatTextView appCompatTextView, TextView textView5) {
        this.root = constraintLayout;
        this.imageView = appCompatImageView;
        this.divider = view;
        this.header = emptyBinding;
        this.titleText = textView;
        this.progressOverlay = progressOverlayView;
        this.status = toolbarBinding2;
        this.appBar = appBarLayout;
        this.firstContainer = linearLayout;
        this.firstText = textView2;
        this.secondText = textView3;
        this.secondContainer = linearLayout2;
        this.thirdText = textView4;
        this.subtitleText = appCompatTextView;
        // These three assignments alias existing views instead of adding new ones:
        // loadConnectionsButton is the same object as firstText, so a listener or text set through
        // either name affects the same view. They must come after firstText, secondText and
        // thirdText are assigned, or they would copy null.
        this.loadConnectionsButton = this.firstText;
        this.addToCalendarButton = this.secondText;
        this.closeButton = this.thirdText;
        this.footerText = textView5;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without a parent, so the root gets default layout params and stays detached until
     * the caller adds it.
     */
    public static DetailScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DetailScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive layout params from it while
        // attaching stays under the flag. A true flag needs a non-null parent for addView.
        View view = layoutInflater.inflate(LayoutIds.K, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup is nested in the success of the previous one. For example, with the image and
     * divider present but the header absent, the message names the header id and nothing after it
     * is searched. The two included views are bound as soon as they are found, so their own
     * missing children throw from their bind before later ids here are checked.
     */
    public static DetailScreenBinding bind(View view) {
        int missingId;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, ResourceIds.resIdxf3);
        if (appCompatImageView != null) {
            View dividerView = ViewBindings.findChildViewById(view, ResourceIds.resIdxg3);
            if (dividerView != null) {
                // The header is found as a plain View with no cast here, and its binding is built
                // from it at once.
                View headerView = ViewBindings.findChildViewById(view, ResourceIds.resIdxh3);
                if (headerView != null) {
                    EmptyBinding headerBinding = EmptyBinding.bind(headerView);
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxi3);
                    if (textView != null) {
                        ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, ResourceIds.resIdxj3);
                        if (progressOverlayView != null) {
                            View statusView = ViewBindings.findChildViewById(view, ResourceIds.resIdxk3);
                            if (statusView != null) {
                                ToolbarBinding2 statusBinding = ToolbarBinding2.bind(statusView);
                                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxl3);
                                if (appBarLayout != null) {
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxT7);
                                    if (linearLayout != null) {
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxU7);
                                        if (textView2 != null) {
                                            // This text is found under the same id constant
                                            // AppBarBinding uses for its title text, so both
                                            // layouts contain a view with that id.
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdV7);
                                            if (textView3 != null) {
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxW7);
                                                if (linearLayout2 != null) {
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxX7);
                                                    if (textView4 != null) {
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxY7);
                                                        if (appCompatTextView != null) {
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxZ7);
                                                            if (textView5 != null) {
                                                                // A root that is not a ConstraintLayout fails this
                                                                // cast with ClassCastException rather than with the
                                                                // missing-view exception.
                                                                return new DetailScreenBinding((ConstraintLayout) view, appCompatImageView, dividerView, headerBinding, textView, progressOverlayView, statusBinding, appBarLayout, linearLayout, textView2, textView3, linearLayout2, textView4, appCompatTextView, textView5);
                                                            }
                                                            missingId = ResourceIds.resIdxZ7;
                                                        } else {
                                                            missingId = ResourceIds.resIdxY7;
                                                        }
                                                    } else {
                                                        missingId = ResourceIds.resIdxX7;
                                                    }
                                                } else {
                                                    missingId = ResourceIds.resIdxW7;
                                                }
                                            } else {
                                                missingId = ResourceIds.resIdV7;
                                            }
                                        } else {
                                            missingId = ResourceIds.resIdxU7;
                                        }
                                    } else {
                                        missingId = ResourceIds.resIdxT7;
                                    }
                                } else {
                                    missingId = ResourceIds.resIdxl3;
                                }
                            } else {
                                missingId = ResourceIds.resIdxk3;
                            }
                        } else {
                            missingId = ResourceIds.resIdxj3;
                        }
                    } else {
                        missingId = ResourceIds.resIdxi3;
                    }
                } else {
                    missingId = ResourceIds.resIdxh3;
                }
            } else {
                missingId = ResourceIds.resIdxg3;
            }
        } else {
            missingId = ResourceIds.resIdxf3;
        }
        // getResourceName turns the integer id back into its resource name for the message, and it
        // is called only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
