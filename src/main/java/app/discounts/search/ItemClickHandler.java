/*
 * Bound function reference whose receiver is a DiscountSearchFragment; each adapter item click
 * passes a boxed index that is unboxed and routed through dispatchItemClick to the fragment's
 * private onItemClicked.
 */
package app.discounts.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {

    ItemClickHandler(Object obj) { super(1, obj, DiscountSearchFragment.class, "onItemClicked", "onItemClicked(I)V", 0); }

    @Override
    public Object invoke(Object num) {
        // The argument must be a non-null Integer, or the cast or unboxing throws.
        handleItemClick(((Integer) num).intValue()); return Unit.INSTANCE;
    }

    public final void handleItemClick(int i) { DiscountSearchFragment.dispatchItemClick((DiscountSearchFragment) this.receiver, i); }

}
