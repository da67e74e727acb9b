package app.connections2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.Station;

/**
 * Presentation model of the connection results: the search (stations, via station ids, date,
 * filter, direct-only flag, kept by the concrete ConnectionSearch) and what the presenter loads
 * for it (the connections, the brands met, whether a page is loading).
 */
public abstract class ConnectionListModel {
    private boolean loading;
    private ArrayList connections;
    private List brands;

    public ConnectionListModel(Station origin, Station destination, List stationIds, String searchDate, ConnectionFilter connectionFilter, boolean directOnly, boolean loading, List connections, List brands) {
        this.loading = loading;
        this.connections = (ArrayList) connections;
        this.brands = brands;
    }

    // Kotlin default-argument form: mask bits 64, 128, 256 give loading, connections and brands
    // their defaults (false, a new empty list, no brands).
    public ConnectionListModel(Station origin, Station destination, List stationIds, String searchDate, ConnectionFilter connectionFilter, boolean directOnly, boolean loading, List connections, List brands, int mask, DefaultConstructorMarker marker) {
        this(origin, destination, stationIds, searchDate, connectionFilter, directOnly,
                (mask & 64) != 0 ? false : loading,
                (mask & 128) != 0 ? new ArrayList() : connections,
                (mask & 256) != 0 ? CollectionsKt.emptyList() : brands);
    }

    public abstract Station getOrigin();

    public abstract Station getDestination();

    public abstract List getStationIds();

    public abstract String getSearchDate();

    public abstract void setSearchDate(String searchDate);

    public abstract ConnectionFilter getConnectionFilter();

    public abstract void setConnectionFilter(ConnectionFilter connectionFilter);

    public abstract boolean isDirectOnly();

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final ArrayList getConnections() {
        return connections;
    }

    public final void setConnections(ArrayList connections) {
        this.connections = connections;
    }

    public final List getBrands() {
        return brands;
    }

    public final void setBrands(List brands) {
        this.brands = brands;
    }

    // The presenter's names for the search fields.
    public final Station getOriginStation() {
        return getOrigin();
    }

    public final Station getDestinationStation() {
        return getDestination();
    }

    public final String getDate() {
        return getSearchDate();
    }

    public final void setTime(String dateTime) {
        setSearchDate(dateTime);
    }

    public final ConnectionFilter getFilter() {
        return getConnectionFilter();
    }

    public final void setFilter(ConnectionFilter filter) {
        setConnectionFilter(filter);
    }

    /** The via station ids of the route, sent along with searches and favourites. */
    public final List getCarrierIds() {
        return getStationIds();
    }

    public final boolean isOnlyAvailable() {
        return isDirectOnly();
    }
}
