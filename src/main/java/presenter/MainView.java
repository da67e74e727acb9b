package presenter;

/**
 * The main screen's contract under the name MainActivity imports: it is MainPresenter's view.
 */
public interface MainView extends app.main.presenter.MainView {
}
