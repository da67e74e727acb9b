/*
 * Wraps the order API's createOrder call for one order with tickets as a single-value use case.
 * The execution and post-execution providers go to the base class. createSingle returns the API's
 * Single as it is, with no extra mapping or scheduling here.
 */
package app.connections;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.OrderApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import pl.torrevex.domain.model.OrderWithTickets;

public final class OrderJourneyUseCase extends SingleUseCase {
    private final OrderApi journeyPlanBuilder;
    private final OrderWithTickets order;

    public OrderJourneyUseCase(
            OrderWithTickets order,
            OrderApi journeyPlanBuilder,
            SingleProvider singleProvider,
            SingleFactory singleFactory
    ) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(journeyPlanBuilder, "journeyPlanBuilder");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        super(singleProvider, singleFactory);
        this.order = order;
        this.journeyPlanBuilder = journeyPlanBuilder;
    }

    @Override
    protected Single createSingle() {
        // createOrder is called again each time createSingle runs.
        return journeyPlanBuilder.createOrder(order);
    }

}
