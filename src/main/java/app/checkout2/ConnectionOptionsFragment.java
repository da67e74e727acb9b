/*
 * Shows the connection options screen and passes user choices to a ReservationPresenter as
 * ConnectionOptionsAction values. The presenter drives the screen back through the
 * ConnectionOptionsView methods. The view binding exists only between onCreateView and
 * onDestroyView, so each view method reads it fresh and does nothing when it is null.
 * onViewCreated wires the confirm button, clickable warning links and the ticket-number result
 * listener, and showPrices installs the scroll listener that asks for more prices once a marker
 * view comes into sight. The saved state starts from the ConnectionOptionsDTO in the arguments,
 * and navigation goes through the activity's support fragment manager and an injected
 * FragmentFactory.
 */
package app.checkout2;

import app.binding.TwoTextBinding;
import app.binding.LinearSpinnersBinding;
import app.binding.ScrollableDetailsBinding;
import app.binding.ToolbarActionsBinding;
import app.booking.presenter.ConnectionOptionsAction;
import app.booking.presenter.ConnectionOptionsView;
import app.booking.presenter.ReservationPresenter;
import kotlin.collections.CollectionsKt;
import connectionoptions.ConnectionOptionsDTO;
import app.ui.util.UiExtensionsKt;
import extras.ExtraSelectionCallback;
import extras.SpinnerSelectionListener;
import extras.TariffExtraAdapter;
import app.ui.TextFormatter;
import ui.fragments.FragmentFactory;
import app.mvp.MvpFragment;
import prices.PriceAdapter;
import prices.PriceSelectionListener;
import resources.Strings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.TariffExtra;

/**
 * Serves as the MVP view for ReservationPresenter and also builds its own initial
 * ConnectionOptionsPresentationModel in createSavedState.
 */
public final class ConnectionOptionsFragment extends MvpFragment<ConnectionOptionsPresentationModel, ConnectionOptionsView, ReservationPresenter> implements ConnectionOptionsView {

    public static final Companion Companion = new Companion(null);
    /**
     * Set from outside by ConnectionOptionsFragmentInjector.inject and read only through
     * getFragmentProvider, which throws while it is still null.
     */
    public FragmentFactory fragmentProvider;
    /**
     * Non-null only between onCreateView and onDestroyView; each method that touches views checks
     * it, so presenter calls outside that window change nothing.
     */
    private ScrollableDetailsBinding binding;

