/*
 * Binds the views of a payment screen layout rooted in a ConstraintLayout: an included coupon
 * form, payment methods, progress overlay, toolbar, summary, two cards, a journey plan and a
 * nested scroll view. bind finds the nine children by ID in a fixed order and builds a nested
 * TextInputFormBinding for the included form. It throws at the first child that is missing or of
 * the wrong class. Five fields are second names set from the same constructor arguments as five
 * others, so each pair always refers to one object. inflate inflates the layout without attaching,
 * adds it to the parent if asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class JourneyPaymentBinding implements ViewBinding {
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Built by TextInputFormBinding.bind on the included root, so every child that layout requires
     * is checked before this binding is constructed.
     */
    @NonNull public final TextInputFormBinding includedHeader;

    /** The name the screen reads for includedHeader. */

    public final TextInputFormBinding couponForm;
    @NonNull public final pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView paymentMethods;
    @NonNull public final pl.melvoza.torrevex.view.ProgressOverlayView progressOverlay;
    @NonNull public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull public final pl.melvoza.torrevex.view.SummaryView summary;
    /** The name the screen reads for summary. */
    public final pl.melvoza.torrevex.view.SummaryView summaryView;
    /**
     * Both cards have the same CardView type, so the casts in bind cannot tell them apart. Only
     * the IDs journeyPaymentCardPrimary and journeyPaymentCardSecondary decide which card lands in
     * which field.
     */
    @NonNull public final androidx.cardview.widget.CardView cardPrimary;
    /** The name the screen reads for cardPrimary. */
    public final androidx.cardview.widget.CardView journeyCard;
    @NonNull public final androidx.cardview.widget.CardView cardSecondary;
    /** The name the screen reads for cardSecondary. */
    public final androidx.cardview.widget.CardView couponCard;
    @NonNull public final pl.melvoza.torrevex.view.ExpandableJourneyPlanView journeyPlan;
    /**
     * This is androidx.core's NestedScrollView, not android.widget.ScrollView. The cast in bind
     * requires that class or a subclass.
     */
    @NonNull public final androidx.core.widget.NestedScrollView scrollView;
    /** The name the screen reads for scrollView. */
    public final androidx.core.widget.NestedScrollView contentContainer;
    private JourneyPaymentBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextInputFormBinding includedHeader,
            @NonNull pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView paymentMethods,
            @NonNull pl.melvoza.torrevex.view.ProgressOverlayView progressOverlay,
            @NonNull androidx.appcompat.widget.Toolbar toolbar,
            @NonNull pl.melvoza.torrevex.view.SummaryView summary,
            @NonNull androidx.cardview.widget.CardView cardPrimary,
            @NonNull androidx.cardview.widget.CardView cardSecondary,
            @NonNull pl.melvoza.torrevex.view.ExpandableJourneyPlanView journeyPlan,
            @NonNull androidx.core.widget.NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        // Each alias is assigned from the constructor argument rather than from the field just
        // set. Both hold the same reference, so after construction couponForm == includedHeader
        // and couponCard == cardSecondary, for example.
        this.couponForm = includedHeader;
        this.paymentMethods = paymentMethods;
        this.progressOverlay = progressOverlay;
        this.toolbar = toolbar;
        this.summary = summary;
        this.summaryView = summary;
        this.cardPrimary = cardPrimary;
        this.journeyCard = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.couponCard = cardSecondary;
        this.journeyPlan = journeyPlan;
        this.scrollView = scrollView;
        this.contentContainer = scrollView;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JourneyPaymentBinding bind(@NonNull View view) {
        int id;
        {
            // The included form comes first, and its nested bind runs before the remaining
            // lookups. A fault inside the included layout is therefore reported before any missing
            // sibling.
            id = ResourceIds.journeyPaymentHeader;
            View _v_includedHeader = ViewBindings.findChildViewById(view, id);
            // The numeric ID is turned into its resource name only when the lookup returns null,
            // to give a readable message.
            if (_v_includedHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            TextInputFormBinding b_includedHeader = TextInputFormBinding.bind(_v_includedHeader);

            id = ResourceIds.journeyPaymentMethods;
            View _v_paymentMethods = ViewBindings.findChildViewById(view, id);
            if (_v_paymentMethods == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView b_paymentMethods = (pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView)_v_paymentMethods;

            id = ResourceIds.journeyPaymentProgress;
            View _v_progressOverlay = ViewBindings.findChildViewById(view, id);
            if (_v_progressOverlay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.ProgressOverlayView b_progressOverlay = (pl.melvoza.torrevex.view.ProgressOverlayView)_v_progressOverlay;

            id = ResourceIds.journeyPaymentToolbar;
            View _v_toolbar = ViewBindings.findChildViewById(view, id);
            if (_v_toolbar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.Toolbar b_toolbar = (androidx.appcompat.widget.Toolbar)_v_toolbar;

            // The summary must be the app's own SummaryView class. A plain TextView under this ID
            // would pass the null check and then throw ClassCastException on the cast.
            id = ResourceIds.journeyPaymentSummary;
            View _v_summary = ViewBindings.findChildViewById(view, id);
            if (_v_summary == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.SummaryView b_summary = (pl.melvoza.torrevex.view.SummaryView)_v_summary;

            id = ResourceIds.journeyPaymentCardPrimary;
            View _v_cardPrimary = ViewBindings.findChildViewById(view, id);
            if (_v_cardPrimary == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.cardview.widget.CardView b_cardPrimary = (androidx.cardview.widget.CardView)_v_cardPrimary;

            id = ResourceIds.journeyPaymentCardSecondary;
            View _v_cardSecondary = ViewBindings.findChildViewById(view, id);
            if (_v_cardSecondary == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.cardview.widget.CardView b_cardSecondary = (androidx.cardview.widget.CardView)_v_cardSecondary;

            id = ResourceIds.journeyPaymentPlan;
            View _v_journeyPlan = ViewBindings.findChildViewById(view, id);
            if (_v_journeyPlan == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.ExpandableJourneyPlanView b_journeyPlan = (pl.melvoza.torrevex.view.ExpandableJourneyPlanView)_v_journeyPlan;

            // This is the last lookup. Once it passes, all nine children exist, and the only
            // failure left is the ConstraintLayout cast on the root below.
            id = ResourceIds.journeyPaymentScroll;
            View _v_scrollView = ViewBindings.findChildViewById(view, id);
            if (_v_scrollView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.core.widget.NestedScrollView b_scrollView = (androidx.core.widget.NestedScrollView)_v_scrollView;

            // The constructor takes nine children plus the root and fills fourteen public fields,
            // counting the five aliases.
            return new JourneyPaymentBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
            b_includedHeader,
            b_paymentMethods,
            b_progressOverlay,
            b_toolbar,
            b_summary,
            b_cardPrimary,
            b_cardSecondary,
            b_journeyPlan,
            b_scrollView);
        }
    }

    @NonNull
    public static JourneyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root, not the parent; a non-null
        // parent still supplies layout parameters.
        View root = inflater.inflate(LayoutIds.journeyPayment, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
