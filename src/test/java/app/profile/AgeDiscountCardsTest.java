/*
 * Builds a profile update for a user of a given age who holds the given card ids, binds
 * ProfilePresenter to a recording view through the user-creator discount-card model, and waits
 * until the view receives cards or an error. Each card shown is turned into its name, plus " [x]"
 * when it is selected, so one list comparison checks both which cards appear and which are ticked.
 * The single test runs this for three ages.
 */
package app.profile;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertEquals;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.DiscountCard;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

import usercreator.discountcards.UserCreatorDiscountCardsPresentationModel;

/**
 * The user creator's discount-card step (ProfilePresenter): only the cards the server offers for
 * the user's age are listed, and the ones the user already holds come ticked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AgeDiscountCardsTest {
    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Keeps only the last card list and the last error handed to the view; every other callback is
     * a no-op.
     */
    private static final class RecordingView implements ProfileView {
        List<DiscountCard> cards;
        Throwable error;

        public void hideLoading() { }
        public void resetState() { }
        public void showAgreementDisabled() { }
        public void showAgreementEnabled() { }
        public void showDiscountCards(List<DiscountCard> list) { cards = list; }
        public void showError(Throwable th) { error = th; }
        public void showLoading() { }
        public void showUser(UpdateUser updateUser) { }
        public void updateUser(UpdateUser updateUser) { }
    }

    private List<String> cardsFor(int age, List<Integer> held) {
        // The cast picks the UpdateUser constructor that takes a User.
        UpdateUser user = new UpdateUser((User) null);
        // The birthday is one day before the age-th anniversary, so the user has already turned
        // that age: for 20, born 20 years and one day before today.
        user.setBirthday(LocalDate.now().minusYears(age).minusDays(1).toString());
        user.setDiscountCardIds(held);
        RecordingView view = new RecordingView();
        new ProfilePresenter(app.factory).bind(view, new UserCreatorDiscountCardsPresentationModel(user, null, null));
        // If only an error arrives, cards stays null and the loop below fails the test with a
        // NullPointerException.
        await(() -> view.cards != null || view.error != null);
        List<String> shown = new ArrayList<>();
        for (DiscountCard card : view.cards) {
            shown.add(card.getName() + (card.isSelected() ? " [x]" : ""));
        }
        return shown;
    }

    @Test
    public void cardsFollowTheAge() {
        // Age 20 with id 2 held expects two cards with the second ticked; age 40 with no held list
        // expects one unticked card; age 65 with id 3 held expects two cards with the second
        // ticked.
        assertEquals(List.of("Legitymacja studencka", "Karta Dużej Rodziny [x]"), cardsFor(20, List.of(2)));
        assertEquals(List.of("Karta Dużej Rodziny"), cardsFor(40, null));
        assertEquals(List.of("Karta Dużej Rodziny", "Karta Seniora [x]"), cardsFor(65, List.of(3)));
    }
}
