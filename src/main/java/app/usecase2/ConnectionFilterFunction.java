/*
 * Exposes UseCaseFactory.brandFilterOf as a one-argument Kotlin function bound to a
 * UseCaseFactory; the List argument is forwarded as is, after only a null check.
 */
package app.usecase2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ConnectionFilterFunction extends FunctionReferenceImpl implements Function1 {
    ConnectionFilterFunction(Object obj) {
        super(1, obj, UseCaseFactory.class, "getConnectionFilterUseCase", "getConnectionFilterUseCase(Ljava/util/List;)Lpl/torrevex/domain/usecase/base/UseCase;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The raw List cast checks no element types, so mismatched elements surface only where
        // they are read.
        return connectionFilter((List) obj);
    }

    public final UseCase connectionFilter(List p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UseCaseFactory.brandFilterOf((UseCaseFactory) this.receiver, p0);
    }
}
