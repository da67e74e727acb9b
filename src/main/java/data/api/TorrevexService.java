/*
 * Declares the Retrofit endpoints of the main backend API, covering login, users, stations,
 * connections, orders, payments, passengers, reference lists, favourites and special events. Each
 * method pairs an HTTP verb with a path. Path arguments fill the matching braces, query arguments
 * are appended to the URL, and a body argument is serialized as the request payload. A Single
 * emits one parsed response or an error. A Completable reports only success or failure and
 * discards any body.
 */
package data.api;

import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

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

public interface TorrevexService {
    /**
     * Posts the login body and emits the access token parsed from the reply. The other signup and
     * login calls below return the same token type.
     */
    @POST("/api/v2/main/oauth/token")
    Single<AccessTokenJson> login(@retrofit2.http.Body LoginUserJson loginUserJson);

    /**
     * The facebook signup and login paths take the same body type and differ only in the path
     * segment.
     */
    @POST("/api/v2/main/oauths/signup/facebook")
    Single<AccessTokenJson> signUpWithFacebook(@retrofit2.http.Body FacebookLoginUserJson facebookLoginUserJson);

    @POST("/api/v2/main/oauths/signup/google_oauth2")
    Single<AccessTokenJson> signUpWithGoogle(@retrofit2.http.Body ProviderAuthDataJson providerAuthDataJson);

    @POST("/api/v2/main/oauths/login/facebook")
    Single<AccessTokenJson> loginWithFacebook(@retrofit2.http.Body FacebookLoginUserJson facebookLoginUserJson);

    /**
     * Posts to login/google_oauth2, whereas signUpWithGoogle posts to signup/google_oauth2 with
     * the same body type.
     */
    @POST("/api/v2/main/oauths/login/google_oauth2")
    Single<AccessTokenJson> signUpWithGoogleLogin(@retrofit2.http.Body ProviderAuthDataJson providerAuthDataJson);

    /**
     * Completable, so the caller learns only whether registration succeeded, not any returned
     * data.
     */
    @POST("/api/v2/main/user")
    Completable registerUser(@retrofit2.http.Body RegisterUserJson registerUserJson);

    /**
     * Updating sends the token in a PATCH body, whereas deleting it below passes it as the
     * firebase_token query parameter.
     */
    @PATCH("/api/v2/main/firebase_token")
    Completable updateFirebaseToken(@retrofit2.http.Body MainProviderTokenJson mainProviderTokenJson);

    @retrofit2.http.DELETE("/api/v2/main/firebase_token")
    Completable deleteFirebaseToken(@retrofit2.http.Query("firebase_token") String firebaseToken);

    @GET("/api/v2/main/stations")
    Single<List<StationJson>> getStations();

    /**
     * Retrofit omits a query parameter whose argument is null, so null Booleans or lists leave
     * those filters out. Each list element becomes its own pair. For example, brands [3, 5] adds
     * query[brand_ids][] twice, once per value.
     */
    @GET("/api/v2/main/connections")
    Single<ConnectionsJson> searchConnections(
        @retrofit2.http.Query("query[start_station]") String start,
        @retrofit2.http.Query("query[end_station]") String end,
        @retrofit2.http.Query("query[date]") String date,
        @retrofit2.http.Query("query[before]") String before,
        @retrofit2.http.Query("query[only_direct]") Boolean onlyDirect,
        @retrofit2.http.Query("query[only_purchasable]") Boolean onlyPurchasable,
        @retrofit2.http.Query("query[brand_ids][]") List<Integer> brands,
        @retrofit2.http.Query("query[via_stations][]") List<String> via,
        @retrofit2.http.Query("query[is_arrival]") Boolean isArrivalTime
    );

    /**
     * DELETE on the order path, yet it emits a parsed refund response rather than just completing.
     */
    @retrofit2.http.DELETE("/api/v2/main/orders/{id}")
    Single<RefundResponseJson> cancelOrder(@retrofit2.http.Path("id") String orderId);

