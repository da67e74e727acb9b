/*
 * Builds and holds the app-wide bindings. The constructor turns the module provide methods into
 * Provider chains: the context, environment, Gson and databases feed the token repository, then
 * the API services, and then the repositories and helpers the UseCaseFactory takes. A binding
 * wrapped in single is built on its first get and kept. The other bindings run their factory again
 * on each get, though what they wrap may be kept. The fields are package-visible, so
 * DaggerAppComponent can hand loggers, the environment, the push token source and the notification
 * handler directly to screens.
 */
package app.component;

import android.app.Application;
import android.content.Context;

import app.di.AnalyticsLoggerProvider;
import app.di.ApiClientFactory;
import app.di.ApiRepositoryProvider;
import app.di.ApiRetrofitFactory;
import app.di.ApiServiceProvider;
import app.di.AppEnvironmentProviderFactory;
import app.di.AppModule;
import app.di.AuthServiceFactory;
import app.di.AuthorizationMainProviderRepositoryFactory;
import app.di.AuthorizationRepositoryFactory;
import app.di.BannersLocalRepositoryFactory;
import app.di.CameraProvider;
import app.di.CartStoreProvider;
import app.di.ClientFactory;
import app.di.ConfigFactory;
import app.di.ContextProvider;
import app.di.CustomerRepositoryProvider;
import app.di.DataSourceFactory;
import app.di.DatabaseModule;
import app.di.DictionariesDbProvider;
import app.di.EnvironmentProvider2;
import app.di.ErrorMapperProvider;
import app.di.FacebookLoginManagerProvider;
import app.di.GsonProvider;
import app.di.InterceptorsProvider;
import app.di.LocalAddressRepositoryProvider;
import app.di.LocalBasketRepositoryProvider;
import app.di.LocalCouponRepositoryProvider;
import app.di.LocalInterceptorProvider;
import app.di.LocalModule;
import app.di.LocalRepositoryProvider;
import app.di.LocalStorageProvider;
import app.di.LocalVoucherRepositoryProvider;
import app.di.LocationProvider;
import app.di.NetworkModule;
import app.di.OkHttpClientProvider;
import app.di.OrderRepositoryProvider;
import app.di.OrderServiceFactory;
import app.di.PaymentGatewayProvider;
import app.di.ProfileRepositoryProvider;
import app.di.ProfileRepositoryProvider2;
import app.di.ProxyRetrofitFactory;
import app.di.RemoteInvoiceRepositoryProvider;
import app.di.RemoteProductRepositoryProvider;
import app.di.RemoteShopRepositoryProvider;
import app.di.RemoteStationRepositoryProvider;
import app.di.RemoteTokenRepositoryProvider;
import app.di.RemoteUserRepositoryProvider;
import app.di.RepositoryFactory;
import app.di.ReservationRepositoryProvider;
import app.di.ResourceProviderFactory;
import app.di.RestRepositoryProvider;
import app.di.RetrofitFactory;
import app.di.RetrofitProvider;
import app.di.ScheduleRepositoryProvider;
import app.di.ServiceFactory;
import app.di.SessionProvider;
import app.di.SettingsFactory;
import app.di.StationRepositoryProvider;
import app.di.TicketsDbProvider;
import app.di.TokenRepositoryProvider;
import app.di.UserDbProvider;
import app.di.ValidatorProvider;
import app.data.api.AuthApi;
import app.data.api.ReservationApi;
import app.discount.DiscountRepositoryFactory;
import app.facebook.FacebookLoginManagerImpl;
import app.links.EnvironmentProvider;
import app.links.NotificationHandler;
import app.links.SingleDataSource;
import app.locale.TextResolver;
import app.notification.LocalNotifierFactory;
import app.notification.NotificationMapperFactory;
import app.resources3.ClientConfig;
import app.ui.DeepLinkResolverFactory;
import app.ui.IoSchedulerFactory;
import app.ui.MainThreadSchedulerFactory;
import app.ui.StationDistanceCalculatorFactory;
import app.usecase2.UseCaseFactory;
import app.usecase2.UseCaseProviderFactory;

import auth.google.GoogleAuthProvider;
import auth.google.GoogleAuthProviderFactory;

import callbacks.DataCallback;
import callbacks.SuccessCallback;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import data.api.CardPaymentService;
import data.api.P24CardService;
import data.api.TorrevexService;

