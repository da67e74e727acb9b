/*
 * Exposes UseCaseFactory.createUserLoad as a no-argument Kotlin function bound to the
 * UseCaseFactory given at construction. Nothing is cached, and each invoke asks the factory again.
 */
package app.usecase2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class UserDataFunction extends FunctionReferenceImpl implements Function0 {
    UserDataFunction(Object obj) {
        super(0, obj, UseCaseFactory.class, "getUserDataUseCase", "getUserDataUseCase()Lpl/torrevex/domain/usecase/base/UseCase;", 0);
    }

    @Override
    public final UseCase invoke() {
        return ((UseCaseFactory) this.receiver).createUserLoad();
    }
}
