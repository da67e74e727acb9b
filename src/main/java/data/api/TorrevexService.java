package data.api;

import M8.f_2;
import M8.n_2;
import M8.o_2;

import g5.F_2;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.data.rest.model.BannerJson;
import pl.torrevex.data.rest.model.BlikAliasJson;
import pl.torrevex.data.rest.model.BlikCodeJson;
import pl.torrevex.data.rest.model.BlikOneClickJson;
import pl.torrevex.data.rest.model.BrandJson;
import pl.torrevex.data.rest.model.CarrierJson;
import pl.torrevex.data.rest.model.ConnectionJson;
import pl.torrevex.data.rest.model.ConnectionsJson;
import pl.torrevex.data.rest.model.DeleteDiscountCodeJson;
import pl.torrevex.data.rest.model.DiscountCardJson;
import pl.torrevex.data.rest.model.DiscountCodeJson;
import pl.torrevex.data.rest.model.DiscountCodeRequestJson;
import pl.torrevex.data.rest.model.DiscountJson;
import pl.torrevex.data.rest.model.ExtrasResponseJson;
import pl.torrevex.data.rest.model.FacebookLoginUserJson;
import pl.torrevex.data.rest.model.FavouriteJson;
import pl.torrevex.data.rest.model.LoggedOutRequestJson;
import pl.torrevex.data.rest.model.LoginUserJson;
import pl.torrevex.data.rest.model.MainProviderTokenJson;
import pl.torrevex.data.rest.model.OrderJson;
import pl.torrevex.data.rest.model.OrderRequestJson;
import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.data.rest.model.PaginatedOrdersJson;
import pl.torrevex.data.rest.model.PassengerJson;
import pl.torrevex.data.rest.model.PassengersJson;
import pl.torrevex.data.rest.model.PaymentCardJson;
import pl.torrevex.data.rest.model.PaymentCardRequestJson;
import pl.torrevex.data.rest.model.PaymentCardResponseJson;
import pl.torrevex.data.rest.model.PaymentCardTokenRequestJson;
import pl.torrevex.data.rest.model.PaymentJson;
import pl.torrevex.data.rest.model.PaymentResponseJson;
import pl.torrevex.data.rest.model.PricesJson;
import pl.torrevex.data.rest.model.ProviderAuthDataJson;
import pl.torrevex.data.rest.model.RefundResponseJson;
import pl.torrevex.data.rest.model.RegisterUserJson;
import pl.torrevex.data.rest.model.ReservationRequestJson;
import pl.torrevex.data.rest.model.ReservationResponseJson;
import pl.torrevex.data.rest.model.SeasonPricesJson;
import pl.torrevex.data.rest.model.SeasonReservationJson;
import pl.torrevex.data.rest.model.SelectedCardOperatorJson;
import pl.torrevex.data.rest.model.SpecialEventJson;
import pl.torrevex.data.rest.model.StationJson;
import pl.torrevex.data.rest.model.StationKeywordJson;
import pl.torrevex.data.rest.model.TimetablePositionJson;
import pl.torrevex.data.rest.model.TrainAttributeJson;
import pl.torrevex.data.rest.model.UpdatePaymentCardJson;
import pl.torrevex.data.rest.model.UpdateUserJson;
import pl.torrevex.data.rest.model.UserJson;
import pl.torrevex.data.rest.model.VerifyPaymentCardRequestJson;
import pl.torrevex.data.rest.model.VerifyPaymentCardResponseJson;
import pl.torrevex.domain.model.TorrevexError;

/**
 * Each {name} in a path matches a parameter annotated with that same name, so renaming one means
 * renaming the other.
 */
public interface TorrevexService {
    @o_2("/api/v2/main/oauth/token")
    Single<AccessTokenJson> login(@M8.a_2 LoginUserJson loginUserJson);

    @o_2("/api/v2/main/oauths/signup/facebook")
    Single<AccessTokenJson> signUpWithFacebook(@M8.a_2 FacebookLoginUserJson facebookLoginUserJson);

    @o_2("/api/v2/main/oauths/signup/google_oauth2")
    Single<AccessTokenJson> signUpWithGoogle(@M8.a_2 ProviderAuthDataJson providerAuthDataJson);

