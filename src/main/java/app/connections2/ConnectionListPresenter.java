/*
 * Drives a screen that lists connections between the model's origin and destination stations. bind
 * and bindView attach the view and the ConnectionListModel, and onInteraction then routes each
 * user action to a private method. Every request is a Single from a UseCaseFactory use case. Each
 * Single is subscribed with a result handler and an error handler, both written as local Lambda
 * classes, and is registered through addDisposable. The handlers change the model's shared
 * connection list, filter and loading flag, then buildListItems turns the list into dated rows
 * that are pushed with setListItems. loadMissingPrices then fetches prices per connection, and
 * each price handler rebuilds the rows again.
 */
package app.connections2;

import app.analytics.StartOrderEvent;
import app.usecase2.UseCaseFactory;
import app.util.DateUtils;

import callbacks.SuccessCallback;

import presentation.BasePresenter;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.ConnectionListItem;
import pl.torrevex.domain.model.TorrevexError;
import pl.torrevex.domain.model.TorrevexErrorKt;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.SpecialEvent;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.exceptions.EmptyConnectionListException;

import retrofit2.HttpException;

/**
 * Both type parameters are Object, so getModel() and getPresentationModel() are cast to
 * ConnectionListView and ConnectionListModel at each use, and bind casts its untyped arguments.
 * The view is read again before every call and skipped when it is null.
 */
public final class ConnectionListPresenter extends BasePresenter<Object, Object> {
    private final UseCaseFactory useCaseFactory;
    /**
     * Receives a StartOrderEvent through onSuccess, and only from selectConnection when the chosen
     * connection is purchasable.
     */
    private final SuccessCallback analyticsLogger;

    public ConnectionListPresenter(UseCaseFactory useCaseFactory, SuccessCallback analyticsLoggerDefinition) {
        // checkNotNullParameter throws at construction when either dependency is null, so neither
        // field is null afterwards.
        Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
        Intrinsics.checkNotNullParameter(analyticsLoggerDefinition, "analyticsLoggerDefinition");
        this.useCaseFactory = useCaseFactory;
        analyticsLogger = analyticsLoggerDefinition;
    }

    /**
     * Uses the first connection's start and end station IDs plus the model's carrier IDs as the
     * favourite key, so it acts on the route rather than on one departure. With an empty list it
     * returns without any request. The Boolean from the first Single goes to FavoriteToggleMapper,
     * which starts the second request, and the handlers below report that request's outcome.
     */
    private void toggleFavorite() {
        Connection connection = (Connection) CollectionsKt.firstOrNull(((ConnectionListModel) getPresentationModel()).getConnections());
        if (connection == null) {
            return;
        }
        // Shared by the mapper and FavoriteToggleResult. The mapper stores the new state before it
        // returns the second Single, and the result handler reads that state afterwards to pick
        // the message.
        Ref.ObjectRef favoriteState = new Ref.ObjectRef();
        Single single = (Single) useCaseFactory.removeFavouriteConnection(connection.getStartStationId(), connection.getEndStationId(), ((ConnectionListModel) getPresentationModel()).getCarrierIds())
                .execute();
        Function1 favoriteMapper = new FavoriteToggleMapper(favoriteState, this, connection);
        // flatMap starts the second request only after the first succeeds. A failure of either
        // request reaches FavoriteToggleError instead of the result handler.
        Single toggleSingle = single.flatMap(value -> ConnectionListPresenter.invokeFavoriteMapping(favoriteMapper, value));

        // Each local class here and below subclasses Lambda with arity 1. Its invoke casts the
        // argument, calls the typed handler and returns Unit.INSTANCE. It captures the presenter,
        // so getModel() reads the current view when the Single completes.
        class FavoriteToggleResult extends Lambda implements Function1 {
            FavoriteToggleResult() {
                super(1);
            }

            /**
             * The emitted Boolean goes straight to setFavorite, while the message follows
             * favoriteState. For example, if the first request emitted false, the mapper stored
             * TRUE, so showFavoriteAdded runs.
             */
            public final void handleResult(Boolean favorite) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(favorite);
                    view.setFavorite(favorite);
                }
                // areEqual compares without failing on null, and any value other than TRUE, null
                // included, takes the removed branch.
                if (Intrinsics.areEqual((Boolean) favoriteState.element, Boolean.TRUE)) {
                    ConnectionListView addedView = (ConnectionListView) getModel();
                    if (addedView != null) {
                        addedView.showFavoriteAdded();
                    }
                } else {
                    ConnectionListView removedView = (ConnectionListView) getModel();
                    if (removedView != null) {
                        removedView.showFavoriteRemoved();
                    }
                }
            }

