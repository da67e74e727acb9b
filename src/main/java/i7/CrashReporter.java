/*
 * Abstracts crash-reporting operations: custom keys, recorded exceptions and the current user.
 */
package i7;

import pl.torrevex.domain.model.User;

public interface CrashReporter {
    void setCustomKey(String key, String value);

    void setCustomIntKey(String key, int value);

    void recordException(Exception exception);

    void setUser(User user);
}
