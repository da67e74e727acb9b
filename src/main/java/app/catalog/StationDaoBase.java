/*
 * Abstract station DAO in which subclasses supply the queries and writes, while the final methods
 * here only forward to them. replaceAll clears the table only when the incoming list is non-empty,
 * so an empty list leaves existing stations in place. The delete and the insert each run in
 * whatever transaction the subclass opens.
 */
package app.catalog;

import io.reactivex.Single;

import java.util.List;

import app.model2.EditableStation;

public abstract class StationDaoBase {

    protected abstract void deleteAll();

    protected abstract List insertAndReturn(List stations);

    public final List replaceAll(List stations) {
        if (!stations.isEmpty()) {
            deleteAll();
        }
        return insertAndReturn(stations);
    }

    public abstract Single getAll();

    public abstract Single insertAll(List stations);

    public abstract Single searchByKeyword(String keyword);

    protected abstract Single findBySlugOrName(String nameOrSlug);

    /**
     * Forwards to findBySlugOrName, so the value may match either the slug or the name.
     */
    public final Single findBySlug(String slug) {
        return findBySlugOrName(slug);
    }

    public abstract Single getTopStations();

    public abstract Single getById(long id);

    // The names the repositories call: one station by id, all stations, the most used ones, one
    // station by slug or name.
    public final Single<EditableStation> getStation(long id) {
        return getById(id);
    }

    public final Single<EditableStation> find(long id) {
        return getById(id);
    }

    public final Single<EditableStation> findById(long id) {
        return getById(id);
    }

    public final Single<EditableStation> getStationById(long id) {
        return getById(id);
    }

    public final Single getAllStations() {
        return getAll();
    }

    /**
     * Forwards to getTopStations, not to getAll.
     */
    public final Single getStationList() {
        return getTopStations();
    }

    /**
     * Goes through findBySlug, so a phrase is matched the same way as a slug or name.
     */
    public final Single findByPhrase(String phrase) {
        return findBySlug(phrase);
    }
}
