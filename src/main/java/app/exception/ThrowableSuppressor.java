/*
 * Records one throwable as suppressed by another by calling Throwable's one-argument addSuppressed
 * through reflection. The Method is looked up once, when the nested holder class is first
 * initialized. When the lookup finds nothing, addSuppressed silently does nothing. Any throwable
 * raised during the call is rethrown as is through an unchecked generic cast; this includes a
 * failed null check or an exception from invoke. createStrategy is independent of this and returns
 * a new Kotlin Random on each call.
 */
package app.exception;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

public abstract class ThrowableSuppressor {

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method =
                    ThrowableSuppressor.SuppressedMethods.addSuppressedMethod;
            if(method != null) {
                // Invoked on cause with exception as its argument, so exception ends up in cause's
                // suppressed list.
                method.invoke(cause, exception);
            }
        } catch (Throwable th) {
            // rethrow never returns normally; this throw only satisfies the compiler.
            throw rethrow(th);
        }
    }

    public kotlin.random.Random createStrategy() {
        return new kotlin.random.FallbackThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th)
            throws T {
        throw (T) th;
    }

    // Looks up Throwable's suppression methods reflectively.
    private static final class SuppressedMethods {

        public static final ThrowableSuppressor.SuppressedMethods instance =
                new ThrowableSuppressor.SuppressedMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // getMethods lists public methods, inherited ones included.
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);

            Method addSuppressed = null;
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method method = methods[i];
                if(Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // singleOrNull yields null unless there is exactly one parameter, so only the
                    // overload taking a single Throwable matches.
                    if(Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;
            length = methods.length;
            for (int i = 0; i < length; i++) {
                Method method = methods[i];
                if(Intrinsics.areEqual(method.getName(), "getSuppressed") ) {
                    getSuppressed = method;
                    break;
                }
            }
            getSuppressedMethod = getSuppressed;
        }
    }
}