    @o_2("/api/v2/main/oauths/login/facebook")
    Single<AccessTokenJson> loginWithFacebook(@M8.a_2 FacebookLoginUserJson facebookLoginUserJson);

    /**
     * Uses the Google login path, while signUpWithGoogle uses the signup path.
     */
    @o_2("/api/v2/main/oauths/login/google_oauth2")
    Single<AccessTokenJson> signUpWithGoogleLogin(@M8.a_2 ProviderAuthDataJson providerAuthDataJson);

    @o_2("/api/v2/main/user")
    Completable registerUser(@M8.a_2 RegisterUserJson registerUserJson);

    /**
     * Shares its path with deleteFirebaseToken, which differs in annotation and passes the token
     * as "firebase_token" instead of a body.
     */
    @n_2("/api/v2/main/firebase_token")
    Completable updateFirebaseToken(@M8.a_2 MainProviderTokenJson mainProviderTokenJson);

    @M8.b_2("/api/v2/main/firebase_token")
    Completable deleteFirebaseToken(@M8.t_2("firebase_token") String firebaseToken);

    @f_2("/api/v2/main/stations")
    Single<List<StationJson>> getStations();

    /**
     * Keys use the server's query[...] naming, and list keys end in "[]". Boolean parameters are
     * boxed, so callers may pass null.
     */
    @f_2("/api/v2/main/connections")
    Single<ConnectionsJson> searchConnections(
        @M8.t_2("query[start_station]") String start,
        @M8.t_2("query[end_station]") String end,
        @M8.t_2("query[date]") String date,
        @M8.t_2("query[before]") String before,
        @M8.t_2("query[only_direct]") Boolean onlyDirect,
        @M8.t_2("query[only_purchasable]") Boolean onlyPurchasable,
        @M8.t_2("query[brand_ids][]") List<Integer> brands,
        @M8.t_2("query[via_stations][]") List<String> via,
        @M8.t_2("query[is_arrival]") Boolean isArrivalTime
    );

    /**
     * Same path as getOrder; the two differ only in annotation and return type.
     */
    @M8.b_2("/api/v2/main/orders/{id}")
    Single<RefundResponseJson> cancelOrder(@M8.s_2("id") String orderId);

    @o_2("/api/v2/main/season_ticket_renewal")
    Single<ReservationResponseJson> renewSeasonTicket(@M8.a_2 OrderRequestJson orderRequestJson);

    /**
     * Returns a TorrevexError body rather than a Completable.
     */
    @f_2("/api/v2/main/deactivate_user")
    Single<TorrevexError> deactivateUser();

    @o_2("/api/v2/main/connections/{id}/reservation")
    Single<ReservationResponseJson> createReservation(
        @M8.s_2("id") String connectionId,
        @M8.a_2 ReservationRequestJson reservationRequestJson
    );

    @o_2("/api/v2/main/season_reservations")
    Single<ReservationResponseJson> createSeasonReservation(@M8.a_2 SeasonReservationJson seasonReservationJson);

    @f_2("/api/v2/main/payments/{id}")
    Single<PaymentJson> getPayment(@M8.s_2("id") String paymentId);

    @f_2("/api/v2/main/payments/{id}/payment_orders/{order_id}")
    Single<ReservationResponseJson> getPaymentOrder(
        @M8.s_2("id") String paymentId,
        @M8.s_2("order_id") String orderId
    );

    @f_2("/api/v2/main/banners")
    Single<List<BannerJson>> getBanners();

    @f_2("/api/v2/main/orders/active")
    Single<List<OrderJson>> getActiveOrders();

    @f_2("/api/v2/main/user")
    Single<UserJson> getUser();

    @n_2("/api/v2/main/user")
    Single<F_2> updateUser(@M8.a_2 UpdateUserJson updateUserJson);

    /**
     * registrationNumber is paired with {id}, the same slot cancelOrder uses for orderId.
     */
    @f_2("/api/v2/main/orders/{id}")
    Single<OrderWithTicketsJson> getOrder(@M8.s_2("id") String registrationNumber);

