/*
 * Exposes UseCaseFactory.createDictionariesFetch as a no-argument Kotlin function bound to the
 * UseCaseFactory given at construction. Each invoke calls the factory method again, so nothing is
 * cached here.
 */
package app.usecase2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SynchronizeDictionariesFunction extends FunctionReferenceImpl implements Function0 {
    SynchronizeDictionariesFunction(Object obj) {
        super(0, obj, UseCaseFactory.class, "getSynchronizeDictionariesUseCase", "getSynchronizeDictionariesUseCase()Lpl/torrevex/domain/usecase/base/UseCase;", 0);
    }

    @Override
    public final UseCase invoke() {
        return ((UseCaseFactory) this.receiver).createDictionariesFetch();
    }
}
