/*
 * Maps any non-null response body to true without reading its content, so a successful call can be
 * reported as a Boolean; the one shared INSTANCE holds no state.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

final class AlwaysTrueMapper extends Lambda implements Function1 {

    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper();

    public final Boolean invoke(ResponseBody it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((ResponseBody) o);
    }

    AlwaysTrueMapper() {
        super(1);
    }
}