    /**
     * The path already ends in ".pdf" after {order_id}, so fileName is placed before that fixed
     * suffix; "123" gives "orders/mobile/123.pdf".
     */
    @f_2("/api/v2/main/orders/mobile/{order_id}.pdf")
    Single<F_2> downloadOrderPdf(@M8.s_2("order_id") String fileName);

    @f_2("/api/v2/main/station_keywords")
    Single<List<StationKeywordJson>> getStationKeywords();

    /**
     * Three path values, in the order station, date, type; timetableType is a free string here.
     */
    @f_2("/api/v2/main/timetables/{id}/{date}/{timetable_type}")
    Single<List<TimetablePositionJson>> getTimetable(
        @M8.s_2("id") String stationId,
        @M8.s_2("date") String date,
        @M8.s_2("timetable_type") String timetableType
    );

    @o_2("/api/v2/main/connections/{id}/options")
    Single<ExtrasResponseJson> getConnectionOptions(
        @M8.s_2("id") String connectionId,
        @M8.a_2 LoggedOutRequestJson loggedOutRequestJson
    );

    /**
     * Shares its path with getConnectionPrice, which has a different annotation and sends no body.
     */
    @o_2("/api/v2/main/connections/{id}/price")
    Single<PricesJson> getConnectionPriceWithOptions(
        @M8.s_2("id") String connectionId,
        @M8.a_2 LoggedOutRequestJson loggedOutRequestJson
    );

    @f_2("/api/v2/main/connections/{id}/price")
    Single<PricesJson> getConnectionPrice(
        @M8.s_2("id") String connectionId
    );

    /**
     * The query string is fixed inside the path, so this route always carries
     * context=traveloptions.
     */
    @f_2("/api/v2/main/connections/{id}/price?context=traveloptions")
    Single<PricesJson> getConnectionTravelOptionPrices(
        @M8.s_2("id") String connectionId
    );

    @f_2("/api/v2/main/connections/{id}")
    Single<ConnectionJson> getConnection(@M8.s_2("id") String connectionId);

    /**
     * Same path as getConnection, with order_id added as a named value.
     */
    @f_2("/api/v2/main/connections/{id}")
    Single<ConnectionJson> getConnectionForOrder(@M8.s_2("id") String connectionId, @M8.t_2("order_id") String orderId);

    @f_2("/api/v2/main/payment_cards")
    Single<List<PaymentCardJson>> getPaymentCards();

    @o_2("/api/v2/main/payment_cards/transaction_token")
    Single<PaymentCardResponseJson> getPaymentCardTransactionToken(@M8.a_2 PaymentCardTokenRequestJson paymentCardTokenRequestJson);

    /**
     * The card token sits in the path; deletePaymentCard uses the same path.
     */
    @n_2("/api/v2/main/payment_cards/{token}")
    Single<PaymentCardJson> updatePaymentCard(
        @M8.s_2("token") String cardToken,
        @M8.a_2 UpdatePaymentCardJson cardJson
    );

    @M8.b_2("/api/v2/main/payment_cards/{token}")
    Completable deletePaymentCard(@M8.s_2("token") String cardToken);

    @f_2("/api/v2/main/passengers")
    Single<PassengersJson> getPassengers();

    @o_2("/api/v2/main/passengers")
    Completable addPassenger(@M8.a_2 PassengerJson passengerJson);

    /**
     * Body comes before the id here, unlike the other id-taking methods; arguments are positional,
     * so callers must keep this order.
     */
    @n_2("/api/v2/main/passengers/{id}")
    Completable updatePassenger(
        @M8.a_2 PassengerJson passengerJson,
        @M8.s_2("id") String passengerId
    );

    @M8.b_2("/api/v2/main/passengers/{id}")
    Completable deletePassenger(@M8.s_2("id") String passengerId);

    /**
     * Select and deselect take only the id, with no body.
     */
    @n_2("/api/v2/main/passengers/{id}/select")
    Completable selectPassenger(@M8.s_2("id") String passengerId);

    @n_2("/api/v2/main/passengers/{id}/deselect")
    Completable deselectPassenger(@M8.s_2("id") String passengerId);

    @f_2("/api/v2/main/carriers")
    Single<List<CarrierJson>> getCarriers();

