/*
 * Use case whose Single is the payment repository's getStationNames result for the card fixed at
 * construction. Nothing else of the card is read, and the Single is returned with no mapping or
 * error handling.
 */
package app.usecase3;

import app.data.api.StationsApi;
import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;

import pl.torrevex.domain.model.PaymentCard;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes one payment card; the repository receives only the card's token.
 */
public final class GetPaymentCard extends SingleUseCase {

   private final PaymentCard paymentCard;

   private final StationsApi paymentRepository;

   public GetPaymentCard(
         PaymentCard paymentCard,
         StationsApi paymentRepository,
         SingleProvider executionThread,
         SingleFactory postExecutionThread
      ) {
      super(executionThread, postExecutionThread);
      // Any null argument makes construction fail, so no instance exists without a card and a
      // repository.
      Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
      Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      this.paymentCard = paymentCard;
      this.paymentRepository = paymentRepository;
   }

   @Override
   protected Single createSingle() {
      Single cardResult = this.paymentRepository.getStationNames(
         this.paymentCard.getToken());
      return cardResult;
   }
}
