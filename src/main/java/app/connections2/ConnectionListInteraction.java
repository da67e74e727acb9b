/*
 * Models each action of the results screen as one object of a closed hierarchy, so a handler can
 * branch on the runtime class. Only SelectConnection and Search carry data, a connection id and a
 * filter. Each other case holds no state and is shared through its single INSTANCE.
 */
package app.connections2;

import pl.torrevex.domain.model.ConnectionFilter;

/** What the connection results screen asks of ConnectionListPresenter.onInteraction. */
public abstract class ConnectionListInteraction {
    /**
     * Private, so only the nested classes can extend the base and the set of cases stays fixed.
     */
    private ConnectionListInteraction() {
    }

    /** A tapped connection, by id. */
    public static final class SelectConnection extends ConnectionListInteraction {
        /**
         * Final and set once, so the event keeps the id it was built with.
         */
        private final long connectionId;

        public SelectConnection(long connectionId) {
            this.connectionId = connectionId;
        }

        public long getConnectionId() {
            return connectionId;
        }
    }

    /** Search again; a null filter keeps the current one. */
    public static final class Search extends ConnectionListInteraction {
        /**
         * Not checked for null, so a null value reaches the handler unchanged.
         */
        private final ConnectionFilter filter;

        public Search(ConnectionFilter filter) {
            this.filter = filter;
        }

        public ConnectionFilter getFilter() {
            return filter;
        }
    }

    /**
     * The stateless cases have private constructors, which makes INSTANCE the only object of each
     * class, so comparing by identity works.
     */
    public static final class ToggleFavorite extends ConnectionListInteraction {
        public static final ToggleFavorite INSTANCE = new ToggleFavorite();

        private ToggleFavorite() {
        }
    }

    public static final class OpenFilter extends ConnectionListInteraction {
        public static final OpenFilter INSTANCE = new OpenFilter();

        private OpenFilter() {
        }
    }

    public static final class LoadEarlier extends ConnectionListInteraction {
        public static final LoadEarlier INSTANCE = new LoadEarlier();

        private LoadEarlier() {
        }
    }

    public static final class LoadLater extends ConnectionListInteraction {
        public static final LoadLater INSTANCE = new LoadLater();

        private LoadLater() {
        }
    }

    public static final class SelectAllBrands extends ConnectionListInteraction {
        public static final SelectAllBrands INSTANCE = new SelectAllBrands();

        private SelectAllBrands() {
        }
    }

    public static final class ClearPrices extends ConnectionListInteraction {
        public static final ClearPrices INSTANCE = new ClearPrices();

        private ClearPrices() {
        }
    }

    public static final class Reload extends ConnectionListInteraction {
        public static final Reload INSTANCE = new Reload();

        private Reload() {
        }
    }
}
