package app.usecase3;

import app.data.api.StationsApi;
import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;

import pl.torrevex.domain.model.PaymentCard;

import L4.m_2;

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
      m_2.g(paymentCard, "paymentCard");
      m_2.g(cardName, "cardName");
      m_2.g(paymentRepository, "paymentRepository");
      m_2.g(executionThread, "executionThread");
      m_2.g(postExecutionThread, "postExecutionThread");
      this.paymentCard = paymentCard;
      this.cardName = cardName;
      this.paymentRepository = paymentRepository;
   }
   /**
    * Sends the card token and the new name to getStationsByRange. The name is passed exactly as
    * given, with no trimming or length check here. Scheduling is left to the superclass.
    */
   @Override
   protected Single createSingle() {
      Single renameResult = this.paymentRepository.getStationsByRange(
            this.paymentCard.getToken(),
            this.cardName
      );
      return renameResult;
   }
}
