package orders.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.torrevex.R;

/**
 * The app's main screen as a user reaches it (MainActivity started by Robolectric on the app's own
 * Application and graph), with the few moves the orders tests make: open a drawer item, find the
 * screen shown, tap a view.
 */
public final class RunningApp {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public RunningApp() {
        this(null);
    }

    /** The main screen started with that intent (a notification's, for instance). */
    public RunningApp(android.content.Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        settle();
    }

    /** Lets the app work (background calls, then the main looper) for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the orders screen from the drawer and returns the rows of its first tab's list. */
    public androidx.recyclerview.widget.RecyclerView openOrders() {
        openDrawerItem(R.id.encomendas);
        return orderRows(ui.tickets.SearchSecondaryConnectionFragment.class);
    }

    /** The order list of the shown tab of that type. */
    public androidx.recyclerview.widget.RecyclerView orderRows(Class<? extends Fragment> tab) {
        // The tab first shows the orders kept on the device, then those the sync brings.
        OrdersStandIn.until(() -> {
            Fragment shownTab = shown(tab);
            androidx.recyclerview.widget.RecyclerView rows = shownTab == null || shownTab.getView() == null ? null : shownTab.getView().findViewById(R.id.resIdxc7);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        androidx.recyclerview.widget.RecyclerView list = shown(tab).getView().findViewById(R.id.resIdxc7);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** Taps a drawer item, as the user does with the drawer open. */
    public void openDrawerItem(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.drawerMainNavigationView);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /** The fragment of that type shown in the activity (including pages and dialogs), or null. */
    public <F extends Fragment> F shown(Class<F> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            F child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Saves the activity's window as target/screens/NAME.png (native graphics only), for a look. */
    public void screenshot(String name) {
        String os = System.getProperty("os.name", "").toLowerCase();
        String arch = System.getProperty("os.arch", "").toLowerCase();
        if (!os.contains("linux") || !(arch.equals("amd64") || arch.equals("x86_64"))) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        java.io.File dir = new java.io.File("target/screens");
        dir.mkdirs();
        try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view tree under root, one view a line, for a look. */
    public static String tree(View root) {
        StringBuilder out = new StringBuilder();
        tree(root, "", out);
        return out.toString();
    }

    private static void tree(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName()).append(' ')
                .append(view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-")
                .append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Taps the view and lets the app react. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The first view of that type under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root whose text is the given text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
