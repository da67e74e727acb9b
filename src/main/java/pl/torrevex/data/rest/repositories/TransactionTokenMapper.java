/*
 * Singleton Function1 that extracts getTransactionToken() from a PaymentCardResponseJson and
 * returns "" when it is null, so the emitted String is never null. invoke casts the argument, and
 * a null response fails the not-null check.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.PaymentCardResponseJson;

final class TransactionTokenMapper extends Lambda implements Function1 {
    public static final TransactionTokenMapper INSTANCE = new TransactionTokenMapper();

    TransactionTokenMapper() {
        super(1);
    }

    public final String getTokenOrEmpty(PaymentCardResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String transactionToken = it.getTransactionToken();
        return transactionToken == null ? "" : transactionToken;
    }

    @Override
    public Object invoke(Object obj) {
        return getTokenOrEmpty((PaymentCardResponseJson) obj);
    }
}
