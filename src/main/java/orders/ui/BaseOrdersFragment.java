/*
 * An abstract fragment base that shows a swipe-to-refresh order list and turns user gestures into
 * ReservationInteraction events for the MVP presenter from getPresenter(). The presenter drives
 * the screen back through the ReservationListView callbacks, which toggle views, messages and the
 * progress overlay on the view binding. They can also open summary, ticket and ticket-menu screens
 * made by the subclass's FragmentFactory. The initial OrdersState is rebuilt from an OrdersDto in
 * the fragment arguments. The binding lives only from onCreateView to onDestroyView, so every view
 * callback checks it for null first.
 */
package orders.ui;

import app.ui.DialogHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.torrevex.domain.model.ReservationSummaryDto;

import app.mvp.MvpFragment;
import app.binding.RefreshListBinding;
import app.orders2.OrdersSlideView;
import app.reservation.ReservationInteraction;
import app.reservation.ReservationListView;
import app.reservation.ReservationPresenter;
import app.resources3.StringIds2;
import app.ui.util.UiExtensionsKt;
import ticket.menu.TicketMenuFragment;
import ticket.menu.TicketMenuView;
import ui.fragments.FragmentFactory;
import tickets.OrderTicketsState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * V and P tie the base MvpFragment to a ReservationListView and a ReservationPresenter. The class
 * implements the list view, the click actions and the ticket-menu callbacks itself, so one object
 * serves all three.
 */
public abstract class BaseOrdersFragment<V extends ReservationListView, P extends ReservationPresenter<?, ?>> extends MvpFragment<OrdersState, V, P> implements ReservationListView, OrderActions, TicketMenuView {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, the view callbacks below
     * do nothing.
     */
    private RefreshListBinding binding;
    /**
     * Kept so onDestroyView can dismiss a ticket menu that is still open.
     */
    private TicketMenuFragment ticketMenuDialog;
    /**
     * A second collaborator, separate from getPresenter(). It is only assigned through
     * setPresenter, and every call on it is skipped while it is null.
     */
    private OrdersSlideView presenter;

    @Override
    public void onOrderClicked(long orderId) {
        // An order click is sent to the presenter as a TicketSelected interaction carrying the
        // same id.
        getPresenter().handleInteraction(new ReservationInteraction.TicketSelected(orderId));
    }

    /**
     * Subclasses supply the factory that builds the summary, ticket and ticket-menu fragments
     * opened below.
     */
    public abstract FragmentFactory getFragmentFactory();

    @Override
    public OrdersState createSavedState() {
        // Arguments are optional. Without them or the DTO, every field falls back to the defaults
        // below.
        Bundle args = getArguments();
        OrdersDto ordersDto = null;
        if (args != null) {
            // The DTO is stored under this key, so whoever creates the fragment must use the same
            // key.
            ordersDto = getSerializableCompat(args, "baseOrderFragmentDtoTag", OrdersDto.class);
        }

        List orders = ordersDto == null || ordersDto.getOrders() == null ? CollectionsKt.emptyList() : ordersDto.getOrders();
        // The login flag is false when there is no DTO.
        boolean isUserLoggedIn = ordersDto != null && ordersDto.isUserLoggedIn();
        List archiveOrders = ordersDto == null || ordersDto.getArchiveOrders() == null ? CollectionsKt.emptyList() : ordersDto.getArchiveOrders();
        // Archive paging starts at page 1 and scroll position 0 when the DTO leaves them null. For
        // example, a DTO with archivePage null and archiveScrollPosition 5 gives page 1, position
        // 5.
        int pageIndex = ordersDto == null || ordersDto.getArchivePage() == null ? 1 : ordersDto.getArchivePage();
        int position = ordersDto == null || ordersDto.getArchiveScrollPosition() == null ? 0 : ordersDto.getArchiveScrollPosition();
        // Mask 64 forces isArchiveLoaded to false. The orders list is kept as passed because bit 1
        // is clear, and archiveId starts as null.
        return new OrdersState(orders, isUserLoggedIn, null, archiveOrders, pageIndex, position, false, 64, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RefreshListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();

        if (binding != null) {
            // A pull-to-refresh restarts loading with the Start interaction.
            binding.refreshLayout.setOnRefreshListener(() -> onRefreshRequested(this));
            // The main button sends NavigateBack, and the retry button sends Start again, the same
            // as a refresh.
            binding.button.setOnClickListener(v -> onActionButtonClicked(this, v));
            binding.retryButton.setOnClickListener(v -> onRetryButtonClicked(this, v));
        }
    }

    private static void onRefreshRequested(BaseOrdersFragment<?, ?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.binding != null) {
            // The swipe spinner is stopped at once. Loading progress is shown through the other
            // view callbacks instead.
            fragment.binding.refreshLayout.setRefreshing(false);
        }
        fragment.getPresenter().handleInteraction(ReservationInteraction.Start.INSTANCE);
    }

    private static void onActionButtonClicked(BaseOrdersFragment<?, ?> fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().handleInteraction(ReservationInteraction.NavigateBack.INSTANCE);
    }

    private static void onRetryButtonClicked(BaseOrdersFragment<?, ?> fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().handleInteraction(ReservationInteraction.Start.INSTANCE);
    }

