package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableTypes;

import data.api.TorrevexService;

import x4.q_2;

import y4.o_2;

import app.data.api.TimetableApi;

import app.model2.EditableBrand;

/**
 * Timetable from the API, with each position's brand filled in from the local dictionaries
 * database.
 */
public final class TimetableRepositoryImpl implements TimetableApi {
    private final TorrevexService apiService;
    private final DictionariesDb dictionaries;

    public TimetableRepositoryImpl(TorrevexService torrevexApiService,
                                   DictionariesDb dictionariesDb) {
        m_2.g(torrevexApiService, "torrevexApiService");
        m_2.g(dictionariesDb, "dictionariesDb");
        this.apiService = torrevexApiService;
        this.dictionaries = dictionariesDb;
    }

    private static final EditableBrand emptyBrand(Throwable it) {
        m_2.g(it, "it");
        return new EditableBrand();
    }

    /**
     * Static bridge so the local TimetableResolver class can reach the private resolveBrands.
     */
    public static final Single resolveTimetable(TimetableRepositoryImpl timetableRepositoryImpl, List list) {
        return timetableRepositoryImpl.resolveBrands(list);
    }

    private static final List mapTimetable(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (List) invoke1.m(value);
    }

    private static final SingleSource mapResolvedTimetable(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (SingleSource) invoke1.m(value);
    }

    private final Single resolveBrands(List list) {
        Single single;
        // Zip has nothing to combine for an empty timetable, so the empty list is emitted
        // directly.
        if (!list.isEmpty()) {
            Iterable iterable = list;
            ArrayList assignments = new ArrayList(o_2.u(iterable, 10));
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                TimetablePosition position = (TimetablePosition) iter.next();
                // A failed brand lookup yields an empty brand, which leaves the position's brand unset
                Single brand = dictionaries.getDiscountDao().findById(position.getBrandId());
                Single brandSingle = brand.onErrorReturn(error -> emptyBrand((Throwable) error));
                BrandAssigner assigner = new BrandAssigner(position);
                l_2 assignBrand = assigner;
                // The assigner changes the position in place; the mapped value itself is not used
                // further.
                Single assigned = brandSingle.map(value -> mapTimetablePosition(assignBrand, value));
                assignments.add(assigned);
            }
            // Zip waits for every lookup, then drops their results and emits the original list,
            // whose positions now carry their brands.
            ConstantListSupplier supplier = new ConstantListSupplier(list);
            l_2 invoke1 = supplier;
            // Lookup errors were turned into empty brands above, so zip fails only if mapping or
            // assignment throws.
            Single zipped = Single.zip(assignments, value -> mapBrandList(invoke1, value));
            single = zipped;
        } else {
            single = Single.just(list);
        }
        m_2.d(single);
        return single;
    }

    private static final q_2 mapTimetablePosition(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (q_2) invoke1.m(value);
    }

    private static final List mapBrandList(l_2 invoke1, Object value) {
        m_2.g(invoke1, "$tmp0");
        m_2.g(value, "p0");
        return (List) invoke1.m(value);
    }

    @Override
    public Single getTimetableByType(long stationId, String date, TimetableTypes type) {
        m_2.g(date, "date");
        m_2.g(type, "type");
        // The station id is sent as a decimal string, for example 5100 becomes "5100".
        Single source = apiService.getTimetable(String.valueOf(stationId), date, type.getType());
        l_2 mapper = TimetablePositionsMapper.INSTANCE;
        Single mapped = source.map(value -> mapTimetable(mapper, value));
        final class TimetableResolver extends n_2 implements l_2 {
            public final SingleSource resolve(List it) {
                m_2.g(it, "it");
                return TimetableRepositoryImpl.resolveTimetable(TimetableRepositoryImpl.this, it);
            }

            @Override
            public Object m(Object value) {
                return resolve((List) value);
            }

            TimetableResolver() {
                super(1);
            }
        }
        l_2 resolver = new TimetableResolver();
        // Brand lookups start only after the API list has been mapped, one per position.
        Single resolved = mapped.flatMap(value -> mapResolvedTimetable(resolver, value));
        m_2.f(resolved, "flatMap(...)");
        return resolved;
    }
}
