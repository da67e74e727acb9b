/*
 * Holds two static text helpers, and the class is abstract, so no instance of it is created
 * directly. The first is a precompiled pattern that checks whether a string is shaped like an
 * e-mail address. The second, normalizeText, folds text into a lower-case, accent-free form in
 * three passes: lower-casing with the root locale, explicit letter-by-letter replacements, then
 * Unicode NFD decomposition with combining marks stripped. The explicit list covers letters that
 * NFD leaves whole, such as ł, ø, æ, œ and ß, and maps each of them to one plain letter.
 */
package app.util;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class TextUtils2 {

    /**
     * Compiled once when the class loads and then shared; Pattern objects are immutable and can be
     * used from any thread.
     */
    private static final Pattern EMAIL_PATTERN;

    static {
        Pattern compile = Pattern.compile("\\A[^@\\s]+@([^@\\s]+\\.)+[^@\\s]+\\z");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        EMAIL_PATTERN = compile;
    }

    public static final Pattern getEmailPattern() {
        return EMAIL_PATTERN;
    }

    // Lower-cases the text and replaces accented letters with plain ones
    public static final String normalizeText(String str) {
        // A null argument is rejected at once; an empty string passes through every step and comes
        // back empty.
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Locale.ROOT keeps case mapping independent of the device language; under a Turkish
        // locale, for example, "I" would lower-case to a dotless ı.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Each call replaces every occurrence case-sensitively (false turns ignoreCase off) and
        // returns a new string.
        String text = StringsKt.replace(lowerCase, "ą", "a", false);
        text = StringsKt.replace(text, "Ą", "a", false);
        text = StringsKt.replace(text, "á", "a", false);
        text = StringsKt.replace(text, "Á", "a", false);
        text = StringsKt.replace(text, "à", "a", false);
        text = StringsKt.replace(text, "À", "a", false);
        text = StringsKt.replace(text, "â", "a", false);
        text = StringsKt.replace(text, "Â", "a", false);
        text = StringsKt.replace(text, "ä", "a", false);
        text = StringsKt.replace(text, "Ä", "a", false);
        text = StringsKt.replace(text, "ã", "a", false);
        text = StringsKt.replace(text, "Ã", "a", false);
        text = StringsKt.replace(text, "å", "a", false);
        text = StringsKt.replace(text, "Å", "a", false);
        // Ligatures map to one letter, not two: "æ" becomes "a", so "Cæsar" ends up as "casar".
        text = StringsKt.replace(text, "æ", "a", false);
        text = StringsKt.replace(text, "Æ", "a", false);
        text = StringsKt.replace(text, "á", "a", false);
        text = StringsKt.replace(text, "ć", "c", false);
        text = StringsKt.replace(text, "Ć", "c", false);
        text = StringsKt.replace(text, "ç", "c", false);
        text = StringsKt.replace(text, "Ç", "c", false);
        text = StringsKt.replace(text, "č", "c", false);
        text = StringsKt.replace(text, "ď", "d", false);
        text = StringsKt.replace(text, "ę", "e", false);
        text = StringsKt.replace(text, "Ę", "e", false);
        text = StringsKt.replace(text, "ě", "e", false);
        text = StringsKt.replace(text, "é", "e", false);
        text = StringsKt.replace(text, "É", "e", false);
        text = StringsKt.replace(text, "è", "e", false);
        text = StringsKt.replace(text, "È", "e", false);
        text = StringsKt.replace(text, "ê", "e", false);
        text = StringsKt.replace(text, "Ê", "e", false);
        text = StringsKt.replace(text, "ë", "e", false);
        text = StringsKt.replace(text, "Ë", "e", false);
        text = StringsKt.replace(text, "í", "i", false);
        text = StringsKt.replace(text, "Í", "i", false);
        text = StringsKt.replace(text, "ì", "i", false);
        text = StringsKt.replace(text, "Ì", "i", false);
        text = StringsKt.replace(text, "î", "i", false);
        text = StringsKt.replace(text, "Î", "i", false);
        text = StringsKt.replace(text, "ï", "i", false);
        text = StringsKt.replace(text, "Ï", "i", false);
        // NFD leaves ł whole, so it is this explicit mapping that turns "żółw" into "zolw".
        text = StringsKt.replace(text, "ł", "l", false);
        text = StringsKt.replace(text, "Ł", "l", false);
        text = StringsKt.replace(text, "ń", "n", false);
        text = StringsKt.replace(text, "Ń", "n", false);
        text = StringsKt.replace(text, "ñ", "n", false);
        text = StringsKt.replace(text, "Ñ", "n", false);
        text = StringsKt.replace(text, "ň", "n", false);
        text = StringsKt.replace(text, "ó", "o", false);
        text = StringsKt.replace(text, "Ó", "o", false);
        text = StringsKt.replace(text, "ò", "o", false);
        text = StringsKt.replace(text, "Ò", "o", false);
        text = StringsKt.replace(text, "ô", "o", false);
        text = StringsKt.replace(text, "Ô", "o", false);
        text = StringsKt.replace(text, "ö", "o", false);
        text = StringsKt.replace(text, "Ö", "o", false);
        text = StringsKt.replace(text, "õ", "o", false);
        text = StringsKt.replace(text, "Õ", "o", false);
        // ø is another letter that NFD keeps whole, so it needs this explicit entry.
        text = StringsKt.replace(text, "ø", "o", false);
        text = StringsKt.replace(text, "Ø", "o", false);
        text = StringsKt.replace(text, "ř", "r", false);
        text = StringsKt.replace(text, "ś", "s", false);
        text = StringsKt.replace(text, "Ś", "s", false);
        // œ maps to "o" alone, so "cœur" becomes "cour".
        text = StringsKt.replace(text, "œ", "o", false);
        text = StringsKt.replace(text, "Œ", "o", false);
        // ß becomes a single "s", so "straße" turns into "strase".
        text = StringsKt.replace(text, "ß", "s", false);
        text = StringsKt.replace(text, "š", "s", false);
        text = StringsKt.replace(text, "ť", "t", false);
        text = StringsKt.replace(text, "ú", "u", false);
        text = StringsKt.replace(text, "Ú", "u", false);
        text = StringsKt.replace(text, "ù", "u", false);
        text = StringsKt.replace(text, "Ù", "u", false);
        text = StringsKt.replace(text, "û", "u", false);
        text = StringsKt.replace(text, "Û", "u", false);
        text = StringsKt.replace(text, "ü", "u", false);
        text = StringsKt.replace(text, "Ü", "u", false);
        text = StringsKt.replace(text, "ů", "u", false);
        text = StringsKt.replace(text, "ý", "y", false);
        text = StringsKt.replace(text, "ź", "z", false);
        text = StringsKt.replace(text, "Ź", "z", false);
        text = StringsKt.replace(text, "ż", "z", false);
        text = StringsKt.replace(text, "Ż", "z", false);
        text = StringsKt.replace(text, "ž", "z", false);
        // NFD splits any accented letter not listed above into its base letter plus a combining
        // mark. The mark is then removed from the returned text.
        String normalize = Normalizer.normalize(text, Normalizer.Form.NFD);
        Intrinsics.checkNotNullExpressionValue(normalize, "normalize(...)");
        // The result is not recomposed, so a character that NFD splits into parts that are not
        // marks stays split in the returned text.
        return normalize.replaceAll("\\p{Mn}+", "");
    }
}
