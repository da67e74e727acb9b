package app.main.presenter;

/**
 * The main screen's drawer sections that the presenter selects and highlights (MainPresenter calls
 * them tabs).
 */
public enum MainScreen {
    SEARCH,
    STATIONS,
    ORDERS
}
