package app.main.presenter;

/**
 * What the main screen asks of MainPresenter.onInteraction.
 */
public abstract class MainInteraction {

    /** Opens a section and highlights it. */
    public static class SelectTabInteraction extends MainInteraction {
        private final MainScreen tab;

        public SelectTabInteraction(MainScreen tab) {
            this.tab = tab;
        }

        public final MainScreen getTab() {
            return tab;
        }
    }

    /** Stores and highlights a section without opening it (the screen already shows it). */
    public static class ApplyTabInteraction extends MainInteraction {
        private final MainScreen tab;

        public ApplyTabInteraction(MainScreen tab) {
            this.tab = tab;
        }

        public final MainScreen getTab() {
            return tab;
        }
    }

    /** Loads the signed-in user again (after sign-in or a change of the user's data). */
    public static class LoadUserInteraction extends MainInteraction {
        public static final LoadUserInteraction INSTANCE = new LoadUserInteraction();

        protected LoadUserInteraction() {
        }
    }

    /** Ends the user's session (the drawer's sign-out item). */
    public static class LoadPermissionsInteraction extends MainInteraction {
        public static final LoadPermissionsInteraction INSTANCE = new LoadPermissionsInteraction();

        protected LoadPermissionsInteraction() {
        }
    }
}
