/*
 * Reads station records from the passenger DAO of the local DictionariesDb and converts them to
 * domain Station values. Each public method fetches one Single from the DAO, attaches a map step
 * that uses a shared mapper singleton, and returns the mapped Single without subscribing. The
 * private static helpers bridge each mapper into the Rx lambda: they null-check their inputs and
 * cast the result to List or Station. The database handle is the only state and is set once in the
 * constructor.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.Station;

import app.data.api.TimetableSettingsApi;

public final class StationRepositoryImpl implements TimetableSettingsApi {
    private final DictionariesDb dictionaries;

    public StationRepositoryImpl(DictionariesDb dictionariesDb) {
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.dictionaries = dictionariesDb;
    }

    /**
     * Like each helper below, this rejects a null function or value, invokes the mapper and casts
     * its result. A result of the wrong type throws ClassCastException.
     */
    private static final List mapAllStations(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) invoke1.invoke(value);
    }

    private static final List mapStationsList(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) invoke1.invoke(value);
    }

    private static final Station mapStation(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Station) invoke1.invoke(value);
    }

    private static final Station mapStationById(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Station) invoke1.invoke(value);
    }

    private static final List mapSearchResults(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) invoke1.invoke(value);
    }

    @Override
    public Single getTimetable(long stationId) {
        // Looks up one station by id and converts it with StationByIdMapper. How a missing id is
        // signalled is up to the DAO's Single.
        Single source = dictionaries.getPassengerDao().findById(stationId);
        Function1 mapper = StationByIdMapper.INSTANCE;
        Single mapped = source.map(value -> mapStationById(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getTimetableTypes() {
        // Loads the full station list from getAllStations and maps each entry to a Station.
        Single source = dictionaries.getPassengerDao().getAllStations();
        Function1 mapper = AllStationsMapper.INSTANCE;
        Single mapped = source.map(value -> mapAllStations(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getTimetableSettings() {
        // Uses getStationList with StationListMapper. The result is a List of Station in the order
        // the DAO returned.
        Single source = dictionaries.getPassengerDao().getStationList();
        Function1 mapper = StationListMapper.INSTANCE;
        Single mapped = source.map(value -> mapStationsList(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getTimetableByName(String keywordPhrase) {
        Intrinsics.checkNotNullParameter(keywordPhrase, "keywordPhrase");
        // The keyword is passed unchanged to searchByKeyword. An empty list of matches maps to an
        // empty list.
        Single source = dictionaries.getPassengerDao().searchByKeyword(keywordPhrase);
        Function1 mapper = SearchStationsMapper.INSTANCE;
        Single mapped = source.map(value -> mapSearchResults(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    @Override
    public Single getTimetableByCode(String phrase) {
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        // findByPhrase yields one record, which is converted through the invoke path of
        // StationMapper, not its apply2 list path.
        Single source = dictionaries.getPassengerDao().findByPhrase(phrase);
        Function1 mapper = StationMapper.INSTANCE;
        Single mapped = source.map(value -> mapStation(mapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }
}
