/*
 * Maps a list of EditableDiscount values to a new list holding each one's toDiscount result, in
 * the same order. It is a one-argument function with one shared instance, which DiscountRepository
 * passes to an RxJava map step.
 */
package app.discount;

import app.model2.EditableDiscount;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DiscountListMapper extends Lambda implements Function1 {

    public static final DiscountListMapper INSTANCE = new DiscountListMapper();

    DiscountListMapper() {
        super(1);
    }

    public final List toDiscountList(List discounts) {
        Intrinsics.checkNotNullParameter(discounts, "discounts");
        List list = discounts;
        // Presizes the result to the input's size, which is always known for a List; 10 is only
        // the fallback for iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((EditableDiscount) it.next()).toDiscount());
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        return toDiscountList((List) obj);
    }
}
