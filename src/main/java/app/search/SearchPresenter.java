/*
 * Drives the search screen: it reacts to view interactions, runs UseCaseFactory use cases as
 * RxJava Singles and pushes their results into the bound SearchView. The connections search keeps
 * its progress in the presentation model's ConnectionsState, and changeLoadState is the only place
 * that sets that state and reacts to it. Replaying the stored state on rebind therefore re-applies
 * a launch context that is still pending. Each subscription is registered with addDisposable. On
 * bind, pending values are taken from SearchParams, the stored state is replayed and recent
 * stations are loaded.
 */
package app.search;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.model.search.StationItem;

import presentation.BasePresenter;

import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.User;

import app.search.SearchPresentationModel.ConnectionsState;
import app.search.SearchPresentationModel.LoadState;

import app.usecase2.UseCaseFactory;

import kotlin.Pair;

public final class SearchPresenter extends BasePresenter<Object, Object> {

    private final UseCaseFactory useCaseFactory;
    /**
     * Source of station, via-station and date values chosen elsewhere; applyViewState checks each
     * one with a has method and takes it with the matching consume method.
     */
    private final SearchParams stationsChangesMediator;

    public SearchPresenter(final UseCaseFactory useCaseFactory, final SearchParams stationsChangesMediator) {
        this.useCaseFactory = useCaseFactory;
        this.stationsChangesMediator = stationsChangesMediator;
    }

    /**
     * Failure payloads go straight to Error, Query payloads start the connections search, and any
     * other SearchState subtype is ignored. The result or error is stored in the shared
     * ConnectionsState before the state change, because changeLoadState reads it from there.
     */
    private void performSearch(final SearchState payload) {
        final ConnectionsState connections = ((SearchPresentationModel) getPresentationModel()).getSearchConnections();
        if (payload instanceof SearchState.Failure) {
            connections.setError(((SearchState.Failure) payload).getError());
            changeLoadState(LoadState.Error);
        } else if (payload instanceof SearchState.Query) {

            final SearchState.Query q = (SearchState.Query) payload;

            final Single<ConnectionListDTO> job = (Single<ConnectionListDTO>) useCaseFactory.searchConnectionsByDate(
                    q.getStartStation().getId(),
                    q.getEndStation().getId(),
                    q.getMapping(),
                    q.getViaStations(),
                    q.isDateTimeArrival(),
                    q.getConnectionFilter())
                    .execute();

            // Marks InProgress at subscribe time, before the use case delivers anything, so the
            // stored state shows a running search until a result or error arrives.
            final Single<ConnectionListDTO> job2 = job.doOnSubscribe(disposable -> {
                changeLoadState(LoadState.InProgress);
            });

            final Disposable disposable = job2.subscribe(
                    (ConnectionListDTO data) -> {
                        connections.setContent(data);
                        changeLoadState(LoadState.Content);
                    },
                    (Throwable thr) -> {
                        connections.setError(thr);
                        changeLoadState(LoadState.Error);
                    }
            );
            addDisposable(disposable);
        }
    }

    /**
     * Errors are dropped, leaving the view unchanged. Runs on every bind and again after the
     * favourites check returns true.
     */
    private void loadRecentStations() {
        Disposable disposable = ((Single<List>) useCaseFactory.createBannersLocalFetch()
                .execute())
                .subscribe(
                        (List stationList) -> {
                            final SearchView view = (SearchView) getView();
                            if (view != null) {
                                view.showRecentStations(stationList);
                            }
                        },
                        (Throwable it) -> {
                        });
        addDisposable(disposable);
    }

    /**
     * Looks up the order by id and shows its tickets, or the error, on the bound view.
     */
    private void loadTickets(final long orderId) {
        final Disposable subscribe = ((Single<OrderWithTickets>) useCaseFactory.createOrderConfirm(orderId)
                .execute())
                .subscribe(
                        (OrderWithTickets it) -> {
                            final SearchView view = (SearchView) getView();
                            if (view != null) {
                                view.showTickets(it);
                            }
                        },
                        (Throwable t) -> {
                            final SearchView view = (SearchView) getView();
                            if (view != null) {
                                view.showError(t);
                            }
                        });
        addDisposable(subscribe);
    }

