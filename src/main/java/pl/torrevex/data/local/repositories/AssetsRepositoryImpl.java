/*
 * Seeds the local dictionaries database from JSON files bundled in the app's assets. Each public
 * method builds a lazy RxJava Single that reads one asset through readAsset and parses it with
 * Gson into a list of JSON models. If reading or parsing fails, the chain reports the error and
 * continues with an empty list. The list is then mapped to domain objects and to Editable entities
 * by the package's singleton mappers, and the entities are handed to a DAO of dictionariesDb.
 * Nothing is read or written until a caller subscribes, and each method's body, not its name,
 * fixes which asset and DAO it uses.
 */
package pl.torrevex.data.local.repositories;

import app.data.api.ReferenceDataApi;
import app.functions.Invoke1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import i7.ErrorReporting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.rest.model.BrandJson;
import pl.torrevex.data.rest.model.CarrierJson;
import pl.torrevex.data.rest.model.DiscountJson;
import pl.torrevex.data.rest.model.StationJson;
import pl.torrevex.data.rest.model.StationKeywordJson;
import pl.torrevex.data.rest.model.TrainAttributeJson;

import kotlin.collections.CollectionsKt;

/**
 * Holds only the three injected collaborators, all final, so every public call builds a new chain
 * over the same instance.
 */
public final class AssetsRepositoryImpl implements ReferenceDataApi {
    /**
     * The companion has no members and is created once, when the class is initialised.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * May be null, because the constructor does not check it; readAsset then opens no file and
     * decodes a zero-length buffer.
     */
    private final Context context;
    /**
     * Parses asset text into ArrayLists of the JSON model types, with a TypeToken per file so the
     * element type survives erasure.
     */
    private final Gson gson;
    /**
     * Source of the DAOs that receive the mapped entity lists at the end of each chain.
     */
    private final DictionariesDb dictionariesDb;

    public AssetsRepositoryImpl(Context context, Gson gson, DictionariesDb dictionariesDb) {
        // checkNotNullParameter throws here, at construction, so a missing collaborator fails at
        // once rather than inside a later subscription; context is not checked.
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(dictionariesDb, "dictionariesDb");
        this.context = context;
        this.gson = gson;
        this.dictionariesDb = dictionariesDb;
    }

    /**
     * Runs inside Single.fromCallable in getLanguages, so an IOException or Gson exception thrown
     * here becomes an error signal that brandsLoadFallback turns into an empty list.
     */
    private static final List loadBrands(AssetsRepositoryImpl repository) throws IOException {
        // The repository is passed explicitly because the method is static.
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // The anonymous TypeToken subclass captures ArrayList<BrandJson>, so Gson builds BrandJson
        // elements instead of generic maps.
        Type type = new TypeToken<ArrayList<BrandJson>>(){}.getType();
        String json = repository.readAsset("brands.json");
        // The cast is unchecked. A document that is not a JSON array makes Gson throw, and that
        // error is handled by the chain's onErrorReturn.
        return (List) repository.gson.fromJson(json, type);
    }

    /**
     * Error handler for the brands load. It passes the throwable to ErrorReporting.logNetworkError
     * and returns an empty list, so the chain continues and the mapping and DAO steps still run
     * with nothing to write.
     */
    private static final List brandsLoadFallback(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorReporting.INSTANCE.logNetworkError(it);
        return CollectionsKt.emptyList();
    }

