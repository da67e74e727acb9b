/*
 * Implements CrashReporter by forwarding each call to the Firebase Crashlytics instance fetched
 * once at construction. Each reference argument is checked for null before it is passed on.
 */
package i7;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pl.torrevex.domain.model.User;

public final class CrashlyticsReporter implements CrashReporter {
    private final FirebaseCrashlytics crashlytics;

    public CrashlyticsReporter() {
        // Requires Firebase to be initialised before this object is constructed, because the
        // Crashlytics instance is taken here rather than on first use.
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.crashlytics = instance;
    }

    @Override // i7.CrashReporter
    public void setCustomKey(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.crashlytics.setCustomKey(key, value);
    }

    @Override // i7.CrashReporter
    public void setCustomIntKey(String key, int value) {
        // Only the key is checked, since the int value is primitive. The call goes to the int
        // overload of Crashlytics setCustomKey.
        Intrinsics.checkNotNullParameter(key, "key");
        this.crashlytics.setCustomKey(key, value);
    }

    @Override // i7.CrashReporter
    public void recordException(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.crashlytics.recordException(exception);
    }

    @Override // i7.CrashReporter
    public void setUser(User user) {
        // A null user is ignored rather than clearing the stored id. Otherwise the user's email
        // becomes the Crashlytics user id.
        if (user == null) {
            return;
        }
        this.crashlytics.setUserId(user.getEmail());
    }
}
