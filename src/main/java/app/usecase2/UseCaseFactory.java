/*
 * Builds a new use case object on each call by pulling its collaborators from 38 javax.inject
 * Providers kept in final fields, so nothing but those providers is stored between calls. Most
 * builders follow one pattern: check the caller's arguments for null, call get() on one or more
 * data providers and cast each result to the type the target constructor wants, resolve
 * executionThread as SingleProvider and postExecutionThread as SingleFactory, check each result
 * for null, then call the constructor. Some builders nest others, for example searchConnections
 * builds a recent-stations save first, so one outer call can resolve the same provider more than
 * once. Several builders hand this factory to function objects instead of building inner use cases
 * at once. Static ...Of methods expose the private payment, brand-filter and order-sync builders,
 * and two $default methods turn bits of a mask into null arguments.
 */
package app.usecase2;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import banners.GetBannerUseCase;
import banners.GetBannersUseCase;
import banners.LoadBannersUseCase;

import app.connections.BrandFilterUseCase;
import app.connections.ConnectionDescription;
import app.connections.ConnectionListUseCase;
import app.connections.ConnectionRelationUseCase;
import app.connections.ConnectionsByIdsUseCase;
import app.connections.ConnectionsUseCase;
import app.connections.GetConnectionListUseCase;
import app.connections.OrderCalendarEvent;
import app.connections.OrderJourneyUseCase;
import app.connections.SearchConnectionsUseCase;
import app.connections.SearchNormalConnectionsUseCase;

import app.domain.usecases.FacebookLoginUseCase;
import app.domain.usecases.FacebookLoginUseCase2;
import app.domain.usecases.GetLocalUserUseCase;
import app.domain.usecases.LoginUseCase;
import app.domain.usecases.LogoutUseCase;
import app.domain.usecases.ProviderLoginUseCase;
import app.domain.usecases.RegisterProviderTokenUseCase;
import app.domain.usecases.RegisterUseCase;
import app.domain.usecases.ResolveServiceMessageUseCase;
import app.domain.usecases.SaveAccessTokenUseCase;
import app.domain.usecases.SocialRegisterUseCase;

import app.usecase.DeepLinkUseCase;
import app.usecase.GetBrandsUseCase;
import app.usecase.GetDiscountByIdUseCase;
import app.usecase.GetDiscountCardsByBirthdayUseCase;
import app.usecase.GetDiscountsUseCase;
import app.usecase.GetOrderTicketIntentUseCase;
import app.usecase.GetTimetableUseCase;
import app.usecase.CrashLogUseCase;
import app.usecase.PaymentCrashReport;
import app.usecase.LoadDictionaryUseCase;
import app.usecase.ServiceMessageCreator;

import usecase.favourite.FavouritesForDates;
import usecase.favourite.FavouritesForPeriod;
import usecase.favourite.FavouritesForRange;
import usecase.favourite.LoggedInFavouriteRoutes;
import usecase.favourite.LoggedInFavourites;

import app.orders.ActiveOrdersAndUserUseCase;
import app.orders.DownloadOrderFileUseCase;
import app.orders.GetAllOrdersUseCase;
import app.orders.GetCurrentAvailableTicketsUseCase;
import app.orders.GetOrdersPageUseCase;
import app.orders.HasOrdersUseCase;
import app.orders.ListOrdersUseCase;
import app.orders.LoadOrderUseCase;
import app.orders.LoadOrdersWithConnectionsUseCase;
import app.orders.OrderSyncUseCase;
import app.orders.OrderSyncUseCase2;

import passenger.usecase.AddPassengerUseCase;
import passenger.usecase.DeletePassengerUseCase;
import passenger.usecase.GetPassengerUseCase;
import passenger.usecase.PassengersCacheUseCase;
import passenger.usecase.RemovePassengerUseCase;
import passenger.usecase.SelectPassengersUseCase;
import passenger.usecase.UpdatePassengerUseCase;

import app.payment.usecase.CouponCodeUseCase;
import app.payment.usecase.DiscountCodeUseCase;
import app.payment.usecase.PaymentDataUseCase;
import app.payment.usecase.PaymentPollingUseCase;
import app.payment.usecase.UserDataUseCase;
import app.payment.usecase.UserPaymentDataUseCase;

import app.payment.BlikPaymentAuthorization;
import app.payment.PaymentAuthorization;
import app.payment.CardPaymentAuthorization;
import app.payment.PaymentAuthorizationWithRetry;

import app.payment.usecase2.CardPaymentUseCase;
import app.payment.usecase2.ChargeCardUseCase;
import app.payment.usecase2.GetPaymentByIdUseCase;
import app.payment.usecase2.GetPaymentByUrlUseCase;
import app.payment.usecase2.RetryPaymentUseCase;

import app.payment.usecase3.BlikCodePaymentUseCase;
import app.payment.usecase3.BlikOneClickPaymentUseCase;
import app.payment.usecase3.StartPaymentUseCase;

import app.passengers.UpdatePassengerDataUseCase;
import app.passengers.UpdatePassengerDetailsUseCase;
import app.passengers.SetFavouriteConnectionUseCase;
import app.passengers.UpdatePassengerTicketsUseCase;

import reservation.usecase.CreateSeasonReservationUseCase;
import reservation.usecase.ReservationByPaymentUseCase;
import reservation.usecase.ReservationDetailsUseCase;
import reservation.usecase.ReservationSummaryUseCase;
import reservation.usecase.GetSeasonReservationUseCase;
import reservation.usecase.UpdateSeasonReservationUseCase;

import assets.AssetsStatusUseCase;
import assets.AppStartupUseCase;
import assets.CheckUserLanguageUseCase;
import assets.GetUserUseCase;
import assets.LocalUserDataUseCase;
import assets.LogoutUserUseCase;
import assets.SetSyncDateUseCase;

import specialevents.usecase.GetAllSpecialEventsUseCase;
import specialevents.usecase.GetSpecialEventBySlugUseCase;

import app.stations.AllStationsUseCase;
import app.stations.NearestStationUseCase;
import app.stations.RecentStationsUseCase;
import app.stations.SaveRecentStationUseCase;
import app.stations.SaveRecentStationsUseCase;
import app.stations.SearchStationsUseCase;
import app.stations.TrainStationsMarkersUseCase;

import app.usecase3.FetchUser;
import app.usecase3.GetLocalUser;
import app.usecase3.GetPaymentCard;
import app.usecase3.Logout;
import app.usecase3.UpdatePaymentCardName;
import app.usecase3.UpdateUserProfile;

import app.util.Blik409ErrorMapper;

import app.links.DeepLinkParser;
import app.links.DistanceCalculator;
import app.links.FacebookLoginManager;
import app.links.NotificationMessageFactory;
import app.links.SingleDataSource;

import callbacks.ErrorCallback;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import app.data.api.AddressApi;
import app.data.api.AnnouncementsApi;
import app.data.api.AuthApi;
import app.data.api.ClientApi;
import app.data.api.ConnectionApi;
import app.data.api.ContactApi;
import app.data.api.DiscountApi;
import app.data.api.FavouritesApi;
import app.data.api.FileApi;
import app.data.api.LoginApi;
import app.data.api.OrderApi;
import app.data.api.OrdersApi;
import app.data.api.PassengerApi;
import app.data.api.PassengerUpdateApi;
import app.data.api.PasswordApi;
import app.data.api.ProviderAuthApi;
import app.data.api.ReferenceDataApi;
import app.data.api.ReservationApi;
import app.data.api.SavedConnectionsApi;
import app.data.api.SeasonReservationApi;
import app.data.api.SeatsApi;
import app.data.api.SessionApi;
import app.data.api.ShoppingCartApi;
import app.data.api.StationsApi;
import app.data.api.TicketsApi;
import app.data.api.TimetableApi;
import app.data.api.TimetableSettingsApi;
import app.data.api.UserApi;
import app.data.api.UserUpdateApi;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.FacebookLoginUser;
import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.Notification;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Passenger;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.ProviderAuthData;
import pl.torrevex.domain.model.RegisterUser;
import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.SeasonReservation;
import pl.torrevex.domain.model.TimetableTypes;
import pl.torrevex.domain.model.UpdateUser;

/**
 * Application use case factory
 */
