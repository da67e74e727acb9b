/*
 * Use case that returns the local repository's getActiveOrder Single unchanged; the thread
 * providers are passed on to SingleUseCase.
 */
package app.orders;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.OrdersApi;

import app.usecase2.SingleUseCase;

public final class ListOrdersUseCase extends SingleUseCase {
  private final OrdersApi ordersLocalRepository;

  public ListOrdersUseCase(OrdersApi ordersLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
    Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
    Intrinsics.checkNotNullParameter(executionThread, "executionThread");
    Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    super(executionThread, postExecutionThread);

    this.ordersLocalRepository = ordersLocalRepository;
  }

  @Override protected Single createSingle() {
    // No mapping or fallback is added, so an error from the repository reaches the subscriber as
    // it is.
    return ordersLocalRepository.getActiveOrder();
  }
}