    /**
     * Holds no members; the public constructor ignores its marker argument and only delegates to
     * the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Asks the presenter for the next price list when any part of visibilityMarker is on screen,
     * as getGlobalVisibleRect reports. It runs on every scroll change of the scroll view, so
     * NextPriceList is sent again for each scroll event during which the marker stays visible.
     */
    private final void checkVisibility() {
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        Boolean bool = null;
        View view = scrollableDetailsBinding != null ? scrollableDetailsBinding.visibilityMarker : null;
        if (view != null) {
            bool = Boolean.valueOf(view.getGlobalVisibleRect(new Rect()));
        }
        // areEqual treats a null result, from a missing binding or marker, as not visible, so
        // nothing is sent before the view exists or after it is destroyed.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            ((ReservationPresenter) getPresenter()).onInteraction(ConnectionOptionsAction.NextPriceList.INSTANCE);
        }
    }

    /**
     * Click handler for the confirm button, attached in onViewCreated; it sends Reserve to the
     * presenter.
     */
    private static final void onConfirmClicked(ConnectionOptionsFragment connectionOptionsFragment, View view) {
        Intrinsics.checkNotNullParameter(connectionOptionsFragment, "this$0");
        ((ReservationPresenter) connectionOptionsFragment.getPresenter()).onInteraction(ConnectionOptionsAction.Reserve.INSTANCE);
    }

    /**
     * Fragment result listener registered in onViewCreated. It forwards the number only when the
     * key is TicketNumberDialogResultKey and the bundle holds a non-null string under
     * TicketNumberDialogNumberKey; a result without that entry is dropped silently.
     */
    private static final void onTicketNumberResult(ConnectionOptionsFragment connectionOptionsFragment, String resultKey, Bundle bundle) {
        String string;
        Intrinsics.checkNotNullParameter(connectionOptionsFragment, "this$0");
        Intrinsics.checkNotNullParameter(resultKey, "resultKey");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (Intrinsics.areEqual("TicketNumberDialogResultKey", resultKey) && (string = bundle.getString("TicketNumberDialogNumberKey")) != null) {
            ((ReservationPresenter) connectionOptionsFragment.getPresenter()).onInteraction(new ConnectionOptionsAction.TicketNumberEntered(string));
        }
    }

    /**
     * Scroll listener installed by showPrices; the scroll offsets are ignored and only the marker
     * check runs.
     */
    private static final void onScrollChanged(ConnectionOptionsFragment connectionOptionsFragment, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(connectionOptionsFragment, "this$0");
        connectionOptionsFragment.checkVisibility();
    }

    /**
     * Shows one extra's row and binds its spinner in a fixed order: set the adapter, remove the
     * previous listener, set the selection without animation, and only then attach a fresh
     * listener. The selection index is the extra's current count, so an extra with count 2 opens
     * on position 2 of the adapter. Each call replaces the adapter and listener. The adapter may
     * be null when the fragment had no activity.
     */
    private final void bindSpinner(LinearLayout linearLayout, AppCompatSpinner appCompatSpinner, TariffExtraAdapter tariffExtraAdapter, int selection, String extraType) {
        if (linearLayout != null) {
            UiExtensionsKt.showView(linearLayout);
        }
        if (appCompatSpinner != null) {
            appCompatSpinner.setAdapter(tariffExtraAdapter);
        }
        if (appCompatSpinner != null) {
            appCompatSpinner.setOnItemSelectedListener(null);
        }
        if (appCompatSpinner != null) {
            appCompatSpinner.setSelection(selection, false);
        }
        if (appCompatSpinner != null) {
            // The listener carries extraType so the presenter learns which extra changed; each
            // pick is sent as SelectExtraValue with the reported count and type.
            appCompatSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(new ExtraSelectionCallback() {
                @Override
                public void onExtraSelected(int count, String type) {
                    Intrinsics.checkNotNullParameter(type, "type");
                    ((ReservationPresenter) ConnectionOptionsFragment.this.getPresenter()).onInteraction(new ConnectionOptionsAction.SelectExtraValue(count, type));
                }
            }, extraType));
        }
    }

    /**
     * Toolbar up-button handler set in showStations; like navigateBack it pops the activity's back
     * stack, and it does not involve the presenter.
     */
    private static final void onNavigateUp(ConnectionOptionsFragment connectionOptionsFragment, View view) {
        Intrinsics.checkNotNullParameter(connectionOptionsFragment, "this$0");
        FragmentActivity activity = connectionOptionsFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
    }

    @Override
    public void showProgress() {
        ProgressOverlayView progressOverlayView;
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || (progressOverlayView = scrollableDetailsBinding.progressOverlay) == null)) {
            progressOverlayView.showMessageRes(Strings.loadingMessage);
        }
    }

    @Override
    public void showTicketNumber(String number, boolean enabled) {
        Intrinsics.checkNotNullParameter(number, "number");
        // For a number such as 123, the field shows 123, a space, then the suffix picked by
        // enabled.
        String string = enabled ? getString(Strings.ticketNumberSuffixEnabled) : getString(Strings.ticketNumberSuffixDisabled);
        Intrinsics.checkNotNull(string);
        String text = number + " " + string;
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        TextView textView = scrollableDetailsBinding != null ? scrollableDetailsBinding.ticketNumberText : null;
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void showSection() {
        LinearLayout linearLayout;
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || (linearLayout = scrollableDetailsBinding.sectionLayout) == null)) {
            UiExtensionsKt.showView(linearLayout);
        }
    }

    /**
     * Wires the parts of the screen that do not wait for presenter data. The result listener is
     * registered on the activity's support fragment manager, the same manager openTravelOptions
     * shows the dialog on. This fragment is its lifecycle owner, so the listener is removed when
     * the fragment is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || scrollableDetailsBinding.confirmButton == null)) {
            scrollableDetailsBinding.confirmButton.setOnClickListener(clickedView -> onConfirmClicked(this, clickedView));
        }
        TextView textView = scrollableDetailsBinding != null ? scrollableDetailsBinding.warningsText : null;
        if (textView != null) {
            // LinkMovementMethod makes links inside the HTML that showWarnings sets clickable.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.setFragmentResultListener("TicketNumberDialogResultKey", this, (resultKey, result) -> onTicketNumberResult(this, resultKey, result));
            }
        }
    }

    @Override
    public void showTariffExtras(List list) {
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3;
        Intrinsics.checkNotNullParameter(list, "extras");
        for (TariffExtra tariffExtra : (List<TariffExtra>) list) {
            FragmentActivity activity = getActivity();
            AppCompatSpinner appCompatSpinner = null;
            TariffExtraAdapter tariffExtraAdapter = null;
            // Without an activity the adapter stays null, and bindSpinner still shows the row and
            // sets the null adapter.
            if (activity != null) {
                Intrinsics.checkNotNull(activity);
                TariffExtraAdapter tariffExtraAdapter2 = new TariffExtraAdapter(activity, tariffExtra);
                tariffExtraAdapter2.setDropDownViewResource(17367049);
                tariffExtraAdapter = tariffExtraAdapter2;
            }
            // String switch on the extra type: hash code first, then equals
            String type = tariffExtra.getType();
            int hashCode = type.hashCode();
            if (hashCode != 3089079) {
                if (hashCode != 93739186) {
                    if (hashCode == 514048054 && type.equals("luggage")) {
                        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
                        if (scrollableDetailsBinding != null) {
                            LinearSpinnersBinding linearSpinnersBinding = scrollableDetailsBinding.extrasSpinners;
                            if (linearSpinnersBinding != null) {
                                linearLayout3 = linearSpinnersBinding.luggageLayout;
                            } else {
                                linearLayout3 = null;
                            }
                        } else {
                            linearLayout3 = null;
                        }
                        if (scrollableDetailsBinding != null && scrollableDetailsBinding.extrasSpinners != null) {
                            appCompatSpinner = scrollableDetailsBinding.extrasSpinners.luggageSpinner;
                        }
                        bindSpinner(linearLayout3, appCompatSpinner, tariffExtraAdapter, tariffExtra.getCount(), tariffExtra.getType());
                    } else {
                        continue;
                    }
                } else if (type.equals("bikes")) {
                    ScrollableDetailsBinding scrollableDetailsBinding3 = this.binding;
                    if (scrollableDetailsBinding3 != null) {
                        LinearSpinnersBinding linearSpinnersBinding2 = scrollableDetailsBinding3.extrasSpinners;
                        if (linearSpinnersBinding2 != null) {
                            linearLayout2 = linearSpinnersBinding2.bikesLayout;
                        } else {
                            linearLayout2 = null;
                        }
                    } else {
                        linearLayout2 = null;
                    }
                    if (scrollableDetailsBinding3 != null && scrollableDetailsBinding3.extrasSpinners != null) {
                        appCompatSpinner = scrollableDetailsBinding3.extrasSpinners.bikesSpinner;
                    }
                    bindSpinner(linearLayout2, appCompatSpinner, tariffExtraAdapter, tariffExtra.getCount(), tariffExtra.getType());
                } else {
                    continue;
                }
            } else if (type.equals("dogs")) {
                ScrollableDetailsBinding scrollableDetailsBinding5 = this.binding;
                if (scrollableDetailsBinding5 != null) {
                    LinearSpinnersBinding linearSpinnersBinding3 = scrollableDetailsBinding5.extrasSpinners;
                    if (linearSpinnersBinding3 != null) {
                        linearLayout = linearSpinnersBinding3.dogsLayout;
                    } else {
                        linearLayout = null;
                    }
                } else {
                    linearLayout = null;
                }
                if (scrollableDetailsBinding5 != null && scrollableDetailsBinding5.extrasSpinners != null) {
                    appCompatSpinner = scrollableDetailsBinding5.extrasSpinners.dogsSpinner;
                }
                bindSpinner(linearLayout, appCompatSpinner, tariffExtraAdapter, tariffExtra.getCount(), tariffExtra.getType());
            }
        }
    }

    @Override
    public void hideExtrasNote() {
        TextView textView;
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || (textView = scrollableDetailsBinding.warningsText) == null)) {
            UiExtensionsKt.goneView(textView);
        }
    }

    @Override
    public void showError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        handleError(th);
    }

    @Override
    public void hideProgress() {
        ProgressOverlayView progressOverlayView;
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || (progressOverlayView = scrollableDetailsBinding.progressOverlay) == null)) {
            progressOverlayView.hide();
        }
    }

    @Override
    public ConnectionOptionsPresentationModel createSavedState() {
        Bundle arguments = getArguments();
        ConnectionOptionsDTO connectionOptionsDTO = arguments != null ? (ConnectionOptionsDTO) getSerializableCompat(arguments, "travelOptionsDtoTag", ConnectionOptionsDTO.class) : null;
        ConnectionOptions connectionOptions = connectionOptionsDTO != null ? connectionOptionsDTO.getConnectionOptions() : null;
        Connection connection = connectionOptionsDTO != null ? connectionOptionsDTO.getConnection() : null;
        Connection dtoConnection;
        List<Price> prices = (connectionOptionsDTO == null || (dtoConnection = connectionOptionsDTO.getConnection()) == null) ? null : dtoConnection.getPrices();
        Passenger ticketOwner = connectionOptionsDTO != null ? connectionOptionsDTO.getTicketOwner() : null;
        List passengers;
        if (connectionOptionsDTO == null || (passengers = connectionOptionsDTO.getPassengers()) == null) {
            passengers = CollectionsKt.emptyList();
        }
        return new ConnectionOptionsPresentationModel(connectionOptions, connection, prices, ticketOwner, passengers, 0, (String) null, (List) null, false, false, false, 2016, (DefaultConstructorMarker) null);
    }

    @Override
    public void navigateBack() {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            supportFragmentManager.popBackStack();
        }
    }

    /**
     * Returns the injected factory. If ConnectionOptionsFragmentInjector.inject has not run yet,
     * it throws an UninitializedPropertyAccessException that names fragmentProvider.
     */
    public final FragmentFactory getFragmentProvider() {
        FragmentFactory fragmentFactory = this.fragmentProvider;
        if (fragmentFactory != null) {
            return fragmentFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
        return null;
    }

    /**
     * Builds an HTML string from the selected warnings and shows it in warningsText. Each warning
     * in the second or third slot is prefixed with two line breaks even when the earlier ones are
     * absent, so showFirst false and showSecond true renders the second warning below two line
     * breaks.
     */
    @Override
    public void showWarnings(boolean showFirst, boolean showSecond, boolean showThird) {
        TextView textView;
        StringBuilder sb = new StringBuilder();
        if (showFirst) {
            sb.append(getString(Strings.firstWarning));
        }
        if (showSecond) {
            sb.append("<br><br>");
            sb.append(getString(Strings.secondWarning));
        }
        if (showThird) {
            sb.append("<br><br>");
            sb.append(getString(Strings.thirdWarning));
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        TextView textView2 = null;
        // With no flag set the builder stays empty; the view is then hidden and its old text is
        // left in place.
        if (StringsKt.isBlank(sb2)) {
            ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
            if (!(scrollableDetailsBinding == null || (textView2 = scrollableDetailsBinding.warningsText) == null)) {
                UiExtensionsKt.goneView(textView2);
                return;
            }
            return;
        }
        ScrollableDetailsBinding scrollableDetailsBinding2 = this.binding;
        if (!(scrollableDetailsBinding2 == null || (textView = scrollableDetailsBinding2.warningsText) == null)) {
            // Parsing through HtmlCompat turns the br tags into line breaks and renders any markup
            // or links inside the warning strings.
            textView.setText(HtmlCompat.fromHtml(sb2, 0));
        }
        ScrollableDetailsBinding scrollableDetailsBinding3 = this.binding;
        if (scrollableDetailsBinding3 != null) {
            textView2 = scrollableDetailsBinding3.warningsText;
        }
        if (textView2 != null) {
            UiExtensionsKt.showView(textView2);
        }
    }

    @Override
    public void showSummary(ReservationSummaryDto reservationSummaryDto) {
        Intrinsics.checkNotNullParameter(reservationSummaryDto, "dto");
        ((ReservationPresenter) getPresenter()).onInteraction(ConnectionOptionsAction.ClearPassenger.INSTANCE);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentProvider().createReservationSummaryFragment(reservationSummaryDto), "SUMMARY_FRAGMENT");
        }
    }

    @Override
    public void showDate(String date) {
        TextView textView;
        Intrinsics.checkNotNullParameter(date, "date");
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        TwoTextBinding buyTicketHeaderBinding;
        if (scrollableDetailsBinding != null && (buyTicketHeaderBinding = scrollableDetailsBinding.header) != null) {
            textView = buyTicketHeaderBinding.dateText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(date);
        }
    }

    @Override
    public void showStations(String startStation, String endStation) {
        ToolbarActionsBinding toolbarActionsBinding;
        Toolbar toolbar;
        TextView textView;
        TextView textView2;
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        FragmentActivity activity = getActivity();
        Toolbar toolbar2 = null;
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
            if (!(scrollableDetailsBinding == null || (toolbarActionsBinding = scrollableDetailsBinding.toolbarLayout) == null || (textView2 = toolbarActionsBinding.startStationText) == null)) {
                textView2.setText(startStation);
            }
            ScrollableDetailsBinding scrollableDetailsBinding2 = this.binding;
            if (!(scrollableDetailsBinding2 == null || (toolbarActionsBinding = scrollableDetailsBinding2.toolbarLayout) == null || (textView = toolbarActionsBinding.endStationText) == null)) {
                textView.setText(endStation);
            }
            ScrollableDetailsBinding scrollableDetailsBinding3 = this.binding;
            if (!(scrollableDetailsBinding3 == null || (toolbarActionsBinding = scrollableDetailsBinding3.toolbarLayout) == null)) {
                toolbar2 = toolbarActionsBinding.toolbar;
            }
            mainActivity.setSupportActionBar(toolbar2);
            ActionBar supportActionBar = mainActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            ScrollableDetailsBinding scrollableDetailsBinding4 = this.binding;
            if (scrollableDetailsBinding4 != null && (toolbarActionsBinding = scrollableDetailsBinding4.toolbarLayout) != null && (toolbar = toolbarActionsBinding.toolbar) != null) {
                toolbar.setNavigationOnClickListener(view -> onNavigateUp(this, view));
            }
        }
    }

    @Override
    public void hideSection() {
        LinearLayout linearLayout;
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || (linearLayout = scrollableDetailsBinding.sectionLayout) == null)) {
            UiExtensionsKt.goneView(linearLayout);
        }
    }

    @Override
    public void showPrice(double price) {
        TextView textView2;
        TextFormatter textFormatter = TextFormatter.instance;
        Double boxedPrice = Double.valueOf(price);
        Context context = getContext();
        if (context == null) {
            return;
        }
        String formatMoney = textFormatter.formatMoney(boxedPrice, context);
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        TextView textView3 = null;
        TwoTextBinding buyTicketHeaderBinding;
        if (scrollableDetailsBinding != null && (buyTicketHeaderBinding = scrollableDetailsBinding.header) != null) {
            textView2 = buyTicketHeaderBinding.priceText;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText(formatMoney);
        }
        // The total line is the label, one space, then the formatted amount.
        String str = getString(Strings.totalPriceLabel) + " " + formatMoney;
        ScrollableDetailsBinding scrollableDetailsBinding2 = this.binding;
        if (scrollableDetailsBinding2 != null) {
            textView3 = scrollableDetailsBinding2.totalPriceText;
        }
        if (textView3 != null) {
            textView3.setText(str);
        }
    }

    @Override
    public void showPrices(List list) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(list, "prices");
        ScrollableDetailsBinding scrollableDetailsBinding = this.binding;
        if (!(scrollableDetailsBinding == null || (recyclerView = scrollableDetailsBinding.pricesList) == null)) {
            recyclerView.setAdapter(new PriceAdapter(list, new PriceSelectionListener() {
                @Override
                public void onPriceSelected(int position) {
                    ((ReservationPresenter) ConnectionOptionsFragment.this.getPresenter()).onInteraction(new ConnectionOptionsAction.SelectPrice(position));
                }
            }));
            recyclerView.setNestedScrollingEnabled(false);
        }
        ScrollableDetailsBinding scrollableDetailsBinding2 = this.binding;
        if (!(scrollableDetailsBinding2 == null || scrollableDetailsBinding2.scrollView == null)) {
            scrollableDetailsBinding2.scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ScrollableDetailsBinding inflate = ScrollableDetailsBinding.inflate(layoutInflater);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void openTravelOptions() {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            getFragmentProvider().createTicketNumberDialog().show(supportFragmentManager, (String) null);
        }
    }
}
