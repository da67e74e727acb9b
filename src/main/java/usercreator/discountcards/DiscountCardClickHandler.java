/*
 * Adapts the fragment's private item-click method to a two-argument function. invoke unboxes the
 * Integer and Boolean, forwards them through the fragment's static bridge to the receiver given at
 * construction, and returns Unit.
 */
package usercreator.discountcards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DiscountCardClickHandler extends FunctionReferenceImpl implements Function2 {
    DiscountCardClickHandler(Object obj) {
        super(2, obj, UserCreatorDiscountCardsFragment.class, "onItemClicked", "onItemClicked(IZ)V", 0);
    }

    @Override
    public Object invoke(Object num, Object bool) {
        dispatchItemClicked(((Integer) num).intValue(), ((Boolean) bool).booleanValue());
        return Unit.INSTANCE;
    }

    public final void dispatchItemClicked(int i, boolean z) {
        UserCreatorDiscountCardsFragment.access$onItemClicked((UserCreatorDiscountCardsFragment) this.receiver, i, z);
    }
}