    /**
     * Renewal takes an order request body but emits the same reservation response type as
     * createReservation.
     */
    @POST("/api/v2/main/season_ticket_renewal")
    Single<ReservationResponseJson> renewSeasonTicket(@retrofit2.http.Body OrderRequestJson orderRequestJson);

    /**
     * Returns a TorrevexError body rather than a Completable.
     */
    @GET("/api/v2/main/deactivate_user")
    Single<TorrevexError> deactivateUser();

    /**
     * The connection id fills the path and the reservation details travel in the body.
     */
    @POST("/api/v2/main/connections/{id}/reservation")
    Single<ReservationResponseJson> createReservation(
        @retrofit2.http.Path("id") String connectionId,
        @retrofit2.http.Body ReservationRequestJson reservationRequestJson
    );

    @POST("/api/v2/main/season_reservations")
    Single<ReservationResponseJson> createSeasonReservation(@retrofit2.http.Body SeasonReservationJson seasonReservationJson);

    @GET("/api/v2/main/payments/{id}")
    Single<PaymentJson> getPayment(@retrofit2.http.Path("id") String paymentId);

    /**
     * Both ids fill separate path segments in the order shown, as in payments/P/payment_orders/O.
     */
    @GET("/api/v2/main/payments/{id}/payment_orders/{order_id}")
    Single<ReservationResponseJson> getPaymentOrder(
        @retrofit2.http.Path("id") String paymentId,
        @retrofit2.http.Path("order_id") String orderId
    );

    @GET("/api/v2/main/banners")
    Single<List<BannerJson>> getBanners();

    @GET("/api/v2/main/orders/active")
    Single<List<OrderJson>> getActiveOrders();

    @GET("/api/v2/main/user")
    Single<UserJson> getUser();

    @PATCH("/api/v2/main/user")
    Single<ResponseBody> updateUser(@retrofit2.http.Body UpdateUserJson updateUserJson);

    /**
     * The argument is named registrationNumber, but it fills the same {id} segment that
     * cancelOrder uses.
     */
    @GET("/api/v2/main/orders/{id}")
    Single<OrderWithTicketsJson> getOrder(@retrofit2.http.Path("id") String registrationNumber);

    @GET("/api/v2/main/orders/mobile/{order_id}.pdf")
    Single<ResponseBody> downloadOrderPdf(@retrofit2.http.Path("order_id") String fileName);

    @GET("/api/v2/main/station_keywords")
    Single<List<StationKeywordJson>> getStationKeywords();

    /**
     * Three path segments in fixed order: station id, date, then timetable type.
     */
    @GET("/api/v2/main/timetables/{id}/{date}/{timetable_type}")
    Single<List<TimetablePositionJson>> getTimetable(
        @retrofit2.http.Path("id") String stationId,
        @retrofit2.http.Path("date") String date,
        @retrofit2.http.Path("timetable_type") String timetableType
    );

    /**
     * POST with a LoggedOutRequestJson body returns the extras for a connection.
     * getConnectionPriceWithOptions posts the same body type to the price path.
     */
    @POST("/api/v2/main/connections/{id}/options")
    Single<ExtrasResponseJson> getConnectionOptions(
        @retrofit2.http.Path("id") String connectionId,
        @retrofit2.http.Body LoggedOutRequestJson loggedOutRequestJson
    );

    @POST("/api/v2/main/connections/{id}/price")
    Single<PricesJson> getConnectionPriceWithOptions(
        @retrofit2.http.Path("id") String connectionId,
        @retrofit2.http.Body LoggedOutRequestJson loggedOutRequestJson
    );

    /**
     * Plain GET on the price path, with no body and no context query.
     */
    @GET("/api/v2/main/connections/{id}/price")
    Single<PricesJson> getConnectionPrice(
        @retrofit2.http.Path("id") String connectionId
    );

