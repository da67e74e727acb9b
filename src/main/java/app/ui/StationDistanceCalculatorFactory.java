package app.ui;

import X3.c_2;

/**
 * getInstance always returns the single Holder-created factory; get() and create() build a new
 * calculator on every call.
 */
public final class StationDistanceCalculatorFactory implements c_2 {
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
