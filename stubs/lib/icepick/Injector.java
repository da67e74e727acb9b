package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for Icepick's Injector (frankiesardo:icepick is not served from Maven Central). An
 * {@link Object} injector saves and restores one class's @State fields; {@link Helper} reads and
 * writes them under keys prefixed with the injector's name.
 */
public class Injector {

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class Helper {
        private final String baseKey;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        private String key(String field) {
            return baseKey + field;
        }

        public boolean getBoolean(Bundle state, String field) {
            return state.getBoolean(key(field));
        }

        public void putBoolean(Bundle state, String field, boolean value) {
            state.putBoolean(key(field), value);
        }

        public int getInt(Bundle state, String field) {
            return state.getInt(key(field));
        }

        public void putInt(Bundle state, String field, int value) {
            state.putInt(key(field), value);
        }

        public int[] getIntArray(Bundle state, String field) {
            return state.getIntArray(key(field));
        }

        public void putIntArray(Bundle state, String field, int[] value) {
            state.putIntArray(key(field), value);
        }

        public String getString(Bundle state, String field) {
            return state.getString(key(field));
        }

        public void putString(Bundle state, String field, String value) {
            state.putString(key(field), value);
        }

        @SuppressWarnings("unchecked")
        public <T extends Parcelable> T getParcelable(Bundle state, String field) {
            return (T) state.getParcelable(key(field));
        }

        public void putParcelable(Bundle state, String field, Parcelable value) {
            state.putParcelable(key(field), value);
        }

        @SuppressWarnings("unchecked")
        public <T extends Serializable> T getSerializable(Bundle state, String field) {
            return (T) state.getSerializable(key(field));
        }

        public void putSerializable(Bundle state, String field, Serializable value) {
            state.putSerializable(key(field), value);
        }

        /** Reads a field through the Bundler registered for it. */
        @SuppressWarnings("unchecked")
        public <T> T getWithBundler(Bundle state, String field) {
            Bundler<T> bundler = (Bundler<T>) bundlers.get(field);
            return bundler == null ? null : bundler.get(key(field), state);
        }

        /** Writes a field through the Bundler registered for it; a field with none is skipped. */
        @SuppressWarnings("unchecked")
        public <T> void putWithBundler(Bundle state, String field, T value) {
            Bundler<T> bundler = (Bundler<T>) bundlers.get(field);
            if (bundler != null) {
                bundler.put(key(field), value, state);
            }
        }
    }
}
