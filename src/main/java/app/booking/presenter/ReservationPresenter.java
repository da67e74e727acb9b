/*
 * Drives a fare-selection screen, keeping all of its state in the presentation model: selected
 * index, passengers, coupon, extra counts and the flags that stop analytics from being sent twice.
 * bind copies that state into the view and starts analytics, and onInteraction sends each user
 * action to price selection, extra selection, reservation or price-list logging. A reservation
 * runs as a chain: reserve checks the ticket owner and the selected price, and reserveForPrice
 * asks whether the user is logged in. ReservationSingleMapper then picks a season, update or
 * create request, and fetchReservationSummary creates the reservation and shows its summary. Each
 * Rx subscription is handed to addDisposable on the base presenter.
 */
package app.booking.presenter;

import app.analytics.ConfirmEvent;
import callbacks.DataCallback;
import callbacks.SuccessCallback;
import app.analytics2.FareCalculator;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pl.torrevex.domain.model.ConnectionOptions;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.Price;
import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SeasonReservation;
import pl.torrevex.domain.model.TariffExtra;
import pl.torrevex.domain.model.TypeId;
import presentation.BasePresenter;
import app.usecase2.UseCaseFactory;
import app.util.DateUtils;

/**
 * Prezenter ekranu wyboru ceny (wyboru oferty). Obsługuje listę cen,
 * rozszerzenia, płatność/rezerwację i logowanie analityki (także e-commerce).
 */
public final class ReservationPresenter extends BasePresenter<ConnectionOptionsView, BasePresentationModel> {

    public static final Companion Companion = new Companion();

    private final UseCaseFactory useCaseFactory;
    /**
     * Gets a ConfirmEvent only from fetchReservationSummary, once a reservation summary has
     * arrived.
     */
    private final SuccessCallback analyticsLogger;
    /**
     * Gets the add-to-cart event from bind and the price-list events from logPriceList, all built
     * by FareCalculator.
     */
    private final DataCallback eCommerceAnalyticsLogger;

    public ReservationPresenter(
            UseCaseFactory useCaseFactory,
            SuccessCallback analyticsLogger,
            DataCallback eCommerceAnalyticsLogger
    ) {
        this.useCaseFactory = useCaseFactory;
        this.analyticsLogger = analyticsLogger;
        this.eCommerceAnalyticsLogger = eCommerceAnalyticsLogger;
    }

    /**
     * The first chain handles exactly one action type, and TicketNumberEntered is tested on its
     * own afterwards. ClearPassenger only drops the stored search result. SelectPassenger stores
     * the ticket owner before calling reserve, because reserve shows an error when the owner is
     * null.
     */
    public void onInteraction(ConnectionOptionsAction interaction) {
        if (interaction instanceof ConnectionOptionsAction.SelectPrice) {
            selectPrice(((ConnectionOptionsAction.SelectPrice) interaction).getIndex());
        } else if (interaction instanceof ConnectionOptionsAction.SelectExtraValue) {
            var extraValueAction = (ConnectionOptionsAction.SelectExtraValue) interaction;
            selectExtraValue(extraValueAction.getValueIndex(), extraValueAction.getExtraType());
        } else if (interaction instanceof ConnectionOptionsAction.Reserve) {
            reserve();
        } else if (interaction instanceof ConnectionOptionsAction.NextPriceList) {
            // true selects the sections after the second header; the logged flag in the model
            // turns later calls into no-ops.
            sendPriceListEvents(true);
        } else if (interaction instanceof ConnectionOptionsAction.ClearPassenger) {
            // With searchPassengers null, a later bind no longer replays fetchReservationSummary.
            getPresentationModel().setSearchPassengers(null);
        } else if (interaction instanceof ConnectionOptionsAction.SelectPassenger) {
            getPresentationModel().setPassenger(((ConnectionOptionsAction.SelectPassenger) interaction).getPassenger());
            reserve();
        }
        if (interaction instanceof ConnectionOptionsAction.TicketNumberEntered) {
            // The main ticket number asked for by showMainTicketRequired is the coupon that
            // reserveForPrice checks; with it the reservation is tried again.
            getPresentationModel().setMainTicketNumber(((ConnectionOptionsAction.TicketNumberEntered) interaction).getNumber());
            reserve();
        }
    }

