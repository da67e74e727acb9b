package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.Station;

import app.data.api.TimetableSettingsApi;

/**
 * Station reads served only from the local dictionaries database through its passenger DAO; no API
 * call is made here.
 */
public final class StationRepositoryImpl implements TimetableSettingsApi {
    private final DictionariesDb dictionaries;

    public StationRepositoryImpl(DictionariesDb dictionariesDb) {
        m_2.g(dictionariesDb, "dictionariesDb");
        this.dictionaries = dictionariesDb;
    }

    /**
     * These helpers apply a mapper and cast its result; a mismatched mapper fails the Single with
     * ClassCastException.
     */
    private static final List mapAllStations(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (List) invoke1.m(value);
    }

    private static final List mapStationsList(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (List) invoke1.m(value);
    }

    private static final Station mapStation(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (Station) invoke1.m(value);
    }

    private static final Station mapStationById(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (Station) invoke1.m(value);
    }

    private static final List mapSearchResults(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (List) invoke1.m(value);
    }

    /**
     * Looks up one station by id; DAO errors reach the caller unchanged.
     */
    @Override
    public Single getTimetable(long stationId) {
        Single source = dictionaries.getPassengerDao().findById(stationId);
        l_2 mapper = StationByIdMapper.INSTANCE;
        Single mapped = source.map(value -> mapStationById(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    /**
     * Emits every station from getAllStations, each converted to Station in the same order.
     */
    @Override
    public Single getTimetableTypes() {
        Single source = dictionaries.getPassengerDao().getAllStations();
        l_2 mapper = AllStationsMapper.INSTANCE;
        Single mapped = source.map(value -> mapAllStations(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    /**
     * Emits the DAO's station list converted to Station; contents and order are whatever
     * getStationList yields.
     */
    @Override
    public Single getTimetableSettings() {
        Single source = dictionaries.getPassengerDao().getStationList();
        l_2 mapper = StationListMapper.INSTANCE;
        Single mapped = source.map(value -> mapStationsList(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    /**
     * Keyword search; the phrase goes to the DAO as given, with no trimming or escaping here.
     */
    @Override
    public Single getTimetableByName(String keywordPhrase) {
        m_2.g(keywordPhrase, "keywordPhrase");
        Single source = dictionaries.getPassengerDao().searchByKeyword(keywordPhrase);
        l_2 mapper = SearchStationsMapper.INSTANCE;
        Single mapped = source.map(value -> mapSearchResults(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    /**
     * Single station matched by phrase rather than by id.
     */
    @Override
    public Single getTimetableByCode(String phrase) {
        m_2.g(phrase, "phrase");
        Single source = dictionaries.getPassengerDao().findByPhrase(phrase);
        l_2 mapper = StationMapper.INSTANCE;
        Single mapped = source.map(value -> mapStation(mapper, value));
        m_2.f(mapped, "map(...)");
        return mapped;
    }
}
