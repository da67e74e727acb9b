/*
 * Singleton four-argument Kotlin function that builds a UserPaymentData from aliases, cards, a
 * selected card operator and a user; UserPaymentDataUseCase uses it as its zip combiner.
 */
package app.payment.usecase;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pl.torrevex.domain.model.SelectedCardOperator;
import pl.torrevex.domain.model.User;
import pl.torrevex.domain.model.UserPaymentData;

final class UserPaymentDataCombiner extends Lambda implements Function4 {

    public static final UserPaymentDataCombiner instance = new UserPaymentDataCombiner();

    UserPaymentDataCombiner() {
        super(4);
    }

    public final UserPaymentData createPaymentData(List blikAliases, List paymentCards, SelectedCardOperator selectedCardOperator, User user) {
        Intrinsics.checkNotNullParameter(blikAliases, "blikAliases");
        Intrinsics.checkNotNullParameter(paymentCards, "paymentCards");
        Intrinsics.checkNotNullParameter(selectedCardOperator, "selectedCardOperator");
        Intrinsics.checkNotNullParameter(user, "user");
        // The constructor receives cards first and aliases second, the reverse of this method's
        // parameter order, so changing either signature must keep the two matched.
        return new UserPaymentData(paymentCards, blikAliases, user, selectedCardOperator);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Arguments are cast by position; an argument of the wrong type fails with
        // ClassCastException, and a null one fails the parameter check.
        return createPaymentData((List) p1, (List) p2, (SelectedCardOperator) p3, (User) p4);
    }

}
