/*
 * Function used by HasOrdersUseCase that maps a list to true when it holds at least one element
 * and to false when it is empty.
 */
package app.orders;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NonEmptyListCheck extends Lambda implements Function1 {
  public final Boolean isNonEmpty(List it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // A null list is rejected by the check above rather than treated as empty.
    return !it.isEmpty();
  }

  @Override
  public Object invoke(Object o) {
    return isNonEmpty((List) o);
  }

  NonEmptyListCheck() {
    super(1);
  }

  public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();
}
