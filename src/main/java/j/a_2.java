/*
 * Static helpers with no shared state. One group joins two functional objects into one, rejecting
 * a null second argument before building the result. Another does exact long arithmetic (narrowing
 * to int, add, subtract, multiply) that throws ArithmeticException on overflow, plus floor
 * division and floor modulo. The rest build null-rejecting immutable entries and lists, set an
 * object field through Unsafe only while it is null, and fill per-TextStyle tables of stand-alone
 * month names.
 */
package j$.com.android.tools.r8;

import java.time.format.TextStyle;
import java.util.Objects;
import java.util.concurrent.u_2;
import java.util.function.b_2;
import java.util.function.d_2;
import java.util.function.e_2;
import java.util.function.f_2;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.Function;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;
import java.util.function.Predicate;

import sun.misc.Unsafe;

public abstract class a_2 {
    /**
     * Builds an f_2 from both predicates with tag 0; i below does the same with tag 1.
     */
    public static f_2 a(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        return new f_2(first, second, 0);
    }

    public static u_2 b(BiConsumer first, BiConsumer second) {
        Objects.requireNonNull(second);
        return new u_2(1, first, second);
    }

    public static u_2 c(BiFunction function, Function after) {
        Objects.requireNonNull(after);
        return new u_2(function, after);
    }

    public static u_2 d(Consumer first, Consumer second) {
        Objects.requireNonNull(second);
        return new u_2(3, first, second);
    }

    public static b_2 e(DoubleConsumer first, DoubleConsumer second) {
        Objects.requireNonNull(second);
        return new b_2(first, second);
    }

    public static d_2 f(IntConsumer first, IntConsumer second) {
        Objects.requireNonNull(second);
        return new d_2(first, second);
    }

    public static e_2 g(LongConsumer first, LongConsumer second) {
        Objects.requireNonNull(second);
        return new e_2(first, second);
    }

    public static java.util.function.a_2 h(Predicate predicate) {
        return new java.util.function.a_2(predicate, 2);
    }

    public static f_2 i(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        return new f_2(first, second, 1);
    }

    /**
     * The second predicate is not evaluated when the first returns false.
     */
    public static boolean j(Predicate first, Predicate second, Object value) {
        return first.test(value) && second.test(value);
    }

    /**
     * Applies function to both arguments, then after to its result.
     */
    public static Object k(BiFunction function, Function after, Object left, Object right) {
        return after.apply(function.apply(left, right));
    }

    /**
     * Both consumers receive the same value, first before second.
     */
    public static void l(DoubleConsumer first, DoubleConsumer second, double value) {
        first.accept(value);
        second.accept(value);
    }

    // Fills the stand-alone month names (full, narrow, short) keyed by month number.
    public static void m(HashMap map, DateFormatSymbols symbols, Locale locale) {
        String[] months = symbols.getMonths();
        int length = months.length;
        Map fullNames = new LinkedHashMap<>();
        Map narrowNames = new LinkedHashMap<>();
        Map shortNames = new LinkedHashMap<>();
        // Starts at key 1 and stops before the last array entry, which gets an empty name below.
        for (int i = 1; i < length; i++) {
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("LLLL", locale);
            simpleDateFormat.setTimeZone(timeZone);
            Calendar instance = Calendar.getInstance();
            // Day 0 rolls back to the last day of the previous zero-based month, so key i holds
            // one-based month i: set(0, 1, 0) lands in January, giving key 1 the January name.
            instance.set(0, i, 0);
            String fullName = simpleDateFormat.format(instance.getTime());
            Long key = Long.valueOf(i);
            fullNames.put(key, fullName);
            // Takes the first code point rather than the first char, so a name starting with a
            // surrogate pair keeps both chars.
            narrowNames.put(key, fullName.substring(0, Character.charCount(fullName.codePointAt(0))));
            TimeZone shortTimeZone = TimeZone.getTimeZone("UTC");
            SimpleDateFormat shortDateFormat = new SimpleDateFormat("LLL", locale);
            shortDateFormat.setTimeZone(shortTimeZone);
            Calendar shortInstance = Calendar.getInstance();
            shortInstance.set(0, i, 0);
            String shortName = shortDateFormat.format(shortInstance.getTime());
            shortNames.put(key, shortName);
        }
        // Key length gets empty names in all three maps; for a 13-entry array that is key 13. The
        // result map stays untouched when the array is empty.
        if (length > 0) {
            Long lastKey = Long.valueOf(length);
            fullNames.put(lastKey, "");
            narrowNames.put(lastKey, "");
            shortNames.put(lastKey, "");
            map.put(TextStyle.FULL_STANDALONE, fullNames);
            map.put(TextStyle.NARROW_STANDALONE, narrowNames);
            map.put(TextStyle.SHORT_STANDALONE, shortNames);
        }
    }

