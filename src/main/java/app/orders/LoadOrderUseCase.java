/*
 * Loads one order from the local repository and, when its id is not positive, replaces it with the
 * result of the refresh use case. Whichever order results is then saved back locally. The steps
 * are chained with flatMap, so saving waits for the lookup or the refresh, and any failure stops
 * the chain. Local classes inside createSingle reach the private fields through static getters.
 */
package app.orders;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.OrderWithTickets;

import app.data.api.OrdersApi;

import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

public final class LoadOrderUseCase extends SingleUseCase {
  private final long orderId;
  private final OrdersApi ordersLocalRepository;
  /**
   * Its execute result is cast to Single and must emit an OrderWithTickets, since the save step
   * casts its input to that type.
   */
  private final UseCase refreshUseCase;

  public LoadOrderUseCase(long orderId, OrdersApi ordersLocalRepository, UseCase refreshUseCase, SingleProvider executionThread, SingleFactory postExecutionThread) {
    Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
    Intrinsics.checkNotNullParameter(refreshUseCase, "refreshOrderUseCase");
    Intrinsics.checkNotNullParameter(executionThread, "executionThread");
    Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    super(executionThread, postExecutionThread);

    this.orderId = orderId;
    this.ordersLocalRepository = ordersLocalRepository;
    this.refreshUseCase = refreshUseCase;
  }

  /**
   * These static getters give the local classes in createSingle access to private state.
   */
  public static final OrdersApi getOrdersLocalRepository(LoadOrderUseCase useCase) {
    return useCase.ordersLocalRepository;
  }

  public static final UseCase getRefreshUseCase(LoadOrderUseCase useCase) {
    return useCase.refreshUseCase;
  }

  /**
   * Both adapters null-check their arguments and cast the Kotlin function's result to SingleSource
   * so that flatMap can use it.
   */
  private static final SingleSource refreshFunction(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  private static final SingleSource saveFunction(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  @Override protected Single createSingle() {
    Single single = ordersLocalRepository.getOrder(orderId);

    // An order without a positive id is refreshed instead of being used as stored
    final class RefreshIfMissing extends Lambda implements Function1 {
      RefreshIfMissing() {
        super(1);
      }

      public final SingleSource refreshIfMissing(OrderWithTickets order) {
        Intrinsics.checkNotNullParameter(order, "order");
        Single single;
        // Ids of zero or less count as missing: an order with id 0 triggers the refresh, while an
        // order with id 5 is passed on as loaded.
        if (order.getId() > 0L) {
          single = Single.just(order);
          Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        } else {
          // execute is called when this function runs, that is, only for a loaded order that needs
          // it, not when the chain is built.
          single = (Single) LoadOrderUseCase.getRefreshUseCase(LoadOrderUseCase.this).execute();
        }

        return single;
      }

      @Override
      public Object invoke(Object o) {
        return refreshIfMissing((OrderWithTickets) o);
      }
    }
    Function1 refreshIfMissing = new RefreshIfMissing();
    Single single1 = single.flatMap(o -> refreshFunction(refreshIfMissing, o));

    final class SaveOrder extends Lambda implements Function1 {
      SaveOrder() {
        super(1);
      }

      public final SingleSource saveOrder(OrderWithTickets it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The subscriber gets the value of the Single from saveOrder, not the order passed in.
        return LoadOrderUseCase.getOrdersLocalRepository(LoadOrderUseCase.this).saveOrder(it);
      }

      @Override
      public Object invoke(Object o) {
        return saveOrder((OrderWithTickets) o);
      }
    }
    Function1 saveOrder = new SaveOrder();
    Single single2 = single1.flatMap(o -> saveFunction(saveOrder, o));
    Intrinsics.checkNotNullExpressionValue(single2, "flatMap(...)");
    return single2;
  }
}
