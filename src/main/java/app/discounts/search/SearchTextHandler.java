/*
 * Bound function reference whose receiver is a DiscountSearchFragment; the search toolbar calls
 * invoke with each new text, which is cast to String, checked for null and passed through
 * dispatchSearch to the fragment's private updateSearchResult.
 */
package app.discounts.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SearchTextHandler extends FunctionReferenceImpl implements Function1 {

    SearchTextHandler(Object obj) { super(1, obj, DiscountSearchFragment.class, "updateSearchResult", "updateSearchResult(Ljava/lang/String;)V", 0); }

    @Override
    public Object invoke(Object p0) {
        handleSearchText((String) p0); return Unit.INSTANCE;
    }

    /**
     * A null text throws here before the presenter is reached.
     */
    public final void handleSearchText(String p0) { Intrinsics.checkNotNullParameter(p0, "p0"); DiscountSearchFragment.dispatchSearch((DiscountSearchFragment) this.receiver, p0); }

}
