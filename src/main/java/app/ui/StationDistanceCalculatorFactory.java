/*
 * Dagger factory for the distance calculator. getInstance returns a single factory, created lazily
 * when the nested holder class first loads, and both get and create return a fresh calculator on
 * every call.
 */
package app.ui;

import dagger.internal.Factory;

public final class StationDistanceCalculatorFactory implements Factory {
    public static StationDistanceCalculatorFactory getInstance() {
        return Holder.getInstance();
    }

    public static StationDistanceCalculator create() {
        return new StationDistanceCalculator();
    }

    @Override
    public StationDistanceCalculator get() {
        return create();
    }

    private static abstract class Holder {
        private static final StationDistanceCalculatorFactory instance
                = new StationDistanceCalculatorFactory();

        static StationDistanceCalculatorFactory getInstance() {
            return instance;
        }
    }
}
