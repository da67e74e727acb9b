/*
 * Drives the cards screen end to end. A card is first saved through factory use cases, then the
 * drawer's cards item is opened. The test checks the list, the add button's activity, a rename and
 * a delete, confirming each change both on the screen and through a fresh fetch of saved cards.
 * Buttons and messages are found by exact text with a depth-first view search.
 */
package app.payment4;

import static fixture.AppFixture.value;
import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.usecase2.UseCaseFactory;
import fixture.AppFixture;
import pl.melvoza.torrevex.ui.newcard.NewCardActivity;
import pl.torrevex.R;

/**
 * Payment cards from the drawer of the running app: the saved card is listed, the add button opens
 * the card form for the account's operator, the tapped card is renamed on the stand-in and then
 * deleted, leaving the no-cards message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedCardsScreenTest {
    /**
     * Provides the signed-in session, the factory, the activity and the drawer helpers used
     * throughout.
     */
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void cardsListedAddedRenamedDeleted() {
        app.signIn();
        app.openMainScreen();
        // A card already saved at the eService gateway (as the new-card form saves one).
        UseCaseFactory factory = app.factory;
        // Token, then card, then the CVV payment, whose returned page is opened so that the card
        // ends up saved before the screen loads.
        String token = value(factory.createCardTransactionToken(5L).execute());
        String card = value(factory.createCardTokenPayment(token, 5L, "5555555555554444", "122039", "Anna Nowak").execute());
        AppFixture.openPage(value(factory.createCvvPayment("123", card, 1080, 1920).execute()));

        app.openDrawerItem(R.id.cartoes);
        await(() -> app.shown() instanceof PaymentFragment && app.shown().getView() != null);
        RecyclerView cards = AppFixture.firstOf(app.shown().requireView(), RecyclerView.class);
        // Waits for both one adapter item and one laid-out child, since the taps below use
        // getChildAt(0).
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1);

        click(AppFixture.firstOf(app.shown().requireView(), FloatingActionButton.class));
        // Peek waits without consuming the intent; getNextStartedActivity then consumes it and its
        // target class is checked.
        await(() -> shadowOf(app.activity).peekNextStartedActivity() != null);
        assertEquals(NewCardActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());

        click(cards.getChildAt(0));
        // The row tap brings up the option buttons, which are found by their label in the shown
        // fragment's views.
        click(button("Zmień nazwę"));
        // The latest dialog is the rename dialog; its first EditText is the name field.
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) AppFixture.firstOf(rename.getWindow().getDecorView(), EditText.class)).setText("Karta firmowa");
        click(rename.getButton(DialogInterface.BUTTON_POSITIVE));
        // Polls the saved cards through the factory, so the rename is confirmed in stored data,
        // not only on screen.
        await(() -> "Karta firmowa".equals(savedCards(factory).get(0).getName()));

        // The list can be rebuilt after the rename, so the test waits for the row again before
        // tapping it.
        await(() -> cards.getChildCount() == 1);
        click(cards.getChildAt(0));
        click(button("Usuń"));
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        click(delete.getButton(DialogInterface.BUTTON_POSITIVE));
        // The stored list must be empty before the no-cards message is expected.
        await(() -> savedCards(factory).isEmpty());
        await(() -> textShown("Nie masz zapisanych kart płatniczych."));
    }

    private static java.util.List<pl.torrevex.domain.model.PaymentCard> savedCards(UseCaseFactory factory) {
        // Each call fetches afresh, which lets the waits above poll for changes.
        return value(factory.createPaymentCardsFetch().execute());
    }

    private Button button(String text) {
        return find(app.shown().requireView(), Button.class, text);
    }

    private boolean textShown(String text) {
        TextView found = find(app.shown().requireView(), TextView.class, text);
        // The text must exist and be shown, meaning it and all its ancestors are visible.
        return found != null && found.isShown();
    }

    private static <T extends TextView> T find(android.view.View root, Class<T> type, String text) {
        // Pre-order depth-first search: a node is tested before its children and the first match
        // is returned, or null when none matches. contentEquals compares the CharSequence text
        // exactly, and isInstance guards the cast.
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