import i7.CrashReporterProvider;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;
import pl.torrevex.data.database.UserDb;
import pl.torrevex.data.local.repositories.ConnectionRepositoryFactory;
import pl.torrevex.data.local.repositories.LocalPdfStorageFactory;
import pl.torrevex.data.local.repositories.OrderRoutesRepositoryFactory;
import pl.torrevex.data.local.repositories.StationRepositoryFactory;
import pl.torrevex.data.rest.repositories.BannerRepositoryImplFactory;
import pl.torrevex.data.rest.repositories.DictionariesRepositoryFactory2;
import pl.torrevex.data.rest.repositories.DictionaryRepositoryFactory;
import pl.torrevex.data.rest.repositories.DictionaryRepositoryImplFactory;
import pl.torrevex.data.rest.repositories.DictionaryServiceRepositoryFactory;
import pl.torrevex.data.rest.repositories.DiscountCodeRepositoryImpl_Factory;
import pl.torrevex.data.rest.repositories.ErrorMapperImpl_Factory;
import pl.torrevex.data.rest.repositories.LogoutRepositoryFactory;
import pl.torrevex.data.rest.repositories.RestoreTokenRepositoryFactory;
import pl.torrevex.data.rest.repositories.SeasonPricesRepositoryFactory;
import pl.torrevex.data.rest.repositories.SpecialEventRepositoryImplFactory;
import pl.torrevex.data.rest.repositories.StationRepositoryImpl_Factory;
import pl.torrevex.data.rest.repositories.TimetableRepositoryImpl_Factory;
import pl.torrevex.data.rest.repositories.TokenRepositoryFactory;
import pl.torrevex.data.rest.repositories.TorrevexServiceRepositoryFactory;
import pl.torrevex.data.rest.repositories.UrlStreamFetcherFactory;
import pl.torrevex.data.rest.repositories.UserRepositoryImplFactory;

/**
 * The application-wide part of DaggerAppComponent's graph, wired as Dagger wires it: each binding
 * is the program's own factory of an AppModule, NetworkModule, DatabaseModule or LocalModule provide
 * method, given the factories of the classes those methods take (their @Inject constructors).
 * What a real app keeps once (clients, services, databases, repositories) is made once here, on
 * first use ({@link #single}); use cases, presenters and everything built through UseCaseFactory
 * are new each time.
 */
public final class AppGraph {

    /**
     * One instance of each module. Every module-backed factory below receives it as its first
     * argument.
     */
    private final AppModule appModule = new AppModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final LocalModule localModule = new LocalModule();

    /**
     * The base bindings the rest are built from: the Application context, the server environment,
     * the string resolver and the shared Gson.
     */
    final Provider<Context> context;
    final Provider<EnvironmentProvider> environmentProvider;
    final Provider<TextResolver> textResolver;
    final Provider<Gson> gson;

    /**
     * The three databases. Each is opened from the same context and shared by every repository
     * factory that takes it.
     */
    final Provider<DictionariesDb> dictionariesDb;
    final Provider<TicketsDb> ticketsDb;
    final Provider<UserDb> userDb;

    /** Token store and refresh (RestoreTokenRepository), which the authenticated clients ask for the token. */
    final Provider<AuthApi> tokenRepository;
    /** The API whose client refreshes an expired token once (a 401 answer) and asks again. */
    final Provider<TorrevexService> torrevexService;
    /** The API whose client only signs requests with the token it has (sign-in, sign-out, search). */
    final Provider<TorrevexService> logoutTorrevexService;
    /**
     * The card payment services. They are built on clients that are given no token repository,
     * unlike the two TorrevexService clients above.
     */
    final Provider<P24CardService> p24CardService;
    final Provider<CardPaymentService> cardPaymentService;

    /**
     * The loggers and the Google sign-in source are kept once. Besides reaching presenters,
     * DaggerAppComponent reads them directly for the screens that take them.
     */
    final Provider<SuccessCallback> analyticsLogger;
    final Provider<DataCallback> ecommerceLogger;
    final Provider<GoogleAuthProvider> googleAuthProvider;
    /** The push token source the sign-in presenters are given (AppModule binds GoogleAuthProvider to it). */
    final Provider<SingleDataSource> pushTokenProvider;
    /** The system notifications of the messaging service (LocalNotifier). */
    final Provider<NotificationHandler> notificationHandler;

    /** The remote connections (TorrevexConnectionRepository), shared by the use cases and OrderRoutesRepository. */
    final Provider<ReservationApi> connectionsRepository;

    /**
     * Scoped: every presenter and service the component builds receives this same instance.
     */
    final Provider<UseCaseFactory> useCaseFactory;

