/*
 * Adds a suppressed throwable to a cause. It calls Throwable.addSuppressed directly when the SDK
 * level is at least 19 or cannot be read, and otherwise falls back to the ThrowableSuppressor
 * implementation. The SDK level is read once, by reflection, in a lazily loaded holder class.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

import app.exception.ThrowableSuppressor;

public abstract class SuppressAwareExceptionHandler extends ThrowableSuppressor {


    private static final class SdkVersionHolder {
        public static final SdkVersionHolder instance = new SdkVersionHolder();
        public static final Integer sdkVersion;

        static {
            Integer num = null;
            Integer sdkInt;
            try {
                // Read by reflection so the class also loads off Android; any failure, such as the
                // class being absent, leaves the level unknown.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                sdkInt = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable unused) {
                sdkInt = null;
            }
            // Zero or negative values are treated as unknown.
            if (sdkInt != null && sdkInt.intValue() > 0) {
                num = sdkInt;
            }
            sdkVersion = num;
        }
    }

    private final boolean isSdkAtLeast(int i) {
        Integer num = SdkVersionHolder.sdkVersion;
        // An unknown level (null) counts as new enough, so the direct Throwable call is used.
        return num == null || num.intValue() >= i;
    }

    @Override
    public void addSuppressed(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            th.addSuppressed(exception);
        } else {
            super.addSuppressed(th, exception);
        }
    }
}