    /**
     * Rebuilds the screen from the model. It first sets the selected flag on both price lists from
     * selectedIndex. It then logs add-to-cart once, renders details, replays the summary request
     * if passengers from a reservation are stored, and finally logs the first price lists.
     */
    @Override
    public void bind(ConnectionOptionsView view, BasePresentationModel presentationModel) {
        super.bind(view, presentationModel);

        // Clearing every entry before marking one leaves at most one entry selected. getOrNull
        // leaves none selected when the index is out of range, for example index 5 with 3 prices.
        var prices = presentationModel.getConnection() == null ? null : presentationModel.getConnection().getPrices();
        if (prices != null) {
            for (var p : prices) p.setSelected(false);
        }
        var sel = presentationModel.getConnection() == null || presentationModel.getConnection().getPrices() == null ? null :
                CollectionsKt.getOrNull(presentationModel.getConnection().getPrices(), presentationModel.getSelectedIndex());
        if (sel != null) sel.setSelected(true);

        // also for the model-level list
        var plist = presentationModel.getPrices();
        if (plist != null) {
            for (var p : plist) p.setSelected(false);
        }
        var psel = plist == null ? null : CollectionsKt.getOrNull(plist, presentationModel.getSelectedIndex());
        if (psel != null) psel.setSelected(true);

        // The flag is set before the event is sent, so binding the same model again never repeats
        // it. While the connection is null nothing is set, so a later bind with a connection still
        // logs.
        if (!presentationModel.isAddToCartLogged()) {
            var connection = presentationModel.getConnection();
            if (connection != null) {
                presentationModel.setAddToCartLogged(true);
                var e = FareCalculator.instance.mainFareWithPassenger(presentationModel.getPassenger(), presentationModel.getPassengers(), connection);
                eCommerceAnalyticsLogger.onData(e);
            }
        }

        showConnectionDetails();
        // searchPassengers is set only by a successful reservation call in reserveForPrice and
        // cleared by ClearPassenger. If it is still present here, the summary request is sent
        // again with the price at selectedIndex.
        var searchPassengers = presentationModel.getSearchPassengers();
        if (searchPassengers != null) {
            var price = presentationModel.getPrices() == null
                    ? null
                    : CollectionsKt.getOrNull(presentationModel.getPrices(), presentationModel.getSelectedIndex());
            if (price != null) {
                fetchReservationSummary(searchPassengers, price);
            } else {
                // sz is either the text "null" or the list size, which gives messages such as
                // "Wrong price index: 4 / 3".
                var sz = presentationModel.getPrices() == null ? "null" : presentationModel.getPrices().size();
                view.showError(new Exception("Wrong price index: "
                        + presentationModel.getSelectedIndex() + " / " + sz));
            }
        }

        // false logs the first two sections once; the call returns early when firstPriceListLogged
        // is already set.
        sendPriceListEvents(false);
    }

