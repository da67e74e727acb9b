/*
 * Each getRandom call returns whatever RandomHolder.get supplies, cast from Object to Random.
 */
package util.random;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    private final RandomHolder randomHolder = new RandomHolder();

    @Override
    public Random getRandom() {
        Object value = this.randomHolder.get();
        return (Random) value;
    }
}
