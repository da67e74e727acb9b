package app.ui;

import L4.m_2;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;

import app.locale.TextResolver;

public final class ResourceStringProvider implements TextResolver {
    private final Context context;
    private final Resources resources;

    public ResourceStringProvider(Context context, Resources resources) {
        m_2.g(context, "context");
        m_2.g(resources, "resources");
        this.context = context;
        this.resources = resources;
    }

    @Override
    public String format(int resId, Object... args) {
        m_2.g(args, "args");
        // Args are copied into a new array before being passed as varargs. A missing resId raises
        // Resources.NotFoundException.
        String string = this.resources.getString(resId, Arrays.copyOf(args, args.length));
        m_2.f(string, "getString(...)");
        return string;
    }

    @Override
    public String plural(int resId, int quantity, Object... formatArgs) {
        m_2.g(formatArgs, "formatArgs");
        // quantity only picks the plural form; to show the number, it must also appear in
        // formatArgs.
        String quantityString = this.resources.getQuantityString(resId, quantity, Arrays.copyOf(formatArgs, formatArgs.length));
        m_2.f(quantityString, "getQuantityString(...)");
        return quantityString;
    }

    @Override
    public String getString2(int resId) {
        String string = this.resources.getString(resId);
        m_2.f(string, "getString(...)");
        return string;
    }
}