    /**
     * Order matters here: each line reads fields assigned on the lines above it, and Java rejects
     * reading a blank final field by its simple name before it is definitely assigned. No get is
     * called in this constructor, so no scoped value is built until the app or a screen first asks
     * for one.
     */
    public AppGraph(Application application) {
        // The Application goes in through InstanceFactory. Wrapping the ContextProvider result in
        // single keeps whatever context it derives.
        context = single(ContextProvider.create(appModule, InstanceFactory.create(application)));
        // The lambda runs only when the scoped provider is first asked. It builds one ClientConfig
        // from the context, and the environment built from it is then kept.
        environmentProvider = single(AppEnvironmentProviderFactory.create(appModule, () -> new ClientConfig(context.get())));
        // Not wrapped in single: the resolver's provide method runs again on each get.
        textResolver = ResourceProviderFactory.create(appModule, context);
        // One Gson, shared by all three Retrofit builders, the error mapper and the assets
        // repository.
        gson = single(GsonProvider.create(networkModule));

        // All three databases are opened lazily on first get and then kept, so opening one does
        // not open the others.
        dictionariesDb = single(DictionariesDbProvider.create(databaseModule, context));
        ticketsDb = single(TicketsDbProvider.create(databaseModule, context));
        userDb = single(UserDbProvider.create(databaseModule, context));

        // Only the inner RestoreTokenRepository is kept. The outer AppModule step is not scoped,
        // so its provide method runs on each get, always given that one repository.
        tokenRepository = TokenRepositoryProvider.create(appModule, single(RestoreTokenRepositoryFactory.create(userDb, SettingsFactory.create(networkModule, environmentProvider), environmentProvider)));
        // The chain runs from the token repository to a client, then a Retrofit with Gson, then
        // the service. Only the outermost service is wrapped in single. The client and Retrofit
        // steps are asked when the service is built, so in effect they serve this one service.
        torrevexService = single(AuthServiceFactory.create(networkModule, ApiRetrofitFactory.create(networkModule, ClientFactory.create(networkModule, tokenRepository), gson)));
        // The same chain shape as the line above, but through RepositoryFactory. It produces a
        // second, separate TorrevexService instance that uses the same token repository.
        logoutTorrevexService = single(OrderServiceFactory.create(networkModule, RetrofitFactory.create(networkModule, RepositoryFactory.create(networkModule, tokenRepository), gson)));
        // The client factory here takes only the module, so this service's requests do not go
        // through the token repository.
        p24CardService = single(ServiceFactory.create(networkModule, ProxyRetrofitFactory.create(networkModule, ApiClientFactory.create(networkModule), gson)));
        // The same shape as the line above, with a separate OkHttp client and Retrofit.
        cardPaymentService = single(ApiServiceProvider.create(networkModule, RetrofitProvider.create(networkModule, OkHttpClientProvider.create(networkModule), gson)));

        // Both loggers are built from the context by LocalModule and kept once each.
        analyticsLogger = single(InterceptorsProvider.create(localModule, context));
        ecommerceLogger = single(LocalInterceptorProvider.create(localModule, context));
        googleAuthProvider = single(GoogleAuthProviderFactory.create(environmentProvider, context));
        // The wrapper is not scoped, but it is always given the one kept GoogleAuthProvider.
        pushTokenProvider = EnvironmentProvider2.create(appModule, googleAuthProvider);
        // Neither step is wrapped in single, so the graph keeps no handler. Each get runs the
        // factories again.
        notificationHandler = CameraProvider.create(appModule, LocalNotifierFactory.create(context));

        // The scoped repository inside is built from both services and the dictionaries database.
        // Because this one Provider goes both to the use case factory and to
        // OrderRoutesRepository, both work on the same repository.
        connectionsRepository = RemoteProductRepositoryProvider.create(appModule, single(pl.torrevex.data.rest.repositories.DictionariesRepositoryFactory.create(torrevexService, logoutTorrevexService, dictionariesDb)));

        // The 38 bindings in the order the UseCaseFactory constructor takes them.
        useCaseFactory = single(UseCaseProviderFactory.create(
                SessionProvider.create(appModule, IoSchedulerFactory.getInstance()),
                ValidatorProvider.create(appModule, MainThreadSchedulerFactory.getInstance()),
                AuthorizationRepositoryFactory.create(appModule, single(UserRepositoryImplFactory.create(torrevexService, logoutTorrevexService, userDb))),
                AuthorizationMainProviderRepositoryFactory.create(appModule, single(LogoutRepositoryFactory.create(logoutTorrevexService, userDb))),
                ApiRepositoryProvider.create(appModule, single(DictionaryServiceRepositoryFactory.create(torrevexService, dictionariesDb))),
                OrderRepositoryProvider.create(appModule, single(TimetableRepositoryImpl_Factory.create(torrevexService, dictionariesDb))),
                LocalRepositoryProvider.create(appModule, single(StationRepositoryFactory.create(userDb, dictionariesDb))),
                connectionsRepository,
                RemoteShopRepositoryProvider.create(appModule, single(TorrevexServiceRepositoryFactory.create(torrevexService))),
                CustomerRepositoryProvider.create(appModule, single(DictionaryRepositoryFactory.create(torrevexService, dictionariesDb, userDb))),
                ReservationRepositoryProvider.create(appModule, single(DictionariesRepositoryFactory2.create(torrevexService, logoutTorrevexService, dictionariesDb))),
                RemoteUserRepositoryProvider.create(appModule, single(SeasonPricesRepositoryFactory.create(logoutTorrevexService, textResolver))),
                RestRepositoryProvider.create(appModule, single(TokenRepositoryFactory.create(torrevexService, p24CardService, cardPaymentService))),
                LocalVoucherRepositoryProvider.create(appModule, single(LocalPdfStorageFactory.create(context))),
                StationRepositoryProvider.create(appModule, single(SpecialEventRepositoryImplFactory.create(torrevexService, logoutTorrevexService))),
                ScheduleRepositoryProvider.create(appModule, single(pl.torrevex.data.rest.repositories.UserRepositoryFactory.create(torrevexService))),
                LocalStorageProvider.create(appModule, single(pl.torrevex.data.local.repositories.UserRepositoryFactory.create(userDb))),
                pushTokenProvider,
                LocalCouponRepositoryProvider.create(appModule, single(ConnectionRepositoryFactory.create(dictionariesDb, ticketsDb, textResolver))),
                RemoteTokenRepositoryProvider.create(appModule, single(pl.torrevex.data.rest.repositories.OrderRepositoryFactory.create(torrevexService))),
                LocalBasketRepositoryProvider.create(appModule, single(pl.torrevex.data.local.repositories.OrderRepositoryFactory.create(dictionariesDb, ticketsDb))),
                RemoteStationRepositoryProvider.create(appModule, single(DiscountCodeRepositoryImpl_Factory.create(torrevexService))),
                LocationProvider.create(appModule, NotificationMapperFactory.create(context)),
                PaymentGatewayProvider.create(appModule, DeepLinkResolverFactory.getInstance()),
                ProfileRepositoryProvider2.create(appModule, single(StationRepositoryImpl_Factory.create(dictionariesDb))),
                ProfileRepositoryProvider.create(appModule, single(DiscountRepositoryFactory.create(dictionariesDb))),
                DataSourceFactory.create(appModule, single(DictionaryRepositoryImplFactory.create(torrevexService, dictionariesDb))),
                CartStoreProvider.create(appModule, single(pl.torrevex.data.local.repositories.DictionariesRepositoryFactory.create(dictionariesDb))),
                ConfigFactory.create(appModule, StationDistanceCalculatorFactory.getInstance()),
                AnalyticsLoggerProvider.create(appModule, CrashReporterProvider.getInstance()),
                ErrorMapperProvider.create(appModule, single(ErrorMapperImpl_Factory.create(gson))),
                app.di.AssetsRepositoryFactory.create(appModule, single(pl.torrevex.data.local.repositories.AssetsRepositoryFactory.create(context, gson, dictionariesDb))),
                BannersLocalRepositoryFactory.create(appModule, single(pl.torrevex.data.local.repositories.BannersRepositoryFactory.create(dictionariesDb, userDb))),
                app.di.BannersRepositoryFactory.create(appModule, single(BannerRepositoryImplFactory.create(torrevexService))),
                FacebookLoginManagerProvider.create(appModule, FacebookLoginManagerImpl::new),
                LocalAddressRepositoryProvider.create(appModule, single(OrderRoutesRepositoryFactory.create(dictionariesDb, connectionsRepository))),
                tokenRepository,
                RemoteInvoiceRepositoryProvider.create(appModule, UrlStreamFetcherFactory.getInstance())));
    }

    /** The graph's use case factory, built once. */
    public UseCaseFactory useCaseFactory() {
        // The first call builds the factory from all its bindings. Every later call returns that
        // same instance.
        return useCaseFactory.get();
    }

    /** Makes a provider that builds its value once, on the first get, and keeps it (a scoped binding). */
    @SuppressWarnings("unchecked")
    static <T> Provider<T> single(Provider<T> source) {
        // DoubleCheck caches the first value under a lock, so concurrent first gets still produce
        // one instance. It returns the source unchanged if the source is already a DoubleCheck.
        return DoubleCheck.provider(source);
    }
}