    @Override
    public void showContent() {
        if (binding != null) {
            UiExtensionsKt.goneView(binding.layout);
        }
    }

    private void setupRecyclerView() {
        if (binding != null && binding.recyclerView != null) {
            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows.
            binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(), 1));
            // Fixed size is off because the list changes with the loaded data, which can change
            // the view's size.
            binding.recyclerView.setHasFixedSize(false);
        }
    }

    @Override
    public void showNextStep() {
        if (binding != null) {
            UiExtensionsKt.showView(binding.refreshLayout);
        }
    }

    @Override
    public void showProgress() {
        if (binding != null) {
            binding.progressOverlay.showMessageRes(StringIds2.PROGRESS_MESSAGE);
        }
    }

    @Override
    public void showReservationSummary(ReservationSummaryDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentFactory().createReservationSummaryFragment(dto), "SUMMARY_FRAGMENT");
        }
    }

    @Override
    public void showConnectionDetails() {
        if (presenter != null) {
            presenter.hideProgress();
        }
    }

    @Override
    public void showReservationLoading() {
        if (binding != null) {
            binding.progressOverlay.showMessageRes(StringIds2.RESERVATION_LOADING_MESSAGE);
        }
    }

    @Override
    public void showMessage(Integer messageRes) {
        // A null id falls back to the overlay's default message, and a missing binding or overlay
        // drops the call.
        if (messageRes == null || binding == null || binding.progressOverlay == null) {
            if (binding == null || binding.progressOverlay == null) {
                return;
            }
            binding.progressOverlay.showDefaultMessage();
            return;
        }
        binding.progressOverlay.showMessageRes(messageRes);
    }

    @Override
    public void hideLoading() {
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        if (binding != null) {
            ProgressOverlayView progressOverlay = binding.progressOverlay;
            if (progressOverlay != null) {
                progressOverlay.hide();
            }
        }
    }

    @Override
    public void showTicketsHeader() {
        if (binding != null) {
            UiExtensionsKt.goneView(binding.refreshLayout);
        }
    }

    @Override
    public void showNoOrders() {
        DialogHelper hostActivity = getHostActivity();
        String message = getString(StringIds2.NO_ORDERS_MESSAGE);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        hostActivity.showMessage(message);
    }

    @Override
    public void showEmptyState() {
        DialogHelper hostActivity = getHostActivity();
        String message = getString(StringIds2.EMPTY_STATE_MESSAGE);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        hostActivity.showMessage(message);
    }

    @Override
    public void showTickets(OrderTicketsState ticketDto) {
        Intrinsics.checkNotNullParameter(ticketDto, "ticketDto");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiExtensionsKt.replaceFragmentWithBackStack(activity, getFragmentFactory().createTicketFragment(ticketDto), "TICKET_FRAGMENT");
        }
    }

    @Override
    public void showOrderTickets(OrderTicketsState ticketDto) {
        Intrinsics.checkNotNullParameter(ticketDto, "ticketDto");
        TicketMenuFragment fragment = getFragmentFactory().createTicketMenuFragment(ticketDto);
        // Stored before showing so onDestroyView can dismiss it.
        ticketMenuDialog = fragment;
        // The menu calls back into this fragment through TicketMenuView, for example close and
        // refresh.
        fragment.setView(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragment.show(fragmentManager, "TicketMenuBottomSheetDialogTag");
            }
        }
    }

    @Override
    public void onTicketClicked(long ticketId) {
        getPresenter().handleInteraction(new ReservationInteraction.OrderRequested(ticketId));
    }

    @Override
    public void clearSelection() {
        if (presenter != null) {
            presenter.showProgress();
        }
    }

    @Override
    public void hideFooter() {
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        handleError(error);
    }

    @Override
    public void hideLoading2() {
        if (binding != null) {
            UiExtensionsKt.showView(binding.retryButton);
        }
    }

    @Override
    public void dismiss() {
        if (binding != null) {
            UiExtensionsKt.goneView(binding.retryButton);
        }
    }

    @Override
    public void showRetryPrompt() {
        // The overlay's default wait message while the first page loads.
        showMessage(null);
    }

    /**
     * The ticket menu is done with its work: the overlay it asked for goes away.
     */
    @Override
    public void close() {
        hideLoading();
    }

    @Override
    public void refresh() {
        if (presenter != null) {
            presenter.onRefreshRequested();
        }
    }

    @Override
    public void onDestroyView() {
        if (ticketMenuDialog != null) {
            // The state-loss variant still dismisses the menu when the view is destroyed after
            // state has been saved.
            ticketMenuDialog.dismissAllowingStateLoss();
        }

        ticketMenuDialog = null;
        // Dropping the binding lets the view hierarchy be collected and turns later view callbacks
        // into no-ops.
        binding = null;
        super.onDestroyView();
    }

    protected final RefreshListBinding getBinding() {
        return binding;
    }

    protected final TicketMenuFragment getTicketMenuDialog() {
        return ticketMenuDialog;
    }

    /**
     * Returns the OrdersSlideView, not the MVP presenter that getPresenter() returns.
     */
    public final OrdersSlideView getPresenter2() {
        return presenter;
    }

    public final void setPresenter(OrdersSlideView ordersSlideView) {
        this.presenter = ordersSlideView;
    }

    /**
     * Companion holder with no members.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
