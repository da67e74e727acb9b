/*
 * Defines the events a cards screen sends to its presenter, each as a subclass of one abstract
 * Serializable base. Two variants carry data: a card name and a changed PaymentCard. The other
 * four carry nothing and are exposed as shared INSTANCE singletons, so callers compare them by
 * type rather than create new ones.
 */
package app.cards;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

import pl.torrevex.domain.model.PaymentCard;

public abstract class CardInteraction implements Serializable {

    /**
     * Carries the name the presenter passes to the card rename use case for the currently selected
     * card.
     */
    public static final class AddCardInteraction extends CardInteraction {
        private final String cardName;

        public AddCardInteraction(String cardName) {
            this.cardName = cardName;
        }

        public final String getCardName() {
            return this.cardName;
        }
    }

    /**
     * Carries the card that becomes the presenter's current selection, which later delete and
     * rename operations act on.
     */
    public static final class CardChangedInteraction extends CardInteraction {
        private final PaymentCard card;

        public CardChangedInteraction(PaymentCard paymentCard) {
            this.card = paymentCard;
        }

        public final PaymentCard getCard() {
            return this.card;
        }
    }

    public static final class DeleteInteraction extends CardInteraction {
        /**
         * Single shared instance; the private constructor prevents other instances, so a reference
         * check and an instanceof check give the same answer.
         */
        public static final DeleteInteraction INSTANCE = new DeleteInteraction();

        private DeleteInteraction() {
            super(null);
        }
    }

    public static final class LoadInteraction extends CardInteraction {
        public static final LoadInteraction INSTANCE = new LoadInteraction();

        private LoadInteraction() {
            super(null);
        }
    }

    public static final class RefreshInteraction extends CardInteraction {
        public static final RefreshInteraction INSTANCE = new RefreshInteraction();

        private RefreshInteraction() {
            super(null);
        }
    }

    public static final class ShowAddInteraction extends CardInteraction {
        public static final ShowAddInteraction INSTANCE = new ShowAddInteraction();

        private ShowAddInteraction() {
            super(null);
        }
    }

    /**
     * Public entry taking an unused marker; the data-less subclasses call it with null, and it
     * delegates to the private no-argument constructor.
     */
    public CardInteraction(DefaultConstructorMarker marker) {
        this();
    }

    private CardInteraction() {
    }

}
