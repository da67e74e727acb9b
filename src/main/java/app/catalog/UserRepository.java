/*
 * Declares four abstract user operations, plus final methods that forward to them under other
 * names; replaceUser combines the delete and the insert.
 */
package app.catalog;

import app.model2.EditableUser;

import io.reactivex.Completable;
import io.reactivex.Single;

public abstract class UserRepository {

    public abstract Single<EditableUser> getUser();

    protected abstract Completable insertUser(EditableUser user);

    public abstract Single<Boolean> hasUser();

    public abstract Single<Integer> deleteAllUsers();

    public final Completable replaceUser(EditableUser user) {
        // The insert is subscribed only after deleteAllUsers emits its row count, and if the
        // delete fails no insert runs. The two steps are separate transactions.
        return deleteAllUsers().flatMapCompletable(unused -> insertUser(user));
    }

    // The names the local repositories call.
    public final Completable insert(EditableUser user) {
        return replaceUser(user);
    }

    public final Single<EditableUser> getAll() {
        return getUser();
    }

    public final Single<Integer> clearAll() {
        return deleteAllUsers();
    }

    public final Single<Integer> getDismissedBanners() {
        return deleteAllUsers();
    }

    public final Single<Boolean> getUserId() {
        return hasUser();
    }

}
