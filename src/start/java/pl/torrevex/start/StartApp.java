package pl.torrevex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStandIn;

/**
 * Starts the app the way a device does and shows what it reaches: the backend stand-in is started
 * on a free port and the app's server setting (system property torrevex.api.url) points at it, the
 * Application is created, then the launcher activity of the manifest is started with the launcher
 * intent (or, with -Dstart.uri=..., the activity that takes that deep link with an ACTION_VIEW
 * intent); every activity the app starts after it is started in turn. As on a device, the
 * manifest's content providers are created as soon as the Application exists, before the first
 * activity (Robolectric by itself creates a provider only when it is first looked up). Each
 * activity window reached is saved at a phone's size as a PNG in target/screens/ (native graphics:
 * Linux x86_64 and aarch64) or, elsewhere, printed as its view tree, and the screen shown is
 * printed; a drawer on the last screen is opened and shown too.
 *
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.uri=...]
 * (named so that surefire's default includes do not pick it up).
 */
@RunWith(StartApp.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "pl-rPL-w411dp-h891dp-xxhdpi")
public class StartApp {

    /** How long the app may work (its background calls, the main looper) after each start. */
    private static final long SETTLE_MILLIS = Long.getLong("start.settleMillis", 4000L);
    private static final int MAX_ACTIVITIES = 8;

    /** Robolectric's runner, with native graphics where Robolectric has them (Linux x86_64, aarch64). */
    public static class Runner extends RobolectricTestRunner {
        static {
            if (nativeGraphics()) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    static boolean nativeGraphics() {
        String os = System.getProperty("os.name", "").toLowerCase();
        String arch = System.getProperty("os.arch", "").toLowerCase();
        return os.contains("linux") && (arch.equals("amd64") || arch.equals("x86_64") || arch.equals("aarch64"));
    }

    @Test
    public void start() throws Exception {
        BackendStandIn backend = BackendStandIn.start(0);
        System.setProperty("torrevex.api.url", backend.baseUrl());
        System.out.println("[start] backend stand-in at " + backend.baseUrl());
        try {
            Application application = RuntimeEnvironment.getApplication();
            System.out.println("[start] application " + application.getClass().getName());
            for (ProviderInfo provider : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProviderController.of(Class.forName(provider.name).asSubclass(ContentProvider.class).getDeclaredConstructor().newInstance()).create(provider);
                System.out.println("[start] content provider " + provider.name);
            }
            System.out.println("[start] uncaught exceptions go to " + Thread.getDefaultUncaughtExceptionHandler());
            Intent intent = firstIntent(application);
            List<ActivityController<?>> started = new ArrayList<>();
            for (int n = 1; intent != null && n <= MAX_ACTIVITIES; n++) {
                Class<? extends Activity> type;
                try {
                    type = activityClass(application, intent);
                } catch (ClassNotFoundException e) {
                    System.out.println("[start] " + e.getMessage() + " is not in the build (build/excluded.txt)");
                    break;
                }
                System.out.println("[start] starting " + type.getName() + " with " + intent);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                started.add(controller);
                try {
                    controller.setup();
                } catch (RuntimeException e) {
                    System.out.println("[start] " + type.getSimpleName() + " failed to start: " + e);
                    e.printStackTrace(System.out);
                    break;
                }
                settle();
                Activity activity = controller.get();
                show(n, activity);
                intent = shadowOf(application).getNextStartedActivity();
                if (intent == null && !activity.isFinishing()) {
                    System.out.println("[start] the screen shown: " + describe(activity));
                    DrawerLayout drawer = findFirst(activity.getWindow().getDecorView(), DrawerLayout.class);
                    if (drawer != null) {
                        drawer.openDrawer(GravityCompat.START, false);
                        shadowOf(Looper.getMainLooper()).idle();
                        show(n, activity, "-drawer");
                    }
                }
            }
        } finally {
            backend.stop();
            System.clearProperty("torrevex.api.url");
        }
    }

    /** The launcher intent, or the deep link's VIEW intent, resolved against the manifest. */
    private static Intent firstIntent(Application application) {
        String uri = System.getProperty("start.uri");
        Intent intent;
        if (uri != null && !uri.trim().isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.trim()));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            throw new IllegalStateException("No activity of the manifest takes " + intent);
        }
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Application application, Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName(), true, StartApp.class.getClassLoader());
    }

    /** Lets the main looper run, with the background threads' results reaching it, for a while. */
    private static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(int n, Activity activity) throws Exception {
        show(n, activity, "");
    }

    private static void show(int n, Activity activity, String suffix) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = String.format("%02d-%s%s", n, activity.getClass().getSimpleName(), suffix);
        if (suffix.isEmpty()) {
            System.out.println("[start] reached " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        }
        if (nativeGraphics()) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            int width = root.getWidth() > 0 ? root.getWidth() : metrics.widthPixels;
            int height = root.getHeight() > 0 ? root.getHeight() : metrics.heightPixels;
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, name + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] saved " + file.getPath());
        } else {
            System.out.println("[start] view tree of " + name + ":");
            printTree(root, "  ");
        }
    }

    /** The activity, the fragment in its content container and, for a drawer, the drawer's items. */
    private static String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment.isVisible()) {
                    text.append(" > ").append(fragment.getClass().getSimpleName());
                }
            }
        }
        NavigationView drawer = findFirst(activity.getWindow().getDecorView(), NavigationView.class);
        if (drawer != null) {
            Menu menu = drawer.getMenu();
            text.append(" [drawer:");
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    text.append(' ').append(menu.getItem(i).getTitle());
                }
            }
            text.append(']');
        }
        return text.toString();
    }

    private static <T> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTree(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id the framework made up
            }
        }
        if (view.getVisibility() == View.INVISIBLE) {
            line.append(" (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
