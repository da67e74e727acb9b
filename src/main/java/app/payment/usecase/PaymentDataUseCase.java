/*
 * Exposes StationsApi.getAllStations as a SingleUseCase that takes no parameters of its own; the
 * field named paymentRepository holds that API.
 */
package app.payment.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

public final class PaymentDataUseCase extends SingleUseCase {
    private final StationsApi paymentRepository;

    public PaymentDataUseCase(StationsApi paymentRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        // A null dependency fails here with an exception naming the parameter.
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        super(executionThread, postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    @Override
    protected Single createSingle() {
        // Returns the API's Single directly; no mapping or error handling is added here.
        return this.paymentRepository.getAllStations();
    }
}