    /**
     * Same path as getConnectionPrice, but the annotation fixes context=traveloptions in the URL,
     * so callers cannot change or drop it.
     */
    @GET("/api/v2/main/connections/{id}/price?context=traveloptions")
    Single<PricesJson> getConnectionTravelOptionPrices(
        @retrofit2.http.Path("id") String connectionId
    );

    @GET("/api/v2/main/connections/{id}")
    Single<ConnectionJson> getConnection(@retrofit2.http.Path("id") String connectionId);

    /**
     * Same path as getConnection, with an added order_id query parameter.
     */
    @GET("/api/v2/main/connections/{id}")
    Single<ConnectionJson> getConnectionForOrder(@retrofit2.http.Path("id") String connectionId, @retrofit2.http.Query("order_id") String orderId);

    @GET("/api/v2/main/payment_cards")
    Single<List<PaymentCardJson>> getPaymentCards();

    /**
     * Posts a token request body and emits the response carrying the transaction token.
     */
    @POST("/api/v2/main/payment_cards/transaction_token")
    Single<PaymentCardResponseJson> getPaymentCardTransactionToken(@retrofit2.http.Body PaymentCardTokenRequestJson paymentCardTokenRequestJson);

    /**
     * The card token identifies the card in the path for both update and delete.
     */
    @PATCH("/api/v2/main/payment_cards/{token}")
    Single<PaymentCardJson> updatePaymentCard(
        @retrofit2.http.Path("token") String cardToken,
        @retrofit2.http.Body UpdatePaymentCardJson cardJson
    );

    @retrofit2.http.DELETE("/api/v2/main/payment_cards/{token}")
    Completable deletePaymentCard(@retrofit2.http.Path("token") String cardToken);

    @GET("/api/v2/main/passengers")
    Single<PassengersJson> getPassengers();

    @POST("/api/v2/main/passengers")
    Completable addPassenger(@retrofit2.http.Body PassengerJson passengerJson);

    /**
     * Parameter order does not affect the request: the body argument comes first, and the id still
     * fills the {id} path segment.
     */
    @PATCH("/api/v2/main/passengers/{id}")
    Completable updatePassenger(
        @retrofit2.http.Body PassengerJson passengerJson,
        @retrofit2.http.Path("id") String passengerId
    );

    @retrofit2.http.DELETE("/api/v2/main/passengers/{id}")
    Completable deletePassenger(@retrofit2.http.Path("id") String passengerId);

    /**
     * Select and deselect are PATCH calls with no body argument. Only the passenger id in the path
     * varies.
     */
    @PATCH("/api/v2/main/passengers/{id}/select")
    Completable selectPassenger(@retrofit2.http.Path("id") String passengerId);

    @PATCH("/api/v2/main/passengers/{id}/deselect")
    Completable deselectPassenger(@retrofit2.http.Path("id") String passengerId);

    @GET("/api/v2/main/carriers")
    Single<List<CarrierJson>> getCarriers();

    @GET("/api/v2/main/brands")
    Single<List<BrandJson>> getBrands();

    /**
     * The age filter is sent as a string query value. A null age omits the parameter.
     */
    @GET("/api/v2/main/discount_cards")
    Single<List<DiscountCardJson>> getDiscountCards(@retrofit2.http.Query("age") String age);

    @GET("/api/v2/main/discounts")
    Single<List<DiscountJson>> getDiscounts();

    @GET("/api/v2/main/train_attributes")
    Single<List<TrainAttributeJson>> getTrainAttributes();

    @GET("/api/v2/main/favourites")
    Single<List<FavouriteJson>> getFavourites();

    /**
     * Favourite removal and addition both emit the raw response body instead of a parsed model.
     */
    @retrofit2.http.DELETE("/api/v2/main/favourites/{id}")
    Single<ResponseBody> deleteFavourite(@retrofit2.http.Path("id") String favouriteId);

