package card;

import kotlin.text.StringsKt;

/**
 * Klasa walidująca dane karty płatniczej.
 */
public final class CardValidator {

    /**
     * Only instance; the constructor is private.
     */
    public static final CardValidator INSTANCE = new CardValidator();

    private CardValidator() { //NOSONAR
    }

    /**
     * Czy dany ciąg znaków jest niepusty i ma długość 3
     *
     * @param value sprawdzana wartość
     */
    public boolean isThreeDigits(String value) {
        // Only the length is compared; the characters themselves are not inspected.
        if (value != null && !StringsKt.isBlank(value)) {
            return value.length() == 3;
        }
        return false;
    }

    /**
     * Czy dany ciąg znaków jest niepusty i ma długość 5
     *
     * @param value sprawdzana wartość
     */
    public boolean isFiveDigits(String value) {
        if (value != null && !StringsKt.isBlank(value)) {
            return value.length() == 5;
        }
        return false;
    }

    /**
     * Czy dany ciąg znaków nie jest pusty ani złożony z samych białych znaków
     *
     * @param value sprawdzana wartość
     */
    public boolean isNotBlank(String value) {
        return !(value == null || StringsKt.isBlank(value));
    }


    /**
     * Sprawdza poprawność numeru karty w oparciu o algorytm Luhna.
     *
     * @param cardNumber numer karty do walidacji
     * @return true, jeżeli numer jest poprawny
     */
    public boolean isValidLuhn(String cardNumber) {
        boolean valid = false;
        // Only 16-character values are checked. Null, any other length, or a value for which h_2.t
        // is true returns false.
        if (cardNumber != null && !StringsKt.isBlank(cardNumber)) {
            if (cardNumber.length() == 16) {
                try {
                    int sum = 0;
                    boolean alternate = false;
                    // Walks right to left so that the last digit is never doubled and every second
                    // digit to its left is.
                    for (int i = cardNumber.length() - 1; i > -1; --i) {
                        int n = Integer.parseInt(cardNumber.substring(i, i + 1));
                        if (alternate) {
                            n *= 2;
                            if (n > 9) {
                                // Folds a doubled digit to its digit sum, which equals subtracting
                                // 9: a doubled 7 gives 14, which becomes 4 + 1 = 5.
                                n = (n % 10) + 1;
                            }
                        }
                        sum += n;
                        alternate = !alternate;
                    }
                    // Example: in 4111111111111111 the leading 4 doubles to 8, seven doubled 1s
                    // give 14, and eight undoubled 1s give 8. The total is 30, so the number is
                    // valid.
                    valid = sum % 10 == 0;
                } catch (Exception ex) {
                    // znak niebędący cyfrą: numer uznany za niepoprawny
                }
            }
        }
        return valid;
    }
}
