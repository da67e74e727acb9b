package icepick;

import android.os.Bundle;

/**
 * Stand-in for Icepick's Injector (frankiesardo:icepick is not served from Maven Central): an
 * {@link Object} injector saves and restores one class's @State fields (the classes' $$Icepick
 * companions extend it).
 */
public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }
}
