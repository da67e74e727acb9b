package app.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.LocalNotifier;
import dagger.android.DispatchingAndroidInjector;
import pl.melvoza.torrevex.app.TorrevexApp;
import pl.torrevex.data.notification.TorrevexMessagingService;

/**
 * The app builds its component at start and injects itself; every class the component registers
 * (screens, the launcher and main activities, the services) can then be injected through the
 * app's android injector: the presenter and fields each one gets are built without a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenInjectionTest {

    @Test
    public void everyRegisteredClassIsInjectedThroughTheApp() throws Exception {
        TorrevexApp app = (TorrevexApp) RuntimeEnvironment.getApplication();
        assertTrue(app.getTorrevexAppComponent() instanceof DaggerAppComponent);
        DispatchingAndroidInjector<Object> injector = app.getDispatchingAndroidInjector();

        Field factories = DispatchingAndroidInjector.class.getDeclaredField("injectorFactories");
        factories.setAccessible(true);
        Map<String, ?> registered = (Map<String, ?>) factories.get(injector);
        assertFalse(registered.isEmpty());

        for (String className : registered.keySet()) {
            Object instance = Class.forName(className).getDeclaredConstructor().newInstance();
            assertTrue(className, injector.maybeInject(instance));
        }

        TorrevexMessagingService service = new TorrevexMessagingService();
        injector.inject(service);
        assertNotNull(service.useCaseFactory);
        assertSame(LocalNotifier.class, service.notificationSender.getClass());
    }
}
