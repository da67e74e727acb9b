/*
 * Exposes UseCaseFactory.orderSyncOf as a one-argument Kotlin function over a long, bound to the
 * UseCaseFactory given at construction, and returns the factory's UseCase.
 */
package app.usecase2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class RefreshAndGetOrderFunction extends FunctionReferenceImpl implements Function1 {
    RefreshAndGetOrderFunction(Object obj) {
        super(1, obj, UseCaseFactory.class, "getRefreshAndGetOrderWithTicketsUseCase", "getRefreshAndGetOrderWithTicketsUseCase(J)Lpl/torrevex/domain/usecase/base/UseCase;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Any boxed Number is accepted and converted with longValue; null fails on unboxing.
        return refreshAndGetOrderWithTickets(((Number) obj).longValue());
    }

    public final UseCase refreshAndGetOrderWithTickets(long p0) {
        return UseCaseFactory.orderSyncOf((UseCaseFactory) this.receiver, p0);
    }
}
