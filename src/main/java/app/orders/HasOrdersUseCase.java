/*
 * Answers whether any order exists by requesting one page from the repository and mapping that
 * page through NonEmptyListCheck to a Boolean.
 */
package app.orders;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.data.api.ClientApi;

import app.usecase2.SingleUseCase;

public final class HasOrdersUseCase extends SingleUseCase {
  private final ClientApi ordersRepository;

  public HasOrdersUseCase(ClientApi ordersRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
    Intrinsics.checkNotNullParameter(ordersRepository, "ordersRepository");
    Intrinsics.checkNotNullParameter(executionThread, "executionThread");
    Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    super(executionThread, postExecutionThread);

    this.ordersRepository = ordersRepository;
  }

  @Override protected Single createSingle() {
    // A single-item first page is enough to tell whether any order exists
    Single page = ordersRepository.getClientPage(1, 1);
    Function1 check = NonEmptyListCheck.INSTANCE;
    // The check casts the page to List, so an empty page gives false and a page with one item
    // gives true.
    Single hasOrders = page.map((p) -> {
      return applyMapBoolean(check, p);
    });
    Intrinsics.checkNotNullExpressionValue(hasOrders, "map(...)");
    return hasOrders;
  }

  /**
   * Adapter that lets the Kotlin function serve as an RxJava mapper; it rejects a null argument
   * before calling the function and casts the result to Boolean.
   */
  private static final Boolean applyMapBoolean(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (Boolean) function.invoke(value);
  }
}
