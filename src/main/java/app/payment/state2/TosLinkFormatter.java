/*
 * The shared INSTANCE is the element transform that PaymentSummaryFragment.showDiscount passes to
 * joinToString; invoke casts each element to Tos, so any other type throws ClassCastException.
 */
package app.payment.state2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Tos;

// Turns a terms-of-service entry into an HTML link.
final class TosLinkFormatter extends Lambda implements Function1 {
    public static final TosLinkFormatter INSTANCE = new TosLinkFormatter();

    TosLinkFormatter() {
        super(1);
    }

    public final CharSequence format(Tos it) {
        return "<a href=\"" + it.getUrl() + "\">" + it.getName() + "</a>";
    }

    @Override
    public Object invoke(Object obj) {
        return format((Tos) obj);
    }
}