    /**
     * Renders the stations, the departure date, the price list, the extras and the total. Each
     * missing piece goes through showError, which also puts the view into its error state. The
     * method still carries on, so one call can report several errors while the rest is rendered.
     */
    private void showConnectionDetails() {
        var connection = getPresentationModel().getConnection();

        var startStationName = connection == null || connection.getStartStation() == null
                ? null
                : connection.getStartStation().getName();
        if (startStationName != null) {
            var endStationName = getPresentationModel().getConnection() == null
                    || getPresentationModel().getConnection().getEndStation() == null
                    ? null
                    : getPresentationModel().getConnection().getEndStation().getName();
            if (endStationName != null) {
                var v = getView();
                if (v != null) {
                    v.showStations(startStationName, endStationName);
                }
            } else {
                Long id = getPresentationModel().getConnection() == null
                        ? null : getPresentationModel().getConnection().getEndStationId();
                showError("Null end station, station id: " + id);
            }
        } else {
            Long id = getPresentationModel().getConnection() == null
                    ? null : getPresentationModel().getConnection().getStartStationId();
            showError("Null start station, station id: " + id);
        }
        if (connection != null) {
            // Assumes formatWeekdayDate returns a non-empty string. Only the first character is
            // upper-cased, with Locale.ROOT, and the rest is appended unchanged.
            var dateString = DateUtils.instance.formatWeekdayDate(connection.getDeparture());
            // upper case first char
            var v = getView();
            if (v != null) {
                v.setDepartureDate(dateString.substring(0, 1)
                        .toUpperCase(Locale.ROOT) + dateString.substring(1));
            }
            var prices = connection.getPrices();
            if (prices != null) {
                var v2 = getView();
                if (v2 != null) {
                    v2.showPrices(prices);
                }
            } else {
                showError("Null price list");
            }
        } else {
            showError("Null connection");
        }
        // An empty extras list hides the extras section and shows the no-extras state; otherwise
        // the section is shown and filled.
        var connectionOptions = getPresentationModel().getConnectionOptions();
        if (connectionOptions != null) {
            if (connectionOptions.getExtras().isEmpty()) {
                var cm = getView();
                if (cm != null) cm.hideExtras();
                var m = getView();
                if (m != null) m.showNoExtras();
            } else {
                var cm0 = getView();
                if (cm0 != null) cm0.showExtras();
                var cm1 = getView();
                if (cm1 != null) cm1.setExtras(connectionOptions.getExtras());
            }
        } else {
            showError("Null connection options");
        }

        // The boolean is true only when the model's price list has more than one entry.
        var model = getView();
        if (model != null) model.showPriceListPrefix("1. ",
                getPresentationModel().getPrices() != null && getPresentationModel().getPrices().size() > 1);


        List<Price> prices = getPresentationModel().getPrices();
        Price priceForExtras = prices != null
                ? CollectionsKt.getOrNull(prices, getPresentationModel().getSelectedIndex())
                : null;
        boolean showExtrasDisabled = priceForExtras != null
                && (priceForExtras.isSeason() || priceForExtras.getExtrasUnavailable());
        List<Price> prices1 = getPresentationModel().getPrices();
        var selectedPrice = prices1 != null ?
                CollectionsKt
                        .getOrNull(
                                prices1,
                                getPresentationModel().getSelectedIndex()
                        ) : null;
        if (prices1 != null && selectedPrice != null) {
            // Pushes the total to the view as a side effect; the returned value is not used here.
            this.calculateTotalPrice();
            if (showExtrasDisabled) {
                var m0 = getView();
                if (m0 != null) m0.hideExtras();
                var m1 = getView();
                if (m1 != null) m1.showNoExtras();
            }
        } else {
            // An out-of-range index yields messages such as "Null prices (size: 3) or wrong index
            // (5)".
            showError("Null prices (size: " + (prices1 != null ? prices1.size() : null) + ") or wrong index (" + getPresentationModel().getSelectedIndex() + ")");
        }
    }