public final class UseCaseFactory {
    /**
     * Resolved as SingleProvider by most builders and passed as the next-to-last constructor
     * argument, just before postExecutionThread. The field is a raw Provider, so the cast is not
     * checked at compile time; a binding of another type fails with ClassCastException when a
     * builder runs, not when the factory is constructed.
     */
    private final Provider executionThread;
    /**
     * Resolved as SingleFactory and passed as the last constructor argument wherever the thread
     * pair is used. Builders that nest another builder, such as createTimetableFetch or
     * createOrderConfirm, call get() on this provider more than once per call, so an unscoped
     * binding hands the inner and outer use cases different instances.
     */
    private final Provider postExecutionThread;
    /**
     * Read as LoginApi by loginUser, registerUser, loginWithFacebook, registerWithFacebook,
     * loginWithToken and createLogout.
     */
    private final Provider authorizationRepository;
    /**
     * Read as ProviderAuthApi, and only by registerWithProvider and loginWithProvider.
     */
    private final Provider authorizationMainProviderRepository;
    /**
     * Read as PassengerUpdateApi by seven builders: createPassengerAdd, createPassengerSave,
     * createPassengerDeletionById, createPassengerSelection, createPassengerDeselection,
     * createPassengerSync and createPassengersList.
     */
    private final Provider passengersRepository;
    /**
     * Read as TimetableApi, and only by createTimetableFetch.
     */
    private final Provider timetableRepository;
    /**
     * Read as ShoppingCartApi by the one-station and two-station recent-station saves and by
     * createRecentStationsList.
     */
    private final Provider recentStationsRepository;
    /**
     * Read as ReservationApi by ten builders, among them searchConnections, createReservation, the
     * two passenger update builders and the three order-sync builders. Where ConnectionApi is also
     * needed it comes from connectionsLocalRepository, never from this field.
     */
    private final Provider connectionsRepository;
    private final Provider discountCardsRepository;
    /**
     * Read as TicketsApi by the three favourites builders that take from, to and an id list, by
     * createLoggedInFavourites and createFavouritesSync, and by createLogout.
     */
    private final Provider favouritesRepository;
    /**
     * Read as SeasonReservationApi by five builders: reservation details, create and update of the
     * reservation payment, season reservation and the payment check.
     */
    private final Provider reservationRepository;
    private final Provider offerRepository;
    /**
     * Each read of this provider is cast to StationsApi. It is the data provider of the BLIK,
     * card, payment status, polling, card rename, card deletion and checkout builders.
     */
    private final Provider paymentRepository;
    private final Provider fileRepository;
    private final Provider specialEventRepository;
    /**
     * Read as UserUpdateApi; it is paired with the local UserApi in createUserUpdate,
     * createUserLoad and createPaymentCheckout, and used alone by createAccountDeactivation and
     * createPaymentCardsFetch.
     */
    private final Provider userRemoteRepository;
    /**
     * Read as UserApi, the provider used by the most builders here. createLogout and several
     * nested builders read it again inside an outer call.
     */
    private final Provider userLocalRepository;
    /**
     * Read as SingleDataSource, and only in createLogout.
     */
    private final Provider pushTokenProvider;
    private final Provider connectionsLocalRepository;
    /**
     * Read as ClientApi by the order sync, order list, order page, file download and has-orders
     * builders.
     */
    private final Provider ordersRemoteRepository;
    /**
     * Read as OrdersApi. createOrderConfirm reads it directly and again through the nested
     * createOrderSyncById.
     */
    private final Provider ordersLocalRepository;
    private final Provider discountCodeRepository;
    /**
     * Read as NotificationMessageFactory, and only by createMapEvent.
     */
    private final Provider notificationMessageFactory;
    private final Provider deepLinkResolver;
    /**
     * Read as TimetableSettingsApi by the station, connection and route builders.
     * searchConnections reads it twice in one call, once directly and once through
     * createRecentStationsSave.
     */
    private final Provider stationRepository;
    private final Provider discountRepository;
    private final Provider dictionariesRepository;
    private final Provider brandRepository;
    private final Provider locationDistanceProvider;
    /**
     * Read as ErrorCallback by createErrorReporting and createPaymentError, neither of which
     * resolves the thread providers.
     */
    private final Provider crashLogger;
    /**
     * Read as Blik409ErrorMapper, and only by createPaymentStatus.
     */
    private final Provider errorMapper;
    private final Provider assetsRepository;
    private final Provider bannersLocalRepository;
    private final Provider bannersRemoteRepository;
    private final Provider facebookLoginManager;
    /**
     * Read as OrderApi, and only by createOrderTickets.
     */
    private final Provider journeyPlanBuilder;
    /**
     * Read as AuthApi by refreshAccessToken and createLogout.
     */
    private final Provider tokenRepository;
    /**
     * Read as ContactApi by both special-event builders and by createBannersFetch.
     */
    private final Provider imageRepository;

    /**
     * Takes the 38 providers in field order. Each is checked for null before any field is written,
     * so a null argument aborts construction and no partly filled factory can exist. No provider
     * is called here; get() and the casts happen only when a builder runs, so a misbound provider
     * shows up at that later call.
     */
    public UseCaseFactory(
        Provider executionThread,
        Provider postExecutionThread,
        Provider authorizationRepository,
        Provider authorizationMainProviderRepository,
        Provider passengersRepository,
        Provider timetableRepository,
        Provider recentStationsRepository,
        Provider connectionsRepository,
        Provider discountCardsRepository,
        Provider favouritesRepository,
        Provider reservationRepository,
        Provider offerRepository,
        Provider paymentRepository,
        Provider fileRepository,
        Provider specialEventRepository,
        Provider userRemoteRepository,
        Provider userLocalRepository,
        Provider pushTokenProvider,
        Provider connectionsLocalRepository,
        Provider ordersRemoteRepository,
        Provider ordersLocalRepository,
        Provider discountCodeRepository,
        Provider notificationMessageFactory,
        Provider deepLinkResolver,
        Provider stationRepository,
        Provider discountRepository,
        Provider dictionariesRepository,
        Provider brandRepository,
        Provider locationDistanceProvider,
        Provider crashLogger,
        Provider errorMapper,
        Provider assetsRepository,
        Provider bannersLocalRepository,
        Provider bannersRemoteRepository,
        Provider facebookLoginManager,
        Provider journeyPlanBuilder,
        Provider tokenRepository,
        Provider imageRepository
    ) {
        // The checks run in parameter order, so when two arguments are null the exception names
        // the earlier one, for example executionThread rather than imageRepository.
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
        Intrinsics.checkNotNullParameter(authorizationMainProviderRepository, "authorizationMainProviderRepository");
        Intrinsics.checkNotNullParameter(passengersRepository, "passengersRepository");
        Intrinsics.checkNotNullParameter(timetableRepository, "timetableRepository");
        Intrinsics.checkNotNullParameter(recentStationsRepository, "recentStationsRepository");
        Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");
        Intrinsics.checkNotNullParameter(discountCardsRepository, "discountCardsRepository");
        Intrinsics.checkNotNullParameter(favouritesRepository, "favouritesRepository");
        Intrinsics.checkNotNullParameter(reservationRepository, "reservationRepository");
        Intrinsics.checkNotNullParameter(offerRepository, "offerRepository");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        Intrinsics.checkNotNullParameter(specialEventRepository, "specialEventRepository");
        Intrinsics.checkNotNullParameter(userRemoteRepository, "userRemoteRepository");
        Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
        Intrinsics.checkNotNullParameter(pushTokenProvider, "pushTokenProvider");
        Intrinsics.checkNotNullParameter(connectionsLocalRepository, "connectionsLocalRepository");
        Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");
        Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
        Intrinsics.checkNotNullParameter(discountCodeRepository, "discountCodeRepository");
        Intrinsics.checkNotNullParameter(notificationMessageFactory, "notificationMessageFactory");
        Intrinsics.checkNotNullParameter(deepLinkResolver, "deepLinkResolver");
        Intrinsics.checkNotNullParameter(stationRepository, "stationRepository");
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(brandRepository, "brandRepository");
        Intrinsics.checkNotNullParameter(locationDistanceProvider, "locationDistanceProvider");
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(assetsRepository, "assetsRepository");
        Intrinsics.checkNotNullParameter(bannersLocalRepository, "bannersLocalRepository");
        Intrinsics.checkNotNullParameter(bannersRemoteRepository, "bannersRemoteRepository");
        Intrinsics.checkNotNullParameter(facebookLoginManager, "facebookLoginManager");
        Intrinsics.checkNotNullParameter(journeyPlanBuilder, "journeyPlanBuilder");
        Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");

        // The providers are stored as given, without wrapping, so each later get() returns
        // whatever the binding yields at that moment.
        this.executionThread = executionThread;
        this.postExecutionThread = postExecutionThread;
        this.authorizationRepository = authorizationRepository;
        this.authorizationMainProviderRepository = authorizationMainProviderRepository;
        this.passengersRepository = passengersRepository;
        this.timetableRepository = timetableRepository;
        this.recentStationsRepository = recentStationsRepository;
        this.connectionsRepository = connectionsRepository;
        this.discountCardsRepository = discountCardsRepository;
        this.favouritesRepository = favouritesRepository;
        this.reservationRepository = reservationRepository;
        this.offerRepository = offerRepository;
        this.paymentRepository = paymentRepository;
        this.fileRepository = fileRepository;
        this.specialEventRepository = specialEventRepository;
        this.userRemoteRepository = userRemoteRepository;
        this.userLocalRepository = userLocalRepository;
        this.pushTokenProvider = pushTokenProvider;
        this.connectionsLocalRepository = connectionsLocalRepository;
        this.ordersRemoteRepository = ordersRemoteRepository;
        this.ordersLocalRepository = ordersLocalRepository;
        this.discountCodeRepository = discountCodeRepository;
        this.notificationMessageFactory = notificationMessageFactory;
        this.deepLinkResolver = deepLinkResolver;
        this.stationRepository = stationRepository;
        this.discountRepository = discountRepository;
        this.dictionariesRepository = dictionariesRepository;
        this.brandRepository = brandRepository;
        this.locationDistanceProvider = locationDistanceProvider;
        this.crashLogger = crashLogger;
        this.errorMapper = errorMapper;
        this.assetsRepository = assetsRepository;
        this.bannersLocalRepository = bannersLocalRepository;
        this.bannersRemoteRepository = bannersRemoteRepository;
        this.facebookLoginManager = facebookLoginManager;
        this.journeyPlanBuilder = journeyPlanBuilder;
        this.tokenRepository = tokenRepository;
        this.imageRepository = imageRepository;
    }

