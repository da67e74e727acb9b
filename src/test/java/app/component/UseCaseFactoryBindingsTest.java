/*
 * Checks by reflection that each Provider field of the factory that the fixture builds yields an
 * object of the type listed for it. The table pairs a declared field name with the class its value
 * must be an instance of. The loop then reads each field, calls its Provider and asserts the
 * result against that class. The first entry that fails, taken in table order, stops the test, and
 * its message names the class that was actually produced.
 */
package app.component;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
import app.links.DeepLinkParser;
import app.links.DistanceCalculator;
import app.links.FacebookLoginManager;
import app.links.NotificationMessageFactory;
import app.links.SingleDataSource;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.UseCaseFactory;
import app.util.Blik409ErrorMapper;
import callbacks.ErrorCallback;
import fixture.AppFixture;

/**
 * UseCaseFactory takes its 38 bindings as raw Providers, so the graph could hand one to the wrong
 * position and only a ClassCastException at run time would tell. Each position must give the type
 * the factory's methods cast it to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UseCaseFactoryBindingsTest {

    /**
     * Builds a fresh fixture around each test; the factory under check is taken from it.
     */
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void everyBindingHasTheTypeItsPositionIsReadAs() throws Exception {
        UseCaseFactory factory = app.factory;

        // Insertion order is kept, so fields are checked in the order listed below and a failure
        // always points at the earliest mismatching entry.
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        // Keys must match declared field names exactly: a renamed or missing field makes
        // getDeclaredField throw NoSuchFieldException, which fails the test through its throws
        // clause.
        expected.put("executionThread", SingleProvider.class);
        expected.put("postExecutionThread", SingleFactory.class);
        expected.put("authorizationRepository", LoginApi.class);
        expected.put("authorizationMainProviderRepository", ProviderAuthApi.class);
        expected.put("passengersRepository", PassengerUpdateApi.class);
        expected.put("timetableRepository", TimetableApi.class);
        expected.put("recentStationsRepository", ShoppingCartApi.class);
        expected.put("connectionsRepository", ReservationApi.class);
        expected.put("discountCardsRepository", PasswordApi.class);
        expected.put("favouritesRepository", TicketsApi.class);
        expected.put("reservationRepository", SeasonReservationApi.class);
        expected.put("offerRepository", PassengerApi.class);
        expected.put("paymentRepository", StationsApi.class);
        expected.put("fileRepository", FileApi.class);
        expected.put("specialEventRepository", AddressApi.class);
        expected.put("userRemoteRepository", UserUpdateApi.class);
        expected.put("userLocalRepository", UserApi.class);
        expected.put("pushTokenProvider", SingleDataSource.class);
        expected.put("connectionsLocalRepository", ConnectionApi.class);
        expected.put("ordersRemoteRepository", ClientApi.class);
        expected.put("ordersLocalRepository", OrdersApi.class);
        expected.put("discountCodeRepository", DiscountApi.class);
        expected.put("notificationMessageFactory", NotificationMessageFactory.class);
        expected.put("deepLinkResolver", DeepLinkParser.class);
        expected.put("stationRepository", TimetableSettingsApi.class);
        expected.put("discountRepository", SeatsApi.class);
        expected.put("dictionariesRepository", SessionApi.class);
        expected.put("brandRepository", SavedConnectionsApi.class);
        expected.put("locationDistanceProvider", DistanceCalculator.class);
        expected.put("crashLogger", ErrorCallback.class);
        expected.put("errorMapper", Blik409ErrorMapper.class);
        expected.put("assetsRepository", ReferenceDataApi.class);
        expected.put("bannersLocalRepository", FavouritesApi.class);
        expected.put("bannersRemoteRepository", AnnouncementsApi.class);
        expected.put("facebookLoginManager", FacebookLoginManager.class);
        expected.put("journeyPlanBuilder", OrderApi.class);
        expected.put("tokenRepository", AuthApi.class);
        expected.put("imageRepository", ContactApi.class);

        for (Map.Entry<String, Class<?>> binding : expected.entrySet()) {
            // getDeclaredField looks only at fields declared on UseCaseFactory itself, so a
            // binding kept in a superclass would not be found.
            Field field = UseCaseFactory.class.getDeclaredField(binding.getKey());
            // Lets field.get read the field whatever its access modifier.
            field.setAccessible(true);
            // The cast assumes every listed field holds a javax.inject.Provider; any other field
            // type fails here with ClassCastException. A Provider returning null fails on the next
            // line with NullPointerException, because the message calls getClass before the check
            // runs.
            Object value = ((Provider<?>) field.get(factory)).get();
            // isInstance also accepts subclasses and implementations, so a binding to a subtype of
            // the listed class passes.
            assertTrue(binding.getKey() + " gives " + value.getClass().getName(), binding.getValue().isInstance(value));
        }
    }
}
