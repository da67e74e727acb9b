package pl.melvoza.torrevex.service;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Combines the three zipped results of a tick into the decision whether to fetch dictionaries.
 */
final class SyncNeededCheck extends Lambda implements Function3 {
    public static final SyncNeededCheck INSTANCE = new SyncNeededCheck();

    // Sync when the data is stale or the language does not match, but only with a connection.
    public final Boolean check(Boolean isNeeded, Boolean isInternet, Boolean isLangMatch) {
        Intrinsics.checkNotNullParameter(isNeeded, "isNeeded");
        Intrinsics.checkNotNullParameter(isInternet, "isInternet");
        Intrinsics.checkNotNullParameter(isLangMatch, "isLangMatch");
        // Stale false, match false, connected true gives true; stale true with no connection gives
        // false.
        return (isNeeded || !isLangMatch) && isInternet;
    }

    SyncNeededCheck() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return check((Boolean) o, (Boolean) o1, (Boolean) o2);
    }
}
