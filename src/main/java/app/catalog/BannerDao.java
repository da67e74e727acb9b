/*
 * Reactive contract for banner storage: fetch one by id or all, delete all, insert a list.
 */
package app.catalog;

import app.model2.EditableBanner;

import io.reactivex.Single;

import java.util.List;

public interface BannerDao {
    Single<EditableBanner> getById(long p1);

    Single<List<EditableBanner>> getAll();

    Single<Integer> deleteAll();

    Single<List<Long>> insertAll(List<EditableBanner> p1);
}
