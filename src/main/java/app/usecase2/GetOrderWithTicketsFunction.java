/*
 * Exposes UseCaseFactory.createOrderConfirm as a one-argument Kotlin function over a long, bound
 * to the UseCaseFactory given at construction.
 */
package app.usecase2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class GetOrderWithTicketsFunction extends FunctionReferenceImpl implements Function1 {
    GetOrderWithTicketsFunction(Object obj) {
        super(1, obj, UseCaseFactory.class, "getGetOrderWithTicketsUseCase", "getGetOrderWithTicketsUseCase(J)Lpl/torrevex/domain/usecase/base/UseCase;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // Accepts any boxed Number. longValue drops fractional parts, and a null argument throws
        // NullPointerException on unboxing.
        return getOrderWithTickets(((Number) obj).longValue());
    }

    public final UseCase getOrderWithTickets(long p0) {
        return ((UseCaseFactory) this.receiver).createOrderConfirm(p0);
    }
}
