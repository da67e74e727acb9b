/*
 * Binds the app's interface types to concrete implementations for Dagger. All but two provider
 * methods take an already-built implementation, null-check it and return the same object typed as
 * the interface. None of them carries a scope annotation, so whether an instance is shared depends
 * on how the implementation itself is bound. provideApplicationContext unwraps the Application's
 * context, and provideResourceProvider builds a new ResourceStringProvider on every call. The
 * Factory classes in this package reach these methods through their static helpers.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import i7.ErrorLogger;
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
import app.discount.DiscountRepository;
import app.facebook.FacebookLoginManagerImpl;
import app.links.DeepLinkParser;
import app.links.DistanceCalculator;
import app.links.EnvironmentProvider;
import app.links.FacebookLoginManager;
import app.links.NotificationHandler;
import app.links.NotificationMessageFactory;
import app.links.SingleDataSource;
import app.locale.TextResolver;
import app.notification.LocalNotifier;
import app.notification.ResourceNotificationMapper;
import cardregistration.domain.PaymentCardManagerFactory;
import app.resources3.ClientConfig;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.ui.DeepLinkResolver;
import app.ui.IoScheduler;
import app.ui.MainThreadScheduler;
import app.ui.ResourceStringProvider;
import app.ui.StationDistanceCalculator;
import app.util.Blik409ErrorMapper;
import auth.google.GoogleAuthProvider;
import callbacks.ErrorCallback;
import cardregistration.data.PaymentPresenterFactory;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;
import pl.torrevex.data.local.repositories.AssetsRepositoryImpl;
import pl.torrevex.data.local.repositories.BannersRepository;
import pl.torrevex.data.local.repositories.BrandsRepository;
import pl.torrevex.data.local.repositories.ConnectionRepository;
import pl.torrevex.data.local.repositories.LocalPdfStorage;
import pl.torrevex.data.local.repositories.OrderRepository;
import pl.torrevex.data.local.repositories.OrderRoutesRepository;
import pl.torrevex.data.rest.repositories.LogoutRepositoryImpl;
import pl.torrevex.data.rest.repositories.AuthorizationRepositoryImpl;
import pl.torrevex.data.rest.repositories.BannerRepositoryImpl;
import pl.torrevex.data.rest.repositories.DiscountCardRepositoryImpl;
import pl.torrevex.data.rest.repositories.DiscountCodeRepositoryImpl;
import pl.torrevex.data.rest.repositories.ErrorMapperImpl;
import pl.torrevex.data.rest.repositories.TicketRepository;
import pl.torrevex.data.rest.repositories.UrlStreamFetcher;
import pl.torrevex.data.rest.repositories.SeasonPricesRepositoryImpl;
import pl.torrevex.data.rest.repositories.OrderRepositoryImpl;
import pl.torrevex.data.rest.repositories.PassengerRepositoryImpl;
import pl.torrevex.data.rest.repositories.PaymentRepository;
import pl.torrevex.data.rest.repositories.ReferenceDataRepository;
import pl.torrevex.data.rest.repositories.TorrevexConnectionRepository;
import pl.torrevex.data.rest.repositories.ReservationRepository;
import pl.torrevex.data.rest.repositories.RestoreTokenRepository;
import pl.torrevex.data.rest.repositories.SpecialEventRepositoryImpl;
import pl.torrevex.data.rest.repositories.StationRepositoryImpl;
import pl.torrevex.data.rest.repositories.TimetableRepositoryImpl;
import pl.torrevex.data.rest.repositories.UserRepositoryImpl;

@Module
public final class AppModule {

    /**
     * Every class that injects PassengerApi gets the REST-layer SeasonPricesRepositoryImpl;
     * changing the parameter type here re-points all of them at once.
     */
    @Provides
    public final PassengerApi provideOfferRepository(SeasonPricesRepositoryImpl offerRepository) {
        // A null argument throws NullPointerException naming the parameter before anything is
        // handed out; every method in this module opens with the same guard.
        Intrinsics.checkNotNullParameter(offerRepository, "offerRepository");

        return offerRepository;
    }

    /**
     * ClientApi resolves to the REST-layer OrderRepositoryImpl, not the local OrderRepository that
     * backs OrdersApi further down.
     */
    @Provides
    public final ClientApi provideOrdersRemoteRepository(OrderRepositoryImpl ordersRemoteRepository) {
        Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");

        return ordersRemoteRepository;
    }

    /**
     * PassengerUpdateApi is served by the REST-layer PassengerRepositoryImpl.
     */
    @Provides
    public final PassengerUpdateApi providePassengersRepository(PassengerRepositoryImpl passengersRepository) {
        Intrinsics.checkNotNullParameter(passengersRepository, "passengersRepository");

        return passengersRepository;
    }

    /**
     * PaymentCardManagerFactory requests receive the PaymentPresenterFactory from the
     * cardregistration data package.
     */
    @Provides
    public final PaymentCardManagerFactory providePaymentCardManagerFactory(PaymentPresenterFactory paymentCardManagerFactory) {
        Intrinsics.checkNotNullParameter(paymentCardManagerFactory, "paymentCardManagerFactory");

        return paymentCardManagerFactory;
    }

    /**
     * StationsApi is served by the REST-layer PaymentRepository.
     */
    @Provides
    public final StationsApi providePaymentRepository(PaymentRepository paymentRepository) {
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");

        return paymentRepository;
    }

    /**
     * SingleFactory is satisfied by MainThreadScheduler, while SingleProvider is bound to
     * IoScheduler in provideIoThread, so injecting one type or the other selects the main-thread
     * or the IO scheduler.
     */
    @Provides
    public final SingleFactory provideMainThread(MainThreadScheduler mainThread) {
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");

        return mainThread;
    }

    /**
     * SingleDataSource resolves to GoogleAuthProvider.
     */
    @Provides
    public final SingleDataSource provideProvider(GoogleAuthProvider provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");

        return provider;
    }

    /**
     * SeasonReservationApi is served by the REST-layer ReservationRepository.
     */
    @Provides
    public final SeasonReservationApi provideReservationRepository(ReservationRepository reservationRepository) {
        Intrinsics.checkNotNullParameter(reservationRepository, "reservationRepository");

        return reservationRepository;
    }

    /**
     * AddressApi is served by the REST-layer SpecialEventRepositoryImpl.
     */
    @Provides
    public final AddressApi provideSpecialEventsRepository(SpecialEventRepositoryImpl specialEventsRepository) {
        Intrinsics.checkNotNullParameter(specialEventsRepository, "specialEventsRepository");

        return specialEventsRepository;
    }

    /**
     * TimetableSettingsApi uses the imported REST-layer StationRepositoryImpl; a class with the
     * same simple name in the local package backs ShoppingCartApi, so the import decides which one
     * this is.
     */
    @Provides
    public final TimetableSettingsApi provideStationsRepository(StationRepositoryImpl stationsRepository) {
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");

        return stationsRepository;
    }

    /**
     * TimetableApi is served by the REST-layer TimetableRepositoryImpl.
     */
    @Provides
    public final TimetableApi provideTimetableRepository(TimetableRepositoryImpl timetableRepository) {
        Intrinsics.checkNotNullParameter(timetableRepository, "timetableRepository");

        return timetableRepository;
    }

    /**
     * AuthApi is served by RestoreTokenRepository from the REST layer.
     */
    @Provides
    public final AuthApi provideTokenRepository(RestoreTokenRepository tokenRepository) {
        Intrinsics.checkNotNullParameter(tokenRepository, "tokenRepository");

        return tokenRepository;
    }

    /**
     * The fully qualified parameter type picks the local-storage StationRepositoryImpl, since the
     * simple name already refers to the REST-layer class imported above.
     */
    @Provides
    public final ShoppingCartApi provideUserConnectionsRepository(pl.torrevex.data.local.repositories.StationRepositoryImpl userConnectionsRepository) {
        Intrinsics.checkNotNullParameter(userConnectionsRepository, "userConnectionsRepository");

        return userConnectionsRepository;
    }

    /**
     * Fully qualified for the same reason: UserApi gets the local UserRepositoryImpl, while the
     * imported REST-layer UserRepositoryImpl backs UserUpdateApi below.
     */
    @Provides
    public final UserApi provideUserLocalRepository(pl.torrevex.data.local.repositories.UserRepositoryImpl userLocalRepository) {
        Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");

        return userLocalRepository;
    }

    /**
     * UserUpdateApi is served by the REST-layer UserRepositoryImpl imported at the top.
     */
    @Provides
    public final UserUpdateApi provideUserRepository(UserRepositoryImpl userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        return userRepository;
    }

    /**
     * SessionApi is served by the REST-layer ReferenceDataRepository.
     */
    @Provides
    public final SessionApi provideDictionariesRepository(ReferenceDataRepository dictionariesRepository) {
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");

        return dictionariesRepository;
    }

    /**
     * DistanceCalculator resolves to StationDistanceCalculator from the ui package.
     */
    @Provides
    public final DistanceCalculator provideLocationDistanceProvider(StationDistanceCalculator locationDistanceProvider) {
        Intrinsics.checkNotNullParameter(locationDistanceProvider, "locationDistanceProvider");

        return locationDistanceProvider;
    }

    /**
     * The ClientConfig object itself is returned as EnvironmentProvider, so both types refer to
     * whatever instance the ClientConfig binding produces; AppEnvironmentProviderFactory calls
     * this method.
     */
    @Provides
    public final EnvironmentProvider provideAppEnvironmentProvider(ClientConfig appEnvironmentProvider) {
        Intrinsics.checkNotNullParameter(appEnvironmentProvider, "appEnvironmentProvider");

        return appEnvironmentProvider;
    }

    /**
     * Unlike the pass-through bindings, this builds a new ResourceStringProvider for each request
     * and hands it both the Context and that Context's Resources.
     */
    @Provides
    public final TextResolver provideResourceProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Resources resources = context.getResources();
        // If getResources() returned null, this throws immediately instead of building a provider
        // around a null Resources.
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");

        return new ResourceStringProvider(context, resources);
    }

    /**
     * ReferenceDataApi is served by the local AssetsRepositoryImpl; AssetsRepositoryFactory routes
     * through this method.
     */
    @Provides
    public final ReferenceDataApi provideAssetsRepository(AssetsRepositoryImpl assetsRepository) {
        Intrinsics.checkNotNullParameter(assetsRepository, "assetsRepository");

        return assetsRepository;
    }

    /**
     * ProviderAuthApi is served by the REST-layer LogoutRepositoryImpl;
     * AuthorizationMainProviderRepositoryFactory calls this method.
     */
    @Provides
    public final ProviderAuthApi provideAuthorizationMainProviderRepository(LogoutRepositoryImpl authorizationMainProviderRepository) {
        Intrinsics.checkNotNullParameter(authorizationMainProviderRepository, "authorizationMainProviderRepository");

        return authorizationMainProviderRepository;
    }

    /**
     * LoginApi is served by the REST-layer AuthorizationRepositoryImpl.
     */
    @Provides
    public final LoginApi provideAuthorizationRepository(AuthorizationRepositoryImpl authorizationRepository) {
        Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");

        return authorizationRepository;
    }

    /**
     * FavouritesApi is served by the local BannersRepository; the REST-layer BannerRepositoryImpl
     * is bound separately to AnnouncementsApi in the next method.
     */
    @Provides
    public final FavouritesApi provideBannersLocalRepository(BannersRepository bannersRepository) {
        Intrinsics.checkNotNullParameter(bannersRepository, "bannersRepository");

        return bannersRepository;
    }

    /**
     * AnnouncementsApi is served by the REST-layer BannerRepositoryImpl.
     */
    @Provides
    public final AnnouncementsApi provideBannersRepository(BannerRepositoryImpl bannersRepository) {
        Intrinsics.checkNotNullParameter(bannersRepository, "bannersRepository");

        return bannersRepository;
    }

    /**
     * SavedConnectionsApi is served by the local BrandsRepository.
     */
    @Provides
    public final SavedConnectionsApi provideBrandRepository(BrandsRepository brandRepository) {
        Intrinsics.checkNotNullParameter(brandRepository, "brandRepository");

        return brandRepository;
    }

    /**
     * ReservationApi is served by the REST-layer TorrevexConnectionRepository, while ConnectionApi
     * below uses the local ConnectionRepository.
     */
    @Provides
    public final ReservationApi provideConnectionsRepository(TorrevexConnectionRepository connectionsRepository) {
        Intrinsics.checkNotNullParameter(connectionsRepository, "connectionsRepository");

        return connectionsRepository;
    }

    /**
     * Returns the application-level Context rather than the Application object. In a graph using
     * this module, anything that injects Context gets this value, including
     * provideResourceProvider.
     */
    @Provides
    public final Context provideApplicationContext(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");

        Context applicationContext = application.getApplicationContext();
        // A null application context throws here rather than spreading through the graph.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

        return applicationContext;
    }

    /**
     * ErrorCallback resolves to ErrorLogger from the i7 package.
     */
    @Provides
    public final ErrorCallback provideCrashLogger(ErrorLogger crashLogger) {
        Intrinsics.checkNotNullParameter(crashLogger, "crashLogger");

        return crashLogger;
    }

    /**
     * DeepLinkParser resolves to the ui-layer DeepLinkResolver.
     */
    @Provides
    public final DeepLinkParser provideDeepLinkResolver(DeepLinkResolver androidDeepLinkResolver) {
        Intrinsics.checkNotNullParameter(androidDeepLinkResolver, "androidDeepLinkResolver");

        return androidDeepLinkResolver;
    }

    /**
     * PasswordApi is served by the REST-layer DiscountCardRepositoryImpl.
     */
    @Provides
    public final PasswordApi provideDiscountCardsRepository(DiscountCardRepositoryImpl discountCardsRepository) {
        Intrinsics.checkNotNullParameter(discountCardsRepository, "discountCardsRepository");

        return discountCardsRepository;
    }

    /**
     * DiscountApi is served by the REST-layer DiscountCodeRepositoryImpl.
     */
    @Provides
    public final DiscountApi provideProvidersRepository(DiscountCodeRepositoryImpl providersRepository) {
        Intrinsics.checkNotNullParameter(providersRepository, "providersRepository");

        return providersRepository;
    }

    /**
     * SeatsApi is served by DiscountRepository from the discount package.
     */
    @Provides
    public final SeatsApi provideDiscountRepository(DiscountRepository discountRepository) {
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");

        return discountRepository;
    }

    /**
     * Blik409ErrorMapper is served by the REST-layer ErrorMapperImpl.
     */
    @Provides
    public final Blik409ErrorMapper provideErrorMapper(ErrorMapperImpl errorMapper) {
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");

        return errorMapper;
    }

    /**
     * SingleProvider resolves to IoScheduler, the counterpart of the main-thread SingleFactory
     * binding.
     */
    @Provides
    public final SingleProvider provideIoThread(IoScheduler ioThread) {
        Intrinsics.checkNotNullParameter(ioThread, "ioThread");

        return ioThread;
    }

    /**
     * FacebookLoginManager resolves to FacebookLoginManagerImpl.
     */
    @Provides
    public final FacebookLoginManager provideFacebookLoginManager(FacebookLoginManagerImpl facebookLoginManager) {
        Intrinsics.checkNotNullParameter(facebookLoginManager, "facebookLoginManager");

        return facebookLoginManager;
    }

    /**
     * TicketsApi is served by the REST-layer TicketRepository.
     */
    @Provides
    public final TicketsApi provideFavouritesRepository(TicketRepository favouritesRepository) {
        Intrinsics.checkNotNullParameter(favouritesRepository, "favouritesRepository");

        return favouritesRepository;
    }

    /**
     * FileApi is served by the local LocalPdfStorage.
     */
    @Provides
    public final FileApi provideFileRepository(LocalPdfStorage fileRepository) {
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");

        return fileRepository;
    }

    /**
     * ContactApi is served by the REST-layer UrlStreamFetcher.
     */
    @Provides
    public final ContactApi provideImageRepository(UrlStreamFetcher imageRepository) {
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");

        return imageRepository;
    }

    /**
     * OrderApi is served by the local OrderRoutesRepository.
     */
    @Provides
    public final OrderApi provideJourneyPlanBuilder(OrderRoutesRepository journeyPlanBuilder) {
        Intrinsics.checkNotNullParameter(journeyPlanBuilder, "journeyPlanBuilder");

        return journeyPlanBuilder;
    }

    /**
     * ConnectionApi is served by the local ConnectionRepository.
     */
    @Provides
    public final ConnectionApi provideConnectionsLocalRepository(ConnectionRepository connectionsLocalRepository) {
        Intrinsics.checkNotNullParameter(connectionsLocalRepository, "connectionsLocalRepository");

        return connectionsLocalRepository;
    }

    /**
     * OrdersApi is served by the local OrderRepository, which is distinct from the REST-layer
     * OrderRepositoryImpl behind ClientApi.
     */
    @Provides
    public final OrdersApi provideOrdersLocalRepository(OrderRepository ordersLocalRepository) {
        Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");

        return ordersLocalRepository;
    }

    /**
     * NotificationMessageFactory resolves to ResourceNotificationMapper.
     */
    @Provides
    public final NotificationMessageFactory provideNotificationMessageFactory(ResourceNotificationMapper notificationMessageFactory) {
        Intrinsics.checkNotNullParameter(notificationMessageFactory, "notificationMessageFactory");

        return notificationMessageFactory;
    }

    /**
     * NotificationHandler resolves to LocalNotifier.
     */
    @Provides
    public final NotificationHandler provideAppNotificationSender(LocalNotifier appNotificationSender) {
        Intrinsics.checkNotNullParameter(appNotificationSender, "appNotificationSender");

        return appNotificationSender;
    }
}
