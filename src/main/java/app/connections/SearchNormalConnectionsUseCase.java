/*
 * Turns a slash-separated uri into a launch context for a normal connection search. createSingle
 * splits the uri and reads the station codes, the options and two brand id groups. It then zips
 * five Singles (the two stations, the checked brands, the visible brands and all saved brands)
 * into a FullPayload whose filter marks which brands are checked. If either station code is
 * missing or blank, it returns the plain Normal context without any lookups.
 */
package app.connections;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.SavedConnectionsApi;
import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.util.DateUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.SearchNormalConnectionLaunchContext;
import pl.torrevex.domain.model.Station;

public final class SearchNormalConnectionsUseCase extends SingleUseCase {
    /**
     * Used for brands in two ways: saveConnections is given the id lists taken from the uri, and
     * getSavedConnections gives the full list that hidden brands are taken from.
     */
    private final SavedConnectionsApi brandRepository;
    private final TimetableSettingsApi stationsRepository;
    private final String uri;

    public SearchNormalConnectionsUseCase(String uri, SavedConnectionsApi savedConnectionsApi, TimetableSettingsApi timetableSettingsApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(savedConnectionsApi, "brandRepository");
        Intrinsics.checkNotNullParameter(timetableSettingsApi, "stationsRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        super(singleProvider, singleFactory);
        this.uri = uri;
        this.brandRepository = savedConnectionsApi;
        this.stationsRepository = timetableSettingsApi;
    }

    private static final SearchNormalConnectionLaunchContext createSingle$lambda$4(Function5 function, Object p0, Object p1, Object p2, Object p3, Object p4) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        return (SearchNormalConnectionLaunchContext) function.invoke(p0, p1, p2, p3, p4);
    }

    /**
     * A null or empty id list skips the repository and yields an empty list at once, which the
     * combiner later treats as no brands checked.
     */
    private final Single fetchBrands(List list) {
        if (list != null && !list.isEmpty()) {
            return this.brandRepository.saveConnections(list);
        }
        Single singleJust = Single.just(kotlin.collections.CollectionsKt.emptyList());
        Intrinsics.checkNotNull(singleJust);
        return singleJust;
    }

    // Date from the fifth uri segment; today if it lies in the past or more than 30 days ahead
    private final String resolveDate(String uri) {
        kotlin.text.Regex regex = new kotlin.text.Regex("/");
        // The uri is split the same way as in createSingle. Kotlin's split keeps the empty piece
        // before a leading slash, so index 4 is the fifth piece.
        Object[] array = ((Collection) regex.split(uri, 0)).toArray(new String[0]);
        String dateSegment = (String) kotlin.collections.ArraysKt.getOrNull((String[]) array, 4);
        Calendar nextSaturday = Intrinsics.areEqual(dateSegment, "weekend") ? DateUtils.INSTANCE.getNextSaturday() : DateUtils.INSTANCE.parseFileDateTime(dateSegment);
        long now = Calendar.getInstance().getTimeInMillis();
        // Days are counted by integer division by the milliseconds in a day. So 30 days and 23
        // hours ahead gives 30 and the date is kept, while 31 days ahead gives 31 and the date
        // falls back to now.
        long timeInMillis = nextSaturday.getTimeInMillis() - now;
        DateUtils dateUtils = DateUtils.INSTANCE;
        if (timeInMillis / 86400000L > 30 || timeInMillis < 0) {
            nextSaturday = Calendar.getInstance();
        }
        Intrinsics.checkNotNull(nextSaturday);
        return dateUtils.formatIsoDateTime(nextSaturday);
    }

