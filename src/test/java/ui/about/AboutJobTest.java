/*
 * Opens the About screen from the drawer and checks three things, all through the shown fragment's
 * views and the activity's started intents. The version is read from the Toolbar title, found by a
 * recursive search under the info section. Tapping the subtitle row must start a VIEW intent with
 * the legal link string. Tapping the action row must start a chooser wrapping a SEND intent
 * addressed to the contact resource address.
 */
package ui.about;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;

/**
 * About (drawer): the version in the title, a legal link opened in the browser, and the contact
 * row writing an e-mail to the app's address.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutJobTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void versionLinksAndContact() {
        app.openMainScreen();
        app.openDrawerItem(R.id.sobre);
        // The drawer item navigates asynchronously, so the test waits until the shown fragment is
        // AboutFragment before reading its views.
        await(() -> app.shown() instanceof AboutFragment);

        android.view.ViewGroup toolbarSection = app.shown().requireView().findViewById(R.id.listItemInfoSection);
        String title = String.valueOf(toolbar(toolbarSection).getTitle());
        // The title must begin with the version_title resource and contain the literal version
        // text; the title is the failure message.
        assertTrue(title, title.startsWith(app.activity.getString(R.string.version_title)) && title.contains("5.2.2.1"));

        click(app.activity.findViewById(R.id.listItemSubtitle));
        // getNextStartedActivity removes the intent it returns, so the call after the contact tap
        // sees the chooser rather than this link.
        Intent link = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(app.activity.getString(R.string.disclaimer_link), String.valueOf(link.getData()));

        click(app.activity.findViewById(R.id.listItemActionRow));
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        // The contact row starts a chooser; the mail intent itself travels inside it as
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.activity.getString(R.string.contact_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * Depth-first search that checks the view itself, then each child in order; it returns the
     * first Toolbar met, or null when the subtree has none.
     */
    private static androidx.appcompat.widget.Toolbar toolbar(android.view.View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            return (androidx.appcompat.widget.Toolbar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar found = toolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
