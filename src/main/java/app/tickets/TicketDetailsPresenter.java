/*
 * Each bind first fills the view with the order's route and tickets. It then either reuses the
 * labels cached in the model or fetches them once through the createOrderTickets use case and
 * stores them. A failed fetch or an empty list hides the details block, and a non-empty list shows
 * the header and the labels.
 */
package app.tickets;

import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.usecase2.UseCaseFactory;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Ticket;
import presentation.BasePresenter;

/**
 * Shows one order's tickets, then the route labels of its trains in the collapsible block. The
 * labels are loaded once (createOrderTickets) and kept in the model, so a re-bound view gets them
 * without a request. Without labels the block is hidden; the tickets stay usable offline.
 */
public final class TicketDetailsPresenter extends BasePresenter<TicketDetailsView, TicketsPresentationModel> {
    private final UseCaseFactory useCaseFactory;

    public TicketDetailsPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void bind(TicketDetailsView view, TicketsPresentationModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        super.bind(view, presentationModel);
        OrderWithTickets order = getPresentationModel().getOrderWithTickets();
        // stationName turns a missing station into an empty string rather than failing.
        view.setRouteDescription(stationName(order.getStartStation()), stationName(order.getEndStation()));
        for (Ticket ticket : order.getTickets()) {
            view.addTicket(ticket, order);
        }
        // Null means the labels have not been loaded. An empty list counts as loaded and is not
        // fetched again.
        List labels = getPresentationModel().getTicketLabels();
        if (labels != null) {
            showLabels(labels);
        } else {
            loadLabels(order);
        }
    }

    private void loadLabels(OrderWithTickets order) {
        // The subscription is kept with addDisposable. Each callback reads the view again through
        // getModel, because the view may have been unbound in the meantime.
        Single<List<String>> single = (Single<List<String>>) useCaseFactory.createOrderTickets(order).execute();
        addDisposable(single.subscribe(labels -> {
            getPresentationModel().setTicketLabels(labels);
            showLabels(labels);
        }, error -> {
            TicketDetailsView view = getModel();
            if (view != null) {
                view.hideDetails();
            }
        }));
    }

    private void showLabels(List labels) {
        TicketDetailsView view = getModel();
        // With no view bound, the labels are still in the model, so the next bind shows them
        // without a request.
        if (view == null) {
            return;
        }
        if (labels.isEmpty()) {
            view.hideDetails();
        } else {
            view.showHeader();
            view.showTicketLabels(labels);
        }
    }

    private static String stationName(Station station) {
        return station != null ? station.getName() : "";
    }
}