    @POST("/api/v2/main/favourites")
    Single<ResponseBody> addFavourite(@retrofit2.http.Body FavouriteJson favouriteJson);

    /**
     * POST with a LoggedOutRequestJson body, like the connection options and price calls, but on
     * the season_prices path.
     */
    @POST("/api/v2/main/season_prices/{id}")
    Single<SeasonPricesJson> getSeasonPrices(
        @retrofit2.http.Path("id") String connectionId,
        @retrofit2.http.Body LoggedOutRequestJson loggedOutRequestJson
    );

    @GET("/api/v2/main/blik/aliases")
    Single<List<BlikAliasJson>> getBlikAliases();

    /**
     * Reads the status of alias payments for a payment. getBlikPaymentStatus instead addresses a
     * status by payment id and code.
     */
    @GET("/api/v2/main/payments/{payment_id}/blik/alias_payments")
    Single<PaymentResponseJson> getBlikAliasPaymentStatus(
        @retrofit2.http.Path("payment_id") String paymentId
    );

    @GET("/api/v2/main/payments/{payment_id}/blik/{blik_code}")
    Single<PaymentResponseJson> getBlikPaymentStatus(
        @retrofit2.http.Path("payment_id") String paymentId,
        @retrofit2.http.Path("blik_code") String blikCode
    );

    /**
     * The two creation calls post to the blik and blik/alias_payments paths under one payment id
     * and report only completion.
     */
    @POST("/api/v2/main/payments/{payment_id}/blik")
    Completable createBlikPayment(@retrofit2.http.Path("payment_id") String paymentId, @retrofit2.http.Body BlikCodeJson blikCodeJson);

    @POST("/api/v2/main/payments/{payment_id}/blik/alias_payments")
    Completable createBlikAliasPayment(@retrofit2.http.Path("payment_id") String paymentId, @retrofit2.http.Body BlikOneClickJson blikOneClickJson);

    /**
     * Posts card payment details and emits a PaymentResponseJson, the same type the status reads
     * return.
     */
    @POST("/api/v2/main/secure_payment_card_payments")
    Single<PaymentResponseJson> createSecurePaymentCardPayment(@retrofit2.http.Body PaymentCardRequestJson paymentCardRequestJson);

    /**
     * Applying and deleting a discount code share the coupon path and differ in verb, body and
     * response type.
     */
    @POST("/api/v2/main/payments/{id}/coupon")
    Single<DiscountCodeJson> applyDiscountCode(
        @retrofit2.http.Path("id") String paymentId,
        @retrofit2.http.Body DiscountCodeRequestJson discountCodeRequestJson
    );

    @retrofit2.http.DELETE("/api/v2/main/payments/{id}/coupon")
    Single<DeleteDiscountCodeJson> deleteDiscountCode(@retrofit2.http.Path("id") String paymentId);

    @GET("/api/v2/main/selected_card_operator")
    Single<SelectedCardOperatorJson> getSelectedCardOperator();

    /**
     * Both ints are primitives, so page and per_page are sent on every call.
     */
    @GET("/api/v2/main/paginated_orders/inactive")
    Single<PaginatedOrdersJson> getInactivePaginatedOrders(@retrofit2.http.Query("page") int pageIndex, @retrofit2.http.Query("per_page") int itemsPerPageCount);

    @GET("/api/v2/main/special_events")
    Single<List<SpecialEventJson>> getSpecialEvents();

    /**
     * The slug fills the final path segment, so one special event is fetched by slug rather than
     * by numeric id.
     */
    @GET("/api/v2/main/special_events/{slug}")
    Single<SpecialEventJson> getSpecialEvent(@retrofit2.http.Path("slug") String slug);

    /**
     * Posts a verification request body and emits the parsed verification result.
     */
    @POST("/api/v2/main/payment_cards/verify")
    Single<VerifyPaymentCardResponseJson> verifyPaymentCard(@retrofit2.http.Body VerifyPaymentCardRequestJson requestJson);
}
