package icepick;

import android.os.Bundle;

/**
 * Stand-in for Icepick's Bundler (frankiesardo:icepick is not served from Maven Central): stores a
 * value of a type that Bundle does not take directly under a key.
 */
public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
