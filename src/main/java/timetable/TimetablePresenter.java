/*
 * Drives a timetable screen by keeping arrivals and departures each in a LoadState and mirroring
 * that state onto an optional TimetableView. Every state change goes through applyArrivalsState or
 * applyDeparturesState, which first store the state in the presentation model and then update the
 * view. Initial starts a fetch through UseCaseFactory, which moves to InProgress at once and later
 * to Content or Error from the subscription callbacks. View actions arrive through onInteraction,
 * and pending station and date-time changes are read from the SearchParams mediator at bind time.
 * The view can be null, so each view call is guarded.
 */
package timetable;

import app.model.search.StationItem;

import app.search.SearchParams;

import app.usecase2.UseCaseFactory;

import app.util.DateUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableTypes;

import presentation.BasePresenter;

/**
 * Bound to a view and a model through bind; getModel returns the view, which may be null, and
 * getPresentationModel returns the screen state.
 */
public final class TimetablePresenter extends BasePresenter<TimetableView, TimetablePresentationModel> {
    /**
     * Source of the station and date-time chosen elsewhere; it is read only in
     * applyStationsChanges, once per bind.
     */
    private final SearchParams stationsChangesMediator;
    /**
     * Builds the timetable and nearest-station requests; each execute result is cast to a Single.
     */
    private final UseCaseFactory useCaseFactory;

    /**
     * Dispatches one user action. A tab selection stores the choice and replays that list's stored
     * state, so the view switches to it and an Initial list starts loading. Search and picker
     * requests go straight to the view and are dropped if no view is bound. A location triggers a
     * nearest-station lookup. Any other interaction type does nothing.
     */
    public final void onInteraction(ViewInteraction viewInteraction) {
        Intrinsics.checkNotNullParameter(viewInteraction, "viewInteraction");
        if (viewInteraction instanceof ViewInteraction.ArrivalsSelected) {
            getPresentationModel().setSelectedTimetable(TimetableTypes.ARRIVALS);
            // Replaying rather than resetting: arrivals already in Content are redrawn from memory
            // at the closest index, with no new fetch.
            applyArrivalsState(getPresentationModel().getArrivalsState());
            return;
        }
        if (viewInteraction instanceof ViewInteraction.DeparturesSelected) {
            getPresentationModel().setSelectedTimetable(TimetableTypes.DEPARTURES);
            applyDeparturesState(getPresentationModel().getDeparturesState());
            return;
        }
        if (viewInteraction instanceof ViewInteraction.ShowStationSearch) {
            TimetableView model = getModel();
            if (model != null) {
                model.showStationSearch();
                return;
            }
            return;
        }
        if (viewInteraction instanceof ViewInteraction.OpenDateTimePicker) {
            TimetableView model2 = getModel();
            if (model2 != null) {
                // Passes the action's date unchanged to the picker.
                model2.showDateTimePicker(((ViewInteraction.OpenDateTimePicker) viewInteraction).getChosenDate());
                return;
            }
            return;
        }
        if (viewInteraction instanceof ViewInteraction.SearchStationByLocation) {
            searchStation(((ViewInteraction.SearchStationByLocation) viewInteraction).getLocation());
        }
    }

    public TimetablePresenter(UseCaseFactory useCaseFactory, SearchParams stationsChangesMediator) {
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(stationsChangesMediator, "stationsChangesMediator");
        this.useCaseFactory = useCaseFactory;
        this.stationsChangesMediator = stationsChangesMediator;
    }

    /**
     * Order matters. super.bind runs first so that getModel and getPresentationModel return this
     * pair. Pending station or date-time changes are applied next, which may set both lists to
     * Initial and start fetches. Only then is the selected list's current state replayed onto the
     * view.
     */
    public void bindView(TimetableView view, TimetablePresentationModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        super.bind(view, presentationModel);
        view.showTimetableType(presentationModel.getSelectedTimetable());
        applyStationsChanges();
        // Any selection other than DEPARTURES falls to the arrivals branch.
        if (presentationModel.getSelectedTimetable() == TimetableTypes.DEPARTURES) {
            applyDeparturesState(getPresentationModel().getDeparturesState());
        } else {
            applyArrivalsState(getPresentationModel().getArrivalsState());
        }
    }