    /**
     * Adds the selected price's value to, for each extra, the price of the value whose id equals
     * the extra's count. selectExtraValue stores the chosen value's id in count. Unparseable or
     * null price strings count as 0. Unlike calculatePrice, extras are added even for season or
     * extras-unavailable prices.
     */
    private double calculateTotalPrice() {
        var connectionOptions = this.getPresentationModel().getConnectionOptions();
        var extrasPrice = 0.0;
        if (connectionOptions != null) {
            var extras = connectionOptions.getExtras();
            if (extras != null) {
                for (var extra : extras) {
                    for (var value : extra.getValues()) {
                        // break stops at the first value whose id matches, so each extra adds at
                        // most one value price.
                        if (value.getId() == extra.getCount()) {
                            var priceString = value.getPrice();
                            extrasPrice += priceString != null && StringsKt.toDoubleOrNull(priceString) != null ?
                                    StringsKt.toDoubleOrNull(priceString) :
                                    0.0;
                            break;
                        }
                    }
                }
            }
        }

        var priceStr = 0.0;
        List<Price> prices = getPresentationModel().getPrices();
        if (prices != null){
            Price price = CollectionsKt.getOrNull(prices, getPresentationModel().getSelectedIndex());
            if (price != null){
                String priceString = price.getValue();
                priceStr = priceString != null && StringsKt.toDoubleOrNull(priceString) != null
                        ? StringsKt.toDoubleOrNull(priceString)
                        : 0.0;
            }
        }
        var totalPrice = priceStr + extrasPrice;
        var v = this.getView();
        if (v != null){
            v.showTotalPrice(totalPrice);
        }
        // The view gets the exact sum, while the caller gets it cut to two decimals. For example,
        // 12.349 becomes (int) 1234.9 = 1234, which gives 12.34.
        return (int) (totalPrice * 100) / 100.0;
    }

    /**
     * A null argument means the price at selectedIndex. A season or extras-unavailable price
     * returns only its own value. Otherwise the selected extra values are added, for example base
     * "49.90" plus an extra value priced "7.00" gives 56.9.
     */
    private double calculatePrice(Price price) {
        var selectedPrice = price != null
                ? price
                : (getPresentationModel().getPrices() != null
                ? CollectionsKt.getOrNull(
                getPresentationModel().getPrices(),
                getPresentationModel().getSelectedIndex())
                : null);
        // Assigned only in the else branch, since the season branch returns early.
        double basePrice;
        double extrasPrice = 0.0;
        if (selectedPrice != null && (selectedPrice.isSeason() || selectedPrice.getExtrasUnavailable())) {
            // season tickets and offers without extras are priced without extras
            var priceString = selectedPrice.getValue();
            return StringsKt.toDoubleOrNull(priceString) != null ?
                    StringsKt.toDoubleOrNull(priceString) :
                    0.0;
        } else {
            var priceString = selectedPrice != null ? selectedPrice.getValue() : null;
            basePrice = priceString != null && StringsKt.toDoubleOrNull(priceString) != null ?
                    StringsKt.toDoubleOrNull(priceString) :
                    0.0;
        }
        ConnectionOptions connectionOptions = getPresentationModel().getConnectionOptions();
        if (connectionOptions != null) {
            List<TariffExtra> extras = connectionOptions.getExtras();
            if (extras  != null) {
                for (var extra : extras) {
                    for (var value : extra.getValues()) {
                        if (value.getId() == extra.getCount()) {
                            var priceString = value.getPrice();
                            extrasPrice += priceString != null && StringsKt.toDoubleOrNull(priceString) != null
                                    ? StringsKt.toDoubleOrNull(priceString)
                                    : 0.0;
                            break;
                        }
                    }
                }
            }
        }
        return basePrice + extrasPrice;
    }

    /**
     * Builds the request sent by both the create and update payment calls. Each extra becomes
     * TypeId(type, count), and only entries with a present, positive id are kept. The tariff ids
     * come from the selected price, and a blank coupon is sent as null.
     */
    private ReservationRequest buildReservationRequest(Price selectedPrice) {
        var connectionOptions = getPresentationModel().getConnectionOptions();
        List<TypeId> typeIds = null;
        if (connectionOptions != null) {
            List<TariffExtra> tariffExtras = connectionOptions.getExtras();
            if (tariffExtras != null) {
                typeIds = tariffExtras.stream().map(i -> new TypeId(i.getType(), i.getCount())).collect(Collectors.toList()).stream()
                        .filter(i -> {
                            Integer id = i.getId();
                            return id != null && id > 0;
                        })
                        .collect(Collectors.toList());
            }

        }

        List<Passenger> passengers = getPresentationModel().getPassengers();
        String coupon = getPresentationModel().getCoupon();
        // Uses the price at selectedIndex rather than the argument. On the path through reserve
        // both are the same entry, because reserve passes the price at selectedIndex.
        double totalPrice = this.calculatePrice(null);

        return new ReservationRequest(
                typeIds,
                selectedPrice.getTariffIds(),
                StringsKt.isBlank(coupon) ?
                        null :
                        coupon,
                getPresentationModel().getPassenger(),
                passengers,
                totalPrice,
                null
        );
    }

