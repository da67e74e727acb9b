package icepick;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Icepick's entry point (frankiesardo:icepick is not served from Maven Central): finds
 * the injector class named after the target's class (or its nearest superclass that has one) with
 * the "$$Icepick" suffix and lets it save or restore the target's @State fields.
 */
public final class Icepick {
    private static final Injector.Object<java.lang.Object> NONE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new LinkedHashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            injectorFor(target.getClass()).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injectorFor(Class<?> cls) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        if (cls == null || cls.getName().startsWith("android.") || cls.getName().startsWith("androidx.")
                || cls.getName().startsWith("java.")) {
            return NONE;
        }
        try {
            injector = (Injector.Object<java.lang.Object>) Class.forName(cls.getName() + "$$Icepick")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            injector = injectorFor(cls.getSuperclass());
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
