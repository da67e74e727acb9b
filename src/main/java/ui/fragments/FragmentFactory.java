/*
 * Builds fragments ready to attach. Most methods create the fragment, put their input (sometimes
 * wrapped in a DTO) into a Bundle under a string key, and set that Bundle as the fragment's
 * arguments. The receiving fragment must read the same key with a matching type, and some keys are
 * reused across methods and value types. Parameters passed to Intrinsics.checkNotNullParameter
 * fail at once when null; the rest are stored as null or leave the key out. The methods from
 * createPaymentCardsFragment onward delegate to earlier ones and add no behaviour.
 */
package ui.fragments;

import ui.about.AboutFragment;

import app.auth.slide.AuthSlideFragment;
import app.auth.slide.AuthFragmentDto;
import app.auth.slide.AuthSlideDto;


import kotlin.jvm.internal.Intrinsics;

import ticket.ui.TicketDetailsFragment;

import ticket.menu.TicketMenuFragment;

import birthday.ui.UserCreatorBirthdayFragment;

import app.map.ConnectionRouteFragment;

import app.orders2.OrdersSlideFragment;

import refund.ticket.TicketRefundDialog;


import app.payment4.PaymentFragment;

import tickets.OrderTicketsState;

import app.payment.state2.PaymentSummaryFragment;

import ui.search.SearchConnectionFragment;

import ui.tickets.SearchNormalConnectionFragment;

import ui.tickets.SearchSecondaryConnectionFragment;

import app.ui.paymentsuccess.PaymentSuccessFragment;

import app.booking.TicketNumberDialog;

import ticket.owner.TicketOwnerDialogFragment;

import app.usercreator.UserCreatorFragment;

import app.discounts.search.DiscountSearchFragment;

import ui.userdata.UserDataFragment;

import usercreator.discountcards.UserCreatorDiscountCardsFragment;

import app.selsaro.SelsaRoFragment;

import app.usercreator.personalinfo.UserCreatorPersonalInfoFragment;

import app.booking.BookingFragment;

import app.checkout2.ConnectionOptionsFragment;

import passenger.parcel.PassengerDialogFragment;

import app.payment3.PaymentDto;

import app.payment3.PaymentDialogFragment;

import app.banner.BannerFragment;

import booking.details.ConnectionDetailsDto;

import app.connections.ui.ConnectionListFragment;

import app.model.search.SearchViewState;

import search.station.NormalSearchStationFragment;

import app.orders3.OrderListFragment;

import orders.ui.OrdersDto;

import app.auth.login.AuthLoginFragment;

import app.auth.AuthRegisterEnteredData;

import app.datepicker.DatePickerDto;

import app.datepicker.DatePickerDialogFragment;

import consent.ui.TermsConsentFragment;

import app.filter.brands.BrandFilterBottomSheet;

import app.stationsearch.StationSearchFragment;

import traindetails.ui.TrainDetailsFragment;

import app.specialevent2.SpecialEventFragment;

import connectionoptions.ConnectionOptionsDTO;

import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.PassengerDto;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.ReservationSummaryDto;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.SpecialEvent;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;
import pl.torrevex.domain.model.UserCreatorDto;

import android.os.Bundle;

/**
 * Holds no fields, so calls on one instance do not affect each other.
 */
