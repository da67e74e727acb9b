/*
 * Abstract token store whose subclass supplies the table reads and writes. The only logic here is
 * saveTokens, which chains deleteAll and then insertToken so the table is emptied before the new
 * tokens are written.
 */
package app.catalog;

import app.model2.EditableApiTokens;

import io.reactivex.Completable;

import io.reactivex.CompletableSource;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public abstract class TokenRepository {
    public abstract String getAccessToken();

    public abstract String getRefreshToken();

    public abstract EditableApiTokens getTokens();

    protected abstract Completable insertToken(EditableApiTokens editableApiTokens);

    /**
     * Casts the Function1 result so that it can serve as the flatMapCompletable callback.
     */
    private static final CompletableSource saveTokens$lambda$0(Function1 function, Object obj) {
        return (CompletableSource) function.invoke(obj);
    }

    public abstract Single<Integer> deleteAll();

    // Removes the stored tokens, then inserts the given ones.
    public final Completable saveTokens(final EditableApiTokens tokens) {
        Single<Integer> singleDeleteAll = deleteAll();
        final class TokenInserter extends Lambda implements Function1 {
            TokenInserter() {
                super(1);
            }

            /**
             * The deleted-row count is ignored. insertToken is called, and its Completable
             * subscribed, only after the delete succeeds, so a failed delete keeps the old tokens
             * and skips the insert.
             */
            public final CompletableSource apply(Integer it) {
                return TokenRepository.this.insertToken(tokens);
            }

            @Override
            public Object invoke(Object p0) {
                return apply((Integer) p0);
            }
        }
        Function1 inserter = new TokenInserter();
        return singleDeleteAll.flatMapCompletable(obj -> saveTokens$lambda$0(inserter, obj));
    }

    // The name the token repository calls the delete by.
    public final Single<Integer> getRowCount() {
        return deleteAll();
    }
}
