package booking.details;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The booking tests' waits: the main thread run until a presenter is done, a page opened. */
public final class MainLooper {

    private MainLooper() {
    }

    /** Opens a page as the in-app web view does (the stand-in's 3-D Secure page); its HTTP code. */
    public static int open(String url) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            int code = connection.getResponseCode();
            connection.disconnect();
            return code;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done holds, 20 s at most; fails when it never does. */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("The screen did not get there in 20 s");
        }
    }
}
