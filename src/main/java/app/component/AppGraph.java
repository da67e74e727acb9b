package app.component;

import android.app.Application;
import android.content.Context;

import app.di.DatabaseModule;
import app.di.LocalModule;
import app.di.NetworkModule;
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
import app.links.DeepLinkParser;
import app.links.DistanceCalculator;
import app.links.FacebookLoginManager;
import app.links.NotificationMessageFactory;
import app.links.SingleDataSource;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.ui.ResourceStringProvider;
import app.util.Blik409ErrorMapper;
import callbacks.ErrorCallback;
import app.data.api.ReservationApi;
import app.discount.DiscountRepository;
import app.facebook.FacebookLoginManagerImpl;
import app.links.EnvironmentProvider;
import app.locale.TextResolver;
import app.notification.ResourceNotificationMapper;
import app.resources3.ClientConfig;
import app.ui.DeepLinkResolver;
import app.ui.IoScheduler;
import app.ui.MainThreadScheduler;
import app.ui.StationDistanceCalculator;
import app.usecase2.UseCaseFactory;
import app.usecase2.UseCaseProviderFactory;

import auth.google.GoogleAuthProvider;

import callbacks.DataCallback;
import callbacks.SuccessCallback;

import com.google.gson.Gson;

import data.api.CardPaymentService;
import data.api.P24CardService;
import data.api.TorrevexService;

import i7.ErrorLogger;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.TicketsDb;
import pl.torrevex.data.database.UserDb;
import pl.torrevex.data.local.repositories.AssetsRepositoryImpl;
import pl.torrevex.data.local.repositories.BannersRepository;
import pl.torrevex.data.local.repositories.BrandsRepository;
import pl.torrevex.data.local.repositories.ConnectionRepository;
import pl.torrevex.data.local.repositories.LocalPdfStorage;
import pl.torrevex.data.local.repositories.OrderRepository;
import pl.torrevex.data.local.repositories.OrderRoutesRepository;
import pl.torrevex.data.rest.repositories.AuthorizationRepositoryImpl;
import pl.torrevex.data.rest.repositories.BannerRepositoryImpl;
import pl.torrevex.data.rest.repositories.DiscountCardRepositoryImpl;
import pl.torrevex.data.rest.repositories.DiscountCodeRepositoryImpl;
import pl.torrevex.data.rest.repositories.ErrorMapperImpl;
import pl.torrevex.data.rest.repositories.LogoutRepositoryImpl;
import pl.torrevex.data.rest.repositories.OrderRepositoryImpl;
import pl.torrevex.data.rest.repositories.PassengerRepositoryImpl;
import pl.torrevex.data.rest.repositories.PaymentRepository;
import pl.torrevex.data.rest.repositories.ReferenceDataRepository;
import pl.torrevex.data.rest.repositories.ReservationRepository;
import pl.torrevex.data.rest.repositories.RestoreTokenRepository;
import pl.torrevex.data.rest.repositories.SeasonPricesRepositoryImpl;
import pl.torrevex.data.rest.repositories.SpecialEventRepositoryImpl;
import pl.torrevex.data.rest.repositories.StationRepositoryImpl;
import pl.torrevex.data.rest.repositories.TicketRepository;
import pl.torrevex.data.rest.repositories.TimetableRepositoryImpl;
import pl.torrevex.data.rest.repositories.TorrevexConnectionRepository;
import pl.torrevex.data.rest.repositories.UrlStreamFetcher;
import pl.torrevex.data.rest.repositories.UserRepositoryImpl;

/**
 * The application-wide part of DaggerAppComponent's graph: the server setting, the network stack,
 * the three databases, every repository AppModule binds, and the UseCaseFactory built from them.
 * Each binding is AppModule's: the class it names, seen as the interface it provides (AppModule's
 * methods are those casts, and AppModule itself waits on the main screen through LocalNotifier).
 * What a real app keeps once (clients, services, databases, repositories) is made once here, on
 * first use; use cases, presenters and everything built through UseCaseFactory are new each time.
 */
