/*
 * Both bounded ints and the underlying java.util.Random come from ThreadLocalRandom.current() on
 * every call, so the instance keeps no state and each thread uses its own generator.
 */
package random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

// Kotlin Random backed by the ThreadLocalRandom of the calling thread.
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public int nextInt(int from, int until) {
        // from is inclusive and until is exclusive. ThreadLocalRandom throws
        // IllegalArgumentException when from is not less than until.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public Random getImpl() {
        Random current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
