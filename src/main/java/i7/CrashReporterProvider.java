/*
 * Dagger factory that builds a fresh ErrorLogger on every get() call. The factory itself is a
 * single shared instance.
 */
package i7;

import dagger.internal.Factory;

public final class CrashReporterProvider implements Factory<ErrorLogger>{
    /**
     * The holder class is loaded only on the first getInstance() call, so the instance is created
     * lazily and made thread-safe by JVM class initialisation.
     */
    private abstract static class SingletonHolder {
        private static final CrashReporterProvider instance = new CrashReporterProvider();

        static CrashReporterProvider getInstance() {
            return instance;
        }
    }

    public static CrashReporterProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    public static ErrorLogger createErrorLogger() {
        return new ErrorLogger();
    }

    @Override // X3.Factory
    public ErrorLogger get() {
        return createErrorLogger();
    }
}
