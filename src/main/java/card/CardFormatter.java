/*
 * Formats and normalizes payment-card input. It groups card characters in fours, turns "MM/YY"
 * into the month followed by "20" and the year, and cleans partly typed expiry text into "MM/YY".
 * format and formatCardNumber both lead to formatCardNumberWith with a space separator, and
 * buildExpiryDate feeds month and year into normalizeExpiryDate.
 */
package card;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Calendar;

public final class CardFormatter {

    /**
     * The constructor is private, so this is the only instance; the class keeps no fields, so
     * results depend only on the arguments and, in normalizeExpiryDate, on the current year.
     */
    public static final CardFormatter INSTANCE = new CardFormatter();

    private CardFormatter() { //NOSONAR
    }

    /**
     * Joins month, "20" and year with no separator; any failure gives an empty string.
     */
    public String normalizeExpiry(String expiry) {
        String localExpiry = "";
        // Null or slash-free input leaves fewer than two parts, so the indexing throws and the
        // catch leaves the result empty.
        try {
            String[] portions = expiry != null ? (String[]) new Regex("/").split(expiry, 0).toArray(new String[0])
                    : new String[0];
            String month = portions != null ? portions[0] : null;
            String year = portions != null ? portions[1] : null;

            // Example: "07/29" splits into "07" and "29" and becomes "072029".
            localExpiry = month
                    + "20"
                    + year;
        } catch (Throwable e) {

        }
        return localExpiry;
    }

    /** The card number page's name for formatCardNumber. */
    public String format(String inputCardNumber) {
        return formatCardNumber(inputCardNumber);
    }

    /**
     * Uses a space separator, so spaces the user typed are removed before the characters are
     * regrouped.
     */
    public String formatCardNumber(String inputCardNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputCardNumber, "inputCardNumber");
        return formatCardNumberWith(inputCardNumber, " ");
    }

    public String formatCardNumberWith(String inputCardNumber, String seperator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputCardNumber, "inputCardNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seperator, "seperator");
        // Removing every separator first makes reformatting stable: "1234 5678" becomes "12345678"
        // and then "1234 5678" again.
        String cardNumber = StringsKt.replace(inputCardNumber, seperator, "", false);
        // Input of four or more characters is grouped; shorter input falls through to the trim
        // below.
        if (cardNumber.length() >= 4) {
            String formattedCardNumber = cardNumber.substring(0, 4);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedCardNumber, "substring(...)");
            // Each later group is added in full when enough characters exist, or as a partial tail
            // otherwise; for example, "123456" gives "1234 56".
            if (cardNumber.length() >= 8) {
                String thisPortion = cardNumber.substring(4, 8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                formattedCardNumber = formattedCardNumber + seperator + thisPortion;
            } else if (cardNumber.length() > 4) {
                String thisPortion = cardNumber.substring(4);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                formattedCardNumber = formattedCardNumber + seperator + thisPortion;
            }
            if (cardNumber.length() >= 12) {
                String thisPortion = cardNumber.substring(8, 12);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                formattedCardNumber = formattedCardNumber + seperator + thisPortion;
            } else if (cardNumber.length() > 8) {
                String thisPortion = cardNumber.substring(8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                formattedCardNumber = formattedCardNumber + seperator + thisPortion;
            }
            String str = formattedCardNumber;
            // Both branches take everything from index 12 on, so the last group is not capped at
            // four characters: 19 digits end in a group of 7.
            if (cardNumber.length() >= 16) {
                String thisPortion = cardNumber.substring(12);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                str = formattedCardNumber + seperator + thisPortion;
            } else if (cardNumber.length() > 12) {
                String thisPortion = cardNumber.substring(12);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                str = formattedCardNumber + seperator + thisPortion;
            }
            return str;
        }
        // obcięcie białych znaków z obu końców krótkiego numeru
        int end = cardNumber.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Characters with code 32 or lower count as blank, the same rule String.trim uses; "
            // 12" gives "12", and an empty or all-blank string gives "".
            boolean whitespace = kotlin.jvm.internal.Intrinsics.compare(cardNumber.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!whitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!whitespace) {
                    break;
                }
                end--;
            }
        }
        return cardNumber.subSequence(start, end + 1).toString();
    }

    /**
     * Removes slashes, then rebuilds the text from its first four characters as month, slash and
     * year, cleaning the month and the year along the way.
     */
    public String normalizeExpiryDate(String dateYear) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateYear, "dateYear");
        String str = StringsKt.replace(dateYear, "/", "", false);
        if (str.length() >= 2) {
            String monthDigits = str.substring(0, 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthDigits, "substring(...)");
            // "01" is used only when the first two characters do not parse as a number; a value
            // above 12 is capped to "12", while "00" passes unchanged.
            String month = "01";
            try {
                month = Integer.parseInt(monthDigits) > 12 ? "12" : monthDigits;
            } catch (Exception e) {
            }

            // With four or more characters, anything past the fourth is dropped: "12345" gives
            // "12/34".
            if (str.length() >= 4) {
                String year = str.substring(2, 4);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
                try {
                    Integer.parseInt(year);
                } catch (Exception e) {
                    // Calendar field 1 is YEAR; dropping its first two digits gives the current
                    // two-digit year, which replaces a non-numeric year, so "05ab" gives "05/"
                    // followed by that year.
                    String currentYear = String.valueOf(Calendar.getInstance().get(1)).substring(2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentYear, "substring(...)");
                    year = currentYear;
                }
                str = month + "/" + year;
            } else if (str.length() > 2) {
                String thisPortion = str.substring(2);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thisPortion, "substring(...)");
                str = month + "/" + thisPortion;
            } else {
                // Exactly two characters return the raw digits without the cap, so "15" stays
                // "15".
                str = monthDigits;
            }
        }
        // Input shorter than two characters comes back with only its slashes removed; for example,
        // "1/" gives "1".
        return str;
    }

    /**
     * Joins month and year without a slash before normalizing, so ("07", "29") gives "07/29". An
     * unpadded month, as in ("7", "29"), gives "729"; its first two characters "72" are capped to
     * "12", and the result is "12/9".
     */
    public String buildExpiryDate(String month, String year) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(month, "month");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(year, "year");
        return normalizeExpiryDate(month + year);
    }
}