    @Override
    protected Single createSingle() {
        String uri = this.uri;
        kotlin.text.Regex regex = new kotlin.text.Regex("/");
        // Example: "/s/A/B/weekend/direct-purchasable/1-2--3-4" splits into "", "s", "A", "B",
        // "weekend", "direct-purchasable" and "1-2--3-4". That gives codes A and B, both options,
        // checked ids 1 and 2, and visible ids 3 and 4.
        String[] segments = (String[]) ((Collection) regex.split(uri, 0)).toArray(new String[0]);
        String startStationCode = (String) kotlin.collections.ArraysKt.getOrNull(segments, 2);
        String endStationCode = (String) kotlin.collections.ArraysKt.getOrNull(segments, 3);
        String optionsSegment = (String) kotlin.collections.ArraysKt.getOrNull(segments, 5);
        // Missing segments give null lists rather than empty ones. Options are matched as whole
        // dash-separated words.
        List options = optionsSegment != null ? kotlin.text.StringsKt.split(optionsSegment, new String[]{"-"}, false, 0) : null;
        String brandsSegment = (String) kotlin.collections.ArraysKt.getOrNull(segments, 6);
        List brandGroups = brandsSegment != null ? kotlin.text.StringsKt.split(brandsSegment, new String[]{"--"}, false, 0) : null;
        String checkedBrandsSegment = brandGroups != null ? (String) kotlin.collections.CollectionsKt.firstOrNull(brandGroups) : null;
        List checkedBrandParts = checkedBrandsSegment != null ? kotlin.text.StringsKt.split(checkedBrandsSegment, new String[]{"-"}, false, 0) : null;
        // Blank parts are dropped, so "-1-" gives just "1". A group that is present but all blank
        // gives an empty list, which fetchBrands treats like a missing one.
        ArrayList checkedBrandIds = checkedBrandParts != null ? new ArrayList() : null;
        if (checkedBrandParts != null) {
            Iterator it = checkedBrandParts.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!kotlin.text.StringsKt.isBlank((String) next)) {
                    checkedBrandIds.add(next);
                }
            }
        }
        // The visible group is the second piece after splitting on "--"; if there is no "--", it
        // is null.
        String visibleBrandsSegment = brandGroups != null ? (String) kotlin.collections.CollectionsKt.getOrNull(brandGroups, 1) : null;
        List visibleBrandParts = visibleBrandsSegment != null ? kotlin.text.StringsKt.split(visibleBrandsSegment, new String[]{"-"}, false, 0) : null;
        ArrayList visibleBrandIds = visibleBrandParts != null ? new ArrayList() : null;
        if (visibleBrandParts != null) {
            Iterator it2 = visibleBrandParts.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (!kotlin.text.StringsKt.isBlank((String) next2)) {
                    visibleBrandIds.add(next2);
                }
            }
        }
        boolean direct = options != null && options.contains("direct");
        boolean purchasable = options != null && options.contains("purchasable");
        // Only the station codes choose between the plain and the full context. Missing option or
        // brand segments still lead to a full payload.
        if (startStationCode == null || kotlin.text.StringsKt.isBlank(startStationCode) || endStationCode == null || kotlin.text.StringsKt.isBlank(endStationCode)) {
            Single singleJust = Single.just(SearchNormalConnectionLaunchContext.Normal.INSTANCE);
            Intrinsics.checkNotNull(singleJust);
            return singleJust;
        }
        Single startStationSingle = this.stationsRepository.getTimetableByCode(startStationCode);
        Single endStationSingle = this.stationsRepository.getTimetableByCode(endStationCode);
        final Single checkedBrands = fetchBrands(checkedBrandIds);
        final Single visibleBrands = fetchBrands(visibleBrandIds);
        final Single allBrands = this.brandRepository.getSavedConnections();
        final class ContextCombiner extends Lambda implements Function5 {
            public ContextCombiner() {
                super(5);
            }

            public final SearchNormalConnectionLaunchContext invoke(Station startStation, Station endStation, List checkedBrandList, List visibleBrandList, List allBrandList) {
                Intrinsics.checkNotNullParameter(startStation, "startStation");
                Intrinsics.checkNotNullParameter(endStation, "endStation");
                Intrinsics.checkNotNullParameter(checkedBrandList, "checkedBrands");
                Intrinsics.checkNotNullParameter(visibleBrandList, "visibleBrands");
                Intrinsics.checkNotNullParameter(allBrandList, "allBrands");
                // A brand is checked if its id is among the checked ids, or if there are no
                // checked ids at all. Example: with checked id 1, visible brands 1 and 3, and all
                // brands 1 to 4, brand 1 is checked and brand 3 is not; the hidden brands are 2
                // and 4, and both are unchecked. With no checked ids, every visible and hidden
                // brand is checked.
                ArrayList checkedIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(checkedBrandList, 10));
                for (Brand brand : (List<Brand>) checkedBrandList) {
                    checkedIds.add(brand.getId());
                }
                ArrayList visibleIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleBrandList, 10));
                for (Brand brand2 : (List<Brand>) visibleBrandList) {
                    visibleIds.add(brand2.getId());
                }
                boolean noneChecked = checkedIds.isEmpty();
                Iterator it = visibleBrandList.iterator();
                while (it.hasNext()) {
                    Brand visibleBrand = (Brand) it.next();
                    visibleBrand.setChecked(checkedIds.contains(visibleBrand.getId()) || noneChecked);
                }
                ArrayList hiddenBrands = new ArrayList();
                // Hidden brands are the saved brands whose id is not among the visible ids. So a
                // checked id that is not visible still ends up checked among the hidden ones.
                for (Object obj : allBrandList) {
                    if (!visibleIds.contains(((Brand) obj).getId())) {
                        hiddenBrands.add(obj);
                    }
                }
                Iterator it2 = hiddenBrands.iterator();
                while (it2.hasNext()) {
                    Brand hiddenBrand = (Brand) it2.next();
                    hiddenBrand.setChecked(checkedIds.contains(hiddenBrand.getId()) || noneChecked);
                }
                // resolveDate reads the date from the uri again and measures it against the time
                // when all five sources have emitted.
                return new SearchNormalConnectionLaunchContext.FullPayload(startStation, endStation, SearchNormalConnectionsUseCase.this.resolveDate(SearchNormalConnectionsUseCase.this.uri), null, false, new ConnectionFilter(direct, purchasable, visibleBrandList, hiddenBrands));
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
                return invoke((Station) obj, (Station) obj2, (List) obj3, (List) obj4, (List) obj5);
            }
        }

        final Function5 contextCombiner = new ContextCombiner();
        // zip emits only after all five Singles succeed. An error in any of them, such as a failed
        // station code lookup, fails the whole result.
        Single singleZip = Single.zip(startStationSingle, endStationSingle, checkedBrands, visibleBrands, allBrands, (obj, obj2, obj3, obj4, obj5) -> createSingle$lambda$4(contextCombiner, obj, obj2, obj3, obj4, obj5));
        Intrinsics.checkNotNull(singleZip);
        return singleZip;
    }

}
