/*
 * Clamps an int into the inclusive range min to max, so 12 with range 0 to 10 gives 10.
 */
package app.math;

import E2.h_2;

public abstract class MathUtils extends Disposable {

    public static int clamp(int value, int min, int max) {
        h_2.f(
            min <= max,
            "min (%s) must be less than or equal to max (%s)",
            min,
            max);
        return Math.min(Math.max(value, min), max);
    }
}
