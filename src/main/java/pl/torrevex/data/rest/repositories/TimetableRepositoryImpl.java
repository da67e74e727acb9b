/*
 * Fetches a station's timetable from TorrevexService, converts the JSON positions to domain
 * TimetablePosition objects, and then fills in each position's brand from the local
 * DictionariesDb. Control runs from getTimetableByType through a map to domain, then a flatMap
 * into resolveBrands, which starts one brand lookup per position and zips them. The brand step
 * mutates the shared position objects in place, so the list emitted at the end is the same list
 * instance that entered resolveBrands. Nothing runs until the returned Single is subscribed.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableTypes;

import data.api.TorrevexService;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.data.api.TimetableApi;

import app.model2.EditableBrand;

public final class TimetableRepositoryImpl implements TimetableApi {
    private final TorrevexService apiService;
    private final DictionariesDb dictionaries;

    public TimetableRepositoryImpl(TorrevexService torrevexApiService,
                                   DictionariesDb dictionariesDb) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.apiService = torrevexApiService;
        this.dictionaries = dictionariesDb;
    }

    /**
     * Fallback for a failed brand lookup: the error is dropped and a new default EditableBrand
     * takes its place.
     */
    private static final EditableBrand emptyBrand(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new EditableBrand();
    }

    /**
     * Static bridge so the local TimetableResolver class can reach the private resolveBrands on a
     * given repository.
     */
    public static final Single resolveTimetable(TimetableRepositoryImpl timetableRepositoryImpl, List list) {
        return timetableRepositoryImpl.resolveBrands(list);
    }

    private static final List mapTimetable(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) invoke1.invoke(value);
    }

    private static final SingleSource mapResolvedTimetable(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (SingleSource) invoke1.invoke(value);
    }

    /**
     * Returns a Single of the same list once every position has had its brand lookup applied. For
     * an empty list it emits the list directly, since there is nothing to zip.
     */
    private final Single resolveBrands(List list) {
        Single single;
        if (!list.isEmpty()) {
            Iterable iterable = list;
            // One Single per position is collected here. For 3 positions, 3 lookups run and zip
            // waits for all 3.
            ArrayList assignments = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iter = iterable.iterator();
            while (iter.hasNext()) {
                TimetablePosition position = (TimetablePosition) iter.next();
                // A failed brand lookup yields an empty brand, which leaves the position's brand unset
                Single brand = dictionaries.getDiscountDao().findById(position.getBrandId());
                Single brandSingle = brand.onErrorReturn(error -> emptyBrand((Throwable) error));
                BrandAssigner assigner = new BrandAssigner(position);
                Function1 assignBrand = assigner;
                Single assigned = brandSingle.map(value -> mapTimetablePosition(assignBrand, value));
                assignments.add(assigned);
            }
            // The zip combiner ignores the per-position Unit results and returns the original
            // list. Its positions were already updated by BrandAssigner in each map step.
            ConstantListSupplier supplier = new ConstantListSupplier(list);
            Function1 invoke1 = supplier;
            // If any assignment Single still fails after its onErrorReturn step, zip propagates
            // that error to the whole timetable call.
            Single zipped = Single.zip(assignments, value -> mapBrandList(invoke1, value));
            single = zipped;
        } else {
            single = Single.just(list);
        }
        Intrinsics.checkNotNull(single);
        return single;
    }

    private static final Unit mapTimetablePosition(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (Unit) invoke1.invoke(value);
    }

    private static final List mapBrandList(Function1 invoke1, Object value) {
        Intrinsics.checkNotNullParameter(invoke1, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) invoke1.invoke(value);
    }

    @Override
    public Single getTimetableByType(long stationId, String date, TimetableTypes type) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(type, "type");
        // The station id is sent as its decimal string, and the timetable type is sent as
        // type.getType().
        Single source = apiService.getTimetable(String.valueOf(stationId), date, type.getType());
        Function1 mapper = TimetablePositionsMapper.INSTANCE;
        Single mapped = source.map(value -> mapTimetable(mapper, value));
        // Local Function1 that captures this repository, so the flatMap step can call
        // resolveTimetable on the list emitted by the map step.
        final class TimetableResolver extends Lambda implements Function1 {
            public final SingleSource resolve(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return TimetableRepositoryImpl.resolveTimetable(TimetableRepositoryImpl.this, it);
            }

            @Override
            public Object invoke(Object value) {
                return resolve((List) value);
            }

            TimetableResolver() {
                super(1);
            }
        }
        Function1 resolver = new TimetableResolver();
        Single resolved = mapped.flatMap(value -> mapResolvedTimetable(resolver, value));
        Intrinsics.checkNotNullExpressionValue(resolved, "flatMap(...)");
        return resolved;
    }
}