    /**
     * Sends one e-commerce event for a section of the price list. Nothing is sent for an empty
     * section or while the connection is null.
     */
    private void logPriceList(
            List<Price> priceList,
            String belongsTo
    ) {
        if (!priceList.isEmpty()) {
            var connection = getPresentationModel().getConnection();
            if (connection != null) {
                var event = FareCalculator.instance.priceListFares(
                        getPresentationModel().getPassenger(),
                        connection,
                        priceList,
                        belongsTo
                );
                eCommerceAnalyticsLogger.onData(event);
            }
        }
    }

    /**
     * Treats the price list as flat, with entries whose header is non-null marking the start of
     * sections. First call: the entries before the first header go out under "Wybierz ofertę", and
     * those up to the second header go out under the first header's text. Example:
     * [A,B,H1,C,H2,D,H3,E,F] logs [A,B] and [C]. With isNextLog it walks past later headers and
     * logs only the entries after the last one, here [E,F] under H3.
     */
    private void sendPriceListEvents(boolean isNextLog) {
        // getting all prices with headers
        var allPrices = getPresentationModel().getPrices();
        if (allPrices == null) allPrices = CollectionsKt.emptyList();

        // split into logged lists by header
        int index = 0;
        int headerIndex = -1;
        for (var price : allPrices) {
            if (price.getHeader() != null) {
                headerIndex = index;
                break;
            }
            index++;
        }

        Price firstHeaderPrice = CollectionsKt.getOrNull(allPrices, headerIndex);
        String firstHeader = firstHeaderPrice != null && firstHeaderPrice.getHeader() != null
                ? firstHeaderPrice.getHeader()
                : "";

        // With no header, the first section is the whole list and the second is empty.
        if (headerIndex == -1) headerIndex = allPrices.size();
        List<Price> firstList = allPrices.subList(0, headerIndex);

        // headerIndex + 1 skips the header entry itself; the subList views read through to the
        // model's list.
        List<Price> secondList = headerIndex < allPrices.size() ? allPrices.subList(headerIndex + 1, allPrices.size()) : CollectionsKt.emptyList();
        index = 0;
        headerIndex = -1;
        for (var price : secondList) {
            if (price.getHeader() != null) {
                headerIndex = index;
                break;
            }
            index++;
        }
        // With no further header, the second section runs to the end of the list.
        if (headerIndex == -1) headerIndex = secondList.size();
        List<Price> secondFinalList = !secondList.isEmpty()
                ? secondList.subList(0, headerIndex)
                : CollectionsKt.emptyList();
        String secondHeader = firstHeader;

        // logging first price lists
        if (isNextLog && getPresentationModel().isNextPriceListLogged()) return;
        if (!isNextLog && getPresentationModel().isFirstPriceListLogged()) return;

        if (!isNextLog) {
            logPriceList(
                    firstList,
                    "Wybierz ofertę"
            );
            logPriceList(
                    secondFinalList,
                    secondHeader
            );
            getPresentationModel().setFirstPriceListLogged(true);
            return;
        }

        if (!secondList.isEmpty()) {
            // Returns without setting nextPriceListLogged when there is no second header or it is
            // the last entry, so a later NextPriceList goes through this check again.
            if (headerIndex + 1 >= secondList.size()) return;
            int secondHeaderIndex = headerIndex;
            List<Price> thirdList = secondList.subList(headerIndex + 1, secondList.size());
            index = 0;
            headerIndex = -1;
            for (var price : thirdList) {
                if (price.getHeader() != null) {
                    headerIndex = index;
                    break;
                }
                index++;
            }
            Price ostHeaderPrice = CollectionsKt.getOrNull(secondList, secondHeaderIndex);
            String ostHeader = ostHeaderPrice != null && ostHeaderPrice.getHeader() != null
                    ? ostHeaderPrice.getHeader()
                    : "";
            // Each pass with a header moves past it and remembers its text; the pass that finds
            // none logs what is left.
            do {
                if (headerIndex != -1) {
                    Price prevHeaderPrice = CollectionsKt.getOrNull(thirdList, headerIndex);
                    ostHeader = prevHeaderPrice != null && prevHeaderPrice.getHeader() != null
                            ? prevHeaderPrice.getHeader()
                            : "";
                    thirdList = thirdList.subList(headerIndex + 1, thirdList.size());
                    index = 0;
                    headerIndex = -1;
                    for (var price : thirdList) {
                        if (price.getHeader() != null) {
                            headerIndex = index;
                            break;
                        }
                        index++;
                    }
                } else {
                    logPriceList(thirdList.subList(0, thirdList.size()), ostHeader);
                    // The sentinel ends the do-while after the single logging pass.
                    headerIndex = Integer.MAX_VALUE;
                }
            } while (headerIndex != Integer.MAX_VALUE);
            getPresentationModel().setNextPriceListLogged(true);
        } else {
            getPresentationModel().setNextPriceListLogged(true);
        }
    }

