package app.catalog;

import androidx.room.EmptyResultSetException;
import androidx.room.Transaction;

import app.model2.EditableDiscount;

import io.reactivex.Single;

import java.util.List;

public abstract class DiscountRepository {

    public abstract Single<List<EditableDiscount>> getVisibleDiscounts();

    public abstract Single<List<EditableDiscount>> insertDiscounts(List<EditableDiscount> discounts);

    protected abstract List<EditableDiscount> insertDiscountsInTransaction(List<EditableDiscount> discounts);

    // Replaces the stored discounts with the given ones; the table is only cleared when the list is not empty.
    @Transaction
    public List<EditableDiscount> prepareDiscounts(List<EditableDiscount> discounts) {
        if (!discounts.isEmpty()) {
            deleteAll();
        }
        // The delete and this insert run in one transaction, so if the insert throws, the delete
        // is rolled back.
        return insertDiscountsInTransaction(discounts);
    }

    protected abstract void deleteAll();

    protected abstract Single<EditableDiscount> getDiscountById(int id);

    // The names the repositories call: one discount by id, the listed ones, the asynchronous
    // insert.
    public final Single<EditableDiscount> findById(int id) {
        return getDiscountById(id);
    }

    public final Single<EditableDiscount> getById(int id) {
        return getDiscountById(id);
    }

    public final Single<List<EditableDiscount>> getAll() {
        return getVisibleDiscounts();
    }

    public final Single<List<EditableDiscount>> insertAll(List<EditableDiscount> discounts) {
        return insertDiscounts(discounts);
    }

    /**
     * @return {@link Single} that emits the discount with ID equal to {@code discountId}, or the discount
     * with ID 22 if no discount with {@code discountId} was found. Any other error is passed on.
     */
    public final Single<EditableDiscount> findDiscountWithFallback(final int discountId) {
        Single<EditableDiscount> discountSingle = getDiscountById(discountId);
        return discountSingle.onErrorResumeNext(throwable -> {
            if (throwable instanceof EmptyResultSetException) {
                // Only a missing row falls back to ID 22; if 22 is missing too, that error is
                // emitted.
                return getDiscountById(22);
            }
            throw rethrow(throwable);
        });
    }

    // Rethrows the given throwable unchanged, whatever its type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables escape undeclared; the RuntimeException
        // return type only allows "throw rethrow(...)", and it never returns.
        throw (T) thrown;
    }
}
