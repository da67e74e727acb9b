package app.mvp;

/**
 * Gives an MVP screen its presenter from the dependency graph (app.component.DaggerAppComponent),
 * the way Dagger's generated members injectors did: from this package, which reaches the bases'
 * protected presenter property.
 */
public final class MvpInjection {

    private MvpInjection() {
    }

    public static <P> void injectPresenter(MvpFragment<?, ?, P> screen, P presenter) {
        screen.setPresenter(presenter);
    }

    public static <P> void injectPresenter(MvpDialogFragment<?, ?, P> screen, P presenter) {
        screen.setPresenter(presenter);
    }

    public static <P> void injectPresenter(MvpBottomSheetFragment<?, ?, P> screen, P presenter) {
        screen.setPresenter(presenter);
    }
}
