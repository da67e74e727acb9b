/*
 * Use case that sends the stored card's token together with the new name to the payment
 * repository's getStationsByRange. It returns that Single as it is, with no mapping or error
 * handling, so whatever the repository emits or fails with reaches the subscriber directly.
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
 * A use case for updating a card name.
 */
public final class UpdatePaymentCardName extends SingleUseCase {

   private final PaymentCard paymentCard;

   private final String cardName;

   private final StationsApi paymentRepository;

   public UpdatePaymentCardName(
      PaymentCard paymentCard,
      String cardName,
      StationsApi paymentRepository,
      SingleProvider executionThread,
      SingleFactory postExecutionThread
   ) {
      super(executionThread, postExecutionThread);
      Intrinsics.checkNotNullParameter(paymentCard, "paymentCard");
      // Only null is rejected, so an empty or blank name passes through to the repository.
      Intrinsics.checkNotNullParameter(cardName, "cardName");
      Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
      Intrinsics.checkNotNullParameter(executionThread, "executionThread");
      Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
      this.paymentCard = paymentCard;
      this.cardName = cardName;
      this.paymentRepository = paymentRepository;
   }
   @Override
   protected Single createSingle() {
      // The token and the name are read when createSingle runs, and both are passed in this order.
      Single renameResult = this.paymentRepository.getStationsByRange(
            this.paymentCard.getToken(),
            this.cardName
      );
      return renameResult;
   }
}
