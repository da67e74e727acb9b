/*
 * Holds the per-screen search state that SearchPresenter reads and changes: the launch context,
 * two trip flags and one ConnectionsState that records how far the current connections search has
 * got. Subclasses supply the loaded flag and the launch-context accessors. The connections holder
 * is fixed at construction and is changed only through its setters.
 */
package app.search;

import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;

public abstract class SearchPresentationModel {

    private SearchNormalConnectionLaunchContext launchContext;
    private boolean returnTrip;
    private boolean dateTimeArrival;
    /**
     * Final, so the presenter and this model always share the same holder; each search result,
     * error and state change is written into it rather than replacing it.
     */
    private final ConnectionsState searchConnections;

    public SearchPresentationModel(final SearchNormalConnectionLaunchContext launchContext, final boolean returnTrip, final boolean dateTimeArrival, final ConnectionsState searchConnections) {
        this.launchContext = launchContext;
        this.returnTrip = returnTrip;
        this.dateTimeArrival = dateTimeArrival;
        this.searchConnections = searchConnections;
    }

    // Starts with an empty connections state in the Initial state.
    public SearchPresentationModel(final SearchNormalConnectionLaunchContext launchContext, final boolean returnTrip, final boolean dateTimeArrival) {
        this(launchContext, returnTrip, dateTimeArrival, new ConnectionsState());
    }

    // Kotlin default-argument form: mask bit 8 gives searchConnections its default.
    public SearchPresentationModel(final SearchNormalConnectionLaunchContext launchContext, final boolean returnTrip, final boolean dateTimeArrival, final ConnectionsState searchConnections, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 8 gives 8 & 8 = 8, so a fresh holder is made; mask 7 gives 7 & 8 = 0,
        // so the passed holder is kept.
        this(launchContext, returnTrip, dateTimeArrival, (mask & 8) != 0 ? new ConnectionsState() : searchConnections);
    }

    public abstract boolean isLoaded();
    public abstract void setLoaded(boolean loaded);
    public abstract SearchNormalConnectionLaunchContext getLaunchContext();
    public abstract void setLaunchContext(SearchNormalConnectionLaunchContext launchContext);
    public final ConnectionsState getSearchConnections() { return searchConnections; }

    /**
     * SearchPresenter moves a search from Initial to InProgress on subscribe, then to Content or
     * Error; a Content state with non-null content is set back to Initial.
     */
    public enum LoadState {
        Initial,
        InProgress,
        Error,
        Content
    }
    public static final class ConnectionsState {
        private LoadState state;
        private Throwable error;
        private Object content;

        /**
         * content starts null and is filled only by setContent.
         */
        public ConnectionsState(final LoadState state, final Throwable error) {
            this.state = state;
            this.error = error;
        }

        public ConnectionsState() {
            this(LoadState.Initial, null);
        }

        public Throwable getError() { return error; }
        public Object getContent() { return content; }
        public LoadState getState() { return state; }
        public void setError(Throwable error) { this.error = error; }
        public void setContent(Object connectionList) { this.content = connectionList; }
        public void setState(LoadState loadState) { this.state = loadState; }
    }
}