    // Applies null defaults to the optional arguments whose bits are set in mask.
    public static /* synthetic */ UseCase searchConnections$default(
        UseCaseFactory useCaseFactory,
        String startStationSlug,
        long startStationId,
        String endStationSlug,
        long endStationId,
        String dateTime,
        String ageGroups,
        ConnectionFilter connectionFilter,
        List routeIds,
        Boolean showReturn,
        int mask,
        Object marker
    ) {
        // Bits 32, 64, 128 and 256 stand for the sixth to ninth parameters. For example, mask 96
        // (32 + 64) sends null for ageGroups and connectionFilter while routeIds and showReturn
        // pass through, and mask 0 passes all four unchanged. Bits 1 to 16 are never tested, so
        // the slugs, ids and dateTime always go through as given and are null-checked inside
        // searchConnections.
        return useCaseFactory.searchConnections(
            startStationSlug,
            startStationId,
            endStationSlug,
            endStationId,
            dateTime,
            (mask & 32) != 0 ? null : ageGroups,
            (mask & 64) != 0 ? null : connectionFilter,
            (mask & 128) != 0 ? null : routeIds,
            (mask & 256) != 0 ? null : showReturn
        );
    }

    // Applies a null default to paymentId when its bit is set in mask.
    public static /* synthetic */ UseCase createReservation$default(
        UseCaseFactory useCaseFactory,
        List reservationResponses,
        String initialPrice,
        Long paymentId,
        int mask,
        Object marker
    ) {
        // Bit 4 stands for the third parameter. With mask 4 the reservation is built with a null
        // paymentId; with mask 0 a given id such as 5L is kept. The list and initialPrice always
        // pass through and are null-checked in createReservation.
        return useCaseFactory.createReservation(
            reservationResponses,
            initialPrice,
            (mask & 4) != 0 ? null : paymentId
        );
    }

    /**
     * Wraps the push data map and a NotificationMessageFactory into a ServiceMessageCreator
     * without the thread pair. Its only caller, createPushNotificationHandler, has already
     * rejected a null map, so no check is repeated here.
     */
    private final UseCase createMapEvent(Map<String, String> map) {
        Object obj = this.notificationMessageFactory.get();
        // Throws if the provider returned null. Every such check in this class passes the same
        // "get(...)" text, so the message does not name the provider; the stack trace shows which
        // builder failed.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        NotificationMessageFactory notificationMessageFactory = (NotificationMessageFactory)obj;
        return new ServiceMessageCreator(map, notificationMessageFactory);
    }

    /**
     * The BLIK code, BLIK one-click and card builders below resolve the same three providers in
     * the same order. They differ only in the PaymentMethod variant they accept and in the card
     * builder's extra screenWidth and screenHeight.
     */
    private final BlikCodePaymentUseCase createBlikPaymentMethod(String paymentId, PaymentMethod.BlikCode blikCode) {
        // The three collaborators are resolved in a fixed order: data provider, then
        // executionThread, then postExecutionThread. A provider that fails stops the build before
        // the later ones are called.
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // No null check runs on paymentId or blikCode along this path, whether it is entered
        // directly or through blikMethodOf; whatever the caller passes reaches the constructor.
        return new BlikCodePaymentUseCase(paymentId, blikCode, stationsApi, singleProvider, singleFactory);
    }

    private final BlikOneClickPaymentUseCase createBlikOneClickPayment(String paymentId, PaymentMethod.BlikOneClick blikOneClick) {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // The parameter type is the nested PaymentMethod.BlikOneClick variant, so a BLIK code or
        // card method cannot be passed here without a compile error.
        return new BlikOneClickPaymentUseCase(paymentId, blikOneClick, stationsApi, singleProvider, singleFactory);
    }

    /**
     * screenWidth and screenHeight go to CardPaymentUseCase unchanged. cardMethodOf is the only route to
     * this method, and it does not validate them.
     */
    private final app.payment.usecase3.CardPaymentUseCase createCardPayment(String paymentId, PaymentMethod.Card card, int screenWidth, int screenHeight) {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // Argument order is paymentId, card, width, height, then the three collaborators. Width
        // and height are both int, so passing them swapped compiles without complaint.
        return new app.payment.usecase3.CardPaymentUseCase(paymentId, card, screenWidth, screenHeight, stationsApi, singleProvider, singleFactory);
    }

