/*
 * Captures screens of the running app with Robolectric's native graphics, on a fixed Polish phone
 * configuration, and writes each capture as a PNG under target so its look can be checked by eye;
 * none of the tests asserts anything. The tests walk from search to results, open a connection's
 * details, and follow a paid booking from sign-in through checkout to the orders list, saving a
 * capture after each step.
 */
package look;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import fixture.AppFixture;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "pl-rPL-w411dp-h891dp-xxhdpi")
public class LookLead {
    @Rule public final AppFixture app = new AppFixture();

    /**
     * Settles pending work first so the capture shows the finished state. The whole decor view is
     * drawn at its current size, so a root of zero size makes createBitmap throw. The target
     * directory must already exist, and a file with the same name is overwritten.
     */
    void save(String name) throws Exception {
        AppFixture.settle();
        View root = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/look-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test public void journey() throws Exception {
        app.openFromLauncher();
        save("1-search");
        app.searchConnections("zal", "Zalesie Główne", "lip", "Lipowo Centralne");
        save("2-results");
    }

    @Test public void details() throws Exception {
        app.openMainScreen();
        app.activity.openConnectionDetails(app.connection());
        // Both conditions are checked because a fragment can be the shown one before its view
        // exists.
        AppFixture.await(() -> app.shown() instanceof ui.connectiondetails.ConnectionDetailsFragment && app.shown().getView() != null);
        save("8-details");
        // Prints the view-tree dump to standard output alongside the picture.
        System.out.println(AppFixture.dump(app.activity.getWindow().getDecorView()));
    }

    @Test public void money() throws Exception {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openMainScreen();
        app.booking.BookingFragment booking = app.travelOptions(app.connection());
        save("3-booking");
        app.checkout2.ConnectionOptionsFragment options = app.options(booking);
        save("4-options");
        app.payment.state2.PaymentSummaryFragment summary = app.summary(options);
        save("5-checkout");
        app.payWithBlik(summary);
        save("6-success");
        app.openOrders();
        save("7-orders");
    }
}
