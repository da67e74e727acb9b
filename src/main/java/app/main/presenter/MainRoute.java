package app.main.presenter;

/**
 * The main screen's requests under the names MainActivity uses; each is the MainInteraction the
 * presenter handles.
 */
public final class MainRoute {

    private MainRoute() {
    }

    /** A drawer section picked by the user. */
    public static final class NavigateTo extends MainInteraction.SelectTabInteraction {
        public NavigateTo(MainScreen screen) {
            super(screen);
        }
    }

    /** The section the screen opened on its first start. */
    public static final class RestoreRoute extends MainInteraction.ApplyTabInteraction {
        public RestoreRoute(MainScreen screen) {
            super(screen);
        }
    }

    /** The drawer's sign-out item. */
    public static final class NavigateUp extends MainInteraction.LoadPermissionsInteraction {
        public static final NavigateUp INSTANCE = new NavigateUp();

        private NavigateUp() {
        }
    }

    /** Back home after sign-in or a change of the user's data: the user is loaded again. */
    public static final class OpenHome extends MainInteraction.LoadUserInteraction {
        public static final OpenHome INSTANCE = new OpenHome();

        private OpenHome() {
        }
    }
}
