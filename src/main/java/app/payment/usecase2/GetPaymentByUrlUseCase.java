/*
 * Builds a Single that looks up records for the stored URL through getStationsByRegion and emits
 * the result unchanged, while the base class gets the provider and factory that run it.
 */
package app.payment.usecase2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import app.data.api.StationsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

public final class GetPaymentByUrlUseCase extends SingleUseCase {
    private final String url;
    private final StationsApi paymentRepository;

    /**
     * Only null is rejected here, so an empty URL passes through to the repository.
     */
    public GetPaymentByUrlUseCase(String url, StationsApi stationsApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(stationsApi, "paymentRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        this.url = url;
        this.paymentRepository = stationsApi;
    }

    @Override
    protected Single createSingle() {
        return this.paymentRepository.getStationsByRegion(this.url);
    }
}
