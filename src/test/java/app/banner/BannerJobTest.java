/*
 * Opens the main screen and waits for the carousel list to hold at least one child. It clicks the
 * first item's frame, waits until BannerFragment is shown with a non-empty title, and compares
 * that title to the expected text. carousel and text re-read the currently shown fragment's view
 * on every call, returning null or "" while it is absent, so await can poll them before any view
 * exists without throwing.
 */
package app.banner;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;

/**
 * Banner detail: a banner of the search form's carousel that has no link of its own opens its
 * detail screen, which shows the banner's text read from the banners the app stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BannerJobTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void carouselBannerOpensItsDetail() {
        app.openMainScreen();
        // The child count check guards getChildAt(0) below, which returns null on an empty list.
        await(() -> carousel() != null && carousel().getChildCount() > 0);
        click(carousel().getChildAt(0).findViewById(R.id.frameItemFrame));
        // Waiting for a non-empty title as well as the fragment keeps assertEquals from reading
        // the title before it is filled.
        await(() -> app.shown() instanceof BannerFragment && text().length() > 0);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof BannerFragment);
        assertEquals("Nowy rozkład jazdy obowiązuje od poniedziałku.", text());
    }

    private RecyclerView carousel() {
        View view = app.shown() == null ? null : app.shown().getView();
        return view == null ? null : view.findViewById(R.id.searchResultsSnapList);
    }

    /**
     * Returns "" rather than null when there is no view or title, so text().length() in the await
     * condition never throws.
     */
    private String text() {
        View view = app.shown() == null ? null : app.shown().getView();
        TextView title = view == null ? null : view.findViewById(R.id.titleSectionTitle);
        return title == null ? "" : String.valueOf(title.getText());
    }
}
