/*
 * Mutable holder for a connection search result: the found connections, the filter and date used,
 * and optional via stations. ConnectionListDTO$$Parcelable reads and writes it through these
 * getters and setters, and the nested bundler stores it in a Bundle through Parceler's wrap and
 * unwrap.
 */
package pl.melvoza.garralix.model.dto;

import android.os.Bundle;

import h.a;

import java.util.List;

import app.domain.model.entities.Connection;

import org.parceler.Parcels;

import pl.melvoza.garralix.model.filters.ConnectionFilter;

public class ConnectionListDTO {
    private List<Connection> connections;
    private ConnectionFilter connectionFilter;
    private String searchDate;
    private List<String> viaStations;

    public ConnectionFilter getConnectionFilter() {
        return connectionFilter;
    }

    public List<Connection> getConnections() {
        return connections;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public List<String> getViaStations() {
        return viaStations;
    }

    public void setConnectionFilter(ConnectionFilter connectionFilter) {
        this.connectionFilter = connectionFilter;
    }

    public void setConnections(List<Connection> connections) {
        this.connections = connections;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setViaStations(List<String> viaStations) {
        this.viaStations = viaStations;
    }

    /**
     * Stores the DTO under a key as its Parceler wrapper and unwraps it on get, so put and get
     * must use the same key.
     */
    public static class ConnectionListDTOBundler implements a<ConnectionListDTO> {
        @Override
        public ConnectionListDTO get(String key, Bundle bundle) {
            return (ConnectionListDTO) Parcels.unwrap(bundle.getParcelable(key));
        }

        @Override
        public void put(String key, ConnectionListDTO value, Bundle bundle) {
            bundle.putParcelable(key, Parcels.wrap(value));
        }
    }
}
