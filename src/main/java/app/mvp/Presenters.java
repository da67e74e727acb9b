package app.mvp;

/**
 * Hands a screen its presenter from outside the screen's class: the graph's injectors
 * (app.component.DaggerAppComponent) call this before the screen's onCreate, which reads the
 * presenter. The presenter property of the MVP base screens is protected, and reachable from
 * this package.
 */
public final class Presenters {

    private Presenters() {
    }

    public static <P> void set(MvpFragment<?, ?, P> screen, P presenter) {
        screen.setPresenter(presenter);
    }

    public static <P> void set(MvpDialogFragment<?, ?, P> screen, P presenter) {
        screen.setPresenter(presenter);
    }
}
