/*
 * Assembles the component. The Builder rejects a null Application and creates one AppGraph from
 * it. injectApp then gives TorrevexApp a DispatchingAndroidInjector whose map says, for each
 * registered activity, fragment, dialog or service, how to fill its presenter and fields. Most
 * entries are lambdas that cast the instance, build a fresh presenter from the graph's single
 * UseCaseFactory plus any loggers it needs, and set helpers such as a new FragmentFactory or
 * calendar builder. The maps are rebuilt each time injectApp runs. Among the values made here,
 * only searchParams is kept on the component and shared across screens.
 */
package app.component;

import android.app.Application;

import app.di2.AppInjection;
import app.usecase2.UseCaseFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import pl.melvoza.torrevex.app.TorrevexApp;
import pl.melvoza.torrevex.view.passengers.PassengersView;
import pl.melvoza.torrevex.view.searchconnection.SearchConnectionView;
import pl.melvoza.torrevex.view.searchstation.SearchStationView;

import ui.fragments.FragmentFactory;

/**
 * The application's dependency graph, written by hand in the shape Dagger generates: built once
 * from the Application (TorrevexApp.onCreate), it injects the app, the views that inject
 * themselves, and, through the app's DispatchingAndroidInjector, every screen registered in
 * {@link #injectorFactories()}.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Kept for the entries that need a Context: calendar builders and location providers are given
     * this Application.
     */
    private final Application application;
    /**
     * Made once per component, so its scoped bindings last as long as the component does.
     */
    private final AppGraph graph;

    /**
     * Private: instances come only through Builder.create, which checks the Application first.
     */
    private DaggerAppComponent(Application application) {
        this.application = application;
        // The graph is only wired here. Its constructor calls no get, so no scoped value exists
        // until something asks for one.
        this.graph = new AppGraph(application);
    }

    /** The application-wide part of the graph (server setting, data layer, use cases). */
    public AppGraph graph() {
        return graph;
    }

    /** The use case factory every presenter and service of the app is given. */
    public UseCaseFactory useCaseFactory() {
        // Each call goes through the graph's scoped provider, so every presenter built below
        // shares one UseCaseFactory.
        return graph.useCaseFactory();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * builder and factory both return a new Builder, so both entry points reach the same create.
     */
    public static AppComponent.Factory factory() {
        return new Builder();
    }

    /** TorrevexApp's entry: {@code builder().application(app)} gives the component. */
    public static final class Builder implements AppComponent.Factory {

        private Builder() {
        }

        /**
         * Another name for create, as the app's start code calls it.
         */
        public AppComponent application(Application application) {
            return create(application);
        }

        @Override
        public AppComponent create(Application application) {
            // A null Application throws NullPointerException here, before any graph is built.
            Preconditions.checkNotNull(application);
            return new DaggerAppComponent(application);
        }
    }

    // ---- the app and the views -------------------------------------------------------------

    @Override
    public void injectApp(TorrevexApp target) {
        // A new dispatching injector is built on each call and handed to the app. The screens
        // registered below are filled only through it, so this needs to run before any of them
        // injects itself.
        AppInjection.injectDispatcher(target, dispatchingAndroidInjector());
    }

    @Override
    public void injectPassengers(PassengersView target) {
        // PassengersView gets its presenter bound together with a new FragmentFactory.
        passengers.PassengersViewBinder.bindPresenter(target, fragmentFactory());
    }

    @Override
    public void injectSearchConnection(SearchConnectionView target) {
        // The view injects nothing yet: it only asks for the component.
    }

    @Override
    public void injectSearchStation(SearchStationView target) {
        // The view injects nothing yet: it only asks for the component.
    }

    @Override
    public void inject(SearchConnectionView target) {
        // Both inject overloads route to the named methods, so each view has one injection body
        // whichever name it calls.
        injectSearchConnection(target);
    }

    @Override
    public void inject(SearchStationView target) {
        injectSearchStation(target);
    }

    // ---- screens (fragments, services) injected through dagger-android ----------------------

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // Both maps are passed to dagger-android. The class-keyed map is empty, so every screen is
        // found by its name in the map that shellInjectorFactories builds.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), shellInjectorFactories());
    }

    /**
     * One entry per class that injects itself (injection.FragmentInjector, AndroidInjection):
     * the class and the code that fills its fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Returns an empty, insertion-ordered map. No class is registered by its Class object; all
        // registration is done by name in shellInjectorFactories.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
        return factories;
    }

    /** Registers the injection of one class: {@code fill} sets the fields of an instance. */
    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories, Class<T> type, AndroidInjector<T> fill) {
        // The factory ignores the instance it is created for and always returns the same fill. The
        // Provider always returns that one factory.
        AndroidInjector.Factory<T> factory = instance -> fill;
        factories.put(type, () -> factory);
    }

    // ---- provisions --------------------------------------------------------------------------

    private FragmentFactory fragmentFactory() {
        // A new FragmentFactory on each call, so no two screens share one.
        return new FragmentFactory();
    }

    // ---- shell: the launcher, the main screen and the background services ---------------------

    /**
     * The shell's activities and services, keyed by class name (dagger-android looks a class up
     * under its name too): each gets its presenter or its fields from the graph.
     */
    private Map<String, Provider<AndroidInjector.Factory<?>>> shellInjectorFactories() {
        // Names must be distinct: a second put under the same name would replace the first.
        Map<String, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
        // The instance is cast to Consumer2 and given a presenter from StationUseCaseModule. An
        // activity registered under this name that is not a Consumer2 throws ClassCastException
        // when it injects itself.
        bindShell(factories, "pl.melvoza.torrevex.ui.startscreen.StartScreenActivity",
                instance -> ((app.mvp.Consumer2) instance).setPresenter(new app.di.StationUseCaseModule().provideStationUseCase(useCaseFactory())));
        // graph.analyticsLogger is scoped, so the main screen and every presenter given the logger
        // share one instance.
        bindShell(factories, "pl.melvoza.torrevex.ui.main.MainActivity",
                instance -> ((app.mvp.Consumer2) instance).setPresenter(new app.di.ProfileModule().provideProfileService(useCaseFactory(), graph.analyticsLogger.get())));
        // The sync service gets the use case factory as its callback, and a listener from a new
        // ClientFactory2 client made on each injection.
        bindShell(factories, "pl.melvoza.torrevex.service.SyncService", instance -> {
            pl.melvoza.torrevex.service.SyncService service = (pl.melvoza.torrevex.service.SyncService) instance;
            app.sync.SyncServiceMembersInjector.injectCallback(service, useCaseFactory());
            app.sync.SyncServiceMembersInjector.injectListener(service, new app.di.ClientFactory2().createClient());
        });
        bindShell(factories, "pl.torrevex.data.notification.TorrevexMessagingService", instance -> {
            pl.torrevex.data.notification.TorrevexMessagingService service = (pl.torrevex.data.notification.TorrevexMessagingService) instance;
            app.messaging.MessagingServiceInjector.setUseCaseFactory(service, useCaseFactory());
            // The notification handler binding is not scoped in the graph, so this get runs its
            // factories again for each service instance.
            app.messaging.MessagingServiceInjector.setMessagingHandler(service, graph.notificationHandler.get());
        });
        // The four helpers add to the same map in turn. Every name they use is distinct, so the
        // call order affects only iteration order.
        bookingInjectorFactories(factories);
        ordersInjectorFactories(factories);
        searchInjectorFactories(factories);
        accountInjectorFactories(factories);
        return factories;
    }

    // ---- booking and payment screens --------------------------------------------------------

    /**
     * The booking and payment screens: each gets its presenter from the module that provides it
     * (app.di) and the fields its members-injector sets.
     */
    private void bookingInjectorFactories(Map<String, Provider<AndroidInjector.Factory<?>>> factories) {
        // The booking screen's presenter takes both loggers. Its calendar builder is made and
        // given the Application the same way calendarManager does it, then set on the screen
        // together with a new FragmentFactory.
        bindShell(factories, "app.booking.BookingFragment", instance -> {
            app.booking.BookingFragment screen = (app.booking.BookingFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.CheckoutModule().provideCheckoutUseCases(useCaseFactory(), graph.analyticsLogger.get(), graph.ecommerceLogger.get()));
            app.ui.CalendarEventIntentBuilder calendar = app.ui.CalendarEventBuilderFactory.create();
            app.ui.CalendarEventBuilderInjector.injectContext(calendar, application);
            app.booking.BookingFragmentInjector.setCalendarManager(screen, calendar);
            app.booking.BookingFragmentInjector.setFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.checkout2.ConnectionOptionsFragment", instance -> {
            app.checkout2.ConnectionOptionsFragment screen = (app.checkout2.ConnectionOptionsFragment) instance;
            // The connection options presenter comes from AnalyticsModule2, with the use case
            // factory and both loggers.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.AnalyticsModule2().provideReservationPresenter(useCaseFactory(), graph.analyticsLogger.get(), graph.ecommerceLogger.get()));
            app.checkout2.ConnectionOptionsFragmentInjector.inject(screen, fragmentFactory());
        });
        bindShell(factories, "app.payment.state2.PaymentSummaryFragment", instance -> {
            app.payment.state2.PaymentSummaryFragment screen = (app.payment.state2.PaymentSummaryFragment) instance;
            // The payment summary takes only the ecommerce logger, not the analytics one.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.FeatureModule().provideCheckout(useCaseFactory(), graph.ecommerceLogger.get()));
            app.payment.state2.FragmentProviderInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.payment3.PaymentDialogFragment", instance -> {
            app.payment3.PaymentDialogFragment screen = (app.payment3.PaymentDialogFragment) instance;
            // The payment dialog's presenter is built from the use case factory and both loggers.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.PaymentModule().providePaymentService(useCaseFactory(), graph.analyticsLogger.get(), graph.ecommerceLogger.get()));
            app.payment3.InjectorBinder.injectInjector(screen, fragmentFactory());
        });
        // This entry and the next three set only a presenter built from the use case factory; no
        // other field is filled.
        bindShell(factories, "app.payment4.PaymentFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.payment4.PaymentFragment) instance, new app.di.PaymentModule().provideLoyaltyService(useCaseFactory())));
        bindShell(factories, "passenger.parcel.PassengerDialogFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((passenger.parcel.PassengerDialogFragment) instance, new app.di.NotificationModule().provideNotificationService(useCaseFactory())));
        bindShell(factories, "ticket.owner.TicketOwnerDialogFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((ticket.owner.TicketOwnerDialogFragment) instance, new app.di.NotificationModule().provideChatService(useCaseFactory())));
        bindShell(factories, "ui.passengerrequired.PassengerRequiredDialog", instance ->
                app.mvp.MvpInjection.injectPresenter((ui.passengerrequired.PassengerRequiredDialog) instance, new app.di.WishlistModule().provideWishlistService(useCaseFactory())));
        // Filled through Consumer2 like the shell activities, with a CardPresenter built directly
        // rather than by a module.
        bindShell(factories, "pl.melvoza.torrevex.ui.newcard.NewCardActivity", instance ->
                ((app.mvp.Consumer2) instance).setPresenter(new card.CardPresenter(useCaseFactory())));
    }

    // ---- orders and tickets screens ---------------------------------------------------------

    /**
     * The orders screen with its tabs, the ticket details, the ticket menu, the refund dialog and
     * the payment success screen: each gets the presenter its module (app.di ReportsModule,
     * InteractorModule, SearchModule, FeatureModule) makes and the fields its members-injector sets.
     */
    private void ordersInjectorFactories(Map<String, Provider<AndroidInjector.Factory<?>>> factories) {
        bindShell(factories, "app.orders2.OrdersSlideFragment", instance -> {
            app.orders2.OrdersSlideFragment screen = (app.orders2.OrdersSlideFragment) instance;
            // The orders pager's presenter takes only the use case factory: no logger and no
            // environment.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.ReportsModule().provideReportsMapper(useCaseFactory()));
            app.orders2.OrdersSlideFragmentInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "ui.tickets.SearchSecondaryConnectionFragment", instance -> {
            ui.tickets.SearchSecondaryConnectionFragment screen = (ui.tickets.SearchSecondaryConnectionFragment) instance;
            // This ticket search tab and the next both get the analytics logger and the kept
            // environment. Each also gets a calendar builder made for it as its navigator.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.ReportsModule().provideReportsUseCases(useCaseFactory(), graph.analyticsLogger.get(), graph.environmentProvider.get()));
            ui.tickets.SearchSecondaryConnectionFragmentFields.setNavigator(screen, calendarManager());
            ui.tickets.SearchSecondaryConnectionFragmentFields.setFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "ui.tickets.SearchNormalConnectionFragment", instance -> {
            ui.tickets.SearchNormalConnectionFragment screen = (ui.tickets.SearchNormalConnectionFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.ReportsModule().provideReportsRepository(useCaseFactory(), graph.analyticsLogger.get(), graph.environmentProvider.get()));
            ui.tickets.SearchNormalConnectionFragmentFields.setNavigator(screen, calendarManager());
            ui.tickets.SearchNormalConnectionFragmentFields.setFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.orders3.OrderListFragment", instance -> {
            app.orders3.OrderListFragment screen = (app.orders3.OrderListFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.ReportsModule().provideReportsUseCase(useCaseFactory(), graph.analyticsLogger.get(), graph.environmentProvider.get()));
            // The order list gets the same three inputs. Its calendar builder goes into the
            // injector's view-model-factory setter.
            app.orders3.OrderListFragmentInjector.setViewModelFactory(screen, calendarManager());
            app.orders3.OrderListFragmentInjector.setFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "ticket.ui.TicketDetailsFragment", instance -> {
            ticket.ui.TicketDetailsFragment screen = (ticket.ui.TicketDetailsFragment) instance;
            // The ticket details presenter is built straight from the use case factory, with no
            // module.
            app.mvp.MvpInjection.injectPresenter(screen, new app.tickets.TicketDetailsPresenter(useCaseFactory()));
            ticket.ui.TicketFragmentInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "ticket.menu.TicketMenuFragment", instance -> {
            ticket.menu.TicketMenuFragment screen = (ticket.menu.TicketMenuFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.InteractorModule().provideInteractor(useCaseFactory()));
            // The ticket menu gets a calendar builder and a FragmentFactory, both new on each
            // injection.
            ticket.menu.FragmentInjector.setCalendarManager(screen, calendarManager());
            ticket.menu.FragmentInjector.setFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "refund.ticket.TicketRefundDialog", instance ->
                app.mvp.MvpInjection.injectPresenter((refund.ticket.TicketRefundDialog) instance, new app.di.SearchModule().provideSearch(useCaseFactory())));
        bindShell(factories, "app.ui.paymentsuccess.PaymentSuccessFragment", instance -> {
            app.ui.paymentsuccess.PaymentSuccessFragment screen = (app.ui.paymentsuccess.PaymentSuccessFragment) instance;
            // The payment success screen gets its presenter, a FragmentFactory and a calendar
            // builder, each new on every injection.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.FeatureModule().provideDashboard(useCaseFactory()));
            app.ui.paymentsuccess.FragmentInjector.setFragmentProvider(screen, fragmentFactory());
            app.ui.paymentsuccess.FragmentInjector.setCalendarManager(screen, calendarManager());
        });
    }

    // ---- search and connections screens -----------------------------------------------------

    /**
     * One SearchParams for the whole app: the station picker and the date picker hand their
     * choices to the search form and the station board through it.
     */
    private app.search.SearchParams searchParams;

    /**
     * The SearchParams is created on the first call and returned afterwards. It lives on the
     * component rather than the graph, so it lasts as long as this component.
     */
    private app.search.SearchParams searchParams() {
        if (searchParams == null) {
            searchParams = app.search.SearchParamsProvider.createParams();
        }
        return searchParams;
    }

    /**
     * The search form, station picker, station board, date picker, results with their filter
     * sheet, connection details, train stops and route map: each gets its presenter (from its
     * app.di module where one provides it) and the fields its members-injector sets.
     */
    private void searchInjectorFactories(Map<String, Provider<AndroidInjector.Factory<?>>> factories) {
        // One CheckoutModule serves the results list, filter sheet and train details entries
        // below. Its provide methods still run on each injection.
        app.di.CheckoutModule checkout = new app.di.CheckoutModule();
        bindShell(factories, "app.search2.SearchConnectionFragment", instance -> {
            app.search2.SearchConnectionFragment screen = (app.search2.SearchConnectionFragment) instance;
            // The search form, station picker, station board and date picker presenters all
            // receive searchParams(), which is the same object each time. That is how a choice
            // made in one screen reaches the others.
            app.mvp.MvpInjection.injectPresenter(screen, new app.search.SearchPresenter(useCaseFactory(), searchParams()));
            // A second presenter, TicketListPresenter, is set on the same screen and built from
            // the same use case factory.
            app.search2.LaunchContextSetters.setAvailableOrderPresenter(screen, new app.ticketlist.TicketListPresenter(useCaseFactory()));
            app.search2.LaunchContextSetters.setFragmentProvider(screen, fragmentFactory());
            // A new LocationProvider on each injection, built from the Application rather than
            // from the screen.
            app.search2.LaunchContextSetters.setLocationProvider(screen, new app.ui.util.LocationProvider(application));
        });
        bindShell(factories, "search.station.NormalSearchStationFragment", instance -> {
            search.station.NormalSearchStationFragment screen = (search.station.NormalSearchStationFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.search.presentation.StationsPresenter(useCaseFactory(), searchParams()));
            // The station picker's injector also receives a new FragmentFactory.
            app.searchstation.SearchStationPresenterBinder.inject(screen, fragmentFactory());
        });
        bindShell(factories, "app.stationsearch.StationSearchFragment", instance -> {
            app.stationsearch.StationSearchFragment screen = (app.stationsearch.StationSearchFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.StationsUseCaseModule().provideStationsUseCase(useCaseFactory(), searchParams()));
            app.stationsearch.StationSearchFragmentInjector.setFragmentProvider(screen, fragmentFactory());
            // The station board gets its own new LocationProvider, separate from the search
            // form's.
            app.stationsearch.StationSearchFragmentInjector.setLocationProvider(screen, new app.ui.util.LocationProvider(application));
        });
        bindShell(factories, "app.datepicker.DatePickerDialogFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.datepicker.DatePickerDialogFragment) instance, new app.di.StationsModule().provideStationsService(searchParams())));
        bindShell(factories, "app.connections.ui.ConnectionListFragment", instance -> {
            app.connections.ui.ConnectionListFragment screen = (app.connections.ui.ConnectionListFragment) instance;
            // The results list presenter takes the use case factory and the analytics logger.
            app.mvp.MvpInjection.injectPresenter(screen, checkout.provideCheckoutService(useCaseFactory(), graph.analyticsLogger.get()));
            app.connections.ui.DataSourceBinder.bind(screen, fragmentFactory());
        });
        bindShell(factories, "app.filter.brands.BrandFilterBottomSheet", instance ->
                app.mvp.MvpInjection.injectPresenter((app.filter.brands.BrandFilterBottomSheet) instance, checkout.provideCartItemMapper()));
        bindShell(factories, "ui.connectiondetails.ConnectionDetailsFragment", instance -> {
            ui.connectiondetails.ConnectionDetailsFragment screen = (ui.connectiondetails.ConnectionDetailsFragment) instance;
            // ConnectionDetailsPresenter is built with no arguments, so it takes nothing from the
            // graph.
            app.mvp.MvpInjection.injectPresenter(screen, new presentation.ConnectionDetailsPresenter());
            ui.connectiondetails.FragmentInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "traindetails.ui.TrainDetailsFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((traindetails.ui.TrainDetailsFragment) instance, checkout.provideAddressMapper()));
        bindShell(factories, "app.map.ConnectionRouteFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.map.ConnectionRouteFragment) instance, new app.di.InteractorModule().provideRecommendations(useCaseFactory())));
        bindShell(factories, "ui.search.SearchConnectionFragment", instance ->
                ui.search.SearchFragmentInjector.setFragmentProvider((ui.search.SearchConnectionFragment) instance, fragmentFactory()));
    }

    /**
     * Each call builds a new calendar builder and gives it the Application as context. The entries
     * above call it once per injection, so no two screens share one.
     */
    private app.ui.CalendarEventIntentBuilder calendarManager() {
        app.ui.CalendarEventIntentBuilder calendar = app.ui.CalendarEventBuilderFactory.create();
        app.ui.CalendarEventBuilderInjector.injectContext(calendar, application);
        return calendar;
    }

    /**
     * Registers one entry by class name. fill receives the instance as Object, so each lambda
     * casts it to its own class. The factory ignores the instance it is created for and always
     * returns the same fill.
     */
    private static void bindShell(Map<String, Provider<AndroidInjector.Factory<?>>> factories, String className, AndroidInjector<Object> fill) {
        AndroidInjector.Factory<Object> factory = instance -> fill;
        factories.put(className, () -> factory);
    }

    // ---- account screens: sign-in, consents, user creator, user data, special events, banner

    /**
     * The sign-in pager and its two pages, the consent screen, the user creator with its five pages,
     * the user data screen, the special events list and detail, and the banner detail: each gets its
     * presenter (what its app.di module builds) and the fields its injector sets.
     */
    private void accountInjectorFactories(Map<String, Provider<AndroidInjector.Factory<?>>> factories) {
        bindShell(factories, "app.auth.slide.AuthSlideFragment", instance -> {
            app.auth.slide.AuthSlideFragment screen = (app.auth.slide.AuthSlideFragment) instance;
            // The sign-in pager's presenter is built with no arguments.
            app.mvp.MvpInjection.injectPresenter(screen, new auth.model.AuthSlidePresenter());
            app.auth.slide.AuthSlideFragmentFieldInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.auth.login.AuthLoginFragment", instance -> {
            app.auth.login.AuthLoginFragment screen = (app.auth.login.AuthLoginFragment) instance;
            // The login page's presenter takes the use case factory, the environment, the push
            // token source and the analytics logger. The kept GoogleAuthProvider is also set as
            // the screen's main provider handler.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.AnalyticsModule().provideSync(useCaseFactory(), graph.environmentProvider.get(), graph.pushTokenProvider.get(), graph.analyticsLogger.get()));
            app.auth.login.AuthLoginFragmentInjector.setMainProviderHandler(screen, graph.googleAuthProvider.get());
            app.auth.login.AuthLoginFragmentInjector.setFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "auth.AuthSlideFragment", instance -> {
            auth.AuthSlideFragment screen = (auth.AuthSlideFragment) instance;
            // This AuthSlideFragment, in package auth, gets the same inputs through
            // provideProfile. Its full name differs from app.auth.slide.AuthSlideFragment, so both
            // entries stay in the map.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.AnalyticsModule().provideProfile(useCaseFactory(), graph.environmentProvider.get(), graph.pushTokenProvider.get(), graph.analyticsLogger.get()));
            auth.AuthSlideFragmentInjector.injectMainProviderHandler(screen, graph.googleAuthProvider.get());
            auth.AuthSlideFragmentInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "consent.ui.TermsConsentFragment", instance -> {
            consent.ui.TermsConsentFragment screen = (consent.ui.TermsConsentFragment) instance;
            // The consent screen's presenter takes only the use case factory.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.AnalyticsModule().provideCatalog(useCaseFactory()));
            consent.ui.SearchFragmentInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.usercreator.UserCreatorFragment", instance -> {
            app.usercreator.UserCreatorFragment screen = (app.usercreator.UserCreatorFragment) instance;
            // The user creator pager's presenter comes from AnalyticsModule.provideSearch.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.AnalyticsModule().provideSearch(useCaseFactory()));
            app.usercreator.UserCreatorFragmentMembersInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.discounts.search.DiscountSearchFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.discounts.search.DiscountSearchFragment) instance, new app.di.AnalyticsModule().provideNotifications(useCaseFactory())));
        bindShell(factories, "birthday.ui.UserCreatorBirthdayFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((birthday.ui.UserCreatorBirthdayFragment) instance, new app.di.AnalyticsModule().provideTracker()));
        bindShell(factories, "usercreator.discountcards.UserCreatorDiscountCardsFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((usercreator.discountcards.UserCreatorDiscountCardsFragment) instance, new app.di.AnalyticsModule().provideWishlist(useCaseFactory())));
        bindShell(factories, "app.selsaro.SelsaRoFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.selsaro.SelsaRoFragment) instance, new app.di.AnalyticsModule().provideCheckout(useCaseFactory())));
        bindShell(factories, "app.usercreator.personalinfo.UserCreatorPersonalInfoFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.usercreator.personalinfo.UserCreatorPersonalInfoFragment) instance, new d8.PersonalInfoPresenter()));
        bindShell(factories, "ui.userdata.UserDataFragment", instance -> {
            ui.userdata.UserDataFragment screen = (ui.userdata.UserDataFragment) instance;
            // The user data screen's presenter comes from ProductModule.provideProduct.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.ProductModule().provideProduct(useCaseFactory()));
            ui.userdata.FragmentProviderInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.specialevents.SpecialEventListFragment", instance -> {
            app.specialevents.SpecialEventListFragment screen = (app.specialevents.SpecialEventListFragment) instance;
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.SearchUseCaseModule().provideSearchUseCase(useCaseFactory()));
            // Set directly on the field rather than through an injector class. The field is
            // written from this package, so it has to stay public.
            screen.fragmentProvider = fragmentFactory();
        });
        bindShell(factories, "app.specialevent2.SpecialEventFragment", instance -> {
            app.specialevent2.SpecialEventFragment screen = (app.specialevent2.SpecialEventFragment) instance;
            // The special event detail gets its presenter from provideFilterUseCase, not the
            // list's provideSearchUseCase.
            app.mvp.MvpInjection.injectPresenter(screen, new app.di.SearchUseCaseModule().provideFilterUseCase(useCaseFactory()));
            app.specialevent2.FragmentInjector.injectFragmentProvider(screen, fragmentFactory());
        });
        bindShell(factories, "app.banner.BannerFragment", instance ->
                app.mvp.MvpInjection.injectPresenter((app.banner.BannerFragment) instance, new presentation.UseCaseFactory(useCaseFactory())));
    }
}
