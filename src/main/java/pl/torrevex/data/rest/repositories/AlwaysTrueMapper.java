package pl.torrevex.data.rest.repositories;

import functions.Function1;

import internal.Intrinsics;
import L4.Lambda;

import g5.F_2;

/**
 * Ignores the content: any non-null F_2 maps to true, and null fails the parameter check.
 */
final class AlwaysTrueMapper extends Lambda implements Function1 {

    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper();

    public final Boolean invoke(F_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((F_2) o);
    }

    AlwaysTrueMapper() {
        super(1);
    }
}