    /**
     * Reservation needs both a ticket owner and a price at selectedIndex. Otherwise an error is
     * shown before any loading starts, for example "Wrong price index: 2 / 0" when the list is
     * null.
     */
    private void reserve() {
        if (getPresentationModel().getPassenger() == null) {
            var v = getView();
            if (v != null) {
                v.showError(new Exception("Null ticket owner"));
            }
        } else {
            var price =
                    getPresentationModel().getPrices() != null
                            ? CollectionsKt.getOrNull(
                            getPresentationModel().getPrices(),
                            getPresentationModel().getSelectedIndex()
                    )
                            : null;
            if (price != null) {
                reserveForPrice(price);
            } else {
                var m = getView();
                if (m != null) {
                    var size = getPresentationModel().getPrices() != null ? getPresentationModel().getPrices().size() : 0;
                    m.showError(new Exception(
                            "Wrong price index: "
                                    + getPresentationModel().getSelectedIndex()
                                    + " / "
                                    + size)
                    );
                }
            }
        }
    }

    private void reserveForPrice(Price price) {
        // A price that requires a main ticket, with a blank coupon, stops here and asks the view
        // for the number; no request or loading indicator is started.
        if (price.isRequiresMainTicket() && StringsKt.isBlank(getPresentationModel().getCoupon())) {
            var v = getView();
            if (v != null) v.showMainTicketRequired();
        } else {
            var v = getView();
            if (v != null) v.showLoading();
            // The emitted login flag reaches ReservationSingleMapper. A season price always takes
            // createSeasonReservation; otherwise true takes updateReservationPayment and false
            // takes createReservationPayment.
            Single<Boolean> single = (Single<Boolean>) useCaseFactory.isLoggedInUseCase()
                    .execute();

            Single<List<Passenger>> singleResult = single.flatMap(new ReservationSingleMapper(price, this));

            Disposable disposable = singleResult.subscribe(
                    passengers -> {
                        // Passengers are stored before the summary call so that a later bind can
                        // replay it. Loading stays visible until fetchReservationSummary finishes.
                        getPresentationModel().setSearchPassengers(passengers);
                        fetchReservationSummary(passengers, price);
                    },
                    error -> {
                        ConnectionOptionsView view = getView();
                        if (view != null) view.hideLoading();

                        ConnectionOptionsView view2 = getView();
                        if (view2 != null) view2.showError(error);
                    }
            );
            addDisposable(disposable);
        }
    }