public final class FragmentFactory {
    public final PaymentSummaryFragment createReservationSummaryFragment(ReservationSummaryDto dto) {
        // Fails immediately on a null dto, reporting the name reservationSummaryDto, before any
        // fragment is created.
        Intrinsics.checkNotNullParameter(dto, "reservationSummaryDto");
        PaymentSummaryFragment fragment = new PaymentSummaryFragment();
        Bundle args = new Bundle();
        // createSummaryFragment also ends up here, so both names store the DTO under this key.
        args.putSerializable("summaryFragmentDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final TicketRefundDialog createRefundFragment(Order order) {
        TicketRefundDialog fragment = new TicketRefundDialog();
        Bundle args = new Bundle();
        // No null check here: a null order is stored under the key as null.
        args.putSerializable("refundedOrderTag", order);
        fragment.setArguments(args);
        return fragment;
    }

    public final TicketDetailsFragment createTicketFragment(OrderTicketsState ticketDto) {
        // Fails on a null ticketDto before any fragment is built.
        Intrinsics.checkNotNullParameter(ticketDto, "ticketDto");
        TicketDetailsFragment fragment = new TicketDetailsFragment();
        Bundle args = new Bundle();
        // Same key and value type as createTicketMenuFragment, so both screens read the ticket
        // state the same way.
        args.putSerializable("ticketDtoTag", ticketDto);
        fragment.setArguments(args);
        return fragment;
    }

    public final TicketMenuFragment createTicketMenuFragment(OrderTicketsState ticketDto) {
        Intrinsics.checkNotNullParameter(ticketDto, "ticketDto");
        TicketMenuFragment fragment = new TicketMenuFragment();
        Bundle args = new Bundle();
        args.putSerializable("ticketDtoTag", ticketDto);
        fragment.setArguments(args);
        return fragment;
    }

    public final TicketNumberDialog createTicketNumberDialog() {
        // Created without setting any arguments.
        return new TicketNumberDialog();
    }

    public final TicketOwnerDialogFragment createTicketOwnerFragment(Passenger passenger) {
        TicketOwnerDialogFragment fragment = new TicketOwnerDialogFragment();
        Bundle args = new Bundle();
        // With no passenger the Bundle stays empty, so the dialog finds no TicketOwnerKey entry at
        // all rather than a null value.
        if (passenger != null) {
            args.putSerializable("TicketOwnerKey", passenger);
        }

        fragment.setArguments(args);
        return fragment;
    }

    // Bits of the mask mark the arguments left at their defaults
    public static AuthSlideFragment createAuthSlideFragment$default(FragmentFactory factory, Boolean isSessionExpiredLogin, String paymentId, int mask, Object marker) {
        // Mask value 1 replaces isSessionExpiredLogin with false, and mask value 2 replaces
        // paymentId with null, whatever was passed. For example, mask 3 forwards (false, null),
        // while mask 2 keeps the given flag. marker is never read.
        if ((mask & 1) != 0) {
            isSessionExpiredLogin = false;
        }

        if ((mask & 2) != 0) {
            paymentId = null;
        }

        return factory.createAuthSlideFragment(isSessionExpiredLogin, paymentId);
    }

    public final TrainDetailsFragment createTrainDetailsFragment(Train train) {
        TrainDetailsFragment fragment = new TrainDetailsFragment();
        Bundle args = new Bundle();
        // Stores the Train itself, with no wrapper and no null check.
        args.putSerializable("trainTag", train);
        fragment.setArguments(args);
        return fragment;
    }

    public final ui.connectiondetails.ConnectionDetailsFragment createConnectionDetailsFragment(Connection connection) {
        ui.connectiondetails.ConnectionDetailsFragment fragment = new ui.connectiondetails.ConnectionDetailsFragment();
        Bundle args = new Bundle();
        // Shares its key with createTravelOptionsFragment, but here the value is the raw
        // Connection rather than a ConnectionDetailsDto, so each reader must cast to its own type.
        args.putSerializable("connectionDetailsDtoTag", connection);
        fragment.setArguments(args);
        return fragment;
    }

    public final ConnectionRouteFragment createConnectionRouteFragment(Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Argument setup is left to the fragment's own newInstance, so no Bundle is built here.
        return ConnectionRouteFragment.Companion.newInstance(connection);
    }

    public final UserCreatorBirthdayFragment createUserDataFragment(UpdateUser userData) {
        // This method and four other UpdateUser methods store the data under the same
        // UserCreatorUserDataTag key, each into a different fragment type.
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserCreatorBirthdayFragment fragment = new UserCreatorBirthdayFragment();
        Bundle args = new Bundle();
        args.putSerializable("UserCreatorUserDataTag", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public final UserCreatorDiscountCardsFragment createUserDataEditFragment(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserCreatorDiscountCardsFragment fragment = new UserCreatorDiscountCardsFragment();
        Bundle args = new Bundle();
        args.putSerializable("UserCreatorUserDataTag", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public final DiscountSearchFragment createUserDataPreviewFragment(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        DiscountSearchFragment fragment = new DiscountSearchFragment();
        Bundle args = new Bundle();
        args.putSerializable("UserCreatorUserDataTag", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public final SelsaRoFragment createUserDataSummaryFragment(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        SelsaRoFragment fragment = new SelsaRoFragment();
        Bundle args = new Bundle();
        args.putSerializable("UserCreatorUserDataTag", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public final UserCreatorFragment createUserCreatorFragment(UserCreatorDto userCreatorDto) {
        Intrinsics.checkNotNullParameter(userCreatorDto, "userCreatorDto");
        UserCreatorFragment fragment = new UserCreatorFragment();
        Bundle args = new Bundle();
        // Uses its own UserCreatorDtoTag key, unlike the UpdateUser methods around it.
        args.putSerializable("UserCreatorDtoTag", userCreatorDto);
        fragment.setArguments(args);
        return fragment;
    }

    public final UserCreatorPersonalInfoFragment createUserDataConfirmFragment(UpdateUser userData) {
        Intrinsics.checkNotNullParameter(userData, "userData");
        UserCreatorPersonalInfoFragment fragment = new UserCreatorPersonalInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("UserCreatorUserDataTag", userData);
        fragment.setArguments(args);
        return fragment;
    }

    public final UserDataFragment createUserDataOverviewFragment() {
        // Sets no arguments. The no-argument createUserDataFragment also returns this.
        return new UserDataFragment();
    }

    public final AboutFragment createDialogFragment() {
        // createAboutFragment returns this same fragment.
        return new AboutFragment();
    }

    public final OrderListFragment createBaseOrderFragment(List orders, boolean isUserLoggedIn, List archiveOrders, Integer archiveCount, Integer archivePhase) {
        // Only orders is null-checked. archiveOrders, archiveCount and archivePhase may be null
        // and are passed into OrdersDto as given.
        Intrinsics.checkNotNullParameter(orders, "orders");
        OrderListFragment fragment = new OrderListFragment();
        OrdersDto dto = new OrdersDto(orders, isUserLoggedIn, archiveOrders, archiveCount, archivePhase);
        Bundle args = new Bundle();
        // createOrderListFragment and createOrderDetailsFragment store an OrdersDto under this
        // same key, for other fragment types.
        args.putSerializable("baseOrderFragmentDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final AuthLoginFragment createAuthLoginFragment(AuthRegisterEnteredData enteredData, String paymentId) {
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        AuthLoginFragment fragment = new AuthLoginFragment();
        // paymentId may be null. It travels with the entered data inside one AuthFragmentDto.
        AuthFragmentDto dto = new AuthFragmentDto(enteredData, paymentId);
        Bundle args = new Bundle();
        args.putSerializable("authLoginFragmentDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final auth.AuthSlideFragment createAuthRegisterFragment(AuthRegisterEnteredData enteredData, String paymentId) {
        Intrinsics.checkNotNullParameter(enteredData, "enteredData");
        // This is auth.AuthSlideFragment, a different class from the imported
        // app.auth.slide.AuthSlideFragment returned by createAuthSlideFragment. It still receives
        // the login fragment's key and DTO type.
        auth.AuthSlideFragment fragment = new auth.AuthSlideFragment();
        AuthFragmentDto dto = new AuthFragmentDto(enteredData, paymentId);
        Bundle args = new Bundle();
        args.putSerializable("authLoginFragmentDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final AuthSlideFragment createAuthSlideFragment(Boolean isSessionExpiredLogin, String paymentId) {
        // Neither argument is null-checked. Callers wanting the defaults go through
        // createAuthSlideFragment$default.
        AuthSlideFragment fragment = new AuthSlideFragment();
        Bundle args = new Bundle();
        AuthSlideDto dto = new AuthSlideDto(isSessionExpiredLogin, paymentId);
        args.putSerializable("AuthSlideFragmentDtoKey", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final BannerFragment createBannerFragment(long bannerId) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        // Stored as a primitive long, so the fragment reads it with getLong, not as a
        // Serializable.
        args.putLong("bannerIdTag", bannerId);
        fragment.setArguments(args);
        return fragment;
    }

    public final BookingFragment createTravelOptionsFragment(Connection connection) {
        BookingFragment fragment = new BookingFragment();
        // Wraps the connection, without a null check, in a ConnectionDetailsDto.
        ConnectionDetailsDto dto = new ConnectionDetailsDto(connection);
        Bundle args = new Bundle();
        args.putSerializable("connectionDetailsDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final BrandFilterBottomSheet createConnectionFiltersFragment(ConnectionFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        BrandFilterBottomSheet fragment = new BrandFilterBottomSheet();
        Bundle args = new Bundle();
        // The filter is stored as is, and the bottom sheet reads it back under
        // connectionFiltersKey.
        args.putSerializable("connectionFiltersKey", filter);
        fragment.setArguments(args);
        return fragment;
    }

    public final ConnectionListFragment createConnectionsListFragment(ConnectionListDTO connectionsListDTO) {
        ConnectionListFragment fragment = new ConnectionListFragment();
        Bundle args = new Bundle();
        // connectionsListDTO is not null-checked, so null is stored as given.
        args.putSerializable("connectionsListTag", connectionsListDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public final ConnectionOptionsFragment createTravelOptionsDialogFragment(ConnectionOptionsDTO connectionOptionsDTO) {
        Intrinsics.checkNotNullParameter(connectionOptionsDTO, "connectionOptionsDTO");
        ConnectionOptionsFragment fragment = new ConnectionOptionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("travelOptionsDtoTag", connectionOptionsDTO);
        fragment.setArguments(args);
        return fragment;
    }

    public final DatePickerDialogFragment createDatePickerDialogFragment(Calendar initDate, boolean showTimePickerOption) {
        // initDate must be non-null. showTimePickerOption is a primitive, and both travel together
        // in one DatePickerDto.
        Intrinsics.checkNotNullParameter(initDate, "initDate");
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        DatePickerDto dto = new DatePickerDto(initDate, showTimePickerOption);
        Bundle args = new Bundle();
        args.putSerializable("datePickerDialogDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final TermsConsentFragment createRegisterFragment(User user) {
        TermsConsentFragment fragment = new TermsConsentFragment();
        Bundle args = new Bundle();
        // user is not null-checked. createDiscountQueryFragment also ends up here with the same
        // key.
        args.putSerializable("registerFragmentsDtoTag", user);
        fragment.setArguments(args);
        return fragment;
    }

    public final app.search2.SearchConnectionFragment createNormalSearchFragment(SearchNormalConnectionLaunchContext launchContext) {
        Intrinsics.checkNotNullParameter(launchContext, "launchContext");
        app.search2.SearchConnectionFragment fragment = new app.search2.SearchConnectionFragment();
        Bundle args = new Bundle();
        // createSearchNormalConnectionFragment also reaches this, relying on the null check above.
        args.putSerializable("NormalBundleKey", launchContext);
        fragment.setArguments(args);
        return fragment;
    }

    public final NormalSearchStationFragment createSearchLaunchFragment(SearchViewState launchContext) {
        Intrinsics.checkNotNullParameter(launchContext, "launchContext");
        NormalSearchStationFragment fragment = new NormalSearchStationFragment();
        Bundle args = new Bundle();
        // The SearchViewState goes in unwrapped after the null check.
        args.putSerializable("SearchLaunchContextKey", launchContext);
        fragment.setArguments(args);
        return fragment;
    }

    public final OrdersSlideFragment createOrdersSlideFragment() {
        return new OrdersSlideFragment();
    }

    public final PassengerDialogFragment createPassengerFragment(boolean isRowEmpty, Passenger passenger) {
        PassengerDialogFragment fragment = new PassengerDialogFragment();
        Bundle args = new Bundle();
        // With no passenger nothing is stored, and isRowEmpty is dropped as well, since it only
        // travels inside the PassengerDto.
        if (passenger != null) {
            PassengerDto dto = new PassengerDto(isRowEmpty, passenger);
            args.putSerializable("PassengerFragmentDtoKey", dto);
        }

        fragment.setArguments(args);
        return fragment;
    }

    public final PaymentFragment createPaymentFragment() {
        // Sets no arguments. createPaymentCardsFragment returns this same kind of fragment.
        return new PaymentFragment();
    }

    public final PaymentDialogFragment createPaymentDialogFragment(PaymentDto paymentDialogDto) {
        PaymentDialogFragment fragment = new PaymentDialogFragment();
        Bundle args = new Bundle();
        // paymentDialogDto is not null-checked.
        args.putSerializable("paymentDialogDtoTag", paymentDialogDto);
        fragment.setArguments(args);
        return fragment;
    }

    public final SearchConnectionFragment createSearchConnectionFragment() {
        // This is ui.search.SearchConnectionFragment, not the app.search2 class returned by
        // createNormalSearchFragment.
        return new SearchConnectionFragment();
    }

    public final PaymentSuccessFragment createPaymentSuccessFragment(PaymentSuccessDTO paymentSuccessDto) {
        PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        Bundle args = new Bundle();
        args.putSerializable("paymentSuccessDtoTag", paymentSuccessDto);
        fragment.setArguments(args);
        return fragment;
    }

    public final SearchNormalConnectionFragment createOrderListFragment(List orders, boolean isUserLoggedIn) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        SearchNormalConnectionFragment fragment = new SearchNormalConnectionFragment();
        // Passes null for the archive fields plus two trailing arguments, a different OrdersDto
        // constructor from the five-argument one in createBaseOrderFragment.
        OrdersDto dto = new OrdersDto(orders, isUserLoggedIn, null, null, null, 28, null);
        Bundle args = new Bundle();
        args.putSerializable("baseOrderFragmentDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final SearchSecondaryConnectionFragment createOrderDetailsFragment(List orders, boolean isUserLoggedIn) {
        Intrinsics.checkNotNullParameter(orders, "orders");
        SearchSecondaryConnectionFragment fragment = new SearchSecondaryConnectionFragment();
        // Same OrdersDto and key as createOrderListFragment; only the fragment type differs.
        OrdersDto dto = new OrdersDto(orders, isUserLoggedIn, null, null, null, 28, null);
        Bundle args = new Bundle();
        args.putSerializable("baseOrderFragmentDtoTag", dto);
        fragment.setArguments(args);
        return fragment;
    }

    public final SpecialEventFragment createSpecialEventFragment(SpecialEvent specialEvent) {
        // Fails on a null specialEvent before any fragment is built.
        Intrinsics.checkNotNullParameter(specialEvent, "specialEvent");
        SpecialEventFragment fragment = new SpecialEventFragment();
        Bundle args = new Bundle();
        args.putSerializable("specialEventTag", specialEvent);
        fragment.setArguments(args);
        return fragment;
    }

    public final PaymentSummaryFragment createPaymentSummaryFragment() {
        // Sets no arguments, unlike createReservationSummaryFragment, which returns the same type
        // carrying a summary DTO.
        return new PaymentSummaryFragment();
    }

    public final StationSearchFragment createStationSearchFragment() {
        return new StationSearchFragment();
    }

    // Account screens: the special events list (drawer item "eventos").
    public final app.specialevents.SpecialEventListFragment createSpecialEventListFragment() {
        // Created without setting any arguments.
        return new app.specialevents.SpecialEventListFragment();
    }

    // The names the main screen opens its sections by.

    /** The drawer's payment cards: the saved-cards screen. */
    public final PaymentFragment createPaymentCardsFragment() {
        // Delegates, so this name and createPaymentFragment yield the same fragment type with no
        // arguments.
        return createPaymentFragment();
    }

    /** The drawer's user data: the user data overview. */
    public final UserDataFragment createUserDataFragment() {
        // An overload of createUserDataFragment(UpdateUser): without an argument it returns the
        // overview screen instead of the birthday fragment.
        return createUserDataOverviewFragment();
    }

    public final AboutFragment createAboutFragment() {
        // Delegates to createDialogFragment, which sets no arguments.
        return createDialogFragment();
    }

    /** Asked of a signed-in user whose data is incomplete: the terms and consents step. */
    public final TermsConsentFragment createDiscountQueryFragment(User user) {
        // Same fragment type and key as createRegisterFragment. The user is passed through without
        // a null check.
        return createRegisterFragment(user);
    }

    public final app.search2.SearchConnectionFragment createSearchNormalConnectionFragment(SearchNormalConnectionLaunchContext launchContext) {
        // The null check for launchContext happens in createNormalSearchFragment.
        return createNormalSearchFragment(launchContext);
    }

    /** The drawer's stations: the station departures/arrivals board. */
    public final StationSearchFragment createStationTimetablesFragment() {
        // Delegates to createStationSearchFragment, which sets no arguments.
        return createStationSearchFragment();
    }

    public final PaymentSummaryFragment createSummaryFragment(ReservationSummaryDto dto) {
        // The null check on dto and the bundle key both come from
        // createReservationSummaryFragment.
        return createReservationSummaryFragment(dto);
    }
}
