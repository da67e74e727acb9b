/*
 * Serializable base that holds a card list and a selected PaymentCard, both set by the
 * constructor; every getter and setter is abstract, so each subclass must supply its own.
 */
package app.cards;

import java.io.Serializable;
import java.util.List;

import pl.torrevex.domain.model.PaymentCard;

/**
 * Abstrakcyjna klasa przechowująca listę oraz wybraną kartę płatniczą.
 */
public abstract class PaymentCardState implements Serializable {
   private List cards;
   private PaymentCard paymentCard;

   public PaymentCardState(List cards, PaymentCard paymentCard) {
      this.cards = cards;
      this.paymentCard = paymentCard;
   }

   public abstract PaymentCard getPaymentCard();

   public abstract List getCards();

   public abstract void setPaymentCard(PaymentCard paymentCard);

   public abstract void setCards(List<PaymentCard> cards);
}
