package pl.melvoza.torrevex.service;

import static fixture.AppFixture.await;
import static fixture.AppFixture.value;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import fixture.AppFixture;
import pl.torrevex.domain.model.Order;

/**
 * Background: the sync service, once started, brings the signed-in user's orders from the server
 * into the device's store, and its timer's tick downloads the dictionaries from the server the app
 * is set to and saves the sync date.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SyncServiceTest {

    @Rule
    public final AppFixture app = new AppFixture();

    private List<Long> storedOrders() {
        List<Long> ids = new ArrayList<>();
        for (Object order : (List<?>) value(app.factory.createLocalOrdersFetch().execute())) {
            ids.add(((Order) order).getId());
        }
        return ids;
    }

    @Test
    public void startingTheServiceSyncsTheOrders() throws Exception {
        app.signIn();
        long orderId = app.payWithBlik(app.reserve(app.connection()));
        assertFalse(storedOrders().contains(orderId));

        // Errors no subscriber takes (a step of the sync failing after its start) end up here.
        List<Throwable> undelivered = new CopyOnWriteArrayList<>();
        Consumer<? super Throwable> appHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            ServiceController<SyncService> service = Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
            await(() -> storedOrders().contains(orderId));
            // The step after the order refresh (whether the user has any order) ends as well.
            for (int i = 0; i < 20; i++) {
                AppFixture.idle();
                Thread.sleep(50);
            }

            assertTrue(storedOrders().contains(orderId));
            assertTrue(undelivered.toString(), undelivered.isEmpty());
            service.destroy();
        } finally {
            RxJavaPlugins.setErrorHandler(appHandler);
        }
    }

    @Test
    public void theTimersTickFetchesFromTheServerAndSavesTheSyncDate() throws Exception {
        // The app's start downloads the dictionaries but saves no sync date.
        app.syncDictionaries();
        long before = System.currentTimeMillis();
        ServiceController<SyncService> service = Robolectric.buildService(SyncService.class).create();

        // The tick the service's timer runs each minute, on the timer's thread.
        Field tick = SyncService.class.getDeclaredField("syncTask");
        tick.setAccessible(true);
        new Thread((TimerTask) tick.get(service.get())).start();

        await(() -> ((Calendar) value(app.factory.createLastSyncDateFetch().execute())).getTimeInMillis() >= before);
        service.destroy();
    }
}