            @Override
            public Object invoke(Object object) {
                handleResult((Boolean)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onResult = new FavoriteToggleResult();
        // Adapts the Function1 to RxJava's Consumer through a static helper that rejects a null
        // function.
        Consumer resultConsumer = value -> ConnectionListPresenter.invokeFavoriteResult(onResult, value);

        class FavoriteToggleError extends Lambda implements Function1 {
            FavoriteToggleError() {
                super(1);
            }

            /**
             * Any failure of either chained request ends here, and the favourite flag on the view
             * is left as it was.
             */
            public final void handleError(Throwable error) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(error);
                    view.showError(error);
                }
            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onError = new FavoriteToggleError();
        // subscribe returns the Disposable, which addDisposable hands to BasePresenter. The same
        // subscribe-then-addDisposable step ends every request in this class.
        Disposable disposable = toggleSingle.subscribe(resultConsumer, value -> ConnectionListPresenter.invokeFavoriteFailure(onError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    /**
     * Each static helper checks the function for null, using "$tmp0" and "p0" as the names in the
     * exception message, and forwards the value. Only this helper returns its result, because
     * flatMap needs the SingleSource.
     */
    private static final SingleSource invokeFavoriteMapping(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource)function.invoke(value);
    }

    private static final void invokeFavoriteResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeFavoriteFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Finds the connection by ID with a linear scan that stops at the first match. An unknown ID
     * only reports an error that carries the ID and the list size. A known ID trims the model list
     * around that connection and logs the start-order event for purchasable connections. It then
     * either opens the details or, when the connection has a special event slug, goes through
     * loadSpecialEventIfAvailable.
     */
    private void selectConnection(long connectionId) {
        Iterator iterator = ((ConnectionListModel) getPresentationModel()).getConnections().iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (((Connection) candidate).getId() != connectionId);

        Connection connection = (Connection) candidate;
        if (connection == null) {
            ConnectionListView view = (ConnectionListView) getModel();
            if (view != null) {
                view.showError(new Exception("Unknown connection id: " + connectionId + ", connections size: " + ((ConnectionListModel) getPresentationModel()).getConnections().size()));
            }

        } else {
            // The index is taken before updateVisibleWindow replaces the list, so the window is
            // centred on this position. The local connection reference is still used by the steps
            // below after the model list has been replaced.
            updateVisibleWindow(((ConnectionListModel) getPresentationModel()).getConnections().indexOf(connection));
            if (connection.getPurchasable()) {
                analyticsLogger.onSuccess(new StartOrderEvent());
            }

            String specialEventSlug = connection.getSpecialEventSlug();
            // isBlank treats a whitespace-only slug the same as null, so only a slug with visible
            // characters leads to the special event path.
            if (specialEventSlug == null || StringsKt.isBlank(specialEventSlug)) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.openConnectionDetails(connection);
                }
            } else {
                // The details screen is not opened on this path. loadSpecialEventIfAvailable shows
                // either the event or the no-event state.
                loadSpecialEventIfAvailable(specialEventSlug);
            }

        }
    }

    /**
     * Shared failure path for search and reload. Hides progress and content and reports the error.
     * Then it shows one message, in this order: a TorrevexError message, the no connections state
     * for EmptyConnectionListException, otherwise an API error.
     */
    private void handleLoadError(Throwable error) {
        ConnectionListView view = (ConnectionListView) getModel();
        if (view != null) {
            // Progress and content are hidden before any message, so each of the three outcomes
            // below starts from the same cleared screen.
            view.hideProgress();
        }

        view = (ConnectionListView) getModel();
        if (view != null) {
            view.hideContent();
        }

        // The raw error is reported before it is classified, and the return value of execute() is
        // not used here.
        useCaseFactory.createErrorReporting(error).execute();
        // toTorrevexError yields null for errors it does not map. A mapped error without a message
        // also falls through to the checks below.
        TorrevexError torrevexError = TorrevexErrorKt.toTorrevexError(error);
        String torrevexMessage;
        if (torrevexError != null) {
            torrevexMessage = torrevexError.getMessage();
        } else {
            torrevexMessage = null;
        }

        if (torrevexMessage != null) {
            view = (ConnectionListView) getModel();
            if (view != null) {
                view.showErrorMessage(torrevexMessage);
            }
        } else if (error instanceof EmptyConnectionListException) {
            view = (ConnectionListView) getModel();
            if (view != null) {
                view.showNoConnections();
            }

        } else {
            view = (ConnectionListView) getModel();
            if (view != null) {
                HttpException httpException;
                if (error instanceof HttpException) {
                    httpException = (HttpException)error;
                } else {
                    httpException = null;
                }
                // Only an HttpException contributes a status code, as text; for example 503
                // becomes "503". Any other error passes null.
                view.showApiError(httpException != null ? Integer.valueOf(httpException.code()).toString() : null);
            }
        }
    }

    /**
     * First gathers every connection's ID, then keeps each connection whose ID is in that list.
     * Every ID comes from the same list, so every element passes. The result is a new list with
     * the same connections in the same order, duplicates included. contains is a linear search, so
     * the work grows with the square of the list size.
     */
    private List copyConnections(List connections) {
        ArrayList result = new ArrayList<>();
        Iterable connectionItems = (Iterable) connections;
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
        // argument is not a Collection.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(connectionItems, 10));
        for (Connection connection : (Iterable<Connection>) connectionItems) {
            ids.add(connection.getId());
        }

        for (Connection connection : (Iterable<Connection>) connectionItems) {
            if (ids.contains(connection.getId())) {
                result.add(connection);
            }
        }

        return result;
    }

    /**
     * Checks every visible and expandable brand in place, so the Brand objects inside the current
     * filter change before the new filter is built. The new ConnectionFilter gets false for both
     * boolean arguments and the same two brand lists. searchConnections then stores it in the
     * model and searches again.
     */
    private void selectAllBrands() {
        List<Brand> visibleBrands = ((ConnectionListModel) getPresentationModel()).getFilter().getVisibleBrands();
        for (Brand brand : visibleBrands) {
            brand.setChecked(true);
        }

        List<Brand> expandableBrands = ((ConnectionListModel) getPresentationModel()).getFilter().getExpandableBrands();
        for (Brand brand : expandableBrands) {
            brand.setChecked(true);
        }

        ConnectionFilter newFilter = new ConnectionFilter(false, false, visibleBrands, expandableBrands);
        ConnectionListView view = (ConnectionListView) getModel();
        if (view != null) {
            view.updateFilters();
        }

        searchConnections(newFilter);
    }

    /**
     * Setting every price list to null makes loadMissingPrices treat each connection as unpriced
     * and request its prices again, apart from connections excluded by carrier. A connection whose
     * request is still running keeps loadingPrice true, so loadPriceFor skips it.
     */
    private void clearPrices() {
        Iterator iterator = ((ConnectionListModel) getPresentationModel()).getConnections().iterator();
        while (iterator.hasNext()) {
            Connection connection = (Connection) iterator.next();
            connection.setPrices(null);
        }

        loadMissingPrices();
    }

    /**
     * Loads two independent flags for the screen. Purchasable comes from isLoggedInUseCase(),
     * and favourite comes from removeFavouriteConnection() (the stored-favourite check) for the first connection's route. Each
     * failure falls back to false. Needs at least one connection.
     */
    private void loadPurchaseState() {
        Connection connection = (Connection) CollectionsKt.firstOrNull(((ConnectionListModel) getPresentationModel()).getConnections());
        if (connection == null) {
            return;
        }
        // Subscribed first, but nothing here orders the results of the two requests in this
        // method. Each result updates its own view flag.
        Single single = (Single) useCaseFactory.isLoggedInUseCase().execute();

        class PurchasableResult extends Lambda implements Function1 {
            PurchasableResult() {
                super(1);
            }

            public final void handleResult(Boolean purchasable) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(purchasable);
                    view.setPurchasable(purchasable);
                }
            }

            @Override
            public Object invoke(Object object) {
                handleResult((Boolean)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onPurchasable = new PurchasableResult();
        Consumer purchasableConsumer = value -> ConnectionListPresenter.invokePurchasableResult(onPurchasable, value);

        class PurchasableError extends Lambda implements Function1 {
            PurchasableError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.setPurchasable(false);
                }
            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onPurchasableError = new PurchasableError();
        Disposable purchasableDisposable = single.subscribe(purchasableConsumer, value -> ConnectionListPresenter.invokePurchasableFailure(onPurchasableError, value));
        Intrinsics.checkNotNullExpressionValue(purchasableDisposable, "subscribe(...)");
        addDisposable(purchasableDisposable);
        // Uses the same route key as toggleFavorite, so the flag set here and the one toggled
        // there refer to the same route.
        Single favoriteSingle = (Single) useCaseFactory.removeFavouriteConnection(connection.getStartStationId(), connection.getEndStationId(), ((ConnectionListModel) getPresentationModel()).getCarrierIds())
                .execute();

        class FavoriteStateResult extends Lambda implements Function1 {
            FavoriteStateResult() {
                super(1);
            }

            public final void handleResult(Boolean favorite) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(favorite);
                    view.setFavorite(favorite);
                }
            }

            @Override
            public Object invoke(Object object) {
                handleResult((Boolean)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onFavoriteState = new FavoriteStateResult();
        Consumer favoriteStateConsumer = value -> ConnectionListPresenter.invokeFavoriteStateResult(onFavoriteState, value);

        class FavoriteStateError extends Lambda implements Function1 {
            FavoriteStateError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.setFavorite(false);
                }
            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onFavoriteStateError = new FavoriteStateError();
        Disposable favoriteDisposable = favoriteSingle.subscribe(favoriteStateConsumer, value -> ConnectionListPresenter.invokeFavoriteStateFailure(onFavoriteStateError, value));
        Intrinsics.checkNotNullExpressionValue(favoriteDisposable, "subscribe(...)");
        addDisposable(favoriteDisposable);
    }

    private static final void invokePurchasableResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokePurchasableFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeFavoriteStateResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeFavoriteStateFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Shows the reset button when only-direct or only-purchasable is set, or when fewer brand IDs
     * are checked than there are visible plus expandable brands. Otherwise it hides the button.
     * For example, with 4 visible and 6 expandable brands, 9 checked IDs show the button and 10
     * hide it.
     */
    private void updateFilterButtons() {
        int checkedBrands = ((ConnectionListModel) getPresentationModel()).getFilter().getCheckedBrandIds().size();
        int allExpandableBrands = ((ConnectionListModel) getPresentationModel()).getFilter().getExpandableBrands().size();
        int allVisibleBrands = ((ConnectionListModel) getPresentationModel()).getFilter().getVisibleBrands().size();
        ConnectionListView view;
        if (((ConnectionListModel) getPresentationModel()).getFilter().getOnlyDirect() || ((ConnectionListModel) getPresentationModel()).getFilter().getOnlyPurchasable() || checkedBrands < allExpandableBrands + allVisibleBrands) {
            view = (ConnectionListView) getModel();
            if (view != null) {
                view.showResetFilterButton();
            }
        } else {
            view = (ConnectionListView) getModel();
            if (view != null) {
                view.hideResetFilterButton();
            }
        }
    }

    // Accessors used by the lambda classes of this package
    public static final List accessBuildListItems(ConnectionListPresenter presenter) {
        return presenter.buildListItems();
    }

    public static final void accessLoadMissingPrices(ConnectionListPresenter presenter) {
        presenter.loadMissingPrices();
    }

    /**
     * Rebuilds the filter's brand lists from the loaded connections and returns the model's own
     * filter object, changed in place. Visible brands are those used by the connections, in
     * first-seen order and without repeats. Expandable brands are all other known brands. For
     * example, connection brand IDs 5, 2, 5, 9 with known brands 2, 5 and 7 give visible 5, 2 (9
     * has no Brand) and expandable 7.
     */
    private ConnectionFilter buildConnectionFilter() {
        ConnectionFilter connectionFilter = ((ConnectionListModel) getPresentationModel()).getFilter();
        ArrayList visibleBrands = new ArrayList<>();
        ArrayList brandIds = new ArrayList<>();
        for (Connection connection : (Iterable<Connection>) ((ConnectionListModel) getPresentationModel()).getConnections()) {
            CollectionsKt.addAll(brandIds, (Iterable) connection.getBrandIds());
        }

        Iterator iterator = brandIds.iterator();
        while (iterator.hasNext()) {
            int brandId = ((Number) iterator.next()).intValue();
            // The lookup scans the model's brands and takes the first Brand with that ID. While
            // the model has no brand list, every ID is skipped and both lists end up empty.
            List brands = ((ConnectionListModel) getPresentationModel()).getBrands();
            Brand brand = null;
            if (brands != null) {
                for (Object candidate : brands) {
                    if (((Brand) candidate).getId() == brandId) {
                        brand = (Brand) candidate;
                        break;
                    }
                }
            }

            // contains relies on Brand equality, so two equal Brand objects are listed once.
            if (brand != null && !visibleBrands.contains(brand)) {
                visibleBrands.add(brand);
            }
        }

        connectionFilter.setVisibleBrands(visibleBrands);
        List allBrands = ((ConnectionListModel) getPresentationModel()).getBrands();
        // Copying into a new ArrayList keeps the removals below away from the model's own brand
        // list.
        ArrayList expandableBrands = new ArrayList<>((Collection) (allBrands == null ? CollectionsKt.emptyList() : allBrands));
        for (Brand brand : connectionFilter.getVisibleBrands()) {
            // brand is a Brand, so this calls remove(Object), which drops the first equal element
            // rather than an index.
            expandableBrands.remove(brand);
        }

        connectionFilter.setExpandableBrands(expandableBrands);
        return connectionFilter;
    }

    public static final void accessLoadLaterConnections(ConnectionListPresenter presenter) {
        presenter.loadLaterConnections();
    }

    public static final ConnectionListModel accessPresentationModel(ConnectionListPresenter presenter) {
        return (ConnectionListModel) presenter.getPresentationModel();
    }

    public static final void accessLoadSpecialEvent(ConnectionListPresenter presenter, String specialEventSlug) {
        presenter.loadSpecialEvent(specialEventSlug);
    }

    public static final UseCaseFactory accessUseCaseFactory(ConnectionListPresenter presenter) {
        return presenter.useCaseFactory;
    }

    public static final ConnectionListView accessView(ConnectionListPresenter presenter) {
        return (ConnectionListView) presenter.getModel();
    }

    public static final void accessHandleLoadError(ConnectionListPresenter presenter, Throwable error) {
        presenter.handleLoadError(error);
    }

    public static final void accessLoadPurchaseState(ConnectionListPresenter presenter) {
        presenter.loadPurchaseState();
    }

    /**
     * Both stations are required; if either is missing, it returns before showing progress or
     * touching the list. The model and view lists are cleared before the request, so a failed
     * search leaves the list empty. A null customFilter keeps the model's current filter.
     * updateFilterButtons runs after the filter is set, so the reset button matches the filter
     * being searched.
     */
    private void searchConnections(ConnectionFilter customFilter) {
        Station originStation = ((ConnectionListModel) getPresentationModel()).getOriginStation();
        if (originStation == null) {
            return;
        }
        Station destinationStation = ((ConnectionListModel) getPresentationModel()).getDestinationStation();
        if (destinationStation == null) {
            return;
        }
        ConnectionListView view = (ConnectionListView) getModel();
        if (view != null) {
            view.showProgress();
        }
        view = (ConnectionListView) getModel();
        if (view != null) {
            view.hideErrorViews();
        }
        ((ConnectionListModel) getPresentationModel()).getConnections().clear();
        view = (ConnectionListView) getModel();
        if (view != null) {
            view.clearConnections();
        }

        if (customFilter != null) {
            ((ConnectionListModel) getPresentationModel()).setFilter(customFilter);
        }

        updateFilterButtons();
        // The sixth argument is null here, where loadEarlierConnections passes an arrival time.
        // The last argument is the model's only-available flag.
        Single single = (Single) useCaseFactory.searchConnections(originStation.getNameSlug(), originStation.getId(), destinationStation.getNameSlug(), destinationStation.getId(),
                ((ConnectionListModel) getPresentationModel()).getDate(), null,
                ((ConnectionListModel) getPresentationModel()).getFilter(), ((ConnectionListModel) getPresentationModel()).getCarrierIds(),
                ((ConnectionListModel) getPresentationModel()).isOnlyAvailable()).execute();

        class SearchResult extends Lambda implements Function1 {
            SearchResult() {
                super(1);
            }

            /**
             * An empty response shows the no-connections and empty-results states. Otherwise the
             * model list is replaced and the rows are rendered. Loading is set to false before
             * loadLaterConnections, which returns at once while loading is true, so every
             * successful search also requests the next page. Prices are requested last.
             */
            public final void handleResult(ConnectionInformation information) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideProgress();
                }

                // Emptiness is checked on the response rather than on the model, whose list was
                // already cleared when the search started.
                if (((List) information.getConnectionsList()).isEmpty()) {
                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.showNoConnections();
                    }

                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.hideContent();
                    }

                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.showEmptyResults();
                    }
                } else {
                    ((ConnectionListModel) getPresentationModel()).setConnections(new ArrayList<>(information.getConnectionsList()));
                    loadPurchaseState();
                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.setListItems(buildListItems());
                    }

                    ((ConnectionListModel) getPresentationModel()).setLoading(false);
                    loadLaterConnections();
                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.updateFilters();
                    }

                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.showList();
                    }

                    loadMissingPrices();
                }
            }

            @Override
            public Object invoke(Object object) {
                handleResult((ConnectionInformation)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onSearchResult = new SearchResult();
        Consumer searchConsumer = value -> ConnectionListPresenter.invokeSearchResult(onSearchResult, value);

        class SearchError extends Lambda implements Function1 {
            SearchError() {
                super(1);
            }

            /**
             * handleLoadError already shows the no-connections state for
             * EmptyConnectionListException. This call adds showEmptyResults, so that case matches
             * an empty successful response.
             */
            public final void handleError(Throwable error) {
                handleLoadError(error);
                if (error instanceof EmptyConnectionListException) {
                    ConnectionListView view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.showEmptyResults();
                    }
                }
            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onSearchError = new SearchError();
        Disposable disposable = single.subscribe(searchConsumer, value -> ConnectionListPresenter.invokeSearchFailure(onSearchError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeSearchResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeSearchFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Brands are fetched on each bind. Failures go to IGNORE_ERROR, so the model's brands keep
     * their previous value and no message is shown.
     */
    private void loadBrands() {
        Single single = (Single) useCaseFactory.createBrandsFetch().execute();

        class BrandsResult extends Lambda implements Function1 {
            BrandsResult() {
                super(1);
            }

            public final void handleResult(List brands) {
                List<Integer> checkedBrandIds = ((ConnectionListModel) getPresentationModel()).getFilter().getCheckedBrandIds();
                Intrinsics.checkNotNull(brands);
                for (Brand brand : (List<Brand>) brands) {
                    // A brand is checked when its ID is among the filter's checked IDs, or when
                    // that list is empty. For example, checked IDs [3] check only brand 3, and an
                    // empty list checks every brand.
                    brand.setChecked(checkedBrandIds.contains(brand.getId()) || checkedBrandIds.isEmpty());
                }

                ((ConnectionListModel) getPresentationModel()).setBrands(brands);
            }

            @Override
            public Object invoke(Object object) {
                handleResult((List)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onBrands = new BrandsResult();
        Consumer brandsConsumer = value -> ConnectionListPresenter.invokeBrandsResult(onBrands, value);
        Function1 ignoreError = IgnoreErrorConsumer.IGNORE_ERROR;
        Disposable disposable = single.subscribe(brandsConsumer, value -> ConnectionListPresenter.invokeBrandsFailure(ignoreError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeBrandsResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeBrandsFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Turns the model's connections into view rows. It covers each calendar day from the first
     * connection's departure date to the last one's, inclusive. A day with connections gets a
     * header followed by its rows; a day without any gets a no-connections placeholder. The start
     * never lies after the model's date. A progress row is appended while a later page is loading.
     * With no connections it returns an empty list, without a progress row.
     */
    private List buildListItems() {
        List connections = copyConnections(((ConnectionListModel) getPresentationModel()).getConnections());
        if (connections.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        HashMap connectionsByDate = new HashMap<>();
        // The model date, parsed, or today when it cannot be parsed. It caps the start date and is
        // the fallback for both ends. Below, it is replaced by the last connection's departure
        // date when that date exists.
        LocalDate endDate = DateUtils.INSTANCE.parseDateTime(((ConnectionListModel) getPresentationModel()).getDate());
        if (endDate == null) {
            endDate = LocalDate.now();
        }

        long shortestTravelTime = Long.MAX_VALUE;
        double lowestPrice = Double.MAX_VALUE;
        for (Connection connection : (List<Connection>) connections) {
            if (connection.getTravelTime() < shortestTravelTime) {
                shortestTravelTime = connection.getTravelTime();
            }

            List<Price> prices = connection.getPrices();
            Price firstPrice;
            String value;
            Double parsedPrice;
            double priceValue;
            // The first Price's value text is parsed as a double. A null list, an empty list, a
            // null value or unparsable text gives Double.MAX_VALUE, so such a connection never
            // undercuts a real price. For example, "49.90" gives 49.9.
            if (prices != null && (firstPrice = (Price) CollectionsKt.firstOrNull(prices)) != null && (value = firstPrice.getValue()) != null
                    && (parsedPrice = StringsKt.toDoubleOrNull(value)) != null) {
                priceValue = parsedPrice;
            } else {
                priceValue = Double.MAX_VALUE;
            }
            if (priceValue < lowestPrice) {
                lowestPrice = priceValue;
            }

            LocalDate departureDate = DateUtils.INSTANCE.toLocalDate(connection.getDeparture());
            // Groups by departure date in a HashMap, and within a day the connections keep their
            // list order.
            ArrayList sameDayConnections = (ArrayList) connectionsByDate.get(departureDate);
            if (sameDayConnections != null) {
                sameDayConnections.add(connection);
            } else {
                connectionsByDate.put(departureDate, CollectionsKt.arrayListOf(new Connection[]{connection}));
            }
        }

        Connection earliestConnection = (Connection) CollectionsKt.firstOrNull(connections);
        Calendar earliestDeparture;
        LocalDate currentDate;
        // The first and last list elements are taken as the earliest and latest departures, so the
        // day range depends on the list being in departure order.
        if (earliestConnection == null || (earliestDeparture = earliestConnection.getDeparture()) == null
                || (currentDate = DateUtils.INSTANCE.toLocalDate(earliestDeparture)) == null) {
            currentDate = endDate;
        }
        // For example, if the model date is two days before the first departure, the range starts
        // on the model date and those two days become placeholder rows.
        if (currentDate.isAfter(endDate)) {
            currentDate = endDate;
        }

        Connection latestConnection = (Connection) CollectionsKt.lastOrNull(connections);
        if (latestConnection != null) {
            Calendar latestDeparture = latestConnection.getDeparture();
            if (latestDeparture != null) {
                LocalDate latestDate = DateUtils.INSTANCE.toLocalDate(latestDeparture);
                if (latestDate != null) {
                    endDate = latestDate;
                }
            }
        }

        ArrayList coreData = new ArrayList<>();

        // One header per day, or a placeholder for days without connections
        do {
            // The do-while emits at least one day, and comparing against endDate plus one day
            // makes the end date inclusive. For example, a range spanning three calendar days runs
            // three iterations.
            Iterable dayConnections = (ArrayList) connectionsByDate.get(currentDate);
            if (dayConnections != null) {
                DateUtils dateUtils = DateUtils.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(currentDate, "element");
                String dateHeader = dateUtils.formatWeekdayLocalDate(currentDate);
                coreData.add(new ConnectionListItem.ConnectionListHeaderItem(dateHeader));
                for (Connection connection : (Iterable<Connection>) dayConnections) {
                    List<Price> prices = connection.getPrices();
                    Price firstPrice;
                    String value;
                    Double parsedPrice;
                    double priceValue;
                    if (prices != null && (firstPrice = (Price) CollectionsKt.firstOrNull(prices)) != null && (value = firstPrice.getValue()) != null
                            && (parsedPrice = StringsKt.toDoubleOrNull(value)) != null) {
                        priceValue = parsedPrice;
                    } else {
                        priceValue = Double.MAX_VALUE;
                    }

                    long id = connection.getId();
                    boolean purchasable = connection.getPurchasable();
                    List<Price> uncertainPrices = connection.getPrices();
                    Price uncertainPrice;
                    boolean priceUncertain;
                    // Uncertainty and the displayed text both come from the first Price only.
                    // priceText is the raw string, or null when the connection has no prices.
                    if (uncertainPrices != null && (uncertainPrice = (Price) CollectionsKt.firstOrNull(uncertainPrices)) != null && uncertainPrice.getUncertain()) {
                        priceUncertain = true;
                    } else {
                        priceUncertain = false;
                    }

                    boolean priceNotAvailable = connection.getPriceNotAvailable();
                    List<Price> displayedPrices = connection.getPrices();
                    Price displayedPrice;
                    String priceText;
                    if (displayedPrices != null && (displayedPrice = (Price) CollectionsKt.firstOrNull(displayedPrices)) != null) {
                        priceText = displayedPrice.getValue();
                    } else {
                        priceText = null;
                    }

                    Calendar departure = connection.getDeparture();
                    Calendar arrival = connection.getArrival();
                    int changes = connection.getChanges();
                    long travelTime = connection.getTravelTime();
                    List brands;
                    // Brands are attached only to connections with fewer than 3 changes; from 3
                    // changes up, the row gets an empty brand list. Trains without a brand are
                    // skipped.
                    if (connection.getChanges() < 3) {
                        ArrayList trainBrands = new ArrayList<>();
                        for (Train train : (Iterable<Train>) connection.getTrains()) {
                            Brand brand = train.getBrand();
                            if (brand != null) {
                                trainBrands.add(brand);
                            }
                        }

                        brands = trainBrands;
                    } else {
                        brands = CollectionsKt.emptyList();
                    }

                    // The last argument marks rows whose price ties the lowest price in the whole
                    // list, not just in this day. If no connection has a parsable price,
                    // lowestPrice stays Double.MAX_VALUE and every row is marked.
                    coreData.add(new ConnectionListItem.ConnectionListConnectionItem(id, purchasable, priceUncertain, priceNotAvailable, priceText,
                            departure, arrival, changes, travelTime, brands, priceValue <= lowestPrice));
                }
            } else {
                coreData.add(ConnectionListItem.ConnectionListNoConnectionsItem.INSTANCE);
            }

            currentDate = currentDate.plusDays(1L);
        } while (currentDate.isBefore(endDate.plusDays(1L)));

        // loadLaterConnections sets this flag while its request runs, so the trailing progress row
        // stands for the next page.
        if (((ConnectionListModel) getPresentationModel()).isLoading()) {
            coreData.add(ConnectionListItem.ConnectionListProgressItem.INSTANCE);
        }

        return coreData;
    }

    /**
     * Looks the connection up by ID. It skips the connection when it is missing or when
     * loadingPrice is already true, so repeated calls start at most one request per connection.
     * The flag is set before subscribing and cleared by PricesLoadedConsumer or
     * PriceFailedConsumer.
     */
    private void loadPriceFor(long connectionId) {
        Iterator iterator = ((ConnectionListModel) getPresentationModel()).getConnections().iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (((Connection) candidate).getId() != connectionId);

        Connection connection = (Connection) candidate;

        if (connection != null && !connection.isLoadingPrice()) {
            connection.setLoadingPrice(true);
            // The list emitted by the Single from setFavouriteConnection(id, false) is what
            // PricesLoadedConsumer stores as this connection's prices.
            Single pricesSingle = (Single) useCaseFactory.setFavouriteConnection(connection.getId(), false).execute();
            Function1 onPricesLoaded = new PricesLoadedConsumer(connection, this);
            Consumer pricesConsumer = value -> ConnectionListPresenter.invokePriceResult(onPricesLoaded, value);
            Function1 onPriceFailed = new PriceFailedConsumer(connection, this);
            Disposable disposable = pricesSingle.subscribe(pricesConsumer, value -> ConnectionListPresenter.invokePriceFailure(onPriceFailed, value));
            Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
            addDisposable(disposable);
        }
    }

    private static final void invokePriceResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokePriceFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }


    /**
     * Requests prices only for connections whose prices are null; an empty price list counts as
     * already loaded. Each request starts through loadPriceFor, which also skips connections that
     * are already loading.
     */
    private void loadMissingPrices() {
        ArrayList connectionsWithoutPrices = new ArrayList<>();
        for (Object item : ((ConnectionListModel) getPresentationModel()).getConnections()) {
            if (((Connection) item).getPrices() == null) {
                connectionsWithoutPrices.add(item);
            }
        }

        // Prices are not requested for connections that include a train of carrier 3
        ArrayList ownConnections = new ArrayList<>();
        Iterator iterator = connectionsWithoutPrices.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ArrayList carrierIds = new ArrayList<>();
            for (Train train : (Iterable<Train>) ((Connection) item).getTrains()) {
                Brand brand = train.getBrand();
                Integer carrierId;
                if (brand != null) {
                    carrierId = brand.getCarrierId();
                } else {
                    carrierId = null;
                }

                if (carrierId != null) {
                    carrierIds.add(carrierId);
                }
            }

            boolean hasExcludedCarrier = false;
            // A connection whose trains expose no carrier IDs, because their brands or carrier IDs
            // are null, is kept for pricing.
            if (!carrierIds.isEmpty()) {
                for (Object carrierId : carrierIds) {
                    if (((Number) carrierId).intValue() == 3) {
                        hasExcludedCarrier = true;
                        break;
                    }
                }
            }

            if (!hasExcludedCarrier) {
                ownConnections.add(item);
            }
        }

        Iterator ownIterator = ownConnections.iterator();
        while (ownIterator.hasNext()) {
            Connection ownConnection = (Connection) ownIterator.next();
            loadPriceFor(ownConnection.getId());
        }

    }

    /**
     * Unlike searchConnections, it does not require stations: a missing station sends an empty
     * slug and ID 0. The current list stays in place until the response arrives and is then
     * replaced. Progress is hidden for both a filled and an empty response, and errors go through
     * handleLoadError.
     */
    private void reloadConnections() {
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        Station originStation = ((ConnectionListModel) getPresentationModel()).getOriginStation();
        String originSlug;
        if (originStation == null || (originSlug = originStation.getNameSlug()) == null) {
            originSlug = "";
        }
        Station originStationForId = ((ConnectionListModel) getPresentationModel()).getOriginStation();
        long originId = originStationForId != null ? originStationForId.getId() : 0L;
        Station destinationStation = ((ConnectionListModel) getPresentationModel()).getDestinationStation();
        String destinationSlug;
        if (destinationStation == null || (destinationSlug = destinationStation.getNameSlug()) == null) {
            destinationSlug = "";
        }
        Station destinationStationForId = ((ConnectionListModel) getPresentationModel()).getDestinationStation();
        Single single = (Single) useCaseFactory.searchConnections(originSlug, originId, destinationSlug,
                destinationStationForId != null ? destinationStationForId.getId() : 0L,
                ((ConnectionListModel) getPresentationModel()).getDate(), null,
                ((ConnectionListModel) getPresentationModel()).getFilter(), ((ConnectionListModel) getPresentationModel()).getCarrierIds(),
                ((ConnectionListModel) getPresentationModel()).isOnlyAvailable()).execute();

        class ReloadResult extends Lambda implements Function1 {
            ReloadResult() {
                super(1);
            }

            public final void handleResult(ConnectionInformation information) {
                ConnectionListView view;
                // Unlike SearchResult, this handler neither changes the loading flag nor requests
                // a later page.
                if (!((Collection) information.getConnectionsList()).isEmpty()) {
                    ((ConnectionListModel) getPresentationModel()).setConnections(new ArrayList<>(information.getConnectionsList()));
                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.setListItems(buildListItems());
                    }

                    loadMissingPrices();
                    loadPurchaseState();
                } else {
                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.hideContent();
                    }

                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.showNoConnections();
                    }
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideProgress();
                }
            }

            @Override
            public Object invoke(Object object) {
                handleResult((ConnectionInformation)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onReloadResult = new ReloadResult();
        Consumer reloadConsumer = value -> ConnectionListPresenter.invokeReloadResult(onReloadResult, value);

        class ReloadError extends Lambda implements Function1 {
            ReloadError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                Intrinsics.checkNotNull(error);
                handleLoadError(error);
            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onReloadError = new ReloadError();
        Disposable disposable = single.subscribe(reloadConsumer, value -> ConnectionListPresenter.invokeReloadFailure(onReloadError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeReloadResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeReloadFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Needs a first connection and both stations; otherwise it returns without showing progress.
     * The first connection's departure and arrival, as ISO strings, are sent as the two time
     * arguments. The last argument is null rather than the only-available flag.
     */
    private void loadEarlierConnections() {
        Connection earliestConnection = (Connection) CollectionsKt.firstOrNull(((ConnectionListModel) getPresentationModel()).getConnections());
        if (earliestConnection == null) {
            return;
        }
        Station originStation = ((ConnectionListModel) getPresentationModel()).getOriginStation();
        if (originStation == null) {
            return;
        }
        Station destinationStation = ((ConnectionListModel) getPresentationModel()).getDestinationStation();
        if (destinationStation == null) {
            return;
        }
        ConnectionListView view = (ConnectionListView) getModel();
        if (view != null) {
            view.showProgress();
        }
        String departureTime = DateUtils.INSTANCE.formatIsoDateTimeString(earliestConnection.getDeparture());
        String arrivalTime = DateUtils.INSTANCE.formatIsoDateTimeString(earliestConnection.getArrival());
        Single single = (Single) useCaseFactory.searchConnections(originStation.getNameSlug(), originStation.getId(), destinationStation.getNameSlug(),
                destinationStation.getId(), departureTime, arrivalTime,
                ((ConnectionListModel) getPresentationModel()).getFilter(), ((ConnectionListModel) getPresentationModel()).getCarrierIds(), null).execute();

        class EarlierResult extends Lambda implements Function1 {
            EarlierResult() {
                super(1);
            }

            public final void handleResult(ConnectionInformation information) {
                // Walks the response from last to first and inserts each connection at index 0,
                // which puts the response, in its own order, ahead of the existing list. For
                // example, existing [C, D] with response [A, B] becomes [B, C, D], then [A, B, C,
                // D]. Connections are added without checking for IDs already present.
                for (int index = information.getConnectionsList().size() - 1; -1 < index; index--) {
                    Connection connection = (Connection) CollectionsKt.getOrNull(information.getConnectionsList(), index);
                    if (connection != null) {
                        ((ConnectionListModel) getPresentationModel()).getConnections().add(0, connection);
                    }
                }

                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.setListItems(buildListItems());
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    // Scrolls to the top after the prepend so that the earlier connections are in
                    // view.
                    view.scrollToTop();
                }

                loadMissingPrices();
                view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideLoadMore();
                }

            }

            @Override
            public Object invoke(Object object) {
                handleResult((ConnectionInformation)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onEarlierResult = new EarlierResult();
        Consumer earlierConsumer = value -> ConnectionListPresenter.invokeEarlierResult(onEarlierResult, value);

        class EarlierError extends Lambda implements Function1 {
            EarlierError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                // On failure the list stays as it was; only the load-more indicator is hidden
                // before the error is shown.
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideLoadMore();
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(error);
                    view.showLoadEarlierError(error);
                }

            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onEarlierError = new EarlierError();
        Disposable disposable = single.subscribe(earlierConsumer, value -> ConnectionListPresenter.invokeEarlierFailure(onEarlierError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeEarlierResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeEarlierFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * The loading flag allows one later-page request at a time, and a call while it is set returns
     * at once. Besides the last connection, it needs both stations. Loading is set before
     * buildListItems, so the rows shown while the request runs end with the progress row. The time
     * argument comes from the last connection's departure, so each page continues from the end of
     * the current list.
     */
    private void loadLaterConnections() {
        if (((ConnectionListModel) getPresentationModel()).isLoading()) {
            return;
        }
        Connection latestConnection = (Connection)CollectionsKt.lastOrNull(((ConnectionListModel) getPresentationModel()).getConnections());
        if (latestConnection == null) {
            return;
        }
        Station originStation = ((ConnectionListModel) getPresentationModel()).getOriginStation();
        if (originStation == null) {
            return;
        }
        Station destinationStation = ((ConnectionListModel) getPresentationModel()).getDestinationStation();
        if (destinationStation == null) {
            return;
        }
        ((ConnectionListModel) getPresentationModel()).setLoading(true);
        ConnectionListView view = (ConnectionListView) getModel();
        if (view != null) {
            view.setListItems(buildListItems());
        }

        view = (ConnectionListView) getModel();
        if (view != null) {
            view.showProgress();
        }

        String deadline = DateUtils.INSTANCE.formatDeadline(latestConnection.getDeparture());
        Single single = (Single) useCaseFactory.searchConnections(originStation.getNameSlug(), originStation.getId(), destinationStation.getNameSlug(),
                destinationStation.getId(), deadline, null,
                ((ConnectionListModel) getPresentationModel()).getFilter(), ((ConnectionListModel) getPresentationModel()).getCarrierIds(), null).execute();

        class LaterResult extends Lambda implements Function1 {
            LaterResult() {
                super(1);
            }

            public final void handleResult(ConnectionInformation information) {
                ((ConnectionListModel) getPresentationModel()).getConnections().addAll((Collection)information.getConnectionsList());
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.setListItems(buildListItems());
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideLoadMore();
                }

                loadMissingPrices();
                ((ConnectionListModel) getPresentationModel()).setLoading(false);
            }

            @Override
            public Object invoke(Object object) {
                handleResult((ConnectionInformation)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onLaterResult = new LaterResult();
        Consumer laterConsumer = value -> ConnectionListPresenter.invokeLaterResult(onLaterResult, value);

        class LaterError extends Lambda implements Function1 {
            LaterError() {
                super(1);
            }

            /**
             * On failure the rows are rebuilt and loading is cleared, so a later LoadLater
             * interaction can try again.
             */
            public final void handleError(Throwable error) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.setListItems(buildListItems());
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideLoadMore();
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(error);
                    view.showLoadLaterError(error);
                }

                ((ConnectionListModel) getPresentationModel()).setLoading(false);
            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onLaterError = new LaterError();
        Disposable disposable = single.subscribe(laterConsumer, value -> ConnectionListPresenter.invokeLaterFailure(onLaterError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeLaterResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeLaterFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Trims the model list to a window around selectedIndex. Lists of 7 or fewer connections are
     * kept whole. Longer lists keep six connections, because subList excludes its end index: the
     * first six when the index is 3 or less, a window at the end when the index is within 3 of the
     * list's size, and otherwise index minus 3 to index plus 2. For example, 10 connections with
     * index 5 keep indices 2 to 7. The new ArrayList copies the window out of the subList view.
     */
    private void updateVisibleWindow(int selectedIndex) {
        ArrayList connections = ((ConnectionListModel) getPresentationModel()).getConnections();
        // Keep only a window of connections around the selected one
        ArrayList visibleConnections = new ArrayList<>((Collection) (connections.size() > 7
                ? selectedIndex <= 3 ? connections.subList(0, 6)
                : selectedIndex >= connections.size() - 3 ? connections.subList(connections.size() - 7, connections.size() - 1)
                : connections.subList(selectedIndex - 3, selectedIndex + 3)
                : connections));
        ((ConnectionListModel) getPresentationModel()).setConnections(visibleConnections);
        // The model time becomes the first kept connection's departure as an ISO string. It stays
        // unchanged when the window is empty or that departure is null.
        Connection first = (Connection) CollectionsKt.firstOrNull(visibleConnections);
        if (first != null) {
            Calendar departure = first.getDeparture();
            if (departure != null) {
                ((ConnectionListModel) getPresentationModel()).setTime(DateUtils.INSTANCE.formatIsoDateTimeString(departure));
            }
        }

    }

    /**
     * Fetches the details for the slug. Both outcomes hide progress, then show either the event or
     * the error.
     */
    private void loadSpecialEvent(String specialEventSlug) {
        Single single = (Single) useCaseFactory.createSpecialEventDetails(specialEventSlug).execute();

        class EventResult extends Lambda implements Function1 {
            EventResult() {
                super(1);
            }

            public final void handleResult(SpecialEvent event) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideProgress();
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(event);
                    view.showSpecialEvent(event);
                }

            }

            @Override
            public Object invoke(Object object) {
                handleResult((SpecialEvent)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onEvent = new EventResult();
        Consumer eventConsumer = value -> ConnectionListPresenter.invokeEventResult(onEvent, value);

        class EventError extends Lambda implements Function1 {
            EventError() {
                super(1);
            }

            public final void handleError(Throwable error) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideProgress();
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(error);
                    view.showError(error);
                }

            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onEventError = new EventError();
        Disposable disposable = single.subscribe(eventConsumer, value -> ConnectionListPresenter.invokeEventFailure(onEventError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeEventResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeEventFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * Shows special event progress, then reads a Boolean from isLoggedInUseCase(). True loads
     * the event; false shows that no event is available.
     */
    private void loadSpecialEventIfAvailable(String specialEventSlug) {
        ConnectionListView progressView = (ConnectionListView) getModel();
        if (progressView != null) {
            progressView.showSpecialEventProgress();
        }

        Single single = (Single) useCaseFactory.isLoggedInUseCase().execute();

        class AvailabilityResult extends Lambda implements Function1 {
            AvailabilityResult() {
                super(1);
            }

            public final void handleResult(Boolean available) {
                Intrinsics.checkNotNull(available);
                ConnectionListView view;
                if (available) {
                    loadSpecialEvent(specialEventSlug);
                } else {
                    view = (ConnectionListView) getModel();
                    if (view != null) {
                        view.showNoSpecialEvent();
                    }

                }
            }

            @Override
            public Object invoke(Object object) {
                handleResult((Boolean)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onAvailability = new AvailabilityResult();
        Consumer availabilityConsumer = value -> ConnectionListPresenter.invokeAvailabilityResult(onAvailability, value);

        class AvailabilityError extends Lambda implements Function1 {
            AvailabilityError() {
                super(1);
            }

            /**
             * A failed check hides progress and shows the error. showNoSpecialEvent is used only
             * for a false result.
             */
            public final void handleError(Throwable error) {
                ConnectionListView view = (ConnectionListView) getModel();
                if (view != null) {
                    view.hideProgress();
                }

                view = (ConnectionListView) getModel();
                if (view != null) {
                    Intrinsics.checkNotNull(error);
                    view.showError(error);
                }

            }

            @Override
            public Object invoke(Object object) {
                handleError((Throwable)object);
                return Unit.INSTANCE;
            }
        }

        Function1 onAvailabilityError = new AvailabilityError();
        Disposable disposable = single.subscribe(availabilityConsumer, value -> ConnectionListPresenter.invokeAvailabilityFailure(onAvailabilityError, value));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        addDisposable(disposable);
    }

    private static final void invokeAvailabilityResult(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private static final void invokeAvailabilityFailure(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    /**
     * super.bind runs first, so getModel() and getPresentationModel() already return these objects
     * when the loads below use them. Missing stations or names show as empty strings. The initial
     * rows come from whatever connections the model already holds. An empty model shows progress
     * and reloads; a filled one keeps its list and only refreshes the purchasable and favourite
     * flags.
     */
    public void bindView(ConnectionListView view, ConnectionListModel presentationModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
        super.bind(view, presentationModel);
        loadBrands();
        Station originStation = presentationModel.getOriginStation();
        String destinationName = "";
        String originName;
        if (originStation == null || (originName = originStation.getName()) == null) {
            originName = "";
        }
        Station destinationStation = presentationModel.getDestinationStation();
        if (destinationStation != null) {
            String name = destinationStation.getName();
            if (name != null) {
                destinationName = name;
            }
        }

        view.setStationNames(originName, destinationName);
        view.setInitialListItems(this.buildListItems());
        if (presentationModel.getConnections().isEmpty()) {
            view.showProgress();
            view.hideErrorViews();
            this.reloadConnections();
        } else {
            this.loadPurchaseState();
        }

        // Runs right after the reload starts, so the reset button reflects the model's filter
        // without waiting for the response.
        this.updateFilterButtons();
    }

    /**
     * Dispatches on the interaction's runtime type, and a type not listed here is ignored. Only
     * Search carries a filter and only SelectConnection carries an ID.
     */
    public final void onInteraction(ConnectionListInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof ConnectionListInteraction.SelectConnection) {
            selectConnection(((ConnectionListInteraction.SelectConnection) interaction).getConnectionId());
        } else if (interaction instanceof ConnectionListInteraction.ToggleFavorite) {
            toggleFavorite();
        } else if (interaction instanceof ConnectionListInteraction.OpenFilter) {
            ConnectionListView filterView = (ConnectionListView) getModel();
            if (filterView != null) {
                // The filter's brand lists are rebuilt from the current connections each time it
                // opens, so they follow the list on screen.
                filterView.openFilter(buildConnectionFilter());
            }

        } else if (interaction instanceof ConnectionListInteraction.Search) {
            // A Search with a null filter repeats the search with the model's current filter.
            searchConnections(((ConnectionListInteraction.Search) interaction).getFilter());
        } else if (interaction instanceof ConnectionListInteraction.LoadEarlier) {
            loadEarlierConnections();
        } else if (interaction instanceof ConnectionListInteraction.LoadLater) {
            loadLaterConnections();
        } else if (interaction instanceof ConnectionListInteraction.SelectAllBrands) {
            selectAllBrands();
        } else if (interaction instanceof ConnectionListInteraction.ClearPrices) {
            clearPrices();
        } else if (interaction instanceof ConnectionListInteraction.Reload) {
            // Reload shows the list and progress and hides error views before the request, then
            // replaces the connections when results arrive. Unlike Search, it does not clear the
            // list first.
            ConnectionListView view = (ConnectionListView) getModel();
            if (view != null) {
                view.updateFilters();
            }

            view = (ConnectionListView) getModel();
            if (view != null) {
                view.showList();
            }

            view = (ConnectionListView) this.getModel();
            if (view != null) {
                view.showProgress();
            }

            view = (ConnectionListView) this.getModel();
            if (view != null) {
                view.hideErrorViews();
            }

            this.reloadConnections();
        }

    }

    /**
     * Routes BasePresenter's untyped bind to bindView, so other argument types fail with
     * ClassCastException. bindView calls super.bind rather than this method, so the two do not
     * recurse.
     */
    @Override
    public void bind(Object view, Object presentationModel) {
        bindView((ConnectionListView) view, (ConnectionListModel) presentationModel);
    }
}
