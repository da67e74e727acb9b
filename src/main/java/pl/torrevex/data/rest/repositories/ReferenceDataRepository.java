/*
 * Keeps a local dictionary store filled from the remote service. Six private load methods each
 * build one chain: fetch a list from apiService, map its JSON entries to domain objects with a
 * singleton mapper, wrap each in its Editable type and pass the batch to one DAO taken from
 * dictionaries. Each chain's storage step lives in a local inserter class and runs inside
 * Single.fromCallable, so it starts only after the mapped list arrives. getSession zips the six
 * chains, so its result depends on every fetch and every store succeeding. The inserters' static
 * helpers reach the store through the static getDictionaries accessor.
 */
package pl.torrevex.data.rest.repositories;

import app.functions.Invoke1;
import app.functions.Invoke6;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

import app.catalog.BrandDao;
import app.catalog.CarrierDaoBase;
import app.catalog.DiscountRepository;
import app.catalog.StationDaoBase;
import app.catalog.StationKeywordDao;
import app.catalog.TrainDao;

import app.model2.EditableBrand;
import app.model2.EditableCarrier;
import app.model2.EditableDiscount;
import app.model2.EditableStation;
import app.model2.EditableStationKeyword;
import app.model2.EditableTrainAttribute;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Carrier;
import pl.torrevex.domain.model.Discount;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.StationKeyword;
import pl.torrevex.domain.model.TrainAttribute;

import data.api.TorrevexService;

import app.data.api.SessionApi;

/**
 * Fills DictionariesDb from TorrevexService. Each of the six dictionaries has its own fetch, map,
 * wrap and store pipeline, and getSession runs all of them together.
 */
public final class ReferenceDataRepository implements SessionApi {
    /**
     * Remote source. getSession calls one of its getters per dictionary while building the chains.
     */
    private final TorrevexService apiService;
    /**
     * Store shared by all six inserters, which their static helpers read only through
     * getDictionaries.
     */
    private final DictionariesDb dictionaries;

    public ReferenceDataRepository(TorrevexService torrevexApiService, DictionariesDb dictionariesDb) {
        // Both arguments are checked before assignment, so neither field is null once construction
        // succeeds.
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.apiService = torrevexApiService;
        this.dictionaries = dictionariesDb;
    }

    // Downloads every dictionary, stores it locally and emits true once all of them are saved.
    @Override
    public Single getSession() {
        // Single.zip subscribes to all six chains, each already moved to Schedulers.io(), so they
        // can progress in parallel. The first error disposes the rest and fails the result, but
        // writes that already finished are not undone here.
        Invoke6 checker = AllLoadedChecker.INSTANCE;
        // The argument order must match allLoaded: stations, discounts, brands, attributes,
        // carriers, keywords. The combiner runs once, after all six emit.
        return Single.zip(loadStations(), loadDiscounts(), loadBrands(), loadAttributes(), loadCarriers(), loadKeywords(),
                (stations, discounts, brands, attributes, carriers, keywords) -> (Boolean) checker.apply(stations, discounts, brands, attributes, carriers, keywords));
    }