    @f_2("/api/v2/main/brands")
    Single<List<BrandJson>> getBrands();

    @f_2("/api/v2/main/discount_cards")
    Single<List<DiscountCardJson>> getDiscountCards(@M8.t_2("age") String age);

    @f_2("/api/v2/main/discounts")
    Single<List<DiscountJson>> getDiscounts();

    @f_2("/api/v2/main/train_attributes")
    Single<List<TrainAttributeJson>> getTrainAttributes();

    @f_2("/api/v2/main/favourites")
    Single<List<FavouriteJson>> getFavourites();

    @M8.b_2("/api/v2/main/favourites/{id}")
    Single<F_2> deleteFavourite(@M8.s_2("id") String favouriteId);

    @o_2("/api/v2/main/favourites")
    Single<F_2> addFavourite(@M8.a_2 FavouriteJson favouriteJson);

    /**
     * Takes a connection id, not a season id, as {id}.
     */
    @o_2("/api/v2/main/season_prices/{id}")
    Single<SeasonPricesJson> getSeasonPrices(
        @M8.s_2("id") String connectionId,
        @M8.a_2 LoggedOutRequestJson loggedOutRequestJson
    );

    @f_2("/api/v2/main/blik/aliases")
    Single<List<BlikAliasJson>> getBlikAliases();

    /**
     * Shares its path with createBlikAliasPayment; the status read and the creation differ only in
     * annotation and body.
     */
    @f_2("/api/v2/main/payments/{payment_id}/blik/alias_payments")
    Single<PaymentResponseJson> getBlikAliasPaymentStatus(
        @M8.s_2("payment_id") String paymentId
    );

    /**
     * The BLIK code travels as a path segment here, but in a BlikCodeJson body for
     * createBlikPayment.
     */
    @f_2("/api/v2/main/payments/{payment_id}/blik/{blik_code}")
    Single<PaymentResponseJson> getBlikPaymentStatus(
        @M8.s_2("payment_id") String paymentId,
        @M8.s_2("blik_code") String blikCode
    );

    @o_2("/api/v2/main/payments/{payment_id}/blik")
    Completable createBlikPayment(@M8.s_2("payment_id") String paymentId, @M8.a_2 BlikCodeJson blikCodeJson);

    @o_2("/api/v2/main/payments/{payment_id}/blik/alias_payments")
    Completable createBlikAliasPayment(@M8.s_2("payment_id") String paymentId, @M8.a_2 BlikOneClickJson blikOneClickJson);

    @o_2("/api/v2/main/secure_payment_card_payments")
    Single<PaymentResponseJson> createSecurePaymentCardPayment(@M8.a_2 PaymentCardRequestJson paymentCardRequestJson);

    /**
     * Apply and delete share this coupon path; delete sends only the payment id.
     */
    @o_2("/api/v2/main/payments/{id}/coupon")
    Single<DiscountCodeJson> applyDiscountCode(
        @M8.s_2("id") String paymentId,
        @M8.a_2 DiscountCodeRequestJson discountCodeRequestJson
    );

    @M8.b_2("/api/v2/main/payments/{id}/coupon")
    Single<DeleteDiscountCodeJson> deleteDiscountCode(@M8.s_2("id") String paymentId);

    @f_2("/api/v2/main/selected_card_operator")
    Single<SelectedCardOperatorJson> getSelectedCardOperator();

    /**
     * Both are primitive ints, so neither can be null, unlike the Boolean filters of
     * searchConnections.
     */
    @f_2("/api/v2/main/paginated_orders/inactive")
    Single<PaginatedOrdersJson> getInactivePaginatedOrders(@M8.t_2("page") int pageIndex, @M8.t_2("per_page") int itemsPerPageCount);

    @f_2("/api/v2/main/special_events")
    Single<List<SpecialEventJson>> getSpecialEvents();

    @f_2("/api/v2/main/special_events/{slug}")
    Single<SpecialEventJson> getSpecialEvent(@M8.s_2("slug") String slug);

    @o_2("/api/v2/main/payment_cards/verify")
    Single<VerifyPaymentCardResponseJson> verifyPaymentCard(@M8.a_2 VerifyPaymentCardRequestJson requestJson);
}
