/*
 * Base random source whose only concrete algorithm, nextIntInRange, is built on the abstract
 * nextInt and nextBits. DefaultRandom, exposed as Companion, forwards each call to
 * defaultInstance, created once at class initialization, and serializes as a token that resolves
 * back to Companion.
 */
package util.random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class Random2 {
    public static final DefaultRandom Companion = new DefaultRandom(null);
    private static final Random2 defaultInstance = F4.b_2.a.b();

    public static final Random2 getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Uniform draw in [from, until) after RandomChecks.checkRange validates the bounds. A span
     * that wraps to exactly Integer.MIN_VALUE skips the retry loop and then passes the
     * power-of-two test, since MIN_VALUE & -MIN_VALUE is MIN_VALUE.
     */
    public int nextIntInRange(int from, int until) {
        RandomChecks.checkRange(from, until);
        int range = until - from;
        if (range <= 0 && range != Integer.MIN_VALUE) {
            // The range does not fit in an int, so draw until a value falls inside it
            int value;
            do {
                value = nextInt();
            } while (from > value || value >= until);
            return value;
        }
        int offset;
        // range & -range keeps only the lowest set bit, which equals range just for powers of two;
        // those spans are drawn straight from random bits.
        if ((range & (-range)) == range) {
            offset = nextBits(RandomChecks.log2(range));
        } else {
            int bits;
            do {
                bits = nextInt() >>> 1;
                offset = bits % range;
            } while (bits - offset + (range - 1) < 0);
        }
        return from + offset;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextIntBounded(int until);

    public static final class DefaultRandom extends Random2 implements Serializable {
        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextBits(int bitCount) {
            return Random2.getDefaultInstance().nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return Random2.getDefaultInstance().nextInt();
        }

        @Override
        public int nextIntBounded(int until) {
            return Random2.getDefaultInstance().nextIntBounded(until);
        }

        @Override
        public int nextIntInRange(int from, int until) {
            return Random2.getDefaultInstance().nextIntInRange(from, until);
        }

        private static final class SerializedDefaultRandom implements Serializable {
            private static final long serialVersionUID = 0L;
            public static final SerializedDefaultRandom INSTANCE = new SerializedDefaultRandom();

            private final Object readResolve() {
                return Random2.Companion;
            }
        }

        private DefaultRandom() {
        }

        /**
         * Serialization writes the shared token instead, and its readResolve returns Companion, so
         * a round trip yields the same instance.
         */
        private final Object writeReplace() {
            return SerializedDefaultRandom.INSTANCE;
        }
    }
}
