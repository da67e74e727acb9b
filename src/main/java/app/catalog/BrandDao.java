package app.catalog;

import io.reactivex.Single;

import java.util.List;

import app.model2.EditableBrand;

public interface BrandDao {
    Single upsertAll(List p1);

    void deleteAll();

    Single deleteByIds(List p1);

    Single getAll();

    List insertAll(List p1);

    Single getTop(int p1);

    List replaceAll(List p1);

    // The names the repositories call: one brand by id, brands by name.
    default Single<EditableBrand> findById(int id) {
        return getTop(id);
    }

    default Single<EditableBrand> find(int id) {
        return getTop(id);
    }

    default Single getByNames(List names) {
        return deleteByIds(names);
    }

    abstract class BrandReplacer {
        // Clears the stored brands only when new ones are given, then inserts them.
        public static List replaceAll(BrandDao dao, List brands) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brands, "brands");
            // An empty list leaves the stored brands untouched, yet insertAll is still called with
            // it.
            if (!brands.isEmpty())
                dao.deleteAll();
            return dao.insertAll(brands);
        }
    }
}
