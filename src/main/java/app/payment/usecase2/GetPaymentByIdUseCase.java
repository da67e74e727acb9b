/*
 * Builds a Single that fetches one record by payment id through getStation and emits it unchanged,
 * with the base class given the provider and factory that run it.
 */
package app.payment.usecase2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetPaymentByIdUseCase extends SingleUseCase {

    private final long paymentId;

    private final StationsApi paymentRepository;

    /**
     * The id is a primitive and is not checked, and the provider and factory reach the base class
     * before their null checks.
     */
    public GetPaymentByIdUseCase(long paymentId2, StationsApi stationsApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(stationsApi, "paymentRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        paymentId = paymentId2;
        paymentRepository = stationsApi;
    }

    @Override
    protected Single createSingle() {
        return this.paymentRepository.getStation(this.paymentId);
    }
}