    /**
     * Adapter for Single.map: it forwards the list to the Invoke1 mapper through apply2 and casts
     * the result back to List. A null mapper or value throws inside the chain and surfaces as an
     * error of the returned Single.
     */
    private static final List applyBrandJsonMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    /**
     * Same adapter as applyBrandJsonMapper, used for the second map step that turns domain objects
     * into entities.
     */
    private static final List applyBrandEntityMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    /**
     * Adapter for Single.flatMap: the mapper's result must be a SingleSource, whose success value
     * becomes the value of the Single returned by getLanguages. Any other type throws
     * ClassCastException inside the chain.
     */
    private static final io.reactivex.SingleSource flatMapBrands(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.SingleSource) mapper.apply2(value);
    }

    /**
     * Same steps as loadBrands, over carriers.json with CarrierJson elements; getRegions runs it.
     */
    private static final List loadCarriers(AssetsRepositoryImpl repository) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Type type = new TypeToken<ArrayList<CarrierJson>>(){}.getType();
        String json = repository.readAsset("carriers.json");
        return (List) repository.gson.fromJson(json, type);
    }

    /**
     * Reports the failure and substitutes an empty carrier list, so getRegions still completes
     * through its DAO step.
     */
    private static final List carriersLoadFallback(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorReporting.INSTANCE.logNetworkError(it);
        return CollectionsKt.emptyList();
    }

    /**
     * Same forward-and-cast adapter as applyBrandJsonMapper, for the carrier chain's first
     * mapping.
     */
    private static final List applyCarrierJsonMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final List applyCarrierEntityMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    /**
     * Same SingleSource adapter as flatMapBrands, used for the carrier DAO write.
     */
    private static final io.reactivex.SingleSource flatMapCarriers(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.SingleSource) mapper.apply2(value);
    }

    /**
     * Same steps as loadBrands, over discounts.json with DiscountJson elements; getStations runs
     * it.
     */
    private static final List loadDiscounts(AssetsRepositoryImpl repository) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Type type = new TypeToken<ArrayList<DiscountJson>>(){}.getType();
        String json = repository.readAsset("discounts.json");
        return (List) repository.gson.fromJson(json, type);
    }

    /**
     * Reports the failure and substitutes an empty discount list.
     */
    private static final List discountsLoadFallback(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorReporting.INSTANCE.logNetworkError(it);
        return CollectionsKt.emptyList();
    }

    private static final List applyDiscountJsonMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final List applyDiscountEntityMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    /**
     * Same SingleSource adapter, used for the discount DAO write.
     */
    private static final io.reactivex.SingleSource flatMapDiscounts(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.SingleSource) mapper.apply2(value);
    }

    // Reads the whole asset as UTF-8 text; without a context or file name the result is empty.
    private final String readAsset(String fileName) throws IOException {
        // Holds the stream's available() estimate and stays null when no stream was opened.
        Integer available = null;
        Context ctx;
        AssetManager assets;
        // The asset is opened only when the file name, the context and its AssetManager are all
        // non-null. AssetManager.open throws IOException for a missing file, and that exception
        // reaches the caller's onErrorReturn.
        InputStream stream = fileName != null && (ctx = context) != null && (assets = ctx.getAssets()) != null ? assets.open(fileName) : null;
        if (stream != null) {
            // available() only estimates the bytes readable without blocking; it sizes the buffer,
            // but the read loop below does not depend on it.
            available = stream.available();
        }
        // With no stream, this zero-length array is what gets decoded.
        byte[] bytes = new byte[available != null ? available.intValue() : 0];
        if (stream != null) {
            // Starting at the estimated capacity avoids regrowth for a typical asset; the output
            // stream still grows if more bytes arrive.
            ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
            // Reads in 8192-byte chunks. For a 20000-byte asset the loop writes 8192, 8192 and
            // 3616 bytes, and then read returns -1.
            byte[] chunk = new byte[8192];
            int count;
            while ((count = stream.read(chunk)) != -1) {
                out.write(chunk, 0, count);
            }
            // Replaces the estimate-sized array with exactly the bytes read.
            bytes = out.toByteArray();
        }
        if (stream != null) {
            stream.close();
        }
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        // Decodes as UTF-8 whatever the device's default charset is.
        return new String(bytes, charset);
    }

    /**
     * Same steps as loadBrands, over stations.json with StationJson elements; getCurrencies runs
     * it.
     */
    private static final List loadStations(AssetsRepositoryImpl repository) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Type type = new TypeToken<ArrayList<StationJson>>(){}.getType();
        String json = repository.readAsset("stations.json");
        return (List) repository.gson.fromJson(json, type);
    }

    /**
     * Reports the failure and substitutes an empty station list.
     */
    private static final List stationsLoadFallback(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorReporting.INSTANCE.logNetworkError(it);
        return CollectionsKt.emptyList();
    }

    private static final List applyStationJsonMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final List applyStationEntityMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final io.reactivex.SingleSource flatMapStations(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.SingleSource) mapper.apply2(value);
    }

    /**
     * Same steps as loadBrands, over stations_keywords.json with StationKeywordJson elements;
     * getCountries runs it.
     */
    private static final List loadStationKeywords(AssetsRepositoryImpl repository) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Type type = new TypeToken<ArrayList<StationKeywordJson>>(){}.getType();
        String json = repository.readAsset("stations_keywords.json");
        return (List) repository.gson.fromJson(json, type);
    }

    /**
     * Reports the failure and substitutes an empty keyword list.
     */
    private static final List stationKeywordsLoadFallback(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorReporting.INSTANCE.logNetworkError(it);
        return CollectionsKt.emptyList();
    }

    private static final List applyStationKeywordJsonMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final List applyStationKeywordEntityMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final io.reactivex.SingleSource flatMapStationKeywords(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.SingleSource) mapper.apply2(value);
    }

    /**
     * Same steps as loadBrands, over train_attributes.json with TrainAttributeJson elements;
     * getCities runs it.
     */
    private static final List loadTrainAttributes(AssetsRepositoryImpl repository) throws IOException {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Type type = new TypeToken<ArrayList<TrainAttributeJson>>(){}.getType();
        String json = repository.readAsset("train_attributes.json");
        return (List) repository.gson.fromJson(json, type);
    }

    /**
     * Reports the failure and substitutes an empty train-attribute list.
     */
    private static final List trainAttributesLoadFallback(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ErrorReporting.INSTANCE.logNetworkError(it);
        return CollectionsKt.emptyList();
    }

    private static final List applyTrainAttributeJsonMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final List applyTrainAttributeEntityMapper(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (List) mapper.apply2(value);
    }

    private static final io.reactivex.SingleSource flatMapTrainAttributes(Invoke1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (io.reactivex.SingleSource) mapper.apply2(value);
    }

    /**
     * Loads stations_keywords.json and writes the resulting EditableStationKeyword entities
     * through stationKeywordDao().insertAll. The returned Single emits whatever that DAO call
     * emits.
     */
    @Override
    public io.reactivex.Single getCountries() {
        // fromCallable defers the file read until subscription. onErrorReturn sits directly after
        // it, so only load and parse failures become an empty list, while errors from the mappers
        // or the DAO still fail the Single.
        io.reactivex.Single single = io.reactivex.Single.fromCallable(() -> {
            return AssetsRepositoryImpl.loadStationKeywords(this);
        }).onErrorReturn((given0) -> {
            return AssetsRepositoryImpl.stationKeywordsLoadFallback((Throwable) given0);
        });
        Invoke1 jsonMapper = StationKeywordJsonToDomainMapper.INSTANCE;
        io.reactivex.Single single1 = single.map((value) -> {
            return AssetsRepositoryImpl.applyStationKeywordJsonMapper(jsonMapper, value);
        });
        // The second mapping wraps each domain object in an EditableStationKeyword. It must follow
        // the first, because its mapper casts every element to StationKeyword.
        Invoke1 entityMapper = StationKeywordToEntityMapper.INSTANCE;
        io.reactivex.Single single2 = single1.map((value) -> {
            return AssetsRepositoryImpl.applyStationKeywordEntityMapper(entityMapper, value);
        });
        // A local Invoke1 that reaches the repository's dictionariesDb; the Lambda(1) call marks
        // it as taking one argument.
        final class SaveStationKeywords extends Lambda implements Invoke1 {
            public final io.reactivex.SingleSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Even after a failed load this receives a list, an empty one, so insertAll is
                // still called, with no rows.
                return dictionariesDb.stationKeywordDao().insertAll(it);
            }

            @Override
            public Object apply2(Object value) {
                return save((List) value);
            }

            SaveStationKeywords() {
                super(1);
            }
        }
        Invoke1 saveAll = new SaveStationKeywords();
        // flatMap subscribes to the DAO's SingleSource, so the write runs as part of the returned
        // Single.
        io.reactivex.Single single3 = single2.flatMap((value) -> {
            return AssetsRepositoryImpl.flatMapStationKeywords(saveAll, value);
        });
        Intrinsics.checkNotNullExpressionValue(single3, "flatMap(...)");
        return single3;
    }

    /**
     * Same pipeline as getCountries, over carriers.json, producing EditableCarrier entities for
     * carrierDao().insertAll.
     */
    @Override
    public io.reactivex.Single getRegions() {
        io.reactivex.Single single = io.reactivex.Single.fromCallable(() -> {
            return AssetsRepositoryImpl.loadCarriers(this);
        }).onErrorReturn((given0) -> {
            return AssetsRepositoryImpl.carriersLoadFallback((Throwable) given0);
        });
        Invoke1 jsonMapper = CarrierJsonToDomainMapper.INSTANCE;
        io.reactivex.Single single1 = single.map((value) -> {
            return AssetsRepositoryImpl.applyCarrierJsonMapper(jsonMapper, value);
        });
        Invoke1 entityMapper = CarrierToEntityMapper.INSTANCE;
        io.reactivex.Single single2 = single1.map((value) -> {
            return AssetsRepositoryImpl.applyCarrierEntityMapper(entityMapper, value);
        });
        final class SaveCarriers extends Lambda implements Invoke1 {
            public final io.reactivex.SingleSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return dictionariesDb.carrierDao().insertAll(it);
            }

            @Override
            public Object apply2(Object value) {
                return save((List) value);
            }

            SaveCarriers() {
                super(1);
            }
        }
        Invoke1 saveAll = new SaveCarriers();
        io.reactivex.Single single3 = single2.flatMap((value) -> {
            return AssetsRepositoryImpl.flatMapCarriers(saveAll, value);
        });
        Intrinsics.checkNotNullExpressionValue(single3, "flatMap(...)");
        return single3;
    }

    /**
     * Same pipeline as getCountries, over train_attributes.json, producing EditableTrainAttribute
     * entities for trainAttributeDao().insertAll.
     */
    @Override
    public io.reactivex.Single getCities() {
        io.reactivex.Single single = io.reactivex.Single.fromCallable(() -> {
            return AssetsRepositoryImpl.loadTrainAttributes(this);
        }).onErrorReturn((given0) -> {
            return AssetsRepositoryImpl.trainAttributesLoadFallback((Throwable) given0);
        });
        Invoke1 jsonMapper = TrainAttributeJsonToDomainMapper.INSTANCE;
        io.reactivex.Single single1 = single.map((value) -> {
            return AssetsRepositoryImpl.applyTrainAttributeJsonMapper(jsonMapper, value);
        });
        Invoke1 entityMapper = TrainAttributeToEntityMapper.INSTANCE;
        io.reactivex.Single single2 = single1.map((value) -> {
            return AssetsRepositoryImpl.applyTrainAttributeEntityMapper(entityMapper, value);
        });
        final class SaveTrainAttributes extends Lambda implements Invoke1 {
            public final io.reactivex.SingleSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return dictionariesDb.trainAttributeDao().insertAll(it);
            }

            @Override
            public Object apply2(Object value) {
                return save((List) value);
            }

            SaveTrainAttributes() {
                super(1);
            }
        }
        Invoke1 saveAll = new SaveTrainAttributes();
        io.reactivex.Single single3 = single2.flatMap((value) -> {
            return AssetsRepositoryImpl.flatMapTrainAttributes(saveAll, value);
        });
        Intrinsics.checkNotNullExpressionValue(single3, "flatMap(...)");
        return single3;
    }

    /**
     * Same pipeline as getCountries, over discounts.json, producing EditableDiscount entities for
     * discountDao().insertAll.
     */
    @Override
    public io.reactivex.Single getStations() {
        io.reactivex.Single single = io.reactivex.Single.fromCallable(() -> {
            return AssetsRepositoryImpl.loadDiscounts(this);
        }).onErrorReturn((given0) -> {
            return AssetsRepositoryImpl.discountsLoadFallback((Throwable) given0);
        });
        Invoke1 jsonMapper = DiscountJsonToDomainMapper.INSTANCE;
        io.reactivex.Single single1 = single.map((value) -> {
            return AssetsRepositoryImpl.applyDiscountJsonMapper(jsonMapper, value);
        });
        Invoke1 entityMapper = DiscountToEntityMapper.INSTANCE;
        io.reactivex.Single single2 = single1.map((value) -> {
            return AssetsRepositoryImpl.applyDiscountEntityMapper(entityMapper, value);
        });
        final class SaveDiscounts extends Lambda implements Invoke1 {
            public final io.reactivex.SingleSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return dictionariesDb.discountDao().insertAll(it);
            }

            @Override
            public Object apply2(Object value) {
                return save((List) value);
            }

            SaveDiscounts() {
                super(1);
            }
        }
        Invoke1 saveAll = new SaveDiscounts();
        io.reactivex.Single single3 = single2.flatMap((value) -> {
            return AssetsRepositoryImpl.flatMapDiscounts(saveAll, value);
        });
        Intrinsics.checkNotNullExpressionValue(single3, "flatMap(...)");
        return single3;
    }

    /**
     * Same pipeline as getCountries, over stations.json, producing EditableStation entities for
     * stationDao().insertAll.
     */
    @Override
    public io.reactivex.Single getCurrencies() {
        io.reactivex.Single single = io.reactivex.Single.fromCallable(() -> {
            return AssetsRepositoryImpl.loadStations(this);
        }).onErrorReturn((given0) -> {
            return AssetsRepositoryImpl.stationsLoadFallback((Throwable) given0);
        });
        Invoke1 jsonMapper = StationJsonToDomainMapper.INSTANCE;
        io.reactivex.Single single1 = single.map((value) -> {
            return AssetsRepositoryImpl.applyStationJsonMapper(jsonMapper, value);
        });
        Invoke1 entityMapper = StationToEntityMapper.INSTANCE;
        io.reactivex.Single single2 = single1.map((value) -> {
            return AssetsRepositoryImpl.applyStationEntityMapper(entityMapper, value);
        });
        final class SaveStations extends Lambda implements Invoke1 {
            public final io.reactivex.SingleSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return dictionariesDb.stationDao().insertAll(it);
            }

            @Override
            public Object apply2(Object value) {
                return save((List) value);
            }

            SaveStations() {
                super(1);
            }
        }
        Invoke1 saveAll = new SaveStations();
        io.reactivex.Single single3 = single2.flatMap((value) -> {
            return AssetsRepositoryImpl.flatMapStations(saveAll, value);
        });
        Intrinsics.checkNotNullExpressionValue(single3, "flatMap(...)");
        return single3;
    }

    /**
     * Same pipeline as getCountries, over brands.json, producing EditableBrand entities for the
     * brand DAO.
     */
    @Override
    public io.reactivex.Single getLanguages() {
        io.reactivex.Single single = io.reactivex.Single.fromCallable(() -> {
            return AssetsRepositoryImpl.loadBrands(this);
        }).onErrorReturn((given0) -> {
            return AssetsRepositoryImpl.brandsLoadFallback((Throwable) given0);
        });
        Invoke1 jsonMapper = BrandJsonToDomainMapper.INSTANCE;
        io.reactivex.Single single1 = single.map((value) -> {
            return AssetsRepositoryImpl.applyBrandJsonMapper(jsonMapper, value);
        });
        Invoke1 entityMapper = BrandToEntityMapper.INSTANCE;
        io.reactivex.Single single2 = single1.map((value) -> {
            return AssetsRepositoryImpl.applyBrandEntityMapper(entityMapper, value);
        });
        final class SaveBrands extends Lambda implements Invoke1 {
            public final io.reactivex.SingleSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Brands are written with upsertAll, while the other five lists use insertAll.
                return dictionariesDb.brandDao().upsertAll(it);
            }

            @Override
            public Object apply2(Object value) {
                return save((List) value);
            }

            SaveBrands() {
                super(1);
            }
        }
        Invoke1 saveAll = new SaveBrands();
        io.reactivex.Single single3 = single2.flatMap((value) -> {
            return AssetsRepositoryImpl.flatMapBrands(saveAll, value);
        });
        Intrinsics.checkNotNullExpressionValue(single3, "flatMap(...)");
        return single3;
    }

    /**
     * Holds no state or methods; the public Companion field is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is unused and may be null, which is what the Companion field
         * passes; it only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