public final class AppGraph {

    private final NetworkModule networkModule = new NetworkModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final LocalModule localModule = new LocalModule();

    final Provider<Context> context;
    final Provider<EnvironmentProvider> environmentProvider;
    final Provider<TextResolver> textResolver;
    final Provider<Gson> gson;

    final Provider<DictionariesDb> dictionariesDb;
    final Provider<TicketsDb> ticketsDb;
    final Provider<UserDb> userDb;

    /** Token store and refresh (AuthApi), which the authenticated clients ask for the token. */
    final Provider<RestoreTokenRepository> tokenRepository;
    /** The API whose client refreshes an expired token once (a 401 answer) and asks again. */
    final Provider<TorrevexService> torrevexService;
    /** The API whose client only signs requests with the token it has (sign-in, sign-out, search). */
    final Provider<TorrevexService> logoutTorrevexService;
    final Provider<P24CardService> p24CardService;
    final Provider<CardPaymentService> cardPaymentService;

    final Provider<SuccessCallback> analyticsLogger;
    final Provider<DataCallback> ecommerceLogger;
    final Provider<GoogleAuthProvider> googleAuthProvider;

    /** The remote connections (ReservationApi), shared by the use cases and OrderRoutesRepository. */
    final Provider<ReservationApi> connectionsRepository;

    final Provider<UseCaseFactory> useCaseFactory;

