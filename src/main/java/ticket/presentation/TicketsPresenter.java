/*
 * Presenter for the ticket screen. bind stores the view and model through BasePresenter, then
 * pushes the order's data to the view. onInteraction routes each Interaction to a handler.
 * Connection lookup and file download subscribe to use-case Singles and register each subscription
 * through addDisposable, while adding to the calendar runs synchronously. Here getModel() returns
 * the view and getPresentationModel() the model. The view is fetched again before every call
 * because it may be null, and each flow ends by hiding progress.
 */
package ticket.presentation;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import presentation.BasePresenter;

import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.GetFileResult;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Station;

public final class TicketsPresenter extends BasePresenter<TicketsView, TicketsPresentationModel> {
    private final UseCaseFactory useCases;

    public TicketsPresenter(UseCaseFactory useCaseFactory) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        this.useCases = useCaseFactory;
    }

    private void openConnectionView(final TicketsPresentationModel.ViewMode viewMode) {
        // Captured as a final local so the success callback can use the same order even if it
        // fires later.
        final OrderWithTickets orderWithTickets = getPresentationModel().getOrderWithTickets();
        TicketsView view = getModel();
        if (view != null) {
            view.showLoading();
        }
        // Looks up the connection by the order's connection id and order id; the returned value is
        // cast to Single<Connection>.
        Single<Connection> single = (Single<Connection>) this.useCases.createConnectionsTimetable(orderWithTickets.getConnectionId(), orderWithTickets.getId()).execute();
        // Success path: hide loading, open the connection with the order and the chosen ViewMode,
        // then hide progress, in that order.
        Disposable disposable = single.subscribe(new Consumer<Connection>() {
            @Override
            public void accept(Connection it) {
                TicketsView view2 = (TicketsView) TicketsPresenter.this.getModel();
                if (view2 != null) {
                    view2.hideLoading();
                }
                TicketsView view3 = (TicketsView) TicketsPresenter.this.getModel();
                if (view3 != null) {
                    Intrinsics.checkNotNull(it);
                    view3.openConnection(it, orderWithTickets.toOrder(), viewMode);
                }
                TicketsView view4 = (TicketsView) TicketsPresenter.this.getModel();
                if (view4 != null) {
                    view4.hideProgress();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                // Error path hides loading, then showError hides progress as well.
                TicketsView view2 = (TicketsView) TicketsPresenter.this.getModel();
                if (view2 != null) {
                    view2.hideLoading();
                }
                TicketsPresenter ticketsPresenter = TicketsPresenter.this;
                Intrinsics.checkNotNull(it);
                ticketsPresenter.showError(it);
            }
        });
        // Registers the subscription with BasePresenter's addDisposable.
        addDisposable(disposable);
    }

    private void downloadTicketFile() {
        TicketsView view = getModel();
        if (view != null) {
            // Uses the download-specific loading indicator, but both callbacks clear it with the
            // general hideLoading.
            view.showDownloadLoading();
        }
        Single<GetFileResult> single = (Single<GetFileResult>) this.useCases.createOrderFileDownload(getPresentationModel().getOrderWithTickets().getId()).execute();
        Disposable disposable = single.subscribe(new Consumer<GetFileResult>() {
            @Override
            public void accept(GetFileResult getFileResult) {
                TicketsView view2 = (TicketsView) TicketsPresenter.this.getModel();
                if (view2 != null) {
                    view2.hideLoading();
                }
                // Data opens the file and hides progress, and NoFile becomes a generic error. Any
                // other GetFileResult only hides loading, leaving progress shown.
                if (getFileResult instanceof GetFileResult.Data) {
                    TicketsView view3 = (TicketsView) TicketsPresenter.this.getModel();
                    if (view3 != null) {
                        view3.openTicketFile(((GetFileResult.Data) getFileResult).getFile());
                    }
                    TicketsView view4 = (TicketsView) TicketsPresenter.this.getModel();
                    if (view4 != null) {
                        view4.hideProgress();
                        return;
                    }
                    return;
                }
                if (getFileResult instanceof GetFileResult.NoFile) {
                    TicketsPresenter.this.showError(new Exception("Error in creating ticket file"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                TicketsView view2 = (TicketsView) TicketsPresenter.this.getModel();
                if (view2 != null) {
                    view2.hideLoading();
                }
                // Exact, case-sensitive match on the message. "No space left on device" shows the
                // dedicated error, while any other message, including null, goes to the generic
                // showError.
                if (Intrinsics.areEqual(it.getMessage(), "No space left on device")) {
                    TicketsView view3 = (TicketsView) TicketsPresenter.this.getModel();
                    if (view3 != null) {
                        view3.showNoSpaceError();
                    }
                    TicketsView view4 = (TicketsView) TicketsPresenter.this.getModel();
                    if (view4 != null) {
                        view4.hideProgress();
                        return;
                    }
                    return;
                }
                TicketsPresenter ticketsPresenter = TicketsPresenter.this;
                Intrinsics.checkNotNull(it);
                ticketsPresenter.showError(it);
            }
        });
        addDisposable(disposable);
    }

    // A missing station or coordinate counts as 0.0, which is treated as invalid.
    private boolean hasValidCoordinates(Order order) {
        Station startStation = order.getStartStation();
        Station endStation = order.getEndStation();
        return startStation != null
                && startStation.getLongitude() != null && startStation.getLongitude().doubleValue() != 0.0d
                && startStation.getLatitude() != null && startStation.getLatitude().doubleValue() != 0.0d
                && endStation != null
                && endStation.getLongitude() != null && endStation.getLongitude().doubleValue() != 0.0d
                && endStation.getLatitude() != null && endStation.getLatitude().doubleValue() != 0.0d;
    }

    /**
     * Shared error ending: shows the error, then hides progress, so callers need not hide progress
     * themselves.
     */
    private void showError(Throwable throwable) {
        TicketsView view = getModel();
        if (view != null) {
            view.showError(throwable);
        }
        TicketsView view2 = getModel();
        if (view2 != null) {
            view2.hideProgress();
        }
    }

    /**
     * Pushes the order to the view in six separate calls. The season flag feeds the header, the
     * actions and the details, and isEditable gates both the order actions and the status.
     */
    private void showTickets() {
        final OrderWithTickets ticket = getPresentationModel().getOrderWithTickets();
        TicketsView view = getModel();
        if (view != null) {
            view.showOrderWithTickets(ticket);
        }
        TicketsView view2 = getModel();
        if (view2 != null) {
            view2.showSeasonHeader(ticket.showAsSeason());
        }
        TicketsView view3 = getModel();
        if (view3 != null) {
            // Coordinates are checked on the Order derived from the ticket, not on the ticket
            // itself.
            view3.showActions(ticket.showAsSeason(), hasValidCoordinates(ticket.toOrder()));
        }
        TicketsView view4 = getModel();
        if (view4 != null) {
            view4.showSeasonDetails(ticket.showAsSeason());
        }
        TicketsView view5 = getModel();
        if (view5 != null) {
            view5.setOrderActions(ticket.toOrder(), getPresentationModel().isEditable());
        }
        TicketsView view6 = getModel();
        if (view6 != null) {
            view6.setStatus(ticket.getStatus(), getPresentationModel().isEditable());
        }
    }

    /**
     * Runs synchronously. The use case executes only when a view is attached, because the call
     * sits inside the null check. Any Throwable, including a failed cast of the result, is shown
     * as an error, and hideProgress runs on both paths.
     */
    private final void addToCalendar() {
        Order order = getPresentationModel().getOrderWithTickets().toOrder();
        try {
            TicketsView view = getModel();
            if (view != null) {
                view.showCalendarEvent((CalendarEventDto) this.useCases.createOrderView(order).execute());
            }
        } catch (Throwable throwable) {
            TicketsView view2 = getModel();
            if (view2 != null) {
                view2.showError(throwable);
            }
        }
        TicketsView view3 = getModel();
        if (view3 != null) {
            view3.hideProgress();
        }
    }

    @Override
    public void bind(TicketsView view, TicketsPresentationModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        // super.bind must run first, since showTickets reads the view and model through getModel
        // and getPresentationModel.
        super.bind(view, presentationModel);
        showTickets();
    }

    public final void onInteraction(Interaction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        // Each of the four Interaction subclasses maps to one handler; an object of any other type
        // is ignored.
        if (interaction instanceof Interaction.AddToCalendar) {
            addToCalendar();
        } else if (interaction instanceof Interaction.ShowDetails) {
            openConnectionView(TicketsPresentationModel.ViewMode.DETAILS);
        } else if (interaction instanceof Interaction.ShowMap) {
            openConnectionView(TicketsPresentationModel.ViewMode.MAP);
        } else if (interaction instanceof Interaction.DownloadTicketFile) {
            downloadTicketFile();
        }
    }
}
