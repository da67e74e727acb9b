package com.cooltechworks.creditcarddesign;

import android.text.TextUtils;

/**
 * This class helps validate various types of credit card.
 */
public class CardValidator {

    /**
     * This method validates the CVV.
     *
     * @param cvv The CVV, expected to be 3 characters long.
     * @return True if the CVV length is 3 characters. False otherwise
     */
    public static boolean isCardCvvValidate(String cvv) {
        // Exactly three characters pass, whatever they are; null or empty fails.
        return (cvv != null && !TextUtils.isEmpty(cvv) && cvv.length() == 3);
    }

    /**
     * This is a simple validator for expiry date. It only checks the length of the string,
     * there is no month or leap year logic.
     * @param expiry expiry string
     * @return true if string is 5 characters long. False otherwise
     */
    public static boolean isCardExpiryValidate(String expiry) {
        // Any five characters pass, such as an MM/YY string; the month and year are not parsed.
        return (expiry != null && !TextUtils.isEmpty(expiry) && expiry.length() == 5);
    }

    /**
     * Validates a 16 digit card number with the Luhn checksum.
     *
     * @param cardNumber credit card number.
     * @return True if the cardNumber is valid. False otherwise
     */
    public static boolean isCardNumberValidate(String cardNumber) {
        boolean isValid = false;

        if (cardNumber != null && !TextUtils.isEmpty(cardNumber)) {
            // Only 16-digit numbers are checked; any other length returns false without running
            // the checksum.
            if ( cardNumber.length() == 16) {
                try {
                    int sum = 0;
                    boolean alternate = false;
                    // Walks from the rightmost digit, so every second digit counting from the
                    // right is doubled.
                    for (int i = cardNumber.length() - 1; i >= 0; i--) {
                        String s = cardNumber.substring(i, i + 1);
                        // A non-digit character throws here; the catch below leaves isValid false.
                        int d = Integer.parseInt(s);
                        if (alternate) {
                            d *= 2;
                            if (d > 9) {
                                // Reduces a doubled value to its digit sum, e.g. 7 doubled is 14,
                                // giving 4 + 1 = 5.
                                d = (d % 10) + 1;
                            }
                        }
                        sum += d;
                        alternate = !alternate;
                    }
                    // For example, 4111111111111111 sums to 30, so it passes.
                    isValid = sum % 10 == 0;
                } catch (Exception e) {

                }
            }
        }

        return isValid;
    }

}