    public AppGraph(Application application) {
        context = single(application::getApplicationContext);
        environmentProvider = single(() -> (EnvironmentProvider) (new ClientConfig(context.get())));
        textResolver = () -> new ResourceStringProvider(context.get(), context.get().getResources());
        gson = single(networkModule::provideGson);

        dictionariesDb = single(() -> databaseModule.provideDictionariesDb(context.get()));
        ticketsDb = single(() -> databaseModule.provideTicketsDb(context.get()));
        userDb = single(() -> databaseModule.provideUserDb(context.get()));

        tokenRepository = single(() -> new RestoreTokenRepository(userDb.get(), networkModule.provideAppEnvironmentApi(environmentProvider.get()), environmentProvider.get()));
        torrevexService = single(() -> networkModule.provideBookingApi(networkModule.provideBiletyRetrofitWithAuth(networkModule.provideAuthenticatedHttpClient((AuthApi) (tokenRepository.get())), gson.get())));
        logoutTorrevexService = single(() -> networkModule.provideAlternateApi(networkModule.provideBiletyRetrofit(networkModule.provideTokenHttpClient((AuthApi) (tokenRepository.get())), gson.get())));
        p24CardService = single(() -> networkModule.provideBiletyApi(networkModule.provideP24Retrofit(networkModule.provideSimpleHttpClient(), gson.get())));
        cardPaymentService = single(() -> networkModule.provideAuthApi(networkModule.provideEserviceRetrofit(networkModule.provideDefaultHttpClient(), gson.get())));

        analyticsLogger = single(() -> localModule.provideInterceptors(context.get()));
        ecommerceLogger = single(() -> localModule.provideLocalInterceptor(context.get()));
        googleAuthProvider = single(() -> new GoogleAuthProvider(environmentProvider.get(), context.get()));

        connectionsRepository = single(() -> (ReservationApi) (new TorrevexConnectionRepository(torrevexService.get(), logoutTorrevexService.get(), dictionariesDb.get())));

        // The 38 bindings in the order the UseCaseFactory constructor takes them.
        useCaseFactory = single(() -> UseCaseProviderFactory.createProvider(
                () -> (SingleProvider) (new IoScheduler()),
                () -> (SingleFactory) (new MainThreadScheduler()),
                single(() -> (LoginApi) (new AuthorizationRepositoryImpl(torrevexService.get(), logoutTorrevexService.get(), userDb.get()))),
                single(() -> (ProviderAuthApi) (new LogoutRepositoryImpl(logoutTorrevexService.get(), userDb.get()))),
                single(() -> (PassengerUpdateApi) (new PassengerRepositoryImpl(torrevexService.get(), dictionariesDb.get()))),
                single(() -> (TimetableApi) (new TimetableRepositoryImpl(torrevexService.get(), dictionariesDb.get()))),
                single(() -> (ShoppingCartApi) (new pl.torrevex.data.local.repositories.StationRepositoryImpl(userDb.get(), dictionariesDb.get()))),
                connectionsRepository,
                single(() -> (PasswordApi) (new DiscountCardRepositoryImpl(torrevexService.get()))),
                single(() -> (TicketsApi) (new TicketRepository(torrevexService.get(), dictionariesDb.get(), userDb.get()))),
                single(() -> (SeasonReservationApi) (new ReservationRepository(torrevexService.get(), logoutTorrevexService.get(), dictionariesDb.get()))),
                single(() -> (PassengerApi) (new SeasonPricesRepositoryImpl(logoutTorrevexService.get(), textResolver.get()))),
                single(() -> (StationsApi) (new PaymentRepository(torrevexService.get(), p24CardService.get(), cardPaymentService.get()))),
                single(() -> (FileApi) (new LocalPdfStorage(context.get()))),
                single(() -> (AddressApi) (new SpecialEventRepositoryImpl(torrevexService.get(), logoutTorrevexService.get()))),
                single(() -> (UserUpdateApi) (new UserRepositoryImpl(torrevexService.get()))),
                single(() -> (UserApi) (new pl.torrevex.data.local.repositories.UserRepositoryImpl(userDb.get()))),
                () -> (SingleDataSource) (googleAuthProvider.get()),
                single(() -> (ConnectionApi) (new ConnectionRepository(dictionariesDb.get(), ticketsDb.get(), textResolver.get()))),
                single(() -> (ClientApi) (new OrderRepositoryImpl(torrevexService.get()))),
                single(() -> (OrdersApi) (new OrderRepository(dictionariesDb.get(), ticketsDb.get()))),
                single(() -> (DiscountApi) (new DiscountCodeRepositoryImpl(torrevexService.get()))),
                () -> (NotificationMessageFactory) (new ResourceNotificationMapper(context.get())),
                () -> (DeepLinkParser) (new DeepLinkResolver()),
                single(() -> (TimetableSettingsApi) (new StationRepositoryImpl(dictionariesDb.get()))),
                single(() -> (SeatsApi) (new DiscountRepository(dictionariesDb.get()))),
                single(() -> (SessionApi) (new ReferenceDataRepository(torrevexService.get(), dictionariesDb.get()))),
                single(() -> (SavedConnectionsApi) (new BrandsRepository(dictionariesDb.get()))),
                () -> (DistanceCalculator) (new StationDistanceCalculator()),
                () -> (ErrorCallback) (new ErrorLogger()),
                single(() -> (Blik409ErrorMapper) (new ErrorMapperImpl(gson.get()))),
                single(() -> (ReferenceDataApi) (new AssetsRepositoryImpl(context.get(), gson.get(), dictionariesDb.get()))),
                single(() -> (FavouritesApi) (new BannersRepository(dictionariesDb.get(), userDb.get()))),
                single(() -> (AnnouncementsApi) (new BannerRepositoryImpl(torrevexService.get()))),
                () -> (FacebookLoginManager) (new FacebookLoginManagerImpl()),
                single(() -> (OrderApi) (new OrderRoutesRepository(dictionariesDb.get(), connectionsRepository.get()))),
                () -> (AuthApi) (tokenRepository.get()),
                () -> (ContactApi) (new UrlStreamFetcher())));
    }

    /** The graph's use case factory, built once. */
    public UseCaseFactory useCaseFactory() {
        return useCaseFactory.get();
    }

    /** Makes a provider that builds its value once, on the first get, and keeps it. */
    static <T> Provider<T> single(Provider<T> source) {
        return new Provider<T>() {
            private volatile T value;

            @Override
            public T get() {
                T result = value;
                if (result == null) {
                    synchronized (this) {
                        result = value;
                        if (result == null) {
                            result = source.get();
                            value = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
