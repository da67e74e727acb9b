/*
 * Singleton Function1 that reads getUrl() from a VerifyPaymentCardResponseJson and returns "" in
 * place of null, so subscribers always get a String. A null response fails the not-null check.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.VerifyPaymentCardResponseJson;

final class VerifyCardUrlMapper extends Lambda implements Function1 {
    public static final VerifyCardUrlMapper INSTANCE = new VerifyCardUrlMapper();

    VerifyCardUrlMapper() {
        super(1);
    }

    public final String getUrlOrEmpty(VerifyPaymentCardResponseJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String url = it.getUrl();
        return url == null ? "" : url;
    }

    @Override
    public Object invoke(Object obj) {
        return getUrlOrEmpty((VerifyPaymentCardResponseJson) obj);
    }
}
