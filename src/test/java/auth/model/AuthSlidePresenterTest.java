/*
 * Unit test of AuthSlidePresenter with a recording view. Binding a model whose expired flag is set
 * shows the error message once. After a tab change, new entered data and stop(), binding a second
 * view to the same model must show no message. It must also restore the tab, the e-mail and the
 * payment id.
 */
package auth.model;

import static org.junit.Assert.assertEquals;

import app.auth.AuthRegisterEnteredData;

import org.junit.Test;

/**
 * The sign-in pager tells about an expired session once, not again when the view is bound anew,
 * and keeps what was typed and the tab for the next bind.
 */
public class AuthSlidePresenterTest {

    /**
     * Fixes every model argument except the expired flag: tab 0, entered data of nulls, and
     * payment id "pay-1".
     */
    private static final class Model extends AuthPresentationModel {
        Model(boolean expired) {
            super(0, new AuthRegisterEnteredData(null, null), expired, "pay-1");
        }
    }

    private static final class RecordingView implements AuthSlideView {
        int messages;
        AuthRegisterEnteredData data;
        /**
         * Starts at -1 so a missing showSlides call cannot pass for tab 0.
         */
        int tab = -1;
        String paymentId;

        public void showSlides(AuthRegisterEnteredData enteredData, int selectedTab, String paymentId) {
            this.data = enteredData;
            this.tab = selectedTab;
            this.paymentId = paymentId;
        }

        public void showErrorMessage() {
            messages++;
        }
    }

    @Test
    public void expiredSessionMessageShowsOnce() {
        AuthSlidePresenter presenter = new AuthSlidePresenter();
        Model model = new Model(true);
        RecordingView first = new RecordingView();
        presenter.bind(first, model);
        assertEquals(1, first.messages);

        presenter.selectTab(1);
        presenter.updateEnteredData(new AuthRegisterEnteredData("a@b.pl", "secret12"));
        presenter.stop();

        RecordingView second = new RecordingView();
        // The same model instance is bound again, as a restored screen would pass it.
        presenter.bind(second, model);
        assertEquals(0, second.messages);
        assertEquals(1, second.tab);
        assertEquals("a@b.pl", second.data.getEmail());
        assertEquals("pay-1", second.paymentId);
    }
}
