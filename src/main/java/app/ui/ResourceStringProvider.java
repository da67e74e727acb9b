/*
 * Resolves localized text from Android resources for code that depends on the text resolver
 * interface: plain strings, formatted strings and quantity strings. Each method reads from the
 * resources passed at construction.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;

import app.locale.TextResolver;

public final class ResourceStringProvider implements TextResolver {
    private final Context context;
    private final Resources resources;

    public ResourceStringProvider(Context context, Resources resources) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.context = context;
        this.resources = resources;
    }

    @Override
    public String format(int resId, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The varargs array is copied and spread into getString, which fills the resource's format
        // placeholders with the arguments.
        String string = this.resources.getString(resId, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public String plural(int resId, int quantity, Object... formatArgs) {
        Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
        // quantity chooses the plural form under the current locale's rules, so 1 and 5 may pick
        // different entries, while formatArgs fill that entry's placeholders.
        String quantityString = this.resources.getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        return quantityString;
    }

    @Override
    public String getString2(int resId) {
        String string = this.resources.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