    /**
     * Builds the keyword chain: map with StationKeywordMapper, then store through getRouteDao. The
     * map and store steps wait until the Single is subscribed.
     */
    private final Single loadKeywords() {
        Single keywords = this.apiService.getStationKeywords();
        Invoke1 mapper = StationKeywordMapper.INSTANCE;
        Single mapped = keywords.map(value -> {
            return (List) mapper.apply2(value);
        });
        final class StationKeywordInserter extends Lambda implements Invoke1 {
            /**
             * Wraps each domain keyword in an EditableStationKeyword, keeping order. The list
             * returned by insertAndReturnChecked becomes this chain's value, which zip only waits
             * for.
             */
            private static final List insertStationKeywords(ReferenceDataRepository repository, List keywords) {
                // Both checks throw on null. The labels are only message text.
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(keywords, "$keywords");
                StationKeywordDao stationKeywordDao = ReferenceDataRepository.getDictionaries(repository).getRouteDao();
                Iterable iterable = (Iterable) keywords;
                // Capacity equals the keyword count because a List is a collection: 12 keywords
                // give an ArrayList of capacity 12.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (StationKeyword keyword : (Iterable<StationKeyword>)iterable) {
                    list.add(new EditableStationKeyword(keyword));
                }
                return stationKeywordDao.insertAndReturnChecked(list);
            }

            /**
             * fromCallable defers the write until flatMap subscribes, which happens after a mapped
             * list arrives. A DAO exception or a null return becomes an error of this Single.
             */
            public final SingleSource insertStationKeywordsSingle(List keywords) {
                Intrinsics.checkNotNullParameter(keywords, "keywords");
                ReferenceDataRepository repository = ReferenceDataRepository.this;
                return Single.fromCallable(() -> {
                    return insertStationKeywords(repository, keywords);
                });
            }

            @Override
            public Object apply2(Object value) {
                return insertStationKeywordsSingle((List) value);
            }

            StationKeywordInserter() {
                super(1);
            }
        }
        // Each call creates a fresh inserter, which captures this repository through
        // ReferenceDataRepository.this.
        Invoke1 inserter = new StationKeywordInserter();
        // flatMap subscribes to the inserter's Single on the thread that delivered the mapped
        // list. Writes therefore follow a successful fetch, and a failed fetch writes nothing.
        Single inserted = mapped.flatMap(value -> {
            return (SingleSource) inserter.apply2(value);
        }).subscribeOn(Schedulers.io());
        // The label is only error text for the null check on the subscribeOn result.
        Intrinsics.checkNotNullExpressionValue(inserted, "subscribeOn(...)");
        return inserted;
    }

    /**
     * Station chain: StationMapper output is wrapped in EditableStation and written with
     * replaceAll on getPassengerDao.
     */
    private final Single loadStations() {
        Single stations = this.apiService.getStations();
        Invoke1 mapper = StationMapper.INSTANCE;
        Single mapped = stations.map(value -> {
            return (List) mapper.apply2(value);
        });
        final class StationInserter extends Lambda implements Invoke1 {
            private static final List insertStations(ReferenceDataRepository repository, List stations) {
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(stations, "$stations");
                // The DAO is looked up on every run rather than cached, so it comes from
                // dictionaries at write time.
                StationDaoBase stationDao = ReferenceDataRepository.getDictionaries(repository).getPassengerDao();
                Iterable iterable = (Iterable) stations;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Station station : (Iterable<Station>)iterable) {
                    list.add(new EditableStation(station));
                }
                // replaceAll gets the whole batch in one call, and an empty response passes an
                // empty list. Its return value is what zip receives as stations.
                return stationDao.replaceAll(list);
            }

            public final SingleSource insertStationsSingle(List stations) {
                Intrinsics.checkNotNullParameter(stations, "stations");
                ReferenceDataRepository repository = ReferenceDataRepository.this;
                return Single.fromCallable(() -> {
                    // Runs on subscription, not when insertStationsSingle is called, so building
                    // the Single writes nothing.
                    return insertStations(repository, stations);
                });
            }

            @Override
            public Object apply2(Object value) {
                return insertStationsSingle((List) value);
            }

            StationInserter() {
                super(1);
            }
        }
        Invoke1 inserter = new StationInserter();
        // Same ordering as the keyword chain: the store step is subscribed only after mapping
        // succeeds.
        Single inserted = mapped.flatMap(value -> {
            return (SingleSource) inserter.apply2(value);
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(inserted, "subscribeOn(...)");
        return inserted;
    }

    /**
     * Discount chain: DiscountMapper output becomes EditableDiscount wrappers, which go to
     * prepareDiscounts on the repository from getPostalCodeDao.
     */
    private final Single loadDiscounts() {
        Single discounts = this.apiService.getDiscounts();
        Invoke1 mapper = DiscountMapper.INSTANCE;
        Single mapped = discounts.map(value -> {
            return (List) mapper.apply2(value);
        });
        final class DiscountInserter extends Lambda implements Invoke1 {
            private static final List insertDiscounts(ReferenceDataRepository repository, List discounts) {
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(discounts, "$discounts");
                DiscountRepository discountRepository = ReferenceDataRepository.getDictionaries(repository).getPostalCodeDao();
                Iterable iterable = (Iterable) discounts;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Discount discount : (Iterable<Discount>)iterable) {
                    list.add(new EditableDiscount(discount));
                }
                // Whatever prepareDiscounts returns is emitted as the discounts value. zip ignores
                // the value, but it must be non-null.
                return discountRepository.prepareDiscounts(list);
            }

            public final SingleSource insertDiscountsSingle(List discounts) {
                Intrinsics.checkNotNullParameter(discounts, "discounts");
                ReferenceDataRepository repository = ReferenceDataRepository.this;
                return Single.fromCallable(() -> {
                    return insertDiscounts(repository, discounts);
                });
            }

            @Override
            public Object apply2(Object value) {
                return insertDiscountsSingle((List) value);
            }

            DiscountInserter() {
                super(1);
            }
        }
        Invoke1 inserter = new DiscountInserter();
        Single inserted = mapped.flatMap(value -> {
            // The discount write waits for the mapped list, so a failed fetch leaves stored
            // discounts untouched by this chain.
            return (SingleSource) inserter.apply2(value);
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(inserted, "subscribeOn(...)");
        return inserted;
    }

    /**
     * Brand chain: BrandMapper output becomes EditableBrand wrappers, which go to insertAll on the
     * DAO from getDiscountDao.
     */
    private final Single loadBrands() {
        Single brands = this.apiService.getBrands();
        Invoke1 mapper = BrandMapper.INSTANCE;
        Single mapped = brands.map(value -> {
            return (List) mapper.apply2(value);
        });
        final class BrandInserter extends Lambda implements Invoke1 {
            private static final List insertBrands(ReferenceDataRepository repository, List brands) {
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(brands, "$brands");
                BrandDao brandDao = ReferenceDataRepository.getDictionaries(repository).getDiscountDao();
                Iterable iterable = (Iterable) brands;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Brand brand : (Iterable<Brand>)iterable) {
                    list.add(new EditableBrand(brand));
                }
                // A DAO failure here propagates as this chain's error and fails getSession.
                return brandDao.insertAll(list);
            }

            public final SingleSource insertBrandsSingle(List brands) {
                Intrinsics.checkNotNullParameter(brands, "brands");
                ReferenceDataRepository repository = ReferenceDataRepository.this;
                return Single.fromCallable(() -> {
                    return insertBrands(repository, brands);
                });
            }

            @Override
            public Object apply2(Object value) {
                return insertBrandsSingle((List) value);
            }

            BrandInserter() {
                super(1);
            }
        }
        Invoke1 inserter = new BrandInserter();
        Single inserted = mapped.flatMap(value -> {
            return (SingleSource) inserter.apply2(value);
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(inserted, "subscribeOn(...)");
        return inserted;
    }

    /**
     * Carrier chain: CarrierMapper output becomes EditableCarrier wrappers, which go to replaceAll
     * on the DAO from getBannerDao.
     */
    private final Single loadCarriers() {
        Single carriers = this.apiService.getCarriers();
        Invoke1 mapper = CarrierMapper.INSTANCE;
        Single mapped = carriers.map(value -> {
            return (List) mapper.apply2(value);
        });
        final class CarrierInserter extends Lambda implements Invoke1 {
            private static final List insertCarriers(ReferenceDataRepository repository, List carriers) {
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(carriers, "$carriers");
                CarrierDaoBase carrierDao = ReferenceDataRepository.getDictionaries(repository).getBannerDao();
                Iterable iterable = (Iterable) carriers;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Carrier carrier : (Iterable<Carrier>)iterable) {
                    list.add(new EditableCarrier(carrier));
                }
                // As with stations, carriers are written with a single replaceAll call for the
                // whole list.
                return carrierDao.replaceAll(list);
            }

            public final SingleSource insertCarriersSingle(List carriers) {
                Intrinsics.checkNotNullParameter(carriers, "carriers");
                ReferenceDataRepository repository = ReferenceDataRepository.this;
                // Deferred like the other inserters: the carrier write starts only when flatMap
                // subscribes.
                return Single.fromCallable(() -> {
                    return insertCarriers(repository, carriers);
                });
            }

            @Override
            public Object apply2(Object value) {
                return insertCarriersSingle((List) value);
            }

            CarrierInserter() {
                super(1);
            }
        }
        Invoke1 inserter = new CarrierInserter();
        Single inserted = mapped.flatMap(value -> {
            return (SingleSource) inserter.apply2(value);
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(inserted, "subscribeOn(...)");
        return inserted;
    }

    /**
     * Attribute chain: TrainAttributeMapper output becomes EditableTrainAttribute wrappers, which
     * go to findByIds on the DAO from getStationDao.
     */
    private final Single loadAttributes() {
        Single trainAttributes = this.apiService.getTrainAttributes();
        Invoke1 mapper = TrainAttributeMapper.INSTANCE;
        Single mapped = trainAttributes.map(value -> {
            return (List) mapper.apply2(value);
        });
        final class AttributeInserter extends Lambda implements Invoke1 {
            private static final List insertAttributes(ReferenceDataRepository repository, List attributes) {
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(attributes, "$attributes");
                TrainDao trainDao = ReferenceDataRepository.getDictionaries(repository).getStationDao();
                Iterable iterable = (Iterable) attributes;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TrainAttribute attribute : (Iterable<TrainAttribute>)iterable) {
                    list.add(new EditableTrainAttribute(attribute));
                }
                // findByIds receives the wrapped attributes, and its result becomes this chain's
                // value. getSession only needs it to arrive without error.
                return trainDao.findByIds(list);
            }

            public final SingleSource insertAttributesSingle(List attributes) {
                Intrinsics.checkNotNullParameter(attributes, "attributes");
                ReferenceDataRepository repository = ReferenceDataRepository.this;
                return Single.fromCallable(() -> {
                    return insertAttributes(repository, attributes);
                });
            }

            @Override
            public Object apply2(Object value) {
                return insertAttributesSingle((List) value);
            }

            AttributeInserter() {
                super(1);
            }
        }
        Invoke1 inserter = new AttributeInserter();
        // As in the other chains, a failed fetch or mapping never reaches findByIds.
        Single inserted = mapped.flatMap(value -> {
            return (SingleSource) inserter.apply2(value);
        }).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(inserted, "subscribeOn(...)");
        return inserted;
    }

    /**
     * Static bridge for the inserters' static helpers, which take the repository as a parameter.
     * Passing null throws NullPointerException on the field read.
     */
    public static final DictionariesDb getDictionaries(ReferenceDataRepository repository) {
        return repository.dictionaries;
    }
}