    @NotNull
    public static final BlikPaymentAuthorization blikPaymentOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull String paymentId,
        @NotNull PaymentMethod.BlikCode blikCode
    ) {
        return useCaseFactory.createBlikPayment(paymentId, blikCode);
    }

    /**
     * Bridge to createPaymentStatus, the one payment builder that also resolves errorMapper.
     */
    @NotNull
    public static final PaymentAuthorizationWithRetry paymentStatusOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull String paymentId
    ) {
        return useCaseFactory.createPaymentStatus(paymentId);
    }

    /**
     * Bridge to createCardValidation. No payment id is taken, because the authorization is built
     * from the card alone.
     */
    @NotNull
    public static final CardPaymentAuthorization cardValidationOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull PaymentMethod.Card card
    ) {
        return useCaseFactory.createCardValidation(card);
    }

    /**
     * Bridge to createBrandFilter. Each call also builds a fresh brands fetch inside.
     */
    @NotNull
    public static final UseCase brandFilterOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull List<? extends Connection> connections
    ) {
        return useCaseFactory.createBrandFilter(connections);
    }

    /**
     * Bridge to createOrderSyncById. The id becomes the orderId unchanged, for example 42L.
     */
    @NotNull
    public static final UseCase orderSyncOf(
        @NotNull UseCaseFactory useCaseFactory,
        long id
    ) {
        return useCaseFactory.createOrderSyncById(id);
    }

    /**
     * Bridge to the usecase3 BLIK code builder. Its sibling blikPaymentOf takes the same arguments
     * but yields the BlikPaymentAuthorization built with the 40 and 3000L literals.
     */
    @NotNull
    public static final BlikCodePaymentUseCase blikMethodOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull String paymentId,
        @NotNull PaymentMethod.BlikCode blikCode
    ) {
        return useCaseFactory.createBlikPaymentMethod(paymentId, blikCode);
    }

    /**
     * Bridge to createBlikOneClickPayment. No authorization counterpart for one-click is built in
     * this class.
     */
    @NotNull
    public static final BlikOneClickPaymentUseCase blikOneClickOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull String paymentId,
        @NotNull PaymentMethod.BlikOneClick blikOneClick
    ) {
        return useCaseFactory.createBlikOneClickPayment(paymentId, blikOneClick);
    }

    /**
     * The only route to createCardPayment. Width and height are forwarded in the same order they
     * arrive.
     */
    @NotNull
    public static final app.payment.usecase3.CardPaymentUseCase cardMethodOf(
        @NotNull UseCaseFactory useCaseFactory,
        @NotNull String paymentId,
        @NotNull PaymentMethod.Card card,
        int screenWidth,
        int screenHeight
    ) {
        return useCaseFactory.createCardPayment(paymentId, card, screenWidth, screenHeight);
    }

    /**
     * Reached only from createDictionariesSync. assetsRepository is cast to ReferenceDataApi, and
     * this is the only read of that provider.
     */
    private final UseCase createAssetsFetch() {
        ReferenceDataApi referenceDataApi = (ReferenceDataApi)this.assetsRepository.get();
        Intrinsics.checkNotNullExpressionValue(referenceDataApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        return new AssetsStatusUseCase(referenceDataApi, singleProvider, singleFactory);
    }

    /**
     * One-station save, reached only through createTimetableFetch with that method's stationId.
     * recentStationsRepository is read before stationRepository, and both before the thread pair.
     */
    private final UseCase createRecentStationSave(long stationId) {
        ShoppingCartApi shoppingCartApi = (ShoppingCartApi)this.recentStationsRepository.get();
        Intrinsics.checkNotNullExpressionValue(shoppingCartApi, "get(...)");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        return new SaveRecentStationUseCase(stationId, shoppingCartApi, timetableSettingsApi, singleProvider, singleFactory);
    }

    /**
     * This is the two-station variant of createRecentStationSave, with the same providers. It is
     * reached only from searchConnections, which passes its own start and end ids.
     */
    private final UseCase createRecentStationsSave(long startStationId, long endStationId) {
        ShoppingCartApi shoppingCartApi = (ShoppingCartApi)this.recentStationsRepository.get();
        Intrinsics.checkNotNullExpressionValue(shoppingCartApi, "get(...)");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // The start id comes before the end id. Both are long, so a swapped pair compiles without
        // complaint.
        return new SaveRecentStationsUseCase(startStationId, endStationId, shoppingCartApi, timetableSettingsApi, singleProvider, singleFactory);
    }

    /**
     * Builds the authorization-side BLIK object. createBlikPaymentMethod builds the usecase3
     * BlikCodePaymentUseCase from the same two inputs and the same three providers.
     */
    private final BlikPaymentAuthorization createBlikPayment(String paymentId, PaymentMethod.BlikCode blikCode) {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // The literals 40 and 3000L also appear in createPaymentStatus and
        // createPaymentCompletion. They are not shared constants, so changing one site leaves the
        // other two as they are.
        return new BlikPaymentAuthorization(paymentId, blikCode, 40, 3000L, stationsApi, singleProvider, singleFactory);
    }

    /**
     * Only a paymentId is taken; no PaymentMethod is needed. Besides paymentRepository it resolves
     * errorMapper, the only read of that provider.
     */
    private final PaymentAuthorizationWithRetry createPaymentStatus(String paymentId) {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        Blik409ErrorMapper blik409ErrorMapper = (Blik409ErrorMapper)this.errorMapper.get();
        Intrinsics.checkNotNullExpressionValue(blik409ErrorMapper, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // The argument order differs from BlikPaymentAuthorization: here the 40 and 3000L follow
        // the id directly, and the error mapper sits between the api and the thread pair.
        return new PaymentAuthorizationWithRetry(paymentId, 40, 3000L, stationsApi, blik409ErrorMapper, singleProvider, singleFactory);
    }

    /**
     * Needs neither a payment id nor screen size, only the card and the three usual collaborators.
     */
    private final CardPaymentAuthorization createCardValidation(PaymentMethod.Card card) {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        return new CardPaymentAuthorization(card, stationsApi, singleProvider, singleFactory);
    }

    /**
     * Four data providers feed OrderSyncUseCase here: remote and local orders, connections and
     * local connections. This method is reached both through orderSyncOf and from
     * createOrderConfirm. In both cases the same orderId reaches the sync use case.
     */
    private final UseCase createOrderSyncById(long orderId) {
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        ConnectionApi connectionApi = (ConnectionApi)this.connectionsLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(connectionApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // Argument order is orderId, ClientApi, OrdersApi, ReservationApi, ConnectionApi.
        // createOrdersList and createOrderRefresh pass the same four types in other orders, so
        // copy arguments by type and not by position.
        return new OrderSyncUseCase(orderId, clientApi, ordersApi, reservationApi, connectionApi, singleProvider, singleFactory);
    }

    /**
     * The brands fetch is built first and the thread pair after it, so one call resolves
     * executionThread and postExecutionThread twice, once for GetBrandsUseCase and once for
     * BrandFilterUseCase. The connections list gets no null check here.
     */
    private final UseCase createBrandFilter(List<? extends Connection> connections) {
        UseCase brandsFetch = createBrandsFetch();
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        return new BrandFilterUseCase(connections, brandsFetch, singleProvider, singleFactory);
    }

    /**
     * Assembles a connection search that carries its own recent-stations save. The ids feed only
     * that nested use case, while the slugs, date and optional filters go to
     * SearchConnectionsUseCase. Callers that want the last four arguments defaulted go through
     * searchConnections$default.
     */
    public final UseCase searchConnections(
        String startStationSlug,
        long startStationId,
        String endStationSlug,
        long endStationId,
        String dateTime,
        String ageGroups,
        ConnectionFilter connectionFilter,
        List<Long> routeIds,
        Boolean showReturn
    ) {
        // Only the two slugs and dateTime are required. ageGroups, connectionFilter, routeIds and
        // showReturn may be null and are handed on as they are. The numeric station ids are not
        // range-checked here; they only reach createRecentStationsSave.
        Intrinsics.checkNotNullParameter(startStationSlug, "startStationSlug");
        Intrinsics.checkNotNullParameter(endStationSlug, "endStationSlug");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");

        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        // createRecentStationsSave resolves its own stationRepository, recentStationsRepository and
        // thread providers. One searchConnections call therefore resolves stationRepository twice.
        // With an unscoped binding, the nested SaveRecentStationsUseCase and the search receive
        // two different TimetableSettingsApi instances. The nested use case is built from the same
        // start and end ids as the search, and before it.
        UseCase saveRecentStationsUseCase = createRecentStationsSave(startStationId, endStationId);
        // No provider is resolved for this function object; it only keeps a reference to this
        // factory.
        ConnectionFilterFunction connectionFilterFunction = new ConnectionFilterFunction(this);
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // The constructor takes dateTime before the slugs, unlike this method's own parameter
        // order. The two slugs are adjacent Strings, so swapping start and end compiles.
        return new SearchConnectionsUseCase(
            reservationApi,
            dateTime,
            startStationSlug,
            endStationSlug,
            ageGroups,
            connectionFilter,
            routeIds,
            showReturn,
            saveRecentStationsUseCase,
            connectionFilterFunction,
            timetableSettingsApi,
            singleProvider,
            singleFactory
        );
    }

    /**
     * Built with FacebookLoginUseCase2, while loginWithFacebook builds FacebookLoginUseCase from
     * the same provider and the same kind of argument. In both, the api comes before the user
     * data.
     */
    public final UseCase registerWithFacebook(FacebookLoginUser registerData) {
        Intrinsics.checkNotNullParameter(registerData, "registerData");

        LoginApi loginApi = (LoginApi)this.authorizationRepository.get();
        Intrinsics.checkNotNullExpressionValue(loginApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new FacebookLoginUseCase2(loginApi, registerData, executionThread, postExecutionThread);
    }

    /**
     * registerWithProvider and loginWithProvider both read authorizationMainProviderRepository and
     * take ProviderAuthData; only the use case class differs.
     */
    public final UseCase registerWithProvider(ProviderAuthData registerData) {
        Intrinsics.checkNotNullParameter(registerData, "registerData");

        ProviderAuthApi providerAuthApi = (ProviderAuthApi)this.authorizationMainProviderRepository.get();
        Intrinsics.checkNotNullExpressionValue(providerAuthApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new SocialRegisterUseCase(providerAuthApi, registerData, executionThread, postExecutionThread);
    }

    /**
     * Only searchDate is null-checked. routeIds and filter may be null and pass through, and
     * includeAdjacent is a primitive. Unlike searchConnections, no recent-stations save is
     * attached and connectionsRepository is not read.
     */
    public final UseCase searchConnectionsByDate(
        long startStationId,
        long endStationId,
        String searchDate,
        List<Long> routeIds,
        boolean includeAdjacent,
        ConnectionFilter filter
    ) {
        Intrinsics.checkNotNullParameter(searchDate, "searchDate");

        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ConnectionListUseCase(startStationId, endStationId, searchDate, routeIds, includeAdjacent, filter, timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * The id list is not checked, so null or an empty list reaches FavouritesForDates.
     * addFavouriteConnection and removeFavouriteConnection take the same three arguments and the
     * same provider, but build FavouritesForPeriod and FavouritesForRange.
     */
    public final UseCase updateFavouriteConnection(long from, long to, List<Long> favouriteConnectionsIdList) {
        TicketsApi ticketsApi = (TicketsApi)this.favouritesRepository.get();
        Intrinsics.checkNotNullExpressionValue(ticketsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new FavouritesForDates(from, to, ticketsApi, favouriteConnectionsIdList, executionThread, postExecutionThread);
    }

    /**
     * Only the passengers id list is null-checked; the passenger object may be null. The
     * constructor takes the api first, then reservationId, the id list and the passenger.
     */
    public final UseCase updatePassengerData(long reservationId, @NotNull List<Long> passengers, Passenger passenger) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdatePassengerDataUseCase(reservationApi, reservationId, passengers, passenger, executionThread, postExecutionThread);
    }

    /**
     * Deactivates the account on the server, then logs out. Each call builds a new use case
     * through createLogout. That resolves seven data providers plus the two thread providers, in
     * addition to userRemoteRepository here.
     */
    public final UseCase createAccountDeactivation() {
        UserUpdateApi userUpdateApi = (UserUpdateApi)this.userRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(userUpdateApi, "get(...)");
        // userRemoteRepository is read before createLogout runs and the thread pair after it, so
        // this call resolves executionThread and postExecutionThread twice: once for LogoutUseCase
        // and once for the outer Logout.
        UseCase logoutUseCase = createLogout();
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new Logout(userUpdateApi, logoutUseCase, executionThread, postExecutionThread);
    }

    /**
     * Same inputs, checks and provider as updatePassengerData; UpdatePassengerDetailsUseCase takes
     * the place of UpdatePassengerDataUseCase.
     */
    public final UseCase updatePassengerDetails(long reservationId, @NotNull List<Long> passengers, Passenger passenger) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdatePassengerDetailsUseCase(reservationApi, reservationId, passengers, passenger, executionThread, postExecutionThread);
    }

    /**
     * The reservationId goes in first and is not range-checked, so 0 or a negative id reaches
     * ReservationDetailsUseCase.
     */
    public final UseCase createReservationDetails(long reservationId) {
        SeasonReservationApi seasonReservationApi = (SeasonReservationApi)this.reservationRepository.get();
        Intrinsics.checkNotNullExpressionValue(seasonReservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ReservationDetailsUseCase(reservationId, seasonReservationApi, executionThread, postExecutionThread);
    }

    /**
     * Unlike the favourites builders that read favouritesRepository, this one goes through
     * connectionsRepository as ReservationApi with a single connection id and a flag.
     */
    public final UseCase setFavouriteConnection(long connectionId, boolean favourite) {
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new SetFavouriteConnectionUseCase(connectionId, favourite, reservationApi, executionThread, postExecutionThread);
    }

    /**
     * reservationResponses is a raw List, so its element type is not checked at compile time; only
     * null is rejected. paymentId is a boxed Long and may be null, which is what
     * createReservation$default sends when bit 4 is set. UserDataFunction holds this factory for
     * later use.
     */
    public final UseCase createReservation(List reservationResponses, String initialPrice, Long paymentId) {
        Intrinsics.checkNotNullParameter(reservationResponses, "reservationResponses");
        Intrinsics.checkNotNullParameter(initialPrice, "initialPrice");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ReservationSummaryUseCase(reservationResponses, initialPrice, paymentId, reservationApi, userApi, new UserDataFunction(this), executionThread, postExecutionThread);
    }

    /**
     * Only stationRepository is read, and the connection is passed as is.
     */
    public final UseCase createConnectionDetails(@NotNull Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ConnectionRelationUseCase(connection, timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * Public, and also nested inside createSeasonSearch, which passes its from and to station ids
     * here.
     */
    public final UseCase createConnectionsTimetable(long startStationId, long endStationId) {
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        ConnectionApi connectionApi = (ConnectionApi)this.connectionsLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(connectionApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ConnectionsUseCase(startStationId, endStationId, reservationApi, connectionApi, executionThread, postExecutionThread);
    }

    /**
     * The nested timetable is built from the station ids, while searchDateFrom and searchDateTo go
     * to GetConnectionListUseCase with no check that from precedes to. endDate is a String, unlike
     * the two long bounds. The nested build reads connectionsRepository and
     * connectionsLocalRepository, and stationRepository is read here afterwards.
     */
    public final UseCase createSeasonSearch(long fromStationId, long toStationId, long searchDateFrom, long searchDateTo, String endDate) {
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        UseCase connectionsTimetable = createConnectionsTimetable(fromStationId, toStationId);
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetConnectionListUseCase(searchDateFrom, searchDateTo, endDate, connectionsTimetable, timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * The ids are Integers here, while other id lists in this class are Long. The list is
     * null-checked but may be empty.
     */
    public final UseCase createConnectionsByIdsFetch(@NotNull List<Integer> connectionIds) {
        Intrinsics.checkNotNullParameter(connectionIds, "connectionIds");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ConnectionsByIdsUseCase(connectionIds, reservationApi, executionThread, postExecutionThread);
    }

    /**
     * This uses tokenRepository resolved as AuthApi, the same provider createLogout passes to
     * LogoutUseCase.
     */
    public final UseCase refreshAccessToken(@NotNull AccessToken accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        AuthApi authApi = (AuthApi)this.tokenRepository.get();
        Intrinsics.checkNotNullExpressionValue(authApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // The token comes first, then AuthApi; nothing in the token is inspected here.
        return new SaveAccessTokenUseCase(accessToken, authApi, executionThread, postExecutionThread);
    }

    /**
     * This returns PresentationModel rather than UseCase, as do createPassengerDeletionById and
     * createPassengerSave. Callers expecting UseCase cannot use these three directly.
     */
    public final ObservableUseCase createPassengerAdd(Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // The passenger comes first, then the api, as in createPassengerSave, which builds
        // UpdatePassengerUseCase instead.
        return new AddPassengerUseCase(passenger, passengerUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * The uri is required but not parsed here. brandRepository is resolved as SavedConnectionsApi,
     * as in createBrandsFetch.
     */
    public final UseCase createRouteFromUri(@NotNull String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        SavedConnectionsApi savedConnectionsApi = (SavedConnectionsApi)this.brandRepository.get();
        Intrinsics.checkNotNullExpressionValue(savedConnectionsApi, "get(...)");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider singleProvider = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleProvider, "get(...)");
        SingleFactory singleFactory = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(singleFactory, "get(...)");
        // Besides brandRepository, stationRepository is read; the uri is the first constructor
        // argument.
        return new SearchNormalConnectionsUseCase(uri, savedConnectionsApi, timetableSettingsApi, singleProvider, singleFactory);
    }

    /**
     * discountCodeRepository is read as DiscountApi. applyCoupon reads the same provider and adds
     * the coupon string, and in both the api precedes paymentId.
     */
    public final UseCase createDiscountCodeRemoval(@NotNull String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        DiscountApi discountApi = (DiscountApi)this.discountCodeRepository.get();
        Intrinsics.checkNotNullExpressionValue(discountApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new DiscountCodeUseCase(discountApi, paymentId, executionThread, postExecutionThread);
    }

    /**
     * Shares its inputs with updatePassengerData and updatePassengerDetails but reads
     * offerRepository as PassengerApi, the only read of that provider.
     */
    public final UseCase updatePassengerTickets(long reservationId, @NotNull List<Long> passengers, Passenger passenger) {
        Intrinsics.checkNotNullParameter(passengers, "passengers");
        PassengerApi passengerApi = (PassengerApi)this.offerRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdatePassengerTicketsUseCase(passengerApi, reservationId, passengers, passenger, executionThread, postExecutionThread);
    }

    /**
     * The id stays a long here, unlike createPassengerSelection, which converts it to a string
     * first.
     */
    public final ObservableUseCase createPassengerDeletionById(long id) {
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // Any long is accepted, including 0 or a negative value.
        return new DeletePassengerUseCase(id, passengerUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments and combines passengersRepository with userLocalRepository.
     */
    public final UseCase createPassengerSync() {
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new SelectPassengersUseCase(passengerUpdateApi, userApi, executionThread, postExecutionThread);
    }

    /**
     * The card goes to GetPaymentCard with paymentRepository as StationsApi; createCardRename uses
     * the same pair plus a name.
     */
    public final UseCase createCardDeletion(@NotNull PaymentCard paymentCard) {
        Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetPaymentCard(paymentCard, stationsApi, executionThread, postExecutionThread);
    }

    public final UseCase createPassengerSelection(long id) {
        // The id is turned into its decimal string before any provider is read, for example 7L
        // becomes "7" and -3L becomes "-3"; RemovePassengerUseCase receives that string.
        String passengerId = String.valueOf(id);
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new RemovePassengerUseCase(passengerId, passengerUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * The id is converted the same way as in createPassengerSelection, for example 1001L to "1001".
     */
    public final UseCase createPassengerDeselection(long passengerId) {
        String id = String.valueOf(passengerId);
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetPassengerUseCase(id, passengerUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments; PaymentDataUseCase gets only the StationsApi and the thread pair.
     */
    public final UseCase createCardOperatorFetch() {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new PaymentDataUseCase(stationsApi, executionThread, postExecutionThread);
    }

    /**
     * The birthday string is passed unparsed. Only null is rejected, so an empty or badly
     * formatted date reaches the use case.
     */
    public final UseCase createDiscountCardsByBirthday(@NotNull String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        PasswordApi passwordApi = (PasswordApi)this.discountCardsRepository.get();
        Intrinsics.checkNotNullExpressionValue(passwordApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetDiscountCardsByBirthdayUseCase(birthday, passwordApi, executionThread, postExecutionThread);
    }

    /**
     * Two function objects hold this factory, and createMapEvent wraps the same data map.
     * Arguments reach ResolveServiceMessageUseCase in the order order refresher, dictionary sync,
     * map event, thread pair.
     */
    public final UseCase createPushNotificationHandler(@NotNull Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        RefreshAndGetOrderFunction refreshAndGetOrderFunction = new RefreshAndGetOrderFunction(this);
        SynchronizeDictionariesFunction synchronizeDictionariesFunction = new SynchronizeDictionariesFunction(this);
        UseCase createMapEvent = createMapEvent(data);
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ResolveServiceMessageUseCase(refreshAndGetOrderFunction, synchronizeDictionariesFunction, createMapEvent, executionThread, postExecutionThread);
    }

    /**
     * Reads discountRepository as SeatsApi. getDiscountsUseCase at the end of the class returns
     * exactly this.
     */
    public final UseCase createDiscountCardsList() {
        SeatsApi seatsApi = (SeatsApi)this.discountRepository.get();
        Intrinsics.checkNotNullExpressionValue(seatsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetDiscountsUseCase(seatsApi, executionThread, postExecutionThread);
    }

    /**
     * discountId is an int here, unlike most ids in this class, and it comes after the api.
     */
    public final UseCase createDiscountCardDetails(int discountId) {
        SeatsApi seatsApi = (SeatsApi)this.discountRepository.get();
        Intrinsics.checkNotNullExpressionValue(seatsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetDiscountByIdUseCase(seatsApi, discountId, executionThread, postExecutionThread);
    }

    /**
     * specialEventRepository as AddressApi and imageRepository as ContactApi, the same pair
     * createSpecialEventsList uses; only the slug differs.
     */
    public final UseCase createSpecialEventDetails(@NotNull String specialEventSlug) {
        Intrinsics.checkNotNullParameter(specialEventSlug, "specialEventSlug");
        AddressApi specialEventsApi = (AddressApi)this.specialEventRepository.get();
        Intrinsics.checkNotNullExpressionValue(specialEventsApi, "get(...)");
        ContactApi specialEvents = (ContactApi)this.imageRepository.get();
        Intrinsics.checkNotNullExpressionValue(specialEvents, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetSpecialEventBySlugUseCase(specialEventSlug, specialEventsApi, specialEvents, executionThread, postExecutionThread);
    }

    /**
     * Same two providers, in the same order, as createFavouritesSync; the use case class is
     * LoggedInFavourites rather than LoggedInFavouriteRoutes.
     */
    public final UseCase createLoggedInFavourites() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        TicketsApi ticketsApi = (TicketsApi)this.favouritesRepository.get();
        Intrinsics.checkNotNullExpressionValue(ticketsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LoggedInFavourites(userApi, ticketsApi, executionThread, postExecutionThread);
    }

    public final UseCase createSpecialEventsList() {
        AddressApi specialEventsApi = (AddressApi)this.specialEventRepository.get();
        Intrinsics.checkNotNullExpressionValue(specialEventsApi, "get(...)");
        ContactApi specialEvents = (ContactApi)this.imageRepository.get();
        Intrinsics.checkNotNullExpressionValue(specialEvents, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetAllSpecialEventsUseCase(specialEventsApi, specialEvents, executionThread, postExecutionThread);
    }

    public final UseCase createFavouritesSync() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        TicketsApi ticketsApi = (TicketsApi)this.favouritesRepository.get();
        Intrinsics.checkNotNullExpressionValue(ticketsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LoggedInFavouriteRoutes(userApi, ticketsApi, executionThread, postExecutionThread);
    }

    /**
     * The third site of the 40 and 3000L pair. PaymentPollingUseCase gets no error mapper, unlike
     * the use case built in createPaymentStatus.
     */
    public final UseCase createPaymentCompletion(@NotNull String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new PaymentPollingUseCase(paymentId, 40, 3000L, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Builds GetUserUseCase from the local UserApi alone; createLastSyncDateSave writes through
     * the same provider with SetSyncDateUseCase.
     */
    public final UseCase createLastSyncDateFetch() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetUserUseCase(userApi, executionThread, postExecutionThread);
    }

    /**
     * ordersLocalRepository is resolved here and again inside createOrderSyncById. The same orderId
     * goes to both LoadOrderUseCase and the nested sync use case, so the two always refer to one
     * order.
     */
    public final UseCase createOrderConfirm(long orderId) {
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        // The nested sync is built before the thread pair, so this call resolves executionThread
        // and postExecutionThread twice.
        UseCase refreshOrderUseCase = createOrderSyncById(orderId);
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LoadOrderUseCase(orderId, ordersApi, refreshOrderUseCase, executionThread, postExecutionThread);
    }

    /**
     * paymentId and paymentMethod are required. screenWidth and screenHeight are plain ints with no
     * checks.
     */
    public final SingleUseCase createPaymentProcess(String paymentId, PaymentMethod paymentMethod, int screenWidth, int screenHeight) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");

        // There is one function object per PaymentMethod variant: card, BLIK code and BLIK
        // one-click. Each holds this factory, so no per-variant use case is built in this method.
        // screenWidth and screenHeight are forwarded unchanged and without a range check. Among the
        // private builders, only createCardPayment takes them.
        StartCardPaymentFunction startCardPaymentFunction = new StartCardPaymentFunction(this);
        StartBlikCodePaymentFunction startBlikCodePaymentFunction = new StartBlikCodePaymentFunction(this);
        StartBlikOneClickPaymentFunction startBlikOneClickPaymentFunction = new StartBlikOneClickPaymentFunction(this);
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // This method does not branch on the variant of paymentMethod; all three function objects
        // are always passed, with the dimensions between the method and the functions.
        return new StartPaymentUseCase(paymentId, paymentMethod, screenWidth, screenHeight, startCardPaymentFunction, startBlikCodePaymentFunction, startBlikOneClickPaymentFunction, executionThread, postExecutionThread);
    }

    /**
     * The list must not be null; an empty list is forwarded as is. Connection and reservation APIs
     * are passed in a different order than in createOrderSyncById, so keep the constructor
     * signature in view when editing.
     */
    public final UseCase createOrdersList(@NotNull List<Long> orderIds) {
        Intrinsics.checkNotNullParameter(orderIds, "orderIds");
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        ConnectionApi connectionApi = (ConnectionApi)this.connectionsLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(connectionApi, "get(...)");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // An empty orderIds list passes through unchanged; only null is rejected.
        return new LoadOrdersWithConnectionsUseCase(orderIds, clientApi, ordersApi, connectionApi, reservationApi, executionThread, postExecutionThread);
    }

    /**
     * locationDistanceProvider is read as DistanceCalculator, its only read, together with
     * stationRepository.
     */
    public final UseCase createNearestStations(@NotNull Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        DistanceCalculator distanceCalculator = (DistanceCalculator)this.locationDistanceProvider.get();
        Intrinsics.checkNotNullExpressionValue(distanceCalculator, "get(...)");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new NearestStationUseCase(location, distanceCalculator, timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * stationId feeds both GetTimetableUseCase and the nested recent-station save, so both always
     * refer to one station. timetableRepository is cast to TimetableApi, its only read.
     */
    public final UseCase createTimetableFetch(long stationId, @NotNull String date, @NotNull TimetableTypes type) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(type, "type");
        TimetableApi timetableApi = (TimetableApi)this.timetableRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableApi, "get(...)");
        // The nested save is built between the timetable api and the thread pair, so this call
        // resolves the thread pair twice.
        UseCase saveRecentStationUseCase = createRecentStationSave(stationId);
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetTimetableUseCase(stationId, date, type, timetableApi, saveRecentStationUseCase, executionThread, postExecutionThread);
    }

    /**
     * Only null is rejected, so an empty phrase reaches SearchStationsUseCase.
     */
    public final UseCase createStationSearch(@NotNull String searchPhrase) {
        Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new SearchStationsUseCase(searchPhrase, timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments and builds LogoutUserUseCase from the local UserApi and the thread pair.
     */
    public final UseCase createLaunchCounterIncrement() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LogoutUserUseCase(userApi, executionThread, postExecutionThread);
    }

    /**
     * Public, and also nested in createDictionariesSync. It pairs dictionariesRepository, read as
     * SessionApi and nowhere else, with the local UserApi.
     */
    public final UseCase createDictionariesFetch() {
        SessionApi sessionApi = (SessionApi)this.dictionariesRepository.get();
        Intrinsics.checkNotNullExpressionValue(sessionApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LoadDictionaryUseCase(sessionApi, userApi, executionThread, postExecutionThread);
    }

    /**
     * userLocalRepository is read here and again inside createDictionariesFetch. The dictionaries
     * fetch is built before the assets fetch, matching AppStartupUseCase's argument order, and the
     * thread pair is resolved three times in all.
     */
    public final UseCase createDictionariesSync() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        UseCase synchronizeDictionariesUseCase = createDictionariesFetch();
        UseCase appDataFromAssetsUseCase = createAssetsFetch();
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new AppStartupUseCase(userApi, synchronizeDictionariesUseCase, appDataFromAssetsUseCase, executionThread, postExecutionThread);
    }

    /**
     * The local OrdersApi comes before the remote ClientApi, then fileRepository as FileApi, its
     * only read.
     */
    public final UseCase createOrderFileDownload(long orderId) {
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        FileApi fileApi = (FileApi)this.fileRepository.get();
        Intrinsics.checkNotNullExpressionValue(fileApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new DownloadOrderFileUseCase(orderId, ordersApi, clientApi, fileApi, executionThread, postExecutionThread);
    }

    /**
     * Same arguments and provider as updateFavouriteConnection, building FavouritesForPeriod. The
     * id list is not null-checked.
     */
    public final UseCase addFavouriteConnection(long from, long to, List<Long> favouriteConnectionsIdList) {
        TicketsApi ticketsApi = (TicketsApi)this.favouritesRepository.get();
        Intrinsics.checkNotNullExpressionValue(ticketsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new FavouritesForPeriod(from, to, ticketsApi, favouriteConnectionsIdList, executionThread, postExecutionThread);
    }

    /**
     * Same inputs as createConnectionDetails but builds TrainStationsMarkersUseCase.
     */
    public final UseCase createConnectionLookup(@NotNull Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new TrainStationsMarkersUseCase(connection, timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments and reads only the local UserApi.
     */
    public final UseCase createLanguageCheck() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new CheckUserLanguageUseCase(userApi, executionThread, postExecutionThread);
    }

    public final UseCase createLastSyncDateSave(@NotNull Calendar date) {
        // The caller's Calendar is passed on without cloning. Calendar is mutable, so later
        // changes by the caller reach the same object.
        Intrinsics.checkNotNullParameter(date, "date");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new SetSyncDateUseCase(date, userApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments and builds LocalUserDataUseCase from the local UserApi.
     */
    public final UseCase createFirstLaunchCheck() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LocalUserDataUseCase(userApi, executionThread, postExecutionThread);
    }

    /**
     * Returns ObservableUseCase, like createPassengerAdd and createPassengerDeletionById, the
     * three builders in this class with that return type.
     */
    public final ObservableUseCase createPassengerSave(@NotNull Passenger passenger) {
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdatePassengerUseCase(passenger, passengerUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * Reads only the local OrdersApi; createLocalOrdersCheck builds ListOrdersUseCase from the
     * same provider.
     */
    public final UseCase createLocalOrdersFetch() {
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetAllOrdersUseCase(ordersApi, executionThread, postExecutionThread);
    }

    /**
     * Both arguments are null-checked, but an empty cardName is not rejected.
     */
    public final UseCase createCardRename(@NotNull PaymentCard paymentCard, @NotNull String cardName) {
        Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdatePaymentCardName(paymentCard, cardName, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Reads bannersLocalRepository as FavouritesApi; the id comes before the api.
     */
    public final UseCase createBannerLocal(long bannerId) {
        FavouritesApi favouritesApi = (FavouritesApi)this.bannersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(favouritesApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetBannerUseCase(bannerId, favouritesApi, executionThread, postExecutionThread);
    }

    /**
     * Pairs the remote UserUpdateApi with the local UserApi, the same pair createUserLoad uses.
     */
    public final UseCase createUserUpdate(@NotNull UpdateUser updateUser) {
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        UserUpdateApi userUpdateApi = (UserUpdateApi)this.userRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(userUpdateApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdateUserProfile(updateUser, userUpdateApi, userApi, executionThread, postExecutionThread);
    }

    /**
     * The error is not null-checked, unlike paymentId in createPaymentError. No thread pair is
     * resolved, so CrashLogUseCase gets only the throwable and the ErrorCallback.
     */
    public final UseCase createErrorReporting(Throwable error) {
        ErrorCallback errorCallback = (ErrorCallback)this.crashLogger.get();
        Intrinsics.checkNotNullExpressionValue(errorCallback, "get(...)");
        return new CrashLogUseCase(error, errorCallback);
    }

    /**
     * Public, and also nested inside createOrdersSyncFull.
     */
    public final UseCase createUserLoad() {
        UserUpdateApi userUpdateApi = (UserUpdateApi)this.userRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(userUpdateApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new FetchUser(userUpdateApi, userApi, executionThread, postExecutionThread);
    }

    /**
     * Only paymentId is checked; the throwable may be null. paymentId precedes the error in the
     * constructor, the reverse of this method's parameter order.
     */
    public final UseCase createPaymentError(Throwable error, @NotNull String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        ErrorCallback errorCallback = (ErrorCallback)this.crashLogger.get();
        Intrinsics.checkNotNullExpressionValue(errorCallback, "get(...)");
        return new PaymentCrashReport(paymentId, error, errorCallback);
    }

    public final UseCase createLocalUserFetch() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetLocalUser(userApi, executionThread, postExecutionThread);
    }

    /**
     * Reads authorizationRepository as LoginApi; the api comes before the login data.
     */
    public final UseCase loginUser(@NotNull LoginUser loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        LoginApi loginApi = (LoginApi)this.authorizationRepository.get();
        Intrinsics.checkNotNullExpressionValue(loginApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LoginUseCase(loginApi, loginData, executionThread, postExecutionThread);
    }

    /**
     * Reads only the remote UserUpdateApi and builds UserDataUseCase.
     */
    public final UseCase createPaymentCardsFetch() {
        UserUpdateApi userUpdateApi = (UserUpdateApi)this.userRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(userUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UserDataUseCase(userUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * Both strings are null-checked; an empty coupon code is not rejected here.
     */
    public final UseCase applyCoupon(@NotNull String paymentId, @NotNull String couponCode) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(couponCode, "couponCode");
        DiscountApi discountApi = (DiscountApi)this.discountCodeRepository.get();
        Intrinsics.checkNotNullExpressionValue(discountApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new CouponCodeUseCase(discountApi, paymentId, couponCode, executionThread, postExecutionThread);
    }

    /**
     * Same provider and argument order as registerWithFacebook, building FacebookLoginUseCase.
     */
    public final UseCase loginWithFacebook(@NotNull FacebookLoginUser loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        LoginApi loginApi = (LoginApi)this.authorizationRepository.get();
        Intrinsics.checkNotNullExpressionValue(loginApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new FacebookLoginUseCase(loginApi, loginData, executionThread, postExecutionThread);
    }

    /**
     * Three data providers, in the order remote user, local user, payment StationsApi.
     */
    public final UseCase createPaymentCheckout() {
        UserUpdateApi userUpdateApi = (UserUpdateApi)this.userRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(userUpdateApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UserPaymentDataUseCase(userUpdateApi, userApi, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Unlike createOrderSyncById, no orderId is involved. The same four order and connection
     * providers are passed in yet another order.
     */
    public final UseCase createOrderRefresh() {
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        ConnectionApi connectionApi = (ConnectionApi)this.connectionsLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(connectionApi, "get(...)");
        ReservationApi reservationApi = (ReservationApi)this.connectionsRepository.get();
        Intrinsics.checkNotNullExpressionValue(reservationApi, "get(...)");
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // Order here is ClientApi, ConnectionApi, ReservationApi, OrdersApi; OrderSyncUseCase2
        // differs from OrderSyncUseCase in both this order and the missing orderId.
        return new OrderSyncUseCase2(clientApi, connectionApi, reservationApi, ordersApi, executionThread, postExecutionThread);
    }

    /**
     * Same provider as registerWithProvider, building ProviderLoginUseCase.
     */
    public final UseCase loginWithProvider(@NotNull ProviderAuthData loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        ProviderAuthApi providerAuthApi = (ProviderAuthApi)this.authorizationMainProviderRepository.get();
        Intrinsics.checkNotNullExpressionValue(providerAuthApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ProviderLoginUseCase(providerAuthApi, loginData, executionThread, postExecutionThread);
    }

    /**
     * cvv and cardToken are required. screenWidth and screenHeight are forwarded unchanged, as in
     * createPaymentProcess.
     */
    public final UseCase createCvvPayment(String cvv, String cardToken, int screenWidth, int screenHeight) {
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // The cvv is handed straight to RetryPaymentUseCase; no length or digit check happens
        // here.
        return new RetryPaymentUseCase(cvv, cardToken, screenWidth, screenHeight, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Same arguments and provider as updateFavouriteConnection, building FavouritesForRange.
     */
    public final UseCase removeFavouriteConnection(long from, long to, List<Long> favouriteConnectionsIdList) {
        TicketsApi ticketsApi = (TicketsApi)this.favouritesRepository.get();
        Intrinsics.checkNotNullExpressionValue(ticketsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new FavouritesForRange(from, to, ticketsApi, favouriteConnectionsIdList, executionThread, postExecutionThread);
    }

    /**
     * Seven data providers are resolved in the order the LogoutUseCase constructor expects.
     * Several are typed only by cast, so a binding of the wrong type fails here with
     * ClassCastException. createAccountDeactivation depends on this method as well.
     */
    public final UseCase createLogout() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleDataSource singleDataSource = (SingleDataSource)this.pushTokenProvider.get();
        Intrinsics.checkNotNullExpressionValue(singleDataSource, "get(...)");
        LoginApi loginApi = (LoginApi)this.authorizationRepository.get();
        Intrinsics.checkNotNullExpressionValue(loginApi, "get(...)");
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        FacebookLoginManager facebookLoginManager = (FacebookLoginManager)this.facebookLoginManager.get();
        Intrinsics.checkNotNullExpressionValue(facebookLoginManager, "get(...)");
        TicketsApi ticketsApi = (TicketsApi)this.favouritesRepository.get();
        Intrinsics.checkNotNullExpressionValue(ticketsApi, "get(...)");
        AuthApi authApi = (AuthApi)this.tokenRepository.get();
        Intrinsics.checkNotNullExpressionValue(authApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // Nine arguments in all: the seven data collaborators, then the thread pair. Several
        // neighbouring arguments are only cast from raw providers, so a reordering that still
        // matches the constructor's types compiles.
        return new LogoutUseCase(userApi, singleDataSource, loginApi, ordersApi, facebookLoginManager, ticketsApi, authApi, executionThread, postExecutionThread);
    }

    /**
     * No thread pair is resolved; DeepLinkUseCase gets only the string and the DeepLinkParser.
     */
    public final UseCase createDeepLinkNavigation(@NotNull String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        DeepLinkParser deepLinkResolver = (DeepLinkParser)this.deepLinkResolver.get();
        Intrinsics.checkNotNullExpressionValue(deepLinkResolver, "get(...)");
        return new DeepLinkUseCase(deepLink, deepLinkResolver);
    }

    /**
     * This is built afresh for every createBrandFilter call as well as when called directly.
     */
    public final UseCase createBrandsFetch() {
        SavedConnectionsApi savedConnectionsApi = (SavedConnectionsApi)this.brandRepository.get();
        Intrinsics.checkNotNullExpressionValue(savedConnectionsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        // Each call yields a new GetBrandsUseCase; nothing is cached between calls.
        return new GetBrandsUseCase(savedConnectionsApi, executionThread, postExecutionThread);
    }

    /**
     * Same inputs and provider as updateReservationPayment; this one builds
     * CreateSeasonReservationUseCase.
     */
    public final UseCase createReservationPayment(long sourceTripId, @NotNull ReservationRequest reservationRequest) {
        Intrinsics.checkNotNullParameter(reservationRequest, "reservationRequest");
        SeasonReservationApi seasonReservationApi = (SeasonReservationApi)this.reservationRepository.get();
        Intrinsics.checkNotNullExpressionValue(seasonReservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new CreateSeasonReservationUseCase(sourceTripId, reservationRequest, seasonReservationApi, executionThread, postExecutionThread);
    }

    /**
     * GetOrderWithTicketsFunction holds this factory; the notification is passed after it.
     */
    public final UseCase createNotificationSend(@NotNull Notification.Message notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        GetOrderWithTicketsFunction getOrderWithTicketsFunction = new GetOrderWithTicketsFunction(this);
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetOrderTicketIntentUseCase(getOrderWithTicketsFunction, notification, executionThread, postExecutionThread);
    }

    public final UseCase updateReservationPayment(long sourceTripId, @NotNull ReservationRequest reservationRequest) {
        Intrinsics.checkNotNullParameter(reservationRequest, "reservationRequest");
        SeasonReservationApi seasonReservationApi = (SeasonReservationApi)this.reservationRepository.get();
        Intrinsics.checkNotNullExpressionValue(seasonReservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new UpdateSeasonReservationUseCase(sourceTripId, reservationRequest, seasonReservationApi, executionThread, postExecutionThread);
    }

    /**
     * Builds GetLocalUserUseCase from the local UserApi; createLocalUserFetch builds GetLocalUser
     * from the same provider.
     */
    public final UseCase isLoggedInUseCase() {
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetLocalUserUseCase(userApi, executionThread, postExecutionThread);
    }

    /**
     * The page number is not range-checked, so 0 or a negative page reaches GetOrdersPageUseCase.
     */
    public final UseCase createOrderFetch(int page) {
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetOrdersPageUseCase(page, clientApi, ordersApi, executionThread, postExecutionThread);
    }

    /**
     * Pairs SeasonReservationApi with the local UserApi; the reservation object comes first.
     */
    public final UseCase createSeasonReservation(@NotNull SeasonReservation seasonReservation) {
        Intrinsics.checkNotNullParameter(seasonReservation, "seasonReservation");
        SeasonReservationApi seasonReservationApi = (SeasonReservationApi)this.reservationRepository.get();
        Intrinsics.checkNotNullExpressionValue(seasonReservationApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetSeasonReservationUseCase(seasonReservation, seasonReservationApi, userApi, executionThread, postExecutionThread);
    }

    /**
     * Reads only the remote ClientApi. createRefreshFollowUp at the end of the class returns
     * exactly this.
     */
    public final UseCase createOrdersCached() {
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new HasOrdersUseCase(clientApi, executionThread, postExecutionThread);
    }

    /**
     * The operatorId long is passed to GetPaymentByIdUseCase unchanged, for example 3L.
     */
    public final UseCase createCardTransactionToken(long operatorId) {
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetPaymentByIdUseCase(operatorId, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Same provider as createLocalOrdersFetch, building ListOrdersUseCase.
     */
    public final UseCase createLocalOrdersCheck() {
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ListOrdersUseCase(ordersApi, executionThread, postExecutionThread);
    }

    /**
     * paymentId is a String and reservationId a long; both reach ReservationByPaymentUseCase in
     * that order.
     */
    public final UseCase createPaymentCheck(@NotNull String paymentId, long reservationId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        SeasonReservationApi seasonReservationApi = (SeasonReservationApi)this.reservationRepository.get();
        Intrinsics.checkNotNullExpressionValue(seasonReservationApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ReservationByPaymentUseCase(paymentId, reservationId, seasonReservationApi, executionThread, postExecutionThread);
    }

    /**
     * The token is checked for null only, then paired with LoginApi and the local UserApi.
     */
    public final UseCase loginWithToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        LoginApi loginApi = (LoginApi)this.authorizationRepository.get();
        Intrinsics.checkNotNullExpressionValue(loginApi, "get(...)");
        UserApi userApi = (UserApi)this.userLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(userApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new RegisterProviderTokenUseCase(token, loginApi, userApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments and reads only passengersRepository.
     */
    public final UseCase createPassengersList() {
        PassengerUpdateApi passengerUpdateApi = (PassengerUpdateApi)this.passengersRepository.get();
        Intrinsics.checkNotNullExpressionValue(passengerUpdateApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new PassengersCacheUseCase(passengerUpdateApi, executionThread, postExecutionThread);
    }

    /**
     * Takes no arguments and reads only stationRepository.
     */
    public final UseCase createStationsList() {
        TimetableSettingsApi timetableSettingsApi = (TimetableSettingsApi)this.stationRepository.get();
        Intrinsics.checkNotNullExpressionValue(timetableSettingsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new AllStationsUseCase(timetableSettingsApi, executionThread, postExecutionThread);
    }

    /**
     * journeyPlanBuilder is read as OrderApi, its only read; the order goes in first.
     */
    public final UseCase createOrderTickets(@NotNull OrderWithTickets order) {
        Intrinsics.checkNotNullParameter(order, "order");
        OrderApi orderApi = (OrderApi)this.journeyPlanBuilder.get();
        Intrinsics.checkNotNullExpressionValue(orderApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new OrderJourneyUseCase(order, orderApi, executionThread, postExecutionThread);
    }

    /**
     * This builds the authorization counterpart of createPaymentProcess from the same paymentId
     * and PaymentMethod pair. Unlike that method, it takes no screen width or height.
     */
    public final SingleUseCase createPaymentSubmit(@NotNull String paymentId, @NotNull PaymentMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        AuthorizeCardPaymentFunction authorizeCardPaymentFunction = new AuthorizeCardPaymentFunction(this);
        AuthorizeBlikCodePaymentFunction authorizeBlikCodePaymentFunction = new AuthorizeBlikCodePaymentFunction(this);
        AuthorizeBlikOneClickPaymentFunction authorizeBlikOneClickPaymentFunction = new AuthorizeBlikOneClickPaymentFunction(this);
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");

        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");

        // This method does not branch on the variant of paymentMethod; all three authorize
        // functions are always passed, each holding this factory.
        return new PaymentAuthorization(
                paymentId,
                paymentMethod,
                authorizeCardPaymentFunction,
                authorizeBlikCodePaymentFunction,
                authorizeBlikOneClickPaymentFunction,
                executionThread,
                postExecutionThread
        );
    }

    /**
     * Reads only recentStationsRepository, the read side of the two recent-station save builders.
     */
    public final UseCase createRecentStationsList() {
        ShoppingCartApi shoppingCartApi = (ShoppingCartApi)this.recentStationsRepository.get();
        Intrinsics.checkNotNullExpressionValue(shoppingCartApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new RecentStationsUseCase(shoppingCartApi, executionThread, postExecutionThread);
    }

    /**
     * Pairs discountRepository as SeatsApi with the local OrdersApi.
     */
    public final UseCase createCurrentTicketsLoad() {
        SeatsApi seatsApi = (SeatsApi)this.discountRepository.get();
        Intrinsics.checkNotNullExpressionValue(seatsApi, "get(...)");
        OrdersApi ordersApi = (OrdersApi)this.ordersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(ordersApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetCurrentAvailableTicketsUseCase(seatsApi, ordersApi, executionThread, postExecutionThread);
    }

    /**
     * Reads only bannersLocalRepository; createBannersFetch adds the remote and image providers.
     */
    public final UseCase createBannersLocalFetch() {
        FavouritesApi favouritesApi = (FavouritesApi)this.bannersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(favouritesApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetBannersUseCase(favouritesApi, executionThread, postExecutionThread);
    }

    /**
     * Three data providers in the order local banners, remote banners, images.
     */
    public final UseCase createBannersFetch() {
        FavouritesApi favouritesApi = (FavouritesApi)this.bannersLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(favouritesApi, "get(...)");
        AnnouncementsApi bannersApi = (AnnouncementsApi)this.bannersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(bannersApi, "get(...)");
        ContactApi contactApi = (ContactApi)this.imageRepository.get();
        Intrinsics.checkNotNullExpressionValue(contactApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new LoadBannersUseCase(favouritesApi, bannersApi, contactApi, executionThread, postExecutionThread);
    }

    /**
     * No thread pair is resolved; ConnectionDescription gets only the connection and
     * ConnectionApi.
     */
    public final UseCase createConnectionSelect(@NotNull Connection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        ConnectionApi connectionApi = (ConnectionApi)this.connectionsLocalRepository.get();
        Intrinsics.checkNotNullExpressionValue(connectionApi, "get(...)");
        return new ConnectionDescription(connection, connectionApi);
    }

    /**
     * ordersRemoteRepository is read here and again inside createOrderRefresh, and the thread pair
     * is resolved three times: in createOrderRefresh, in createUserLoad and here. capabilityId is
     * passed unchecked.
     */
    public final UseCase createOrdersSyncFull(long capabilityId) {
        ClientApi clientApi = (ClientApi)this.ordersRemoteRepository.get();
        Intrinsics.checkNotNullExpressionValue(clientApi, "get(...)");
        UseCase orderSyncUseCase2 = createOrderRefresh();
        UseCase userDataUseCase = createUserLoad();
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ActiveOrdersAndUserUseCase(capabilityId, clientApi, orderSyncUseCase2, userDataUseCase, executionThread, postExecutionThread);
    }

    /**
     * Wraps the order alone in OrderCalendarEvent; no provider is read.
     */
    public final UseCase createOrderView(@NotNull Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        return new OrderCalendarEvent(order);
    }

    /**
     * No cvv is taken, unlike createCardPaymentDetails. The four strings are adjacent, so swapping
     * any two compiles.
     */
    public final UseCase createCardTokenPayment(
        @NotNull String transactionToken,
        long paymentId,
        @NotNull String cardNumber,
        @NotNull String expiryDate,
        @NotNull String cardOwnerName
    ) {
        Intrinsics.checkNotNullParameter(transactionToken, "transactionToken");
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(cardOwnerName, "cardOwnerName");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new ChargeCardUseCase(transactionToken, paymentId, cardNumber, expiryDate, cardOwnerName, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Only null is rejected; the url is not parsed here.
     */
    public final UseCase createUrlPayment(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new GetPaymentByUrlUseCase(url, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Builds the app.payment.usecase2 CardPaymentUseCase, not the usecase3 class of the same
     * simple name that createCardPayment builds. Four adjacent Strings follow the long id, so a
     * swapped pair compiles.
     */
    public final UseCase createCardPaymentDetails(
        long paymentId,
        @NotNull String cardNumber,
        @NotNull String expiryDate,
        @NotNull String cvv,
        @NotNull String cardOwnerName
    ) {
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(expiryDate, "expiryDate");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardOwnerName, "cardOwnerName");
        StationsApi stationsApi = (StationsApi)this.paymentRepository.get();
        Intrinsics.checkNotNullExpressionValue(stationsApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new CardPaymentUseCase(paymentId, cardNumber, expiryDate, cvv, cardOwnerName, stationsApi, executionThread, postExecutionThread);
    }

    /**
     * Same provider and argument order as loginUser, building RegisterUseCase.
     */
    public final UseCase registerUser(@NotNull RegisterUser registerUser) {
        Intrinsics.checkNotNullParameter(registerUser, "registerUser");
        LoginApi loginApi = (LoginApi)this.authorizationRepository.get();
        Intrinsics.checkNotNullExpressionValue(loginApi, "get(...)");
        SingleProvider executionThread = (SingleProvider)this.executionThread.get();
        Intrinsics.checkNotNullExpressionValue(executionThread, "get(...)");
        SingleFactory postExecutionThread = (SingleFactory)this.postExecutionThread.get();
        Intrinsics.checkNotNullExpressionValue(postExecutionThread, "get(...)");
        return new RegisterUseCase(loginApi, registerUser, executionThread, postExecutionThread);
    }

    // ---- The names the ticket-owner form (TicketFormPresenter) asks for, joined to the methods
    // ---- that do that work.

    /** The discounts of the dictionaries: {@link #createDiscountCardsList()}. */
    public final UseCase getDiscountsUseCase() {
        // Each call builds a new GetDiscountsUseCase through createDiscountCardsList; nothing is
        // cached.
        return createDiscountCardsList();
    }

    /** The user stored on the device: {@link #createLocalUserFetch()}. */
    public final UseCase getUserUseCase() {
        // Returns the GetLocalUser built by createLocalUserFetch, not the GetLocalUserUseCase from
        // isLoggedInUseCase.
        return createLocalUserFetch();
    }

    /** Sends the profile changes and keeps the answer: {@link #createUserUpdate(UpdateUser)}. */
    public final UseCase updateUserUseCase(@NotNull UpdateUser updateUser) {
        // Passes updateUser on unchanged; the null check runs inside createUserUpdate.
        return createUserUpdate(updateUser);
    }

    /** SyncService's step after the order refresh: whether the user has any order. */
    public final UseCase createRefreshFollowUp() {
        // Returns the HasOrdersUseCase from createOrdersCached, built from the remote ClientApi
        // only.
        return createOrdersCached();
    }
}