    /**
     * Before the base stop runs, drops any list with more than 10 entries: 11 arrivals become
     * null, while 10 are kept. A list cleared while in Content is reset to Initial, because
     * Content with a null list would draw the empty placeholder on the next bind instead of
     * fetching again. Other states are left as they are.
     */
    @Override
    public void stop() {
        List<TimetablePosition> arrivals = getPresentationModel().getArrivals();
        if (arrivals != null && arrivals.size() > 10) {
            getPresentationModel().setArrivals(null);
            if (getPresentationModel().getArrivalsState() == TimetablePresentationModel.LoadState.Content) {
                getPresentationModel().setArrivalsState(TimetablePresentationModel.LoadState.Initial);
            }
        }
        List<TimetablePosition> departures = getPresentationModel().getDepartures();
        if (departures != null && departures.size() > 10) {
            getPresentationModel().setDepartures(null);
            if (getPresentationModel().getDeparturesState() == TimetablePresentationModel.LoadState.Content) {
                getPresentationModel().setDeparturesState(TimetablePresentationModel.LoadState.Initial);
            }
        }
        // The base stop runs last, after the model has been trimmed.
        super.stop();
    }

    /**
     * Stores the state in the model first, so it is kept even when no view is bound, and then
     * updates the view. Empty, InProgress and Content touch the view only while ARRIVALS is
     * selected, so a fetch for the hidden tab does not redraw the screen. Error is not limited by
     * the selection.
     */
    private final void applyArrivalsState(TimetablePresentationModel.LoadState loadState) {
        getPresentationModel().setArrivalsState(loadState);
        switch (loadState) {
            case Empty:
                if (getPresentationModel().getSelectedTimetable() == TimetableTypes.ARRIVALS) {
                    TimetableView model = getModel();
                    if (model != null) {
                        model.hideArrivals();
                    }
                }
                break;
            // Initial is transient: loadArrivals sets InProgress straight away, calling back into
            // this method.
            case Initial:
                loadArrivals();
                break;
            case InProgress:
                if (getPresentationModel().getSelectedTimetable() == TimetableTypes.ARRIVALS) {
                    TimetableView model2 = getModel();
                    if (model2 != null) {
                        model2.showProgress();
                    }
                }
                break;
            // Progress is hidden only when the departures list is non-null. The stored error, if
            // one is set, is shown whichever tab is selected.
            case Error:
                if (getPresentationModel().getDepartures() != null) {
                    TimetableView model3 = getModel();
                    if (model3 != null) {
                        model3.hideProgress();
                    }
                }
                Throwable error = getPresentationModel().getError();
                if (error != null) {
                    TimetableView model4 = getModel();
                    if (model4 != null) {
                        model4.showError(error);
                    }
                }
                break;
            case Content:
                if (getPresentationModel().getSelectedTimetable() == TimetableTypes.ARRIVALS) {
                    TimetableView model5 = getModel();
                    if (model5 != null) {
                        model5.hideProgress();
                    }
                    // A null list and an empty list both draw the empty placeholder; otherwise the
                    // list is shown scrolled to the entry nearest the chosen date-time.
                    List<TimetablePosition> arrivals = getPresentationModel().getArrivals();
                    if (arrivals != null) {
                        if (arrivals.isEmpty()) {
                            TimetableView model6 = getModel();
                            if (model6 != null) {
                                model6.showArrivalsEmpty();
                                return;
                            }
                            return;
                        }
                        TimetableView model7 = getModel();
                        if (model7 != null) {
                            model7.showArrivals(arrivals, findArrivalsIndex());
                            return;
                        }
                        return;
                    }
                    TimetableView model8 = getModel();
                    if (model8 != null) {
                        model8.showArrivalsEmpty();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Follows the same scheme as applyArrivalsState, keyed on DEPARTURES: store the state, then
     * update the view only while departures are selected, except in Error.
     */
    private final void applyDeparturesState(TimetablePresentationModel.LoadState loadState) {
        TimetableView model;
        getPresentationModel().setDeparturesState(loadState);
        switch (loadState) {
            case Initial:
                // loadDepartures moves the state to InProgress at once.
                loadDepartures();
                return;
            case InProgress:
                if (getPresentationModel().getSelectedTimetable() == TimetableTypes.DEPARTURES && (model = getModel()) != null) {
                    model.showProgress();
                    return;
                }
                return;
            case Content:
                if (getPresentationModel().getSelectedTimetable() == TimetableTypes.DEPARTURES) {
                    TimetableView model2 = getModel();
                    if (model2 != null) {
                        model2.hideProgress();
                    }
                    List<TimetablePosition> departures = getPresentationModel().getDepartures();
                    if (departures != null) {
                        if (departures.isEmpty()) {
                            TimetableView model3 = getModel();
                            if (model3 != null) {
                                model3.showDeparturesEmpty();
                                return;
                            }
                            return;
                        }
                        TimetableView model4 = getModel();
                        if (model4 != null) {
                            model4.showDepartures(departures, findDeparturesIndex());
                            return;
                        }
                        return;
                    }
                    TimetableView model5 = getModel();
                    if (model5 != null) {
                        model5.showDeparturesEmpty();
                        return;
                    }
                    return;
                }
                return;
            // Hides progress only when the arrivals list is non-null, then shows the stored error
            // if one is set.
            case Error:
                if (getPresentationModel().getArrivals() != null) {
                    TimetableView model6 = getModel();
                    if (model6 != null) {
                        model6.hideProgress();
                    }
                }
                Throwable error = getPresentationModel().getError();
                if (error != null) {
                    TimetableView model7 = getModel();
                    if (model7 != null) {
                        model7.showError(error);
                        return;
                    }
                    return;
                }
                return;
            case Empty:
                if (getPresentationModel().getSelectedTimetable() == TimetableTypes.DEPARTURES && (model = getModel()) != null) {
                    model.hideArrivals();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Marks departures InProgress before anything else, so progress shows while the request runs.
     * Without a station id the fetch is skipped: an error is stored and the state goes to Error.
     * Otherwise departures are requested for the station id and the model's date-time, formatted
     * with DateUtils.isoDateFormat. Success stores the list and moves to Content; failure stores
     * the Throwable and moves to Error.
     */
    private final void loadDepartures() {
        SimpleDateFormat isoDateFormat;
        applyDeparturesState(TimetablePresentationModel.LoadState.InProgress);
        StationItem station = getPresentationModel().getStation();
        Long id = station != null ? station.getId() : null;
        if (id == null) {
            getPresentationModel().setError(new Exception("Station id is null"));
            applyDeparturesState(TimetablePresentationModel.LoadState.Error);
            return;
        }
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        long longValue = id.longValue();
        isoDateFormat = DateUtils.INSTANCE.isoDateFormat();
        Single<List<TimetablePosition>> fetchDepartures = (Single<List<TimetablePosition>>) useCaseFactory.createTimetableFetch(longValue, getDateString(isoDateFormat), TimetableTypes.DEPARTURES).execute();
        // Goes through departuresStateChanged, so the result takes the same path as any other
        // state change.
        Function1<List<TimetablePosition>, Unit> onDeparturesLoaded = list -> {
            getPresentationModel().setDepartures(list);
            departuresStateChanged(this, TimetablePresentationModel.LoadState.Content);
            return Unit.INSTANCE;
        };
        Consumer<? super List<TimetablePosition>> consumer = obj -> dispatchDepartures(onDeparturesLoaded, obj);
        final Function1<Throwable, Unit> onDeparturesFailed = error -> {
            getPresentationModel().setError(error);
            departuresStateChanged(this, TimetablePresentationModel.LoadState.Error);
            return Unit.INSTANCE;
        };
        // The Intrinsics check asserts that subscribe returned a Disposable, which is then handed
        // to addDisposable.
        Disposable subscribe = fetchDepartures.subscribe(consumer, obj -> dispatchDeparturesError(onDeparturesFailed, obj));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    /**
     * Adapts a Kotlin function to RxJava's Consumer: it rejects a null callback, then invokes the
     * callback with the emitted value. The other dispatch helpers do the same for errors, arrivals
     * and stations.
     */
    private static final void dispatchDepartures(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    private static final void dispatchDeparturesError(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Mirrors loadDepartures for ARRIVALS, writing to the arrivals list and the arrivals state. A
     * missing station id likewise stores an error and ends in Error without a request.
     */
    private final void loadArrivals() {
        SimpleDateFormat isoDateFormat;
        applyArrivalsState(TimetablePresentationModel.LoadState.InProgress);
        StationItem station = getPresentationModel().getStation();
        Long id = station != null ? station.getId() : null;
        if (id == null) {
            getPresentationModel().setError(new Exception("Station id is null"));
            applyArrivalsState(TimetablePresentationModel.LoadState.Error);
            return;
        }
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        long longValue = id.longValue();
        isoDateFormat = DateUtils.INSTANCE.isoDateFormat();
        Single<List<TimetablePosition>> fetchArrivals = (Single<List<TimetablePosition>>) useCaseFactory.createTimetableFetch(longValue, getDateString(isoDateFormat), TimetableTypes.ARRIVALS).execute();
        Function1<List<TimetablePosition>, Unit> onArrivalsLoaded = list -> {
            getPresentationModel().setArrivals(list);
            arrivalsStateChanged(this, TimetablePresentationModel.LoadState.Content);
            return Unit.INSTANCE;
        };
        Consumer<? super List<TimetablePosition>> consumer = obj -> dispatchArrivals(onArrivalsLoaded, obj);
        final Function1<Throwable, Unit> onArrivalsFailed = error -> {
            getPresentationModel().setError(error);
            arrivalsStateChanged(this, TimetablePresentationModel.LoadState.Error);
            return Unit.INSTANCE;
        };
        Disposable subscribe = fetchArrivals.subscribe(consumer, obj -> dispatchArrivalsError(onArrivalsFailed, obj));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    private static final void dispatchArrivals(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    private static final void dispatchArrivalsError(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Looks up the station nearest the location. On success the station is wrapped in a
     * StationItem, stored and shown, and both lists are set to Initial, departures first, so each
     * starts its own fetch for the new station. On failure only the error is shown; the model's
     * station and load states are left unchanged.
     */
    private final void searchStation(Location location) {
        Single<Station> findStation = (Single<Station>) useCaseFactory.createNearestStations(location).execute();
        Function1<Station, Unit> onStationFound = station -> {
            StationItem stationItem = new StationItem(station);
            getPresentationModel().setStation(stationItem);
            TimetableView model = getModel();
            if (model != null) {
                model.showStation(stationItem);
            }
            TimetablePresentationModel.LoadState loadState = TimetablePresentationModel.LoadState.Initial;
            departuresStateChanged(this, loadState);
            arrivalsStateChanged(this, loadState);
            return Unit.INSTANCE;
        };
        Consumer<? super Station> consumer = obj -> dispatchStation(onStationFound, obj);
        final Function1<Throwable, Unit> onStationFailed = error -> {
            TimetableView model = getModel();
            if (model != null) {
                model.showError(error);
            }
            return Unit.INSTANCE;
        };
        Disposable subscribe = findStation.subscribe(consumer, obj -> dispatchStationError(onStationFailed, obj));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        addDisposable(subscribe);
    }

    private static final void dispatchStation(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    private static final void dispatchStationError(Function1 callback, Object obj) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Public static entry used by the fetch callbacks; it forwards to the private
     * applyDeparturesState of the given presenter.
     */
    public static final void departuresStateChanged(TimetablePresenter timetablePresenter, TimetablePresentationModel.LoadState loadState) {
        timetablePresenter.applyDeparturesState(loadState);
    }

    /**
     * Arrivals counterpart of departuresStateChanged.
     */
    public static final void arrivalsStateChanged(TimetablePresenter timetablePresenter, TimetablePresentationModel.LoadState loadState) {
        timetablePresenter.applyArrivalsState(loadState);
    }

    /**
     * Formats the model's date-time at the moment it is called, so each fetch uses the date-time
     * current when the fetch starts.
     */
    private final String getDateString(SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(getPresentationModel().getDateTime().getTime());
    }

    // Index of the departure closest to the chosen date and time
    private final int findDeparturesIndex() {
        List<TimetablePosition> departures = getPresentationModel().getDepartures();
        if (departures == null) {
            return 0;
        }
        // The loop stops at the first entry at or after the chosen time and keeps the entry before
        // it, so the result is the closest entry only when the list is in time order. Example:
        // with entries at 10:00, 10:20 and 10:40 and a chosen time of 10:12, previous is 10:00 and
        // next is 10:20. Since 12 minutes after previous is at least 8 minutes before next, index
        // 1 is returned.
        TimetablePosition next = null;
        TimetablePosition previous = null;
        for (TimetablePosition timetablePosition : departures) {
            if (timetablePosition.getDepartureDate().getTimeInMillis() >= getPresentationModel().getDateTime().getTimeInMillis()) {
                next = timetablePosition;
                break;
            }
            previous = timetablePosition;
        }
        // With no entry before the chosen time, including an empty list, the result is 0. With
        // every entry before it, next stays null and the index of the last entry is returned.
        if (previous != null) {
            Calendar previousDate = previous.getDepartureDate();
            if (previousDate != null) {
                Instant instant = previousDate.toInstant();
                if (instant != null) {
                    long epochMilli = instant.toEpochMilli();
                    if (next != null) {
                        Calendar nextDate = next.getDepartureDate();
                        if (nextDate != null) {
                            Instant instant2 = nextDate.toInstant();
                            if (instant2 != null) {
                                long epochMilli2 = instant2.toEpochMilli();
                                long epochMilli3 = getPresentationModel().getDateTime().toInstant().toEpochMilli();
                                // Ties pick next: at 10:10 between 10:00 and 10:20, 10 ≥ 10
                                // selects index 1. indexOf returns the first entry equal to the
                                // chosen one.
                                return departures.indexOf(epochMilli3 - epochMilli >= epochMilli2 - epochMilli3 ? next : previous);
                            }
                        }
                    }
                    return departures.indexOf(previous);
                }
            }
        }
        return 0;
    }

    // Index of the arrival closest to the chosen date and time
    private final int findArrivalsIndex() {
        // Uses the same search as findDeparturesIndex, compared on arrival dates instead of
        // departure dates.
        List<TimetablePosition> arrivals = getPresentationModel().getArrivals();
        if (arrivals == null) {
            return 0;
        }
        TimetablePosition next = null;
        TimetablePosition previous = null;
        for (TimetablePosition timetablePosition : arrivals) {
            if (timetablePosition.getArrivalDate().getTimeInMillis() >= getPresentationModel().getDateTime().getTimeInMillis()) {
                next = timetablePosition;
                break;
            }
            previous = timetablePosition;
        }
        if (previous != null) {
            Calendar previousDate = previous.getArrivalDate();
            if (previousDate != null) {
                Instant instant = previousDate.toInstant();
                if (instant != null) {
                    long epochMilli = instant.toEpochMilli();
                    if (next != null) {
                        Calendar nextDate = next.getArrivalDate();
                        if (nextDate != null) {
                            Instant instant2 = nextDate.toInstant();
                            if (instant2 != null) {
                                long epochMilli2 = instant2.toEpochMilli();
                                long epochMilli3 = getPresentationModel().getDateTime().toInstant().toEpochMilli();
                                return arrivals.indexOf(epochMilli3 - epochMilli >= epochMilli2 - epochMilli3 ? next : previous);
                            }
                        }
                    }
                    return arrivals.indexOf(previous);
                }
            }
        }
        return 0;
    }

    /**
     * Applies changes chosen elsewhere. A pending start station is taken and stored even if it is
     * null. Only a non-null station is shown, but either way both lists restart afterwards, and a
     * null station then ends in Error with "Station id is null". A pending date-time is stored and
     * shown, and it restarts each list that is not in Empty. The station restart runs last,
     * ignores Empty and handles departures before arrivals.
     */
    private final void applyStationsChanges() {
        boolean stationChanged;
        if (this.stationsChangesMediator.getHasStartStation()) {
            StationItem consumeStartStation = this.stationsChangesMediator.consumeStartStation();
            getPresentationModel().setStation(consumeStartStation);
            StationItem station = getPresentationModel().getStation();
            if (station != null) {
                TimetableView model = getModel();
                if (model != null) {
                    model.showStation(station);
                }
                stationChanged = true;
            } else {
                stationChanged = true;
            }
        } else {
            stationChanged = false;
        }
        if (this.stationsChangesMediator.getHasDateTime()) {
            getPresentationModel().setDateTime(this.stationsChangesMediator.consumeDateTime());
            TimetableView model2 = getModel();
            if (model2 != null) {
                model2.showDateTime(getPresentationModel().getDateTime());
            }
            if (getPresentationModel().getArrivalsState() != TimetablePresentationModel.LoadState.Empty) {
                applyArrivalsState(TimetablePresentationModel.LoadState.Initial);
            }
            if (getPresentationModel().getDeparturesState() != TimetablePresentationModel.LoadState.Empty) {
                applyDeparturesState(TimetablePresentationModel.LoadState.Initial);
            }
        }
        if (stationChanged) {
            applyDeparturesState(TimetablePresentationModel.LoadState.Initial);
            applyArrivalsState(TimetablePresentationModel.LoadState.Initial);
        }
    }

    /**
     * Routes every base bind through bindView, so the view is always brought up to date. bindView
     * calls super.bind, not this override, so there is no recursion.
     */
    @Override
    public void bind(TimetableView timetableView, TimetablePresentationModel timetablePresentationModel) {
        bindView(timetableView, timetablePresentationModel);
    }
}
