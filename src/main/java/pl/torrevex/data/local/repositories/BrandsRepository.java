/*
 * Serves SavedConnectionsApi from the discount DAO of DictionariesDb. Both methods return a lazy
 * Single that runs a DAO query and maps the EditableBrand rows with BrandNamesMapper, with no
 * error fallback.
 */
package pl.torrevex.data.local.repositories;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import pl.torrevex.data.database.DictionariesDb;

import app.data.api.SavedConnectionsApi;

public final class BrandsRepository implements SavedConnectionsApi {
    private final DictionariesDb dictionariesDb;

    public BrandsRepository(DictionariesDb dictionariesDb) {
        this.dictionariesDb = dictionariesDb;
    }

    @Override
    public Single getSavedConnections() {
        Single all = this.dictionariesDb.getDiscountDao().getAll();
        final Function1 brandNames = BrandNamesMapper.instance;
        Single map2 = all.map(p0 -> brandNames.invoke(p0));

        return map2;
    }

    @Override
    public Single saveConnections(List names) {
        // The given names go straight to getByNames, and the matching rows come back mapped like
        // getAll's.
        Single byNames = this.dictionariesDb.getDiscountDao().getByNames(names);
        final Function1 brandNames = BrandNamesMapper.instance;
        Single map2 = byNames.map(p0 -> brandNames.invoke(p0));

        return map2;
    }
}