    /**
     * A null connection is sent as id -1L; the request is built by buildReservationRequest for the
     * same price.
     */
    static Single<List<Passenger>> createStandardReservation(
            ReservationPresenter presenter,
            Price price
    ) {
        return (Single<List<Passenger>>) presenter.useCaseFactory.createReservationPayment(
                presenter.getPresentationModel().getConnection() != null
                        ? presenter.getPresentationModel().getConnection().getId()
                        : -1L,
                presenter.buildReservationRequest(price)
        ).execute();
    }

    /**
     * Uses the same id and request as createStandardReservation, but through the update payment
     * use case.
     */
    static Single<List<Passenger>> createOnlineReservation(
            ReservationPresenter presenter,
            Price price
    ) {
        return (Single<List<Passenger>>) presenter.useCaseFactory.updateReservationPayment(
                presenter.getPresentationModel().getConnection() != null
                        ? presenter.getPresentationModel().getConnection().getId()
                        : -1L,
                presenter.buildReservationRequest(price)
        ).execute();
    }

    static Single<List<Passenger>> createSeasonReservation(
            ReservationPresenter presenter,
            Price price
    ) {
        // For a season price calculatePrice returns the bare price value, so no extras are
        // included.
        var basePrice = presenter.calculatePrice(null);
        return (Single<List<Passenger>>) presenter.useCaseFactory.createSeasonReservation(
                new SeasonReservation(
                        Optional.ofNullable((Integer) CollectionsKt.firstOrNull(price.getTariffIds())).orElse(0),
                        Optional.ofNullable(price.getValidFrom()).orElse(""),
                        presenter.getPresentationModel().getConnection() != null
                                ? presenter.getPresentationModel().getConnection().getId()
                                : -1L,
                        4,
                        StringsKt.isBlank(presenter.getPresentationModel().getCoupon())
                                ? null
                                : presenter.getPresentationModel().getCoupon(),
                        presenter.getPresentationModel().getPassenger(),
                        basePrice
                )
        ).execute();
    }

    /**
     * Reports a message and also switches the view to its error state, unlike the direct
     * view.showError calls elsewhere.
     */
    private void showError(String msg) {
        var v0 = getView();
        if (v0 != null) v0.showError(new Exception(msg));
        var model = getView();
        if (model != null) model.showErrorState();
    }

    /**
     * The index is stored even when no price exists there, in which case the view is left as it
     * was. Otherwise the extras visibility follows the price type, and the total is shown from
     * calculatePrice.
     */
    private void selectPrice(int index) {
        // update selection
        getPresentationModel().setSelectedIndex(index);
        var p = getPresentationModel().getPrices() != null
                ? CollectionsKt.getOrNull(
                getPresentationModel().getPrices(),
                index
        )
                : null;
        if (p != null) {
            if (p.isSeason() || p.getExtrasUnavailable()) {
                var m = getView();
                if (m != null) m.hideExtras();
                var m2 = getView();
                if (m2 != null) m2.showNoExtras();
            } else {
                var m = getView();
                if (m != null) m.showExtras();
                updateExtraAvailability();
            }
            var mTot = getView();
            if (mTot != null) mTot.showTotalPrice(calculatePrice(null));
        }
    }