    /**
     * Example: 2147483648L casts to -2147483648, which differs from the input, so it throws.
     */
    public static int n(long value) {
        int result = (int) value;
        if (value != result) {
            throw new ArithmeticException();
        }
        return result;
    }

    public static long o(long x, long y) {
        long sum;
        sum = x + y;
        // Overflow is only possible when x and y share a sign and the sum's sign differs from x;
        // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
        if (((x ^ y) < 0L) | ((x ^ sum) >= 0L)) {
            return sum;
        }
        throw new ArithmeticException();
    }

    public static AbstractMap.SimpleImmutableEntry p(String key, String value) {
        return new AbstractMap.SimpleImmutableEntry(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    /**
     * Throws NullPointerException at the first null element; the returned list rejects
     * modification.
     */
    public static List q(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            list.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(list);
    }

    // Sets the field only while it is still null; fails once another value is present.
    public static boolean r(Unsafe unsafe, Object target, long offset, Object value) {
        // Retries only while the field still reads null, so a failed swap is repeated until a
        // value appears; once a non-null value is present it returns false.
        do {
            if (unsafe.compareAndSwapObject(target, offset, null, value)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == null);
        return false;
    }

    public static long s(long x, long y) {
        long mod;
        mod = x % y;
        if (mod == 0L) {
            return 0L;
        }
        // The shifted xor is -1 when the signs differ and 0 otherwise, so the or gives -1 or 1.
        // Example: x = -7, y = 3 gives -1 % 3 = -1, the signs differ, and the result is 2.
        if ((((x ^ y) >> 63) | 1L) <= 0L) {
            mod += y;
        }
        return mod;
    }

    public static long t(long x, long y) {
        long quotient;
        quotient = x / y;
        if (x - y * quotient == 0L) {
            return quotient;
        }
        // Truncating division rounds toward zero, so an inexact quotient with differing signs is
        // lowered by one: -7 / 3 gives -2, the remainder is -1, and the result is -3.
        if ((((x ^ y) >> 63) | 1L) < 0L) {
            quotient--;
        }
        return quotient;
    }

    public static long u(long x, long y) {
        int leadingZeros = Long.numberOfLeadingZeros(x);
        leadingZeros += Long.numberOfLeadingZeros(~x);
        leadingZeros += Long.numberOfLeadingZeros(y);
        leadingZeros += Long.numberOfLeadingZeros(~y);
        // A total above 65 leading zeros across x, ~x, y and ~y means the product always fits;
        // below 64 it always overflows. Example: x = y = 2^32 gives 31 + 0 + 31 + 0 = 62, so it
        // throws.
        if (leadingZeros > 65) {
            return x * y;
        }
        // In the border range it rejects a negative x times Long.MIN_VALUE, such as -1 *
        // Long.MIN_VALUE, which totals 65 but overflows; otherwise it confirms by dividing back.
        if (leadingZeros >= 64 && ((y != Long.MIN_VALUE) | (x >= 0L))) {
            long product = x * y;
            if (x == 0L || product / x == y) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    public static long v(long x, long y) {
        long difference;
        difference = x - y;
        // Overflow needs differing signs and a result whose sign differs from x; Long.MIN_VALUE -
        // 1 wraps to Long.MAX_VALUE and throws.
        if (((x ^ y) >= 0L) | ((x ^ difference) >= 0L)) {
            return difference;
        }
        throw new ArithmeticException();
    }
}
