/*
 * Serializable value holding a card holder name and a SelectedCardOperator, either of which may be
 * null. equals and hashCode compare both fields null-safely so that equal instances hash alike,
 * and toString prints both.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.SelectedCardOperator;

public final class NewCardDto implements Serializable {
    private final String cardHolderName;
    private final SelectedCardOperator selectedCardOperator;

    public NewCardDto(final String cardHolderName, final SelectedCardOperator selectedCardOperator) {
        this.cardHolderName = cardHolderName;
        this.selectedCardOperator = selectedCardOperator;
    }

    public final String getCardHolderName() {
        return this.cardHolderName;
    }

    public final SelectedCardOperator getSelectedCardOperator() {
        return this.selectedCardOperator;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewCardDto)) {
            return false;
        }
        final NewCardDto newCardDto = (NewCardDto)o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
        // DTOs with both fields null are equal.
        return Intrinsics.areEqual(this.cardHolderName, newCardDto.cardHolderName) && Intrinsics.areEqual(this.selectedCardOperator, newCardDto.selectedCardOperator);
    }

    @Override
    public int hashCode() {
        final String a = this.cardHolderName;
        int hashCode = 0;
        int hashCode2;
        if (a == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = a.hashCode();
        }
        // The result is the name hash times 31 plus the operator hash, each null counting as 0;
        // for example, a null name and an operator hash of 7 give 7.
        final int n = hashCode2 * 31;
        final SelectedCardOperator b = this.selectedCardOperator;
        if (b != null) {
            hashCode = b.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public String toString() {
        return "NewCardDto(cardHolderName=" + this.cardHolderName + ", selectedCardOperator=" + this.selectedCardOperator + ')';
    }
}