    /**
     * Looks up the first extra of each type "bikes", "dogs" and "luggage". A type is enabled only
     * when its count is above 0, and a type that is missing counts as 0, so it is disabled.
     */
    private void updateExtraAvailability() {
        ConnectionOptions connectionOptions = getPresentationModel().getConnectionOptions();
        List<TariffExtra> extras = null;
        if (connectionOptions != null) {
            extras = connectionOptions.getExtras();
        }

        TariffExtra tariffExtra = null;
        int bikesCount = 0;

        if (extras != null) {
            Iterator<TariffExtra> iterator = extras.iterator();
            for (;;) {
                if (!iterator.hasNext()) {
                    tariffExtra = null;
                    break;
                }
                TariffExtra item = iterator.next();
                if (Intrinsics.areEqual(item.getType(), "bikes")) {
                    tariffExtra = item;
                    break;
                }
            }
            if (tariffExtra != null) {
                bikesCount = tariffExtra.getCount();
            }
        }

        int dogsCount = 0;
        if (extras != null) {
            tariffExtra = null;
            for (TariffExtra it : extras) {
                if (Intrinsics.areEqual(it.getType(), "dogs")) {
                    tariffExtra = it;
                    break;
                }
            }
            if (tariffExtra != null) {
                dogsCount = tariffExtra.getCount();
            }
        }

        int luggageCount = 0;
        if (extras != null) {
            Iterator<TariffExtra> it = extras.iterator();
            for (;;) {
                if (!it.hasNext()) {
                    tariffExtra = null;
                    break;
                }
                TariffExtra item = it.next();
                if (Intrinsics.areEqual(item.getType(), "luggage")) {
                    tariffExtra = item;
                    break;
                }
            }
            if (tariffExtra != null) {
                luggageCount = tariffExtra.getCount();
            }
        }

        boolean bikesEnabled = bikesCount > 0;
        boolean dogsEnabled = dogsCount > 0;
        boolean luggageEnabled = luggageCount > 0;

        ConnectionOptionsView view = getView();
        if (view != null) {
            view.showExtraAvailability(bikesEnabled, dogsEnabled, luggageEnabled);
        }
    }

    /**
     * Sends the passengers and the price from calculatePrice as a string, for example 56.9 as
     * "56.9". Success hides loading, logs a ConfirmEvent and shows the summary; failure hides
     * loading and shows the error.
     */
    private void fetchReservationSummary(List<Passenger> passengers, Price price) {
        Single<ReservationSummaryDto> summarySingle = (Single<ReservationSummaryDto>) useCaseFactory.createReservation(
                passengers,
                String.valueOf(calculatePrice(price)),
                null
        ).execute();

        Disposable disposable = summarySingle
                .subscribe(
                        summary -> {
                            ConnectionOptionsView view = getView();
                            if (view != null) {
                                view.hideLoading();
                            }
                            analyticsLogger.onSuccess(new ConfirmEvent());

                            ConnectionOptionsView view2 = getView();
                            if (view2 != null) {
                                view2.showReservationSummary(summary);
                            }
                        },
                        error -> {
                            ConnectionOptionsView view = getView();
                            if (view != null) view.hideLoading();

                            ConnectionOptionsView view2 = getView();
                            if (view2 != null) view2.showError(error);
                        }
                );
        addDisposable(disposable);
    }

    /**
     * Sets the first extra of the given type to the id of its value at valueIndex, which is the
     * link calculatePrice follows when it sums. An unknown type or an out-of-range index changes
     * nothing, but availability and total are refreshed anyway.
     */
    private void selectExtraValue(int valueIndex, String extraType) {
        ConnectionOptions connectionOptions = getPresentationModel().getConnectionOptions();
        if (connectionOptions != null) {
            List<TariffExtra> extras = connectionOptions.getExtras();
            if (extras != null) {
                TariffExtra extra = null;
                for (TariffExtra it : extras) {
                    if (Intrinsics.areEqual(it.getType(), extraType)) {
                        extra = it;
                        break;
                    }
                }
                if (extra != null) {
                    var selectedValue = CollectionsKt.getOrNull(extra.getValues(), valueIndex);
                    if (selectedValue != null) {
                        extra.setCount(selectedValue.getId());
                    }
                }
            }
        }
        updateExtraAvailability();
        refreshTotalPrice();
    }

    /**
     * Shows the total from calculatePrice, so a season or extras-unavailable price shows no
     * extras.
     */
    private void refreshTotalPrice() {
        var v = getView();
        if (v != null) v.showTotalPrice(calculatePrice(null));
    }

    public static final class Companion {
        private Companion() {}
    }
}