    /**
     * Only a FullPayload context acts: it fills both station fields and runs a Query built from
     * the payload's date, station ids and slugs, via slugs, arrival flag and filter. It then
     * replaces the context with Normal, so a later return to Initial, such as a replay on rebind,
     * does not run the same launch search again.
     */
    private void applyLaunchContext() {
        final SearchNormalConnectionLaunchContext ctx = ((SearchPresentationModel) getPresentationModel()).getLaunchContext();
        if (ctx instanceof SearchNormalConnectionLaunchContext.FullPayload) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showStartStation(new StationItem(((SearchNormalConnectionLaunchContext.FullPayload) ctx).getStartStation()));
            }
            final SearchView view2 = (SearchView) getView();
            if (view2 != null) {
                view2.showEndStation(new StationItem(((SearchNormalConnectionLaunchContext.FullPayload) ctx).getEndStation()));
            }
            performSearch(new SearchState.Query(
                    ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getDate(),
                    new StationBase(
                            ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getStartStation().getId(),
                            ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getStartStation().getNameSlug()),
                    new StationBase(
                            ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getEndStation().getId(),
                            ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getEndStation().getNameSlug()),
                    ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getViaStationsSlugs(),
                    ((SearchNormalConnectionLaunchContext.FullPayload) ctx).isDateTimeArrival(),
                    ((SearchNormalConnectionLaunchContext.FullPayload) ctx).getConnectionFilter()
            ));
            ((SearchPresentationModel) getPresentationModel()).setLaunchContext(SearchNormalConnectionLaunchContext.Normal.INSTANCE);
        }
    }

    /**
     * Each call re-reads the view, so a view that is unbound in between is skipped.
     */
    private void showConnections(final ConnectionListDTO it) {
        final SearchView view2 = (SearchView) getView();
        if (view2 != null) {
            view2.hideProgress();
        }
        final SearchView view3 = (SearchView) getView();
        if (view3 != null) {
            view3.showConnectionList(it);
        }
    }

    /**
     * Only the fact of a successful load reaches the view; the User value is not passed on, and
     * errors are dropped.
     */
    private void loadCurrentUser() {
        final Single<User> uJob = (Single<User>) useCaseFactory.createUserLoad().execute();
        addDisposable(uJob.subscribe((User user) -> {
                    SearchView view = (SearchView) getView();
                    if (view != null) {
                        view.showUser();
                    }
                },
                (Throwable t) -> {
                }));
    }

    /**
     * Fetches only while the loaded flag is false. The result becomes the new flag: true blocks
     * later fetches and loads recent stations, while false or an error leaves the flag false so
     * the next ShowFavouritesInteraction tries again.
     */
    private void loadFavouriteStatus() {
        if (((SearchPresentationModel) getPresentationModel()).isLoaded()) return;
        final Single<Boolean> job = (Single<Boolean>) useCaseFactory.createBannersFetch().execute();
        addDisposable(job.subscribe((Boolean b) -> {
                    ((SearchPresentationModel) getPresentationModel()).setLoaded(b);
                    if (b) {
                        loadRecentStations();
                    }
                },
                (Throwable t) -> {
                }));
    }

    /**
     * Stores the new state, then reacts to it; refreshUserState passes the stored state back in,
     * so each branch can run again. Error shows the pending error and clears it. Content shows
     * non-null content and returns to Initial through setState, not through this method, so
     * applyLaunchContext is not reached from the result callback.
     */
    private void changeLoadState(final LoadState newState) {
        final ConnectionsState stateContent = ((SearchPresentationModel) getPresentationModel()).getSearchConnections();
        stateContent.setState(newState);
        switch (newState) {
            case Initial:
                applyLaunchContext();
                break;
            case InProgress:
                break;
            case Error:
                final Throwable e = stateContent.getError();
                if (e != null) {
                    final SearchView view = (SearchView) getView();
                    if (view != null) {
                        view.showError(e);
                    }
                    // Cleared even when no view was bound, so a later replay of Error shows
                    // nothing.
                    stateContent.setError(null);
                }
                break;
            case Content:
                final ConnectionListDTO content = (ConnectionListDTO) stateContent.getContent();
                if (content != null) {
                    showConnections(content);
                    stateContent.setState(LoadState.Initial);
                }
                break;
        }
    }

    /**
     * Makes the station nearest to the location the start station; both outcomes hide the progress
     * indicator first.
     */
    private void searchStationByLocation(final Location location) {
        final Single<Station> queryJob = (Single<Station>) useCaseFactory.createNearestStations(location).execute();
        addDisposable(queryJob.subscribe(
                (Station station) -> {
                    final SearchView v1 = (SearchView) getView();
                    if (v1 != null) {
                        v1.hideProgress();
                    }
                    final SearchView v2 = (SearchView) getView();
                    if (v2 != null) {
                        v2.showStartStation(new StationItem(station));
                    }
                },
                (Throwable t) -> {
                    final SearchView v1 = (SearchView) getView();
                    if (v1 != null) {
                        v1.hideProgress();
                    }
                    final SearchView v2 = (SearchView) getView();
                    if (v2 != null) {
                        v2.showError(t);
                    }
                }
        ));
    }
    /**
     * Replays the stored state: a stored Initial re-checks the launch context, and a stored
     * InProgress does nothing.
     */
    private void refreshUserState() {
        loadCurrentUser();
        changeLoadState(((SearchPresentationModel) getPresentationModel()).getSearchConnections().getState());
    }
    /**
     * The start station, end station and date are consumed only while a view is bound, so with no
     * view they stay in SearchParams for the next bind; via stations are consumed either way.
     * showReadyToSearch follows only when both an end and a start station were pending.
     */
    private void applyViewState() {
        boolean isValid = true;
        if (stationsChangesMediator.hasEndStation()) {
            isValid = true;
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showEndStation(stationsChangesMediator.consumeEndStation());
            }
        } else {
            isValid = false;
        }
        if (stationsChangesMediator.hasStartStation()) {
            final SearchView view2 = (SearchView) getView();
            if (view2 != null) {
                view2.showStartStation(stationsChangesMediator.consumeStartStation());
            }
        } else {
            isValid = false;
        }
        // Each entry pairs a slot index with a StationItem: Pair(2, item) becomes
        // showViaStation(item, 2). A pending but empty list shows the no-connections view instead.
        if (stationsChangesMediator.hasViaStations()) {
            final List viaStations = stationsChangesMediator.consumeViaStations();
            if (viaStations.isEmpty()) {
                final SearchView view = (SearchView) getView();
                if (view != null) {
                    view.showNoConnections();
                }
            } else {
                for (Pair s : (List<Pair>) viaStations) {
                    final SearchView view = (SearchView) getView();
                    if (view != null) {
                        view.showViaStation((StationItem) s.getSecond(), ((Number) s.getFirst()).intValue());
                    }
                }
            }
        }
        if (stationsChangesMediator.hasDateTime()) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showDateTime(stationsChangesMediator.consumeDateTime());
            }
        }
        refreshUserState();
        if (isValid) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showReadyToSearch();
            }
        }
    }

    /**
     * Each of the eight ViewInteraction subtypes has a branch. The view-only branches need a bound
     * view, while searches and loads start regardless and check for a view when their results
     * arrive.
     */
    public void handleInteraction(final ViewInteraction viewInteraction) {
        if (viewInteraction instanceof ViewInteraction.ClearSearchInteraction) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showSearchForm();
            }
        } else if (viewInteraction instanceof ViewInteraction.ReloadInteraction) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showDefaultView();
            }
        } else if (viewInteraction instanceof ViewInteraction.StartSearchInteraction) {
            performSearch(((ViewInteraction.StartSearchInteraction) viewInteraction).getSearchPayload());
        } else if (viewInteraction instanceof ViewInteraction.OpenDateTimePickerInteraction) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showDateTimePicker(((ViewInteraction.OpenDateTimePickerInteraction) viewInteraction).getChosenDate());
            }
        } else if (viewInteraction instanceof ViewInteraction.ShowFavouritesInteraction) {
            loadFavouriteStatus();
        } else if (viewInteraction instanceof ViewInteraction.OpenSearchViaStationInteraction) {
            final SearchView view = (SearchView) getView();
            if (view != null) {
                view.showSearchViaStation(((ViewInteraction.OpenSearchViaStationInteraction) viewInteraction).getIndex());
            }
        } else if (viewInteraction instanceof ViewInteraction.ShowTicketInteraction) {
            loadTickets(((ViewInteraction.ShowTicketInteraction) viewInteraction).getOrderId());
        } else if (viewInteraction instanceof ViewInteraction.SearchStationByLocation) {
            searchStationByLocation(((ViewInteraction.SearchStationByLocation) viewInteraction).getLocation());
        }
    }

    /** The bound view, or null between stop and the next bind. */
    protected SearchView getView() {
        return (SearchView) getModel();
    }

    @Override
    public void bind(Object bindable, Object bundle) {
        // Casts the generic arguments; an argument of the wrong type fails here with
        // ClassCastException.
        bindView((SearchView) bindable, (SearchPresentationModel) bundle);
    }

    /**
     * super.bind comes first because applyViewState and loadRecentStations read the view and model
     * through the base accessors.
     */
    public void bindView(SearchView view, SearchPresentationModel presentationModel) {
        super.bind(view, presentationModel);
        applyViewState();
        loadRecentStations();
    }

}
